/*
 * Centred, non-cancellable dialog built from the dialog_discount_coupon layout that shows one
 * message string. The text is passed to the constructor and written into the message view during
 * init.
 */
package com.jaldavex.dpawn.widget.dialog;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.widget.TextView;

import com.jaldavex.dpawn.R;

public class DiscountCouponDialog extends BaseDialog {

    String value;

    @SuppressLint("ValidFragment")
    public DiscountCouponDialog(String value) {

        this.value = value;
    }

    /**
     * Android recreates fragments through this no-argument constructor, and in that case value
     * stays null.
     */
    public DiscountCouponDialog() {
    }

    @Override
    protected void init() {

        setCancelable(false);
        TextView message = mView.findViewById(R.id.message);
        message.setText(value);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_discount_coupon;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected float getAlpha() {
        return 0.0f;
    }
}
