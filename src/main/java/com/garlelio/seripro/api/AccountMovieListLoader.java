/*
 * Builds one list request from the stored session id, picks the v3 or v4 client by apiVersion, and
 * reports the page to a MovieFetchCallback. Each loader instance serves one page. isAdd is passed
 * through to the callback together with the titles. The progress layout is hidden as soon as a
 * response or a failure arrives, before any callback runs.
 */
package com.garlelio.seripro.api;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.garlelio.seripro.listener.MovieFetchCallback;
import com.garlelio.seripro.pojo.MovieItem;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.DialogHelper;
import com.garlelio.seripro.utils.AppLog;
import com.garlelio.seripro.utils.MovieService;
import com.garlelio.seripro.utils.PreferenceStore;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one page of the signed-in user's lists. apiVersion 3 asks the v3 watchlist, favourite or
 * rated list of the session; 4 asks the v4 recommendations of the stored account id. A first page
 * with no titles calls onNoResults, a refused request calls onRequestRefused.
 */
public class AccountMovieListLoader {

    private Context context;
    private int page;
    private boolean isAdd;
    MovieFetchCallback callback;
    private LinearLayout progressLayout;
    private String category;
    private String movieType;
    private Integer apiVersion;

    /**
     * apiVersion must not be null. Comparing it with 4 unboxes it, and the resulting
     * NullPointerException is only caught and printed inside loadList.
     */
    public AccountMovieListLoader(Context context, int page, boolean isAdd, MovieFetchCallback callback, LinearLayout progressLayout, String category, String movieType, Integer apiVersion) {
        this.context = context;
        this.page = page;
        this.isAdd = isAdd;
        this.callback = callback;
        this.progressLayout = progressLayout;
        this.category = category;
        this.movieType = movieType;
        this.apiVersion = apiVersion;
    }

    public void loadList() {
        PreferenceStore<String> store = new PreferenceStore<>(context);
        // The session id is read on every load, so a sign-in or sign-out between loads is picked
        // up.
        String sessionId = store.get("SESSION_ID","");
        try {
            Call<MovieItem> call;
            // Any value other than 4 takes the v3 branch, so both 3 and 0 use it.
            if(apiVersion == 4) {
                // The v4 branch uses the account id stored under USER_ACCOUNT_ID. Both branches
                // ask for "created_at.desc", so the newest additions come first.
                call = new ApiClients().getTmdbV4Retrofit().create(MovieService.class).getAccountMediaList(
                        "Bearer YOUR_TMDB_READ_ACCESS_TOKEN", store.get("USER_ACCOUNT_ID",""), movieType, category,
                        "YOUR_TMDB_API_KEY", page, sessionId, "created_at.desc");
            } else {
                call = new ApiClients().getTmdbV3Retrofit().create(MovieService.class).getAccountMovies(
                        "Bearer YOUR_TMDB_READ_ACCESS_TOKEN", "123", movieType, category,
                        "YOUR_TMDB_API_KEY", page, sessionId, "created_at.desc");
            }
            AppLog.logCall(call);

            call.enqueue(new Callback<MovieItem>() {

                @Override
                public void onResponse(Call<MovieItem> call, Response<MovieItem> response) {
                    // The layout is hidden before the branch, so it goes away for success, empty
                    // and refused replies alike.
                    progressLayout.setVisibility(View.GONE);
                    if(response.isSuccessful()){
                        List<Movie> movies = response.body().getResults();
                        // An empty page calls onNoResults only when isAdd is true. With isAdd
                        // false, the empty list goes to onMoviesFetched like any other page.
                        if(isAdd && movies.isEmpty()){
                            callback.onNoResults();
                        } else {
                            callback.onMoviesFetched(movies, isAdd, movieType);
                        }
                    } else {
                        // Any non-2xx code, for example a 401, becomes onRequestRefused with no
                        // further detail.
                        callback.onRequestRefused();
                    }
                }

                @Override
                public void onFailure(Call<MovieItem> call, Throwable t) {
                    // On a transport failure the callback is never told. Only timeouts and refused
                    // connections add a dialog to hiding the layout.
                    progressLayout.setVisibility(View.GONE);
                    if(t instanceof SocketTimeoutException){
                        DialogHelper.showServerUnreachableDialog(context);
                    } else if (t instanceof ConnectException) {
                        DialogHelper.showNoInternetDialog(context);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
