/*
 * Starts StubServer once per test class and stops it afterwards, clearing seripro.server so no
 * address carries over to the next class. await polls a supplier while idling the app, and settle
 * drains running HTTP calls before idling the main looper.
 */
package com.garlelio.seripro.api;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.garlelio.seripro.TestApp;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/** Starts the stand-in server for a test class and waits for what the app's calls deliver. */
abstract class ServerTest {

    @BeforeClass
    public static void startServer() {
        TestApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
        System.clearProperty("seripro.server");
    }

    /** Runs the main looper until the value is there (the replies reach the callbacks on it). */
    static <T> T await(Supplier<T> value) {
        // Each pass idles through TestApp and returns the first non-null value. After 25 s it
        // fails the test.
        for (long end = System.currentTimeMillis() + 25_000; System.currentTimeMillis() < end; ) {
            TestApp.idle();
            if (value.get() != null) return value.get();
        }
        throw new AssertionError("no reply within 25 s");
    }

    /**
     * The observer stays registered and stores the latest value. A LiveData that never posts ends
     * in the 25 s failure.
     */
    static <T> T await(LiveData<T> live) {
        AtomicReference<T> got = new AtomicReference<>();
        live.observeForever(got::set);
        return await(got::get);
    }

    /** Waits until the client has no call in flight, then lets the main looper deliver what came. */
    static void settle() {
        // The supplier yields null while calls are running, because await stops only on a non-null
        // value.
        await(() -> ApiClients.httpClient.dispatcher().runningCallsCount() == 0 ? true : null);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
