/*
 * An empty request with no fields; checkInput always passes and getErrorStringRes returns 0.
 */
package com.jaldavex.dpawn.activity.my.set;

import com.eleven.mvp.base.domain.UseCase;

/**
 * Logout request; it carries nothing.
 */
public class SetRequestValue implements UseCase.RequestValues {

    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }
}
