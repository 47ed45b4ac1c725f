/*
 * Empty holder class; its one constant is always zero.
 */
package com.jaldavex.dpawn;

public class BR {
    public static final int _all = 0;
}
