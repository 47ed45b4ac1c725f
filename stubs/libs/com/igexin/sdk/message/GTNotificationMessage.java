// Stand-in for the Getui push SDK (com.igexin.sdk), which the registry does not serve; the push service is not rebuilt.
package com.igexin.sdk.message;

/** A notification that arrived or was tapped. */
public class GTNotificationMessage {
}
