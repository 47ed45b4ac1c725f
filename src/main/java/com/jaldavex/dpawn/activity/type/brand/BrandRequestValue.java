/*
 * Fieldless request for the brand use case: checkInput always accepts, and error resource 0 names
 * no string.
 */
package com.jaldavex.dpawn.activity.type.brand;

import com.eleven.mvp.base.domain.UseCase;

/**
 * Brand-list request; it carries nothing.
 */
public class BrandRequestValue implements UseCase.RequestValues {

    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }
}
