// Stand-in for FJDropDownMenu (fj.dropdownmenu.lib, JitPack only), which the registry does not serve.
package fj.dropdownmenu.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A tab of the dropdown row: its text with a small arrow after it, pointing up while its column is open. */
public class DropdownButton extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();
    private boolean checked;

    public DropdownButton(Context context) {
        this(context, null);
    }

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = getTextSize() / 3;
        float textWidth = getPaint().measureText(getText().toString());
        float x = Math.min(getWidth() - size * 2, (getWidth() + textWidth) / 2 + size);
        float y = getHeight() / 2f;
        float dir = checked ? -1 : 1;
        arrow.reset();
        arrow.moveTo(x - size, y - dir * size / 2);
        arrow.lineTo(x + size, y - dir * size / 2);
        arrow.lineTo(x, y + dir * size / 2);
        arrow.close();
        paint.setColor(getCurrentTextColor());
        canvas.drawPath(arrow, paint);
    }
}
