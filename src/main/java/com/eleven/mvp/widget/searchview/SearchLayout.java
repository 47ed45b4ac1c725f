/*
 * Builds its whole view tree in code, stacked vertically: a top bar, a history header over a
 * history flow, then a hot-word label over a hot flow. initData must be called to set the callback
 * and fill both flows; until then the flows are empty and taps reach no listener. The IME action,
 * the search button and every tapped word all end in search(). That method reorders the history
 * list, redraws its flow, then calls SaveOldData and Search in that order. showWords is the only
 * path that draws a flow, and it wires each word's tap back into search().
 */
package com.eleven.mvp.widget.searchview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eleven.mvp.widget.autoflowlayout.AutoFlowLayout;
import com.eleven.mvp.widget.autoflowlayout.FlowAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A search screen body: a back button, the keyword box and a search button, then the search
 * history (with a clear action) and the hot words. Searching a keyword, typed or tapped, puts it
 * first in the history, saves the history through the callback and reports the keyword.
 */
public class SearchLayout extends LinearLayout {

    /**
     * Every method is called only once a listener has been set through initData; on one search
     * SaveOldData comes first with the updated history and Search second with the keyword.
     */
    public interface setSearchCallBackListener {
        void Search(String keyWord);

        void Back();

        void ClearOldData();

        void SaveOldData(ArrayList<String> allOldDataList);
    }

    /**
     * Read by the IME action and the search button, and written when a word in either flow is
     * tapped.
     */
    private final EditText editText;
    private final AutoFlowLayout<String> historyFlow;
    private final AutoFlowLayout<String> hotFlow;
    /**
     * Newest first; it is the list drawn in historyFlow and handed to SaveOldData, and search()
     * removes one earlier copy of a keyword before putting it at index 0.
     */
    private final ArrayList<String> history = new ArrayList<>();
    /**
     * Null until initData; every call on it is guarded, so taps before then only change the view.
     */
    private setSearchCallBackListener listener;

    public SearchLayout(Context context) {
        this(context, null);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Base spacing in pixels; dp(10) is 20 px on a screen of density 2.
        int pad = dp(10);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // No left padding here because the back icon carries its own padding on every side.
        bar.setPadding(0, pad / 2, pad, pad / 2);
        ImageView back = new ImageView(context);
        back.setImageDrawable(AppCompatResources.getDrawable(context, android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material));
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(v -> {
            if (listener != null) {
                listener.Back();
            }
        });
        bar.addView(back);
        editText = new EditText(context);
        editText.setHint("请输入搜索内容");
        editText.setSingleLine();
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Any editor action, not only the search key, runs a search, and returning true marks the
        // action as handled.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            search(editText.getText().toString().trim());
            return true;
        });
        // Width 0 with weight 1 lets the box take all the width left between the back icon and the
        // search label.
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView searchButton = label("搜索");
        searchButton.setOnClickListener(v -> search(editText.getText().toString().trim()));
        bar.addView(searchButton);
        addView(bar);

        historyFlow = new AutoFlowLayout<>(context);
        historyFlow.setPadding(pad, 0, pad, pad);
        LinearLayout historyHeader = new LinearLayout(context);
        historyHeader.addView(label("历史搜索"), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView clear = label("清空");
        // Clears the list, redraws the now empty flow, then tells the listener, so the view
        // empties even with no listener set.
        clear.setOnClickListener(v -> {
            history.clear();
            showWords(historyFlow, history);
            if (listener != null) {
                listener.ClearOldData();
            }
        });
        historyHeader.addView(clear);
        addView(historyHeader);
        addView(historyFlow);

        addView(label("热门搜索"));
        hotFlow = new AutoFlowLayout<>(context);
        hotFlow.setPadding(pad, 0, pad, pad);
        addView(hotFlow);
    }

    /**
     * @param oldData the saved history, newest first (may be null)
     * @param hotData the hot words
     */
    public void initData(List<String> oldData, List<String> hotData, setSearchCallBackListener listener) {
        // Stored before the flows are drawn, so taps on the words shown below already reach it.
        this.listener = listener;
        // Cleared and refilled, so a second call drops the earlier history; addAll copies the
        // entries, so reordering here leaves the caller's oldData list as it was.
        history.clear();
        if (oldData != null) {
            history.addAll(oldData);
        }
        showWords(historyFlow, history);
        showWords(hotFlow, hotData);
    }

    private void search(String keyWord) {
        // TextUtils.isEmpty is true for null and for length 0; callers pass trimmed text, so a box
        // of only spaces searches nothing.
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        // History [a, b, c] with keyword b becomes [a, c] and then [b, a, c]; a new keyword d
        // gives [d, a, b, c].
        history.remove(keyWord);
        history.add(0, keyWord);
        // Redrawn before the callbacks, so the view already shows the new order when Search runs.
        showWords(historyFlow, history);
        if (listener != null) {
            listener.SaveOldData(history);
            listener.Search(keyWord);
        }
    }

    /** Fills a flow with one rounded grey word per entry; tapping a word searches it. */
    private void showWords(AutoFlowLayout<String> flow, final List<String> words) {
        // A new adapter on every call; each word gets its own TextView with 12 dp side padding, 5
        // dp vertical padding and a 15 dp corner radius.
        flow.setAdapter(new FlowAdapter<String>(words) {
            @Override
            public View getView(int position) {
                TextView word = new TextView(getContext());
                word.setText(getItem(position));
                word.setPadding(dp(12), dp(5), dp(12), dp(5));
                GradientDrawable background = new GradientDrawable();
                background.setColor(0xFFF2F2F2);
                background.setCornerRadius(dp(15));
                word.setBackground(background);
                return word;
            }
        });
        // Indexes words by child position, so it expects the flow to hold one child per word, in
        // list order.
        for (int i = 0; i < flow.getChildCount(); i++) {
            final String word = words.get(i);
            // replaces the flow's own select-on-tap listener
            flow.getChildAt(i).setOnClickListener(v -> {
                // Puts the tapped word in the box with the caret at its end before searching, so
                // the box matches what is searched; search() then moves the word to the front of
                // history.
                editText.setText(word);
                editText.setSelection(word.length());
                search(word);
            });
        }
    }

    /**
     * Shared style for plain text: the headers, the clear action and the search button all get 10
     * dp padding.
     */
    private TextView label(String text) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setPadding(dp(10), dp(10), dp(10), dp(10));
        return label;
    }

    /**
     * Rounds dp times the display density: dp(5) at density 1.5 is 7.5, which Math.round makes 8.
     */
    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
