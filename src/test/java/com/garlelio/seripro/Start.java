/*
 * A JUnit method used as a runner: it starts the server, follows the launch chain and prints the
 * final screen's class and texts. It asserts nothing, so it passes whenever no exception escapes.
 */
package com.garlelio.seripro;

import android.app.Activity;

import com.garlelio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (README "Start"): the stand-in server, then the launcher activity under
 * Robolectric (the Application, the splash, then what the metadata decides); prints the texts the
 * resulting screen shows. Not a test of its own: run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        TestApp.startServer();
        System.out.println("Stand-in server: " + StubServer.url());
        Activity screen = TestApp.launch();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        // Texts print in the order screenTexts collects them: the window's views depth-first, then
        // dialogs still showing.
        for (String text : TestApp.screenTexts(screen)) System.out.println("  " + text);
        StubServer.stop();
    }
}
