// Stand-in for MarqueeView (com.sunfusheng.marqueeview): flips through lines of text.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/** Shows one line at a time and flips to the next every 3 s with the given animations. */
public class MarqueeView extends ViewFlipper {
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The flip interval is fixed at 3000 ms and attrs are not read, unlike MarqueeView, which
        // takes its interval, animation and text style from XML attributes.
        setFlipInterval(3000);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Replaces the lines and starts flipping when there is more than one. */
    public void startWithList(List<? extends CharSequence> notices, int inAnimResId, int outAnimResId) {
        stopFlipping();
        removeAllViews();
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
        for (int i = 0; i < notices.size(); i++) {
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(notices.get(i));
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, textView);
                    }
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (notices.size() > 1) {
            startFlipping();
        }
    }
}
