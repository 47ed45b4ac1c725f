/*
 * getSort builds a new list on each call, so a caller may change what it gets without affecting
 * later menus.
 */
package com.jaldavex.dpawn.data;

import fj.dropdownmenu.lib.pojo.DropdownItemObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed option lists for the dropdown menus.
 */
public class DataBean {

    /**
     * The product list's sort options. ProductListActivity sends orderFlag = id + 1, so these go
     * out as 1 (price low to high), 2 (price high to low) and 3 (sales high to low); with no
     * choice (-1) it sends 0, the server's default order.
     */
    public static List<DropdownItemObject> getSort() {
        List<DropdownItemObject> list = new ArrayList<>();
        // The first number is the id; the last string equals id + 1, the orderFlag this option
        // produces.
        list.add(new DropdownItemObject(0, "价格从低到高", "1"));
        list.add(new DropdownItemObject(1, "价格从高到低", "2"));
        list.add(new DropdownItemObject(2, "销量从高到低", "3"));
        return list;
    }
}
