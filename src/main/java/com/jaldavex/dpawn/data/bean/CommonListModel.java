/*
 * Generic wrapper for one page of a list answer: count is the total over all pages, so with count
 * 45 and pages of 10 the fifth page's list holds 5 rows, and 45 loaded rows means there is nothing
 * more to load.
 */
package com.jaldavex.dpawn.data.bean;

import java.util.List;

/**
 * One page of a list answer: list holds the page's rows and count the number of rows in all
 * pages.
 */
public class CommonListModel<T> {
    private int count;
    private List<T> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    /**
     * The same total as getCount(); some screens read it under this name.
     */
    public int getTotalCount() {
        return count;
    }
}
