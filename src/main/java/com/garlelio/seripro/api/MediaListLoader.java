/*
 * Runs a v3 search for one query and page and delivers the results to one of two listeners, chosen
 * by which constructor built the loader. The media constructor sets movieType, isAdd and callback.
 * The people constructor sets peopleCallback and leaves those unset, so loadMovies must be paired
 * with the first constructor and loadPopularPeople with the second. Both paths hide the progress
 * layout before looking at the outcome, and both show a dialog for timeouts and refused
 * connections.
 */
package com.garlelio.seripro.api;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.garlelio.seripro.listener.MovieListCallback;
import com.garlelio.seripro.listener.PopularPeopleCallback;
import com.garlelio.seripro.pojo.MovieItem;
import com.garlelio.seripro.pojo.PopularPeople.PopularPeopleResults;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.DialogHelper;
import com.garlelio.seripro.utils.AppLog;
import com.garlelio.seripro.utils.MovieService;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches one page: titles of one media type with the first constructor, people with the second.
 * The progress layout is hidden once the page is in.
 */
public class MediaListLoader {

    private Context context;
    private String movieType;
    private String query;
    private int page;
    private boolean isAdd;
    /**
     * Set only by the media constructor; it is null after the people constructor.
     */
    MovieListCallback callback;
    /**
     * Set only by the people constructor.
     */
    PopularPeopleCallback peopleCallback;
    private LinearLayout progressLayout;

    /**
     * movieType and isAdd are echoed back to onMoviesLoaded, so one listener can tell which
     * request the results belong to.
     */
    public MediaListLoader(String movieType, Context context, String query, int page, boolean isAdd, MovieListCallback callback, LinearLayout progressLayout) {
        this.movieType = movieType;
        this.context = context;
        this.query = query;
        this.page = page;
        this.isAdd = isAdd;
        this.callback = callback;
        this.progressLayout = progressLayout;
    }

    /**
     * Here isAdd stays false, and movieType and callback stay null.
     */
    public MediaListLoader(Context context, String query, int page, PopularPeopleCallback peopleCallback, LinearLayout progressLayout) {
        this.context = context;
        this.query = query;
        this.page = page;
        this.peopleCallback = peopleCallback;
        this.progressLayout = progressLayout;
    }

    public void loadMovies() {
        MovieService service = new ApiClients().getTmdbV3Retrofit().create(MovieService.class);
        try {
            // movieType selects what kind of title is searched; query and page are sent as given.
            Call<MovieItem> call = service.searchMedia(movieType, "YOUR_TMDB_API_KEY", page, query);
            AppLog.logCall(call);

            call.enqueue(new Callback<MovieItem>() {

                @Override
                public void onResponse(Call<MovieItem> call, Response<MovieItem> response) {
                    // The layout is hidden before the success check, so it also disappears on a
                    // non-2xx reply.
                    progressLayout.setVisibility(View.GONE);
                    if(response.isSuccessful()){
                        // The results are passed on unfiltered, unlike the discover and credits
                        // lists, which go through the stored metadata filter first.
                        callback.onMoviesLoaded(response.body().getResults(), movieType, isAdd);
                    }
                }

                @Override
                public void onFailure(Call<MovieItem> call, Throwable t) {
                    progressLayout.setVisibility(View.GONE);
                    if(t instanceof SocketTimeoutException){
                        DialogHelper.showServerUnreachableDialog(context);
                    } else if (t instanceof ConnectException) {
                        DialogHelper.showNoInternetDialog(context);
                    }
                }
            });
        } catch (Exception e) {
            // Only errors raised while building or enqueuing the call end here, and no listener
            // hears of them.
            e.printStackTrace();
        }
    }

    public void loadPopularPeople() {
        MovieService service = new ApiClients().getTmdbV3Retrofit().create(MovieService.class);
        try {
            // Searches people with the same query and page; no media type is involved.
            Call<PopularPeopleResults> call = service.searchPeople("YOUR_TMDB_API_KEY", page, query);
            AppLog.logCall(call);

            call.enqueue(new Callback<PopularPeopleResults>() {

                @Override
                public void onResponse(Call<PopularPeopleResults> call, Response<PopularPeopleResults> response) {
                    progressLayout.setVisibility(View.GONE);
                    if(response.isSuccessful()){
                        // Non-2xx replies reach no listener.
                        peopleCallback.onResultsLoaded(response.body().getResults());
                    }
                }

                @Override
                public void onFailure(Call<PopularPeopleResults> call, Throwable t) {
                    // Other failures only hide the layout; the people listener is never told of a
                    // failure.
                    progressLayout.setVisibility(View.GONE);
                    if(t instanceof SocketTimeoutException){
                        DialogHelper.showServerUnreachableDialog(context);
                    } else if (t instanceof ConnectException) {
                        DialogHelper.showNoInternetDialog(context);
                    }
                }
            });
        } catch (Exception e) {
            // Only errors raised while building or enqueuing the call end here.
            e.printStackTrace();
        }
    }
}
