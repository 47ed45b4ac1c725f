/*
 * Carries one public base64 string, with no accessors or checks.
 */
package com.jaldavex.dpawn.data.bean;

public class ImageModel extends BaseModel {

    public String base64;
}
