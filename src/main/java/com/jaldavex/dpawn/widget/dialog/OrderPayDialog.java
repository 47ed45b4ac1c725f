/*
 * Bottom-anchored payment dialog that shows an amount and three buttons: close, submit and
 * chose_pay. All three pass the tapped view to a single OnSubmitClick, which tells them apart by
 * view and decides what happens, including whether to call dialogDismiss. Outside touches and the
 * back key are ignored, so the dialog closes only through that callback. The callback must be set,
 * either by the constructor or by setOnSubmitClick, before any button is tapped.
 */
package com.jaldavex.dpawn.widget.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jaldavex.dpawn.R;

@SuppressLint("ValidFragment")
public class OrderPayDialog extends BaseDialog {

    OnSubmitClick onSubmitClick;
    String jine;


    public OnSubmitClick getOnSubmitClick() {
        return onSubmitClick;
    }

    public void setOnSubmitClick(OnSubmitClick onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
    }

    public OrderPayDialog(String jine, OnSubmitClick onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
        this.jine = jine;
    }

    /**
     * This constructor leaves onSubmitClick null until setOnSubmitClick is called.
     */
    public OrderPayDialog(String jine) {
        this.jine = jine;
    }

    void dialogDismiss() {
        dismiss();
    }

    @Override
    protected void init() {

        // Close does not dismiss the dialog on its own; the callback handles it like the other
        // buttons.
        mView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onSubmitClick.onSubmitClick(v);
            }
        });

        mView.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClick.onSubmitClick(v);
            }
        });
        mView.findViewById(R.id.chose_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClick.onSubmitClick(v);
            }
        });

        TextView money = mView.findViewById(R.id.money);
        // The amount is shown exactly as given, for example "99.00" becomes "￥99.00".
        money.setText("￥" + jine);

        getDialog().setCanceledOnTouchOutside(false);
        // Consume the back key so the dialog can only be closed through its buttons
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                // Any other key falls through to default handling.
                return false;
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_orderpay;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected float getAlpha() {
        return 0.8f;
    }


    public interface OnSubmitClick {


        void onSubmitClick(View v);


    }

}
