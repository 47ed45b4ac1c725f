/*
 * Masks a card number for display, keeping only its last four characters.
 */
package com.eleven.mvp.util;

public class ResourceUtils {
    /**
     * Replaces every character but the last four with '*'; shorter text is returned as it is.
     */
    public static String yinCangBankCard(String cardNo) {
        // A null cardNo is returned as null.
        if (cardNo == null || cardNo.length() <= 4) {
            return cardNo;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cardNo.length() - 4; i++) {
            sb.append('*');
        }
        // Example: "123456789" becomes "*****6789".
        return sb.append(cardNo.substring(cardNo.length() - 4)).toString();
    }
}
