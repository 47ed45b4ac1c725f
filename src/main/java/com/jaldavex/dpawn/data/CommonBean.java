/*
 * Plain holder for one menu row filled through setters; img_res stays 0 and the other fields null
 * until set.
 */
package com.jaldavex.dpawn.data;

/**
 * A menu row built in code: name, content, an image resource and the screen it opens (null when
 * the row opens nothing).
 */
public class CommonBean {
    private String name;
    private String content;
    private int img_res;
    /**
     * Holds a class, not an instance, so no screen object exists until one is started from it.
     */
    private Class<?> aClass;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImg_res() {
        return img_res;
    }

    public void setImg_res(int img_res) {
        this.img_res = img_res;
    }

    public Class<?> getaClass() {
        return aClass;
    }

    public void setaClass(Class<?> aClass) {
        this.aClass = aClass;
    }
}
