// Stand-in for BadgeView (q.rorbin:badgeview), which the registry does not serve.
package q.rorbin.badgeview;

import android.view.View;

/** A number badge drawn over a target view. */
public interface Badge {
    Badge bindTarget(View targetView);

    /** Shows number on the target; 0 (or less) hides the badge. */
    Badge setBadgeNumber(int number);

    Badge setBadgePadding(float padding, boolean isDpValue);

    /** Distance of the badge from the target's edges named by the gravity. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setGravityOffset(float offset, boolean isDpValue);

    /** Where on the target the badge sits, e.g. Gravity.TOP | Gravity.END (the default). */
    Badge setBadgeGravity(int gravity);
}
