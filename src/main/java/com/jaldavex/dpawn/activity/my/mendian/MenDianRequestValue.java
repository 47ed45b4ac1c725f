/*
 * An empty request: it carries no fields, checkInput always passes and getErrorStringRes returns
 * 0.
 */
package com.jaldavex.dpawn.activity.my.mendian;

import com.eleven.mvp.base.domain.UseCase;

/**
 * Store-list request; it carries nothing.
 */
public class MenDianRequestValue implements UseCase.RequestValues {

    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }
}
