/*
 * Helpers share one static data path that startServer sets, so startServer must run before
 * metadata. launch alternates build and settle until settle returns null, and settle both reads
 * screenTexts and takes started intents meant for this app.
 */
package com.garlelio.seripro;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlelio.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

/**
 * Runs the app as its user would under Robolectric: the stand-in server on a free port over a copy
 * of its data set (so a test may change the metadata), the launcher chain of screens, and the texts
 * a screen shows.
 */
public final class TestApp {
    /**
     * Null until startServer runs, so metadata throws NullPointerException if called first; each
     * startServer call points it at a new copy.
     */
    private static Path data;

    private TestApp() {
    }

    /** Starts the stand-in server on a free port and points the app at it. */
    public static void startServer() {
        try {
            data = Files.createTempDirectory("stubdata");
            try (Stream<Path> files = Files.list(Paths.get("stubs/data"))) {
                // A flat copy: stubs/data is read relative to the working directory, and a
                // subdirectory would be copied as an empty directory.
                for (Path f : (Iterable<Path>) files::iterator) Files.copy(f, data.resolve(f.getFileName()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The data property is set before start and the app's server property only after it, when
        // url() can report the port chosen for 0.
        System.setProperty("stubserver.data", data.toString());
        StubServer.stop();
        StubServer.start(0);
        System.setProperty("seripro.server", StubServer.url());
    }

    /** Rewrites the metadata document the server hands out. */
    public static void metadata(UnaryOperator<String> change) {
        try {
            Path file = data.resolve("metadata.json");
            // Reads, changes and writes the whole file as UTF-8, e.g. s -> s.replace("a", "b")
            // rewrites every match in the copy, never in stubs/data.
            Files.write(file, change.apply(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Lets the main looper and the server work until the condition holds (at most 20 s). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            idle();
        }
    }

    public static void idle() {
        // Runs what falls due in the next 20 ms of looper time, then sleeps 10 ms of real time so
        // that threads outside the looper, such as the server's, can progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Pulls to refresh: the spinner shows and the layout's listener is told, as a drag does. */
    public static void pullToRefresh(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        swipe.setRefreshing(true);
        // setRefreshing(true) only shows the spinner and does not notify, so the listener is read
        // from the private mListener field and called; with no listener set this throws
        // NullPointerException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /**
     * Starts the launcher activity of the manifest and follows the screens it starts, each built
     * with the intent it was started with, until one stays and its texts stop changing.
     */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest has no launcher activity; the loop then never runs and null is
        // returned.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        while (intent != null) {
            activity = build(intent);
            // e.g. a splash screen that starts the main screen takes two rounds; the last activity
            // built is returned.
            intent = settle(activity);
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    public static Activity build(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, postCreate, resume and visible, so the returned activity
            // is on screen.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the activity starts another of the app's screens (returned) or its texts settle (null). */
    private static Intent settle(Activity activity) {
        String last = null;
        // stableSince marks the last text change, and end caps the whole wait at 20 s.
        long stableSince = System.currentTimeMillis(), end = stableSince + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            // Peeking first leaves an intent for another package, such as a browser link, in the
            // queue while waiting continues; only an intent for this app is taken and returned.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(activity.getPackageName())) {
                return shadowOf(activity).getNextStartedActivity();
            }
            String now = String.join("\n", screenTexts(activity));
            // last starts null, so the first round counts as a change; e.g. texts that change at
            // 0.1 s and 0.5 s and then stay the same make settle return null after about 2.5 s.
            if (!now.equals(last)) {
                last = now;
                stableSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - stableSince > 2000) {
                return null;
            }
        }
        // Reaching 20 s also returns null, so a screen whose texts never settle ends the chain
        // instead of failing.
        return null;
    }

    /** The texts shown on the activity's window and on any dialog still showing. */
    public static List<String> screenTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) texts(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    public static List<String> texts(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden branch is
        // skipped whole.
        if (!view.isShown()) return texts;
        // Empty texts are skipped, and TextView subclasses such as Button count. Parents come
        // before children, so the list follows layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), texts);
        }
        return texts;
    }
}
