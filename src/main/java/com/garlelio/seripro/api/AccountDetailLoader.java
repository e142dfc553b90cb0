/*
 * Fetches the account behind a session id with one asynchronous v3 request and reports the outcome
 * to an AccountCallback. load only delegates to fetchAccount, so either method starts the same
 * request, and every call builds a fresh service and call. A successful reply gives
 * onAccountLoaded the parsed body. Any other outcome, including a transport failure, ends in
 * onFailure with a message.
 */
package com.garlelio.seripro.api;

import android.content.Context;

import com.garlelio.seripro.listener.AccountCallback;
import com.garlelio.seripro.pojo.AccountDetail.Account;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.DialogHelper;
import com.garlelio.seripro.utils.AppLog;
import com.garlelio.seripro.utils.MovieService;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountDetailLoader {

    private Context context;
    private String sessionId;
    AccountCallback callback;

    public AccountDetailLoader(Context context, String sessionId, AccountCallback callback) {
        this.context = context;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    public void load() {
        fetchAccount();
    }

    public void fetchAccount() {
        MovieService service = new ApiClients().getTmdbV3Retrofit().create(MovieService.class);
        try {
            Call<Account> call = service.getAccount("YOUR_TMDB_API_KEY", sessionId);
            AppLog.logCall(call);

            // enqueue returns at once. The result arrives later in one of the two methods below;
            // with Retrofit's default executor on Android, that happens on the main thread.
            call.enqueue(new Callback<Account>() {

                @Override
                public void onResponse(Call<Account> call, Response<Account> response) {
                    if(response.isSuccessful()){
                        callback.onAccountLoaded(response.body());
                    } else {
                        // A non-2xx reply passes the HTTP reason phrase, for example
                        // "Unauthorized" for a 401, not the error body.
                        callback.onFailure(response.message());
                    }
                }

                @Override
                public void onFailure(Call<Account> call, Throwable t) {
                    // A timeout and a refused connection each show their own dialog first. Any
                    // other throwable shows no dialog. Every failure still reaches
                    // callback.onFailure with the throwable's message, which may be null.
                    if(t instanceof SocketTimeoutException){
                        DialogHelper.showServerUnreachableDialog(context);
                    } else if (t instanceof ConnectException) {
                        DialogHelper.showNoInternetDialog(context);
                    }
                    callback.onFailure(t.getMessage());
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or enqueuing the call land here, and the
            // callback is not told about them.
            e.printStackTrace();
        }
    }
}
