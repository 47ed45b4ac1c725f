// Stand-in for FJDropDownMenu (fj.dropdownmenu.lib, JitPack only), which the registry does not serve.
package fj.dropdownmenu.lib.concat;

import android.view.View;

import fj.dropdownmenu.lib.pojo.DropdownItemObject;

/** Callbacks of a DropdownColumnView. */
public interface DropdownI {
    interface SingleRow {
        void onSingleChanged(DropdownItemObject singleRowObject);
    }

    interface DoubleRow {
        void onDoubleSingleChanged(DropdownItemObject singleRowObject);

        void onDoubleChanged(DropdownItemObject doubleRowObject);
    }

    interface ThreeRow {
        void onThreeSingleChanged(DropdownItemObject singleRowObject);

        void onThreeDoubleChanged(DropdownItemObject doubleRowObject);

        void onThreeChanged(DropdownItemObject threeRowObject);
    }

    interface RandomView {
        /** Called with the custom view once it has been inflated into the column. */
        void onRandom(View view);
    }
}
