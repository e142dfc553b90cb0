/*
 * OkHttp interceptor that repeats a request whose response status is anything but 200, even
 * another 2xx code. The first call happens in intercept; retryUntilOk then makes up to three more,
 * so a server that keeps failing sees four calls, and the last response is returned.
 */
package com.garlelio.seripro.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class RetryInterceptor implements Interceptor {

    private final String TAG = RetryInterceptor.class.getSimpleName();
    private static final int MAX_ATTEMPTS = 3;

    // Rebuilds the request and repeats it until the server answers with 200, at most MAX_ATTEMPTS
    // times; the last answer is returned whatever its status.
    private Response retryUntilOk(Request request, Interceptor.Chain chain) throws JSONException, IOException {
        Request newRequest = request.newBuilder().build();
        Response response = chain.proceed(newRequest);
        for (int attempt = 1; response.code() != 200 && attempt < MAX_ATTEMPTS; attempt++) {
            // The discarded response is closed before the next proceed so its body and connection
            // are released.
            response.close();
            response = chain.proceed(newRequest);
        }
        return response;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Response response = chain.proceed(request);

        // check for your response
        if (response.code() != 200) {
            response.close();
            response = null;
            try {
                response = retryUntilOk(request, chain);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Only a first-try 200 is logged; a response that succeeds on retry is returned
            // without this log.
            AppLog.logInfo(TAG, "INTERCEPTED:$ " + response.toString());
        }
        return response;
    }

}
