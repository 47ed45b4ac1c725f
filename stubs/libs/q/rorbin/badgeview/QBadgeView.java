// Stand-in for BadgeView (q.rorbin:badgeview), which the registry does not serve.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws the badge in the overlay of the target's parent, so the parent's layout is left alone.
 * The view spans the parent and draws the badge at the target's position.
 */
public class QBadgeView extends View implements Badge {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View target;
    private ViewGroup host;
    private int number;
    private float padding;
    private float offsetX;
    private float offsetY;
    private int gravity = Gravity.TOP | Gravity.END;
    private final View.OnLayoutChangeListener relayout = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
            layoutOverHost();
        }
    };

    public QBadgeView(Context context) {
        super(context);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(dp(11));
        textPaint.setTextAlign(Paint.Align.CENTER);
        backgroundPaint.setColor(0xFFE84E40);
        padding = dp(5);
        offsetX = offsetY = dp(1);
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (host != null) {
            host.getOverlay().remove(this);
            host.removeOnLayoutChangeListener(relayout);
            target.removeOnLayoutChangeListener(relayout);
        }
        target = targetView;
        host = (ViewGroup) targetView.getParent();
        targetView.addOnLayoutChangeListener(relayout);
        host.addOnLayoutChangeListener(relayout);
        host.getOverlay().add(this);
        layoutOverHost();
        return this;
    }

    private void layoutOverHost() {
        if (host != null) layout(0, 0, host.getWidth(), host.getHeight());
        invalidate();
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? dp(padding) : padding;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offset, boolean isDpValue) {
        return setGravityOffset(offset, offset, isDpValue);
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (target == null || target.getParent() != host || number <= 0 || target.getVisibility() != VISIBLE) return;
        String text = String.valueOf(number);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float height = textHeight + padding;
        float width = Math.max(height, textPaint.measureText(text) + padding * 2);
        Rect container = new Rect(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        Rect badge = new Rect();
        int absolute = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        Gravity.apply(absolute, (int) width, (int) height, container, (int) offsetX, (int) offsetY, badge);
        RectF r = new RectF(badge);
        canvas.drawRoundRect(r, height / 2, height / 2, backgroundPaint);
        canvas.drawText(text, r.centerX(), r.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }
}
