/*
 * Decides whether a view is shown and enough of its area is on screen.
 */
package com.startapp.sdk.adsbase.visibility;

import android.graphics.Rect;
import android.view.View;

final class ViewVisibility {

    static boolean isVisible(View view, int percentVisible) {
        Rect rect = new Rect();
        // Compares areas in long to avoid int overflow; 60 of 100 rows visible at 50 percent gives
        // 600000 ≥ 500000.
        return view != null && view.isShown() && view.getGlobalVisibleRect(rect)
                && 100L * rect.width() * rect.height() >= (long) percentVisible * view.getWidth() * view.getHeight();
    }
}
