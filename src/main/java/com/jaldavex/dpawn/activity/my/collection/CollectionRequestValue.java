/*
 * Carries, as a string array, the ids of the favourites to delete, and always passes validation.
 */
package com.jaldavex.dpawn.activity.my.collection;

import com.eleven.mvp.base.domain.UseCase;

/**
 * Favourites request: the ids to delete.
 */
public class CollectionRequestValue implements UseCase.RequestValues {
    /**
     * Held by reference and null until setIds runs.
     */
    private String[] ids;

    public String[] getIds() {
        return ids;
    }

    public void setIds(String[] ids) {
        this.ids = ids;
    }

    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }
}
