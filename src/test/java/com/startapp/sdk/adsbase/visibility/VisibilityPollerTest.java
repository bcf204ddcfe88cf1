/*
 * Checks that polling continues until the callback returns false, and that a stopped poller
 * reports nothing.
 */
package com.startapp.sdk.adsbase.visibility;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VisibilityPollerTest {

    @Test
    public void pollsUntilFalseOrStopped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        List<Boolean> answers = new ArrayList<>();
        new VisibilityPoller(view, 50, visible -> {
            answers.add(visible);
            // Shifting down 60% leaves 40% on screen, under the 50% threshold, so the next poll
            // sees false.
            view.setTranslationY(view.getHeight() * 0.6f);
            return visible;
        });
        // Stopped at once; any answer it added would break the expected list.
        new VisibilityPoller(view, 0, answers::add).stop();
        // Runs queued main-looper work for one second so polls fire.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("[true, false]", answers.toString());
    }
}
