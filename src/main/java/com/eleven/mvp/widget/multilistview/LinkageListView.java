/*
 * Builds one ListView column per level, each holding its own slice of the City tree. A tap in a
 * column trims the later columns and picks, records the tapped city, and then either opens its
 * children as the next column or reports the joined path of picked names.
 */
package com.eleven.mvp.widget.multilistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.eleven.mvp.widget.multilistview.listener.IChangedViewListener;
import com.eleven.mvp.widget.multilistview.sortlist.vo.City;

import java.util.ArrayList;
import java.util.List;

/**
 * Side-by-side lists of a region tree: picking a province lists its cities in the next column,
 * picking a city lists its areas. Picking in the last level (mLevel, or a region without
 * children) reports the picked names joined by the separator.
 */
public class LinkageListView extends LinearLayout {

    /**
     * The default depth of three columns, also used as the layout weight sum.
     */
    private int mLevel = 3;
    private String fengexian = "-";
    private IChangedViewListener mListener;
    /**
     * Index i holds the city tapped in column i.
     */
    private final List<City> picked = new ArrayList<>();

    public LinkageListView(Context context) {
        this(context, null);
    }

    public LinkageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Each column has weight 1, so with weight sum mLevel each takes 1/mLevel of the width
        // even before all columns are shown.
        setWeightSum(mLevel);
    }

    public void setmFirstData(List<City> data) {
        removeAllViews();
        picked.clear();
        addColumn(0, data);
    }

    public void setmLevel(int level) {
        mLevel = level;
        setWeightSum(level);
    }

    public void setFengexian(String fengexian) {
        this.fengexian = fengexian;
    }

    public void setmListener(IChangedViewListener listener) {
        mListener = listener;
    }

    private void addColumn(final int column, final List<City> data) {
        List<String> names = new ArrayList<>();
        for (City city : data) {
            names.add(city.getName());
        }
        ListView listView = new ListView(getContext());
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The activated layout, combined with single choice mode, keeps the tapped row
        // highlighted.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            City city = data.get(position);
            List<City> children = city.getChildren();
            // a new pick drops the columns and picks after this column
            if (getChildCount() > column + 1) {
                removeViews(column + 1, getChildCount() - column - 1);
            }
            // This column's own earlier pick goes too: with picks A and B, a new tap in column 0
            // leaves none before the new city is added.
            picked.subList(column, picked.size()).clear();
            picked.add(city);
            // Column numbers start at 0, so with mLevel 3 a tap in column 2 is the final level; a
            // city with no children also ends the path.
            if (column + 1 >= mLevel || children == null || children.isEmpty()) {
                StringBuilder result = new StringBuilder();
                for (City c : picked) {
                    // The separator goes only between names: picks A, B and C with "-" give A-B-C.
                    result.append(result.length() == 0 ? "" : fengexian).append(c.getName());
                }
                if (mListener != null) {
                    mListener.changeView(result.toString());
                }
            } else {
                addColumn(column + 1, children);
            }
        });
        addView(listView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }
}
