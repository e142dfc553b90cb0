// Stand-in for Firebase Performance's com.google.firebase.perf.network.FirebasePerfUrlConnection:
// nothing is sent; the address of each instrumented connection is kept in memory as its trace, and
// the connection itself is handed back unchanged.
package com.google.firebase.perf.network;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class FirebasePerfUrlConnection {
    private static final List<String> traces = new ArrayList<>();

    public static Object instrument(Object wrappedUrlConnection) {
        if (wrappedUrlConnection instanceof URLConnection) {
            synchronized (traces) {
                traces.add(((URLConnection) wrappedUrlConnection).getURL().toString());
            }
        }
        // Returns the same object; Firebase returns a timing wrapper for HTTP connections.
        return wrappedUrlConnection;
    }
}
