// Stand-in for Matisse 0.5.x's IncapableCause (com.zhihu.matisse.internal.entity).
package com.zhihu.matisse.internal.entity;

/** Why an item was refused; the message is shown to the user unless the form is NONE. */
public class IncapableCause {
    public static final int TOAST = 0;
    public static final int DIALOG = 1;
    public static final int NONE = 2;

    public final int form;
    public final String message;

    public IncapableCause(String message) {
        this(TOAST, message);
    }

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }
}
