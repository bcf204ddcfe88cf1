package com.startapp.sdk.adsbase.visibility;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;

public final class VisibilityPoller {

    /**
     * Main looper, so checks and listener calls run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Held weakly so polling never keeps the view alive; get() may return null.
     */
    private final WeakReference<View> viewRef;
    private final int percentVisible;

    public VisibilityPoller(View view, int percentVisible, VisibilityListener listener) {
        viewRef = new WeakReference<>(view);
        this.percentVisible = percentVisible;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener.onUpdate(ViewVisibility.isVisible(viewRef.get(), VisibilityPoller.this.percentVisible))) {
                    // Re-posts itself every 100 ms only while the listener returns true; returning
                    // false ends polling.
                    handler.postDelayed(this, 100);
                }
            }
        }, 100);
    }

    public void stop() {
        // A null token removes every pending callback, so the loop stops even mid-cycle.
        handler.removeCallbacksAndMessages(null);
    }

    public interface VisibilityListener {
        /**
         * Called on every visibility check performed by the poller
         *
         * @param visible The current visible state of the view
         * @return true to continue checking, false to stop the poller
         */
        boolean onUpdate(boolean visible);
    }

}
