// Stand-in for the indexablerecyclerview library (me.yokeyword.indexablerv), which the registry does not serve.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A RecyclerView whose items are grouped by the initial letter of their name's pinyin (A-Z, then
 * '#' for anything else), with a title row per group, header blocks on top, and an index bar on
 * the right that jumps to a group.
 */
public class IndexableLayout extends FrameLayout {
    /** Groups by initial only; items keep their given order inside a group. */
    public static final int MODE_FAST = 0;
    /** Also sorts items inside a group by their whole pinyin. */
    public static final int MODE_ALL_LETTERS = 1;

    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private TextView overlay;
    private IndexableAdapter adapter;
    private final List<IndexableHeaderAdapter> headers = new ArrayList<>();
    private int compareMode = MODE_FAST;
    private final List<Row> rows = new ArrayList<>();
    private final List<String> letters = new ArrayList<>();
    private final List<Integer> letterRows = new ArrayList<>();
    private final RowAdapter rowAdapter = new RowAdapter();

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        addView(indexBar, new LayoutParams(dp(20), LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        recyclerView.setAdapter(rowAdapter);
        rebuild();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> header) {
        headers.add(header);
        rebuild();
    }

    /** MODE_FAST or MODE_ALL_LETTERS. */
    public void setCompareMode(int mode) {
        compareMode = mode;
    }

    /** While the index bar is touched, its current letter is shown large in the middle. */
    public void setOverlayStyle_Center() {
        if (overlay != null) return;
        overlay = new TextView(getContext());
        overlay.setTextSize(32);
        overlay.setTextColor(Color.WHITE);
        overlay.setGravity(Gravity.CENTER);
        overlay.setBackgroundColor(0x99000000);
        overlay.setVisibility(GONE);
        addView(overlay, new LayoutParams(dp(70), dp(70), Gravity.CENTER));
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        rows.clear();
        letters.clear();
        letterRows.clear();
        if (adapter != null) {
            for (IndexableHeaderAdapter h : headers) {
                addGroup(h.getIndex(), h.getIndexTitle());
                for (Object item : h.getItems()) rows.add(new Row(h.getItemViewType(), null, item, -1, h));
            }
            List<IndexableEntity> items = adapter.getItems();
            List<Row> content = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                IndexableEntity e = items.get(i);
                String name = e.getFieldIndexBy() == null ? "" : e.getFieldIndexBy().trim();
                String pinyin = Pinyin.toPinyin(name, "").toUpperCase();
                e.setFieldPinyinIndexBy(pinyin);
                char c = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
                Row row = new Row(TYPE_CONTENT, c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#", e, i, null);
                row.pinyin = pinyin;
                content.add(row);
            }
            Collections.sort(content, new Comparator<Row>() {
                @Override
                public int compare(Row a, Row b) {
                    if (!a.title.equals(b.title)) {
                        return a.title.equals("#") ? 1 : b.title.equals("#") ? -1 : a.title.compareTo(b.title);
                    }
                    return compareMode == MODE_FAST ? 0 : a.pinyin.compareTo(b.pinyin);
                }
            });
            String last = null;
            for (Row row : content) {
                if (!row.title.equals(last)) addGroup(row.title, row.title);
                last = row.title;
                rows.add(row);
            }
        }
        rowAdapter.notifyDataSetChanged();
        indexBar.invalidate();
    }

    private void addGroup(String letter, String title) {
        letters.add(letter);
        letterRows.add(rows.size());
        rows.add(new Row(TYPE_TITLE, title, null, -1, null));
    }

    private void jumpTo(int letter) {
        int position = letterRows.get(letter);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static class Row {
        final int type;
        final String title;
        final Object item;
        final int originalPosition;
        final IndexableHeaderAdapter header;
        String pinyin;

        Row(int type, String title, Object item, int originalPosition, IndexableHeaderAdapter header) {
            this.type = type;
            this.title = title;
            this.item = item;
            this.originalPosition = originalPosition;
            this.header = header;
        }
    }

    @SuppressWarnings("unchecked")
    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) return adapter.onCreateTitleViewHolder(parent);
            if (viewType == TYPE_CONTENT) return adapter.onCreateContentViewHolder(parent);
            for (IndexableHeaderAdapter h : headers) {
                if (h.getItemViewType() == viewType) return h.onCreateContentViewHolder(parent);
            }
            throw new IllegalStateException("unknown view type " + viewType);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Row row = rows.get(position);
            if (row.type == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, row.title);
            } else if (row.type == TYPE_CONTENT) {
                adapter.onBindContentViewHolder(holder, (IndexableEntity) row.item);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexableAdapter.OnItemContentClickListener l = adapter.getOnItemContentClickListener();
                        if (l != null) l.onItemClick(v, row.originalPosition, holder.getAdapterPosition(), row.item);
                    }
                });
            } else {
                row.header.onBindContentViewHolder(holder, row.item);
            }
        }
    }

    /** The letter column on the right: touching or dragging over a letter jumps to its group. */
    private class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IndexBar(Context context) {
            super(context);
            paint.setTextSize(dp(11));
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        private float cell() {
            return paint.getTextSize() * 1.6f;
        }

        private float top() {
            return (getHeight() - cell() * letters.size()) / 2;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (int i = 0; i < letters.size(); i++) {
                canvas.drawText(letters.get(i), getWidth() / 2f, top() + cell() * (i + 0.8f), paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (letters.isEmpty()) return false;
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (overlay != null) overlay.setVisibility(GONE);
                return true;
            }
            int i = (int) ((event.getY() - top()) / cell());
            i = Math.max(0, Math.min(letters.size() - 1, i));
            jumpTo(i);
            if (overlay != null) {
                overlay.setText(letters.get(i));
                overlay.setVisibility(VISIBLE);
            }
            return true;
        }
    }
}
