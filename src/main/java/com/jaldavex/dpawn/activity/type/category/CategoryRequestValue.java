/*
 * Fieldless request for the category use case: checkInput always accepts, and error resource 0
 * names no string.
 */
package com.jaldavex.dpawn.activity.type.category;

import com.eleven.mvp.base.domain.UseCase;

/**
 * Category-list request; it carries nothing.
 */
public class CategoryRequestValue implements UseCase.RequestValues {

    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }
}
