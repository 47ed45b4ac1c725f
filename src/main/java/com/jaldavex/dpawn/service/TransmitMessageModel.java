/*
 * Push payload fields decoded from JSON. The class is Serializable so it can ride in an Intent
 * extra.
 */
package com.jaldavex.dpawn.service;

import java.io.Serializable;

public class TransmitMessageModel implements Serializable {

    public String title;
    public String content;
    public String url;

}
