/*
 * Fieldless request for the version check: checkInput always accepts, and error resource 0 names
 * no string.
 */
package com.jaldavex.dpawn.activity.upadte;

import com.eleven.mvp.base.domain.UseCase;

/**
 * Version-check request; it carries nothing.
 */
public class UpdateRequestValue implements UseCase.RequestValues {

    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }
}
