package q.rorbin.badgeview;

import android.view.View;

/** Stand-in for the BadgeView library's Badge (not served by any registry), see QBadgeView. */
public interface Badge {
    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge stroke(int color, float width, boolean isDpValue);

    Badge setBadgeGravity(int gravity);

    Badge setBadgeBackgroundColor(int color);

    View getTargetView();
}
