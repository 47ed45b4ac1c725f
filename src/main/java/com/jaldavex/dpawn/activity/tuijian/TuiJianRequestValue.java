/*
 * Fieldless request for the recommend use case: checkInput always accepts, and error resource 0
 * names no string.
 */
package com.jaldavex.dpawn.activity.tuijian;

import com.eleven.mvp.base.domain.UseCase;

/**
 * Recommend-list request; it carries nothing.
 */
public class TuiJianRequestValue implements UseCase.RequestValues {

    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }
}
