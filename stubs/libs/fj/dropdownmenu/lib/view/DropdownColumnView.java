// Stand-in for FJDropDownMenu (fj.dropdownmenu.lib, JitPack only), which the registry does not serve.
package fj.dropdownmenu.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import fj.dropdownmenu.lib.concat.DropdownI;
import fj.dropdownmenu.lib.pojo.DropdownItemObject;
import fj.dropdownmenu.lib.utils.DropdownUtils;

/**
 * The panel a DropdownButton opens: either a single list, whose pick becomes the button's text and
 * is reported to DropdownI.SingleRow, or a custom layout (a "random" view). Configure it with the
 * setters, then call show() once to build it; it stays hidden until DropdownUtils.show or a tap on
 * its button opens it.
 */
public class DropdownColumnView extends FrameLayout {
    private DropdownI.SingleRow singleRow;
    private DropdownI.RandomView random;
    private int randomLayout;
    private List<DropdownItemObject> items;
    private int checkedId = -1;
    private DropdownButton button;
    private ListView listView;

    public DropdownColumnView(Context context) {
        this(context, null);
    }

    public DropdownColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public DropdownColumnView setSingleRow(DropdownI.SingleRow singleRow) {
        this.singleRow = singleRow;
        return this;
    }

    /** The list to pick from and the id of the item shown as picked (none if no item has it). */
    public DropdownColumnView setSingleRowList(List<DropdownItemObject> items, int checkedId) {
        this.items = items;
        this.checkedId = checkedId;
        if (listView != null) listView.setAdapter(new ItemAdapter());
        updateButton();
        return this;
    }

    public DropdownColumnView setRandom(DropdownI.RandomView random) {
        this.random = random;
        return this;
    }

    public DropdownColumnView setRandomView(int layoutRes) {
        this.randomLayout = layoutRes;
        return this;
    }

    public DropdownColumnView setButton(DropdownButton button) {
        this.button = button;
        return this;
    }

    /** Builds the column's content and ties it to its button. */
    public void show() {
        removeAllViews();
        listView = null;
        if (randomLayout != 0) {
            View view = LayoutInflater.from(getContext()).inflate(randomLayout, this, false);
            addView(view);
            if (random != null) random.onRandom(view);
        } else if (items != null) {
            listView = new ListView(getContext());
            listView.setBackgroundColor(0xFFFFFFFF);
            listView.setAdapter(new ItemAdapter());
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    DropdownItemObject item = items.get(position);
                    checkedId = item.id;
                    ((ItemAdapter) parent.getAdapter()).notifyDataSetChanged();
                    updateButton();
                    DropdownUtils.hide();
                    if (singleRow != null) singleRow.onSingleChanged(item);
                }
            });
            addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (button != null) {
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DropdownUtils.toggle(DropdownColumnView.this);
                }
            });
        }
        updateButton();
    }

    /** Shows or hides the column and turns its button's arrow. Called by DropdownUtils. */
    public void setOpen(boolean open) {
        setVisibility(open ? VISIBLE : GONE);
        if (button != null) button.setChecked(open);
    }

    /** A list column's button shows the picked item's text, or the first item's when none is picked. */
    private void updateButton() {
        if (button == null || items == null || items.isEmpty() || randomLayout != 0) return;
        String text = items.get(0).text;
        for (DropdownItemObject item : items) {
            if (item.id == checkedId) text = item.text;
        }
        button.setText(text);
    }

    private class ItemAdapter extends ArrayAdapter<DropdownItemObject> {
        ItemAdapter() {
            super(DropdownColumnView.this.getContext(), android.R.layout.simple_list_item_1, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = (TextView) super.getView(position, convertView, parent);
            DropdownItemObject item = getItem(position);
            tv.setText(item.text);
            tv.setTextColor(item.id == checkedId ? 0xFFFF5722 : 0xFF333333);
            return tv;
        }
    }
}
