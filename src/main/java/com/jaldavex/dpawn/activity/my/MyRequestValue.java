/*
 * Always passes validation and reports no error string, so the user-centre use case can run
 * without input.
 */
package com.jaldavex.dpawn.activity.my;

import com.eleven.mvp.base.domain.UseCase;

/**
 * The user-centre request; it carries nothing.
 */
public class MyRequestValue implements UseCase.RequestValues {

    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }
}
