/*
 * Robolectric tests of SliderBuilder and SliderActivity: each starts the slider from a caller
 * activity, builds SliderActivity from the intent the shadow recorded, and idles the main looper
 * so posted work finishes before views are read. They cover the page count, the "n of m" title,
 * the background, Up, the builder's validation, and recreation after the static settings are
 * cleared.
 */
package com.garlelio.imageslider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SliderBuilderTest {

    @Test
    public void startOpensTheSliderWithOnePagePerPath() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SliderBuilder builder = new SliderBuilder(caller);
        builder.setImagePaths(new ArrayList<>(Arrays.asList("file:///a.jpg", "file:///b.jpg")));
        // Theme 0 is expected to give the black background checked below; the helper uses 1, and 2
        // is rejected.
        builder.setTheme(0);
        builder.start();

        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(SliderActivity.class.getName(), started.getComponent().getClassName());
        // Built from the recorded intent because the shadow only records the start and never
        // launches the activity itself.
        SliderActivity activity = Robolectric.buildActivity(SliderActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = activity.findViewById(SliderViewIds.viewPagerId);
        assertEquals(2, pager.getAdapter().getCount());
        // Both pages exist as child views, not only as adapter entries.
        assertEquals(2, pager.getChildCount());
        Toolbar toolbar = activity.findViewById(SliderViewIds.toolbarId);
        // The title is 1-based: page index 0 of 2 shows "1 of 2".
        assertEquals("1 of 2", toolbar.getTitle().toString());
        ColorDrawable background = (ColorDrawable) activity.findViewById(SliderViewIds.backgroundLayoutId).getBackground();
        assertEquals(Color.BLACK, background.getColor());

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void builderRejectsWhatItCannotShow() {
        SliderBuilder builder = new SliderBuilder(RuntimeEnvironment.getApplication());
        // start is tried before any paths are set, since a successful setImagePaths would get past
        // this error; an empty list is refused when it is set, not at start.
        assertEquals("Drawable or image path is not set.", assertThrows(RuntimeException.class, builder::start).getMessage());
        assertEquals("Array size is zero", assertThrows(RuntimeException.class, () -> builder.setImagePaths(new ArrayList<>())).getMessage());
        assertEquals("Unspecified theme", assertThrows(RuntimeException.class, () -> builder.setTheme(2)).getMessage());
    }

    @Test
    public void titleFollowsThePageShownEitherWay() {
        SliderActivity activity = slider("file:///a.jpg", "file:///b.jpg", "file:///c.jpg").get();
        ViewPager pager = activity.findViewById(SliderViewIds.viewPagerId);
        Toolbar toolbar = activity.findViewById(SliderViewIds.toolbarId);
        // Jumping from index 0 straight to 2 and back shows that the title follows the selected
        // index, not a count of steps.
        pager.setCurrentItem(2, false);
        assertEquals("3 of 3", toolbar.getTitle().toString());
        pager.setCurrentItem(0, false);
        assertEquals("1 of 3", toolbar.getTitle().toString());
    }

    @Test
    public void sliderRecreatedInANewProcessClosesInsteadOfCrashing() {
        ActivityController<SliderActivity> controller = slider("file:///a.jpg");
        // what the static settings hold once the system has started the process anew
        SliderActivity.loadType = 0;
        SliderActivity.backgroundColor = null;
        SliderActivity.imagePaths = new ArrayList<>();
        // recreate rebuilds the activity against the cleared statics; the test passes when the new
        // instance finishes itself instead of throwing.
        controller.recreate();
        assertTrue(controller.get().isFinishing());
    }

    /**
     * Returns the controller rather than the activity so that a test can still recreate it or
     * drive its lifecycle.
     */
    private static ActivityController<SliderActivity> slider(String... paths) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SliderBuilder builder = new SliderBuilder(caller);
        builder.setImagePaths(new ArrayList<>(Arrays.asList(paths)));
        builder.setTheme(1);
        builder.start();
        ActivityController<SliderActivity> controller =
                Robolectric.buildActivity(SliderActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }
}
