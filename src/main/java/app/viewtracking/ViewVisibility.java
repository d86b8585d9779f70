/*
 * Tests whether an Android view is visible, attached, shown and has at least a given fraction of
 * its area on screen, measuring it with one shared Rect.
 */
package app.viewtracking;

import android.graphics.Rect;
import android.view.View;

public abstract class ViewVisibility {
    public static final Rect visibleRect = new Rect();

    public static final boolean isViewVisible(View view, float threshold) {
        if (view == null || view.getVisibility() != 0 || view.getParent() == null) {
            return false;
        }
        if (!view.isShown()) {
            return false;
        }
        Rect rect = visibleRect;
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long visibleArea = (long) rect.height() * rect.width();
        long width = (long) view.getWidth();
        long totalArea = (long) view.getHeight() * width;
        // Threshold is a fraction of the full area: a 100x200 view at 0.5 needs at least 10000
        // visible pixels, and a zero-size view always fails.
        return totalArea > 0 && ((float) visibleArea) >= threshold * ((float) totalArea);
    }
}
