package q.rorbin.badgeview;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the BadgeView library's QBadgeView (not served by any registry): bound to a target view and
 * styled as the app asks; the app never sets a number, so nothing is drawn.
 */
public class QBadgeView extends View implements Badge {
    private View target;

    public QBadgeView(Context context) {
        super(context);
    }

    public Badge bindTarget(View target) {
        this.target = target;
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        return this;
    }

    @Override
    public Badge stroke(int color, float width, boolean isDpValue) {
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        return this;
    }

    @Override
    public View getTargetView() {
        return target;
    }
}
