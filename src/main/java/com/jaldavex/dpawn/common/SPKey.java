/*
 * String key names kept as shared constants, so every caller uses the same spelling for each key.
 */
package com.jaldavex.dpawn.common;

public class SPKey {
    public static final String USERNAME = "USERNAME";
    public static final String PASSWORD = "PASSWORD";
    /**
     * Distinct from SESSION_ID below: the two constants have different values and name separate
     * keys.
     */
    public static final String SESSIONID = "sessionId";
    public static final String SETCOOKIE = "Set-Cookie";
    public static final String GEXINGQIANMING = "GEXINGQIANMING";

    public static final String LOGIN = "LOGIN";
    public static final String SESSION_ID = "SESSION_ID";

    public static final String SEARCH = "SEARCH";//搜索记录

    public static final String ISSHOWGUIDE = "isShowGuide";
}
