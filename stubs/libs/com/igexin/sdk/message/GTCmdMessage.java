// Stand-in for the Getui push SDK (com.igexin.sdk), which the registry does not serve; the push service is not rebuilt.
package com.igexin.sdk.message;

/** The result of a command sent to the push service. */
public class GTCmdMessage {
}
