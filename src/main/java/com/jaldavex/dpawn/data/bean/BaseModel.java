/*
 * Gives every server bean a string record id, null until set, and makes each subclass Serializable
 * so it can go into an Intent as one extra.
 */
package com.jaldavex.dpawn.data.bean;

import java.io.Serializable;

/**
 * Base of the server beans: the record id they all carry. Serializable, so beans can travel as
 * Intent extras.
 */
public class BaseModel implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
