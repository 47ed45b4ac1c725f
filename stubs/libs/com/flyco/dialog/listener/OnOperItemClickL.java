// Stand-in for FlycoDialog (com.flyco.dialog:FlycoDialog_Lib), which the registry does not serve.
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    /** A tap on an action sheet item; id is the item's position. */
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
