// Stand-in for FJDropDownMenu (fj.dropdownmenu.lib, JitPack only), which the registry does not serve.
package fj.dropdownmenu.lib.utils;

import android.app.Activity;
import android.view.View;

import fj.dropdownmenu.lib.view.DropdownColumnView;

/** Opens one DropdownColumnView at a time, with the mask behind it; a tap on the mask closes it. */
public final class DropdownUtils {
    private static View mask;
    private static DropdownColumnView current;

    private DropdownUtils() {
    }

    public static void init(Activity activity, View maskView) {
        mask = maskView;
        current = null;
        mask.setVisibility(View.GONE);
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    public static void show(DropdownColumnView view) {
        if (current != null && current != view) current.setOpen(false);
        current = view;
        view.setOpen(true);
        if (mask != null) mask.setVisibility(View.VISIBLE);
    }

    public static void hide() {
        if (current != null) current.setOpen(false);
        current = null;
        if (mask != null) mask.setVisibility(View.GONE);
    }

    /** Closes view if it is the open one, otherwise opens it. */
    public static void toggle(DropdownColumnView view) {
        if (current == view) hide();
        else show(view);
    }
}
