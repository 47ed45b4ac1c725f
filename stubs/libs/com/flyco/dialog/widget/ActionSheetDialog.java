// Stand-in for FlycoDialog (com.flyco.dialog:FlycoDialog_Lib), which the registry does not serve.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

/**
 * A dialog at the bottom of the screen: an optional title, the items as a list, and a cancel
 * button that closes it. A tap on an item only reports it; the listener decides whether to close.
 */
public class ActionSheetDialog extends Dialog {
    private final TextView title;
    private final ListView listView;
    private final TextView cancel;
    private OnOperItemClickL onOperItemClickL;

    /** animateView is not used by this stand-in. */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        title = new TextView(context);
        title.setText("提示");
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, dp(10), 0, dp(10));
        root.addView(title);
        listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onOperItemClickL != null) onOperItemClickL.onOperItemClick(parent, view, position, id);
            }
        });
        root.addView(listView);
        cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, dp(14), 0, dp(14));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        setContentView(root);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public ActionSheetDialog isTitleShow(boolean show) {
        title.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public ActionSheetDialog titleTextSize_SP(float size) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    /** Animation of the item rows as they appear; null for none. */
    public ActionSheetDialog layoutAnimation(LayoutAnimationController animation) {
        listView.setLayoutAnimation(animation);
        return this;
    }

    public ActionSheetDialog cancelText(String text) {
        cancel.setText(text);
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        this.onOperItemClickL = listener;
    }

    private int dp(float v) {
        return (int) (v * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
