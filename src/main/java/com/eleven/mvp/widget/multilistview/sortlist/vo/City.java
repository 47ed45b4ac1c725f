/*
 * A plain bean whose children list holds more of the same type, so one instance roots a tree of
 * any depth; RequestCityListTask fills it from JSON through these setters.
 */
package com.eleven.mvp.widget.multilistview.sortlist.vo;

import java.util.List;

/**
 * A node of the region tree: a province, city or area, with the regions under it.
 */
public class City {

    private String name;
    private List<City> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getChildren() {
        return children;
    }

    public void setChildren(List<City> children) {
        this.children = children;
    }
}
