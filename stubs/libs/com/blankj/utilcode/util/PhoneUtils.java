// Stand-in for blankj utilcode's PhoneUtils (com.blankj.utilcode.util).
package com.blankj.utilcode.util;

import android.content.Intent;
import android.net.Uri;

public final class PhoneUtils {
    private PhoneUtils() {
    }

    /** Opens the dialer with the number filled in; the user still has to press call. */
    public static void dial(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
