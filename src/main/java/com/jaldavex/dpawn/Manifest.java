/*
 * Holds the permission name that MainActivity requires of senders to its refresh broadcasts.
 */
package com.jaldavex.dpawn;

public final class Manifest {

  public static final class permission {
    public static final String dpawn = "getui.permission.GetuiService.com.jaldavex.dpawn";
  }
}
