/*
 * Shows one paged grid of movies or series, chosen by the fragment arguments position, category
 * and flag. onCreateView reads those arguments, asks for page 1 through loadInitialPage, and sets
 * up pull-to-refresh and endless scrolling; scrolling asks for later pages with the same choice of
 * request. Each request goes through MovieDiscoverViewModel, and its LiveData result lands in
 * onGenreResult or onCategoryResult. On success the result passes through onMoviesLoaded into
 * appendMovies, which creates the adapter for a first page or grows the shared movies list for a
 * later one. reloadPage empties that list, so the next result builds a fresh adapter.
 */
package com.garlelio.seripro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garlelio.seripro.R;
import com.garlelio.seripro.activity.MovieDetailActivity;
import com.garlelio.seripro.activity.SeriesDetailActivity;
import com.garlelio.seripro.adapter.MovieRowAdapter;
import com.garlelio.seripro.binding.FragmentMovieBinding;
import com.garlelio.seripro.viewmodel.MovieDiscoverViewModel;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.DialogHelper;
import com.garlelio.seripro.utils.EndlessScrollListener;
import com.garlelio.seripro.utils.AppLog;
import com.garlelio.seripro.utils.Resource;

import java.util.ArrayList;
import java.util.List;

public class CategoryListFragment extends Fragment implements MovieRowAdapter.OnMovieClickListener {

    FragmentMovieBinding binding;
    /**
     * The list the adapter shows. showMovies replaces it with the first page's list and hands that
     * same list to the adapter, so later addAll calls followed by notifyDataSetChanged appear in
     * the grid. Its size tells appendMovies whether a result is a first page or a further one.
     */
    List<Movie> movies = new ArrayList<>();
    /**
     * Null until the first page succeeds; reloadPage uses this to tell whether there is anything
     * to reload.
     */
    private MovieRowAdapter adapter;
    /**
     * Index into whichever resource array the flag selects, so it must be in range for that array.
     */
    private int position;
    private String category;
    /**
     * Picks the request kind, compared without regard to case: "seriesAdapter" uses a series sort
     * value, "genreAdapter" uses a genre code, and anything else uses a movie sort value.
     */
    private String flag;

    public CategoryListFragment() {
    }

    /**
     * Asks for page 1, choosing the request the same way onLoadMore does for later pages. For a
     * genre, category "movie" picks the movie genre code array and any other category picks the
     * series one.
     */
    private void loadInitialPage() {
        // A missing flag becomes "empty", which matches neither named branch, so the movie
        // category array is used. This also leaves flag non-null for onLoadMore.
        if (flag == null) {
            flag = "empty";
        }
        if (flag.equalsIgnoreCase("seriesAdapter")) {
            loadCategoryPage(category,
                    getContext().getResources().getStringArray(R.array.series_category)[position], 1);
        } else if (flag.equalsIgnoreCase("genreAdapter")) {
            String code = category.equalsIgnoreCase("movie") ?
                    getContext().getResources().getStringArray(R.array.movie_genre_code)[position] :
                    getContext().getResources().getStringArray(R.array.series_genre_code)[position];
            loadGenrePage(category, code, 1);
        } else {
            loadCategoryPage(category,
                    getContext().getResources().getStringArray(R.array.movie_category)[position], 1);
        }
    }

    /**
     * Handles the results of genre requests. The progress bar is hidden for the three statuses
     * listed, and any other status changes only the spinner. The raw Resource is cast, so on
     * success its data must be a List of Movie.
     */
    private void onGenreResult(Resource movieResult) {
        // A failed reload must stop the refresh spinner too, or it turns for good.
        binding.swipeRefreshLayout.setRefreshing(false);
        switch (movieResult.status) {
            case SUCCESS:
                binding.progressBar.setVisibility(View.GONE);
                onMoviesLoaded((List<Movie>) movieResult.data);
                break;
            case SERVER_ERROR:
                binding.progressBar.setVisibility(View.GONE);
                DialogHelper.showServerUnreachableDialog(getContext());
                break;
            case INTERNET_ERROR:
                binding.progressBar.setVisibility(View.GONE);
                DialogHelper.showNoInternetDialog(getContext());
                break;
        }
    }

    /**
     * Handles sort-based requests in the same way as onGenreResult.
     */
    private void onCategoryResult(Resource listResult) {
        // A failed reload must stop the refresh spinner too, or it turns for good.
        binding.swipeRefreshLayout.setRefreshing(false);
        switch (listResult.status) {
            case SUCCESS:
                binding.progressBar.setVisibility(View.GONE);
                onMoviesLoaded((List<Movie>) listResult.data);
                break;
            case SERVER_ERROR:
                binding.progressBar.setVisibility(View.GONE);
                DialogHelper.showServerUnreachableDialog(getContext());
                break;
            case INTERNET_ERROR:
                binding.progressBar.setVisibility(View.GONE);
                DialogHelper.showNoInternetDialog(getContext());
                break;
        }
    }

    /**
     * Before the first page has created the adapter it only stops the spinner. Otherwise it
     * empties the list and asks for page 1 again.
     */
    private void reloadPage() {
        if (adapter != null) {
            movies.clear();
            adapter.notifyDataSetChanged();
            loadInitialPage();
        } else {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * A first result, seen when the list is empty, goes to showMovies, which adopts the incoming
     * list; later results are appended in place. Example: after a reload clears the list, a page
     * of 20 arrives, the size is 0, and a new adapter is built around those 20.
     */
    private void appendMovies(List<Movie> movies) {
        binding.swipeRefreshLayout.setRefreshing(false);
        if (this.movies.size() > 0) {
            this.movies.addAll(movies);
            adapter.notifyDataSetChanged();
        } else {
            showMovies(movies);
        }
    }

    /**
     * Sends the genre code as the last argument and no sort value. The view model comes from this
     * fragment's scope, so repeated calls reach the same instance. Results are delivered to
     * onGenreResult according to the fragment's lifecycle.
     */
    private void loadGenrePage(String category, String code, int page) {
        MovieDiscoverViewModel movieDiscoverViewModel =
                ViewModelProviders.of(this)
                        .get(MovieDiscoverViewModel.class);
        movieDiscoverViewModel.loadDiscoveredMovies(category, null, page, null, code);
        movieDiscoverViewModel
                .getDiscoveredMovies()
                .observe(this, this::onGenreResult);
    }

    /**
     * Works like loadGenrePage but sends sortBy and no genre code, with results going to
     * onCategoryResult.
     */
    private void loadCategoryPage(String category, String sortBy, int page) {
        MovieDiscoverViewModel movieDiscoverViewModel =
                ViewModelProviders.of(this)
                        .get(MovieDiscoverViewModel.class);
        movieDiscoverViewModel.loadDiscoveredMovies(category, sortBy, page, null, null);
        movieDiscoverViewModel
                .getDiscoveredMovies()
                .observe(this, this::onCategoryResult);
    }

    private void showMovies(List<Movie> movies) {
        this.movies = movies;
        adapter = new MovieRowAdapter(movies, this);
        // Declares that each row keeps the same id, which the grid uses to match items across
        // notifyDataSetChanged calls.
        adapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(adapter);

    }


    public void onMoviesLoaded(List<Movie> movies) {
        appendMovies(movies);
    }

    @Override
    public void onMovieClick(Movie movie) {
        // The category, not the item's own type, picks the detail screen: "movie" opens the movie
        // screen and anything else the series screen.
        if (category.equalsIgnoreCase("movie")) {
            MovieDetailActivity.start(getContext(), movie);
        } else {
            SeriesDetailActivity.start(getContext(), movie);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentMovieBinding.inflate(inflater, container, false);

        // The arguments bundle must be set before the view is created, because reading from a
        // missing bundle throws here.
        Bundle bundle = getArguments();
        position = bundle.getInt("position");
        category = bundle.getString("category");
        flag = bundle.getString("flag");

        AppLog.logDebug("category", category);
        // The first request starts before the grid is configured. Its result comes through
        // LiveData only once the lifecycle allows, after this method has set the layout manager.
        loadInitialPage();

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.underlining, R.color.colorPrimary);
        binding.swipeRefreshLayout.setOnRefreshListener(this::reloadPage);

        int spanCount = getResources().getInteger(R.integer.spanCount);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // The grid has no adapter until the first page arrives and showMovies attaches one.
        binding.recyclerView.setAdapter(null);
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The request uses one more than the page value the listener reports; a reported 1
                // asks for page 2.
                int nextPage = page + 1;
                if (flag.equalsIgnoreCase("seriesAdapter")) {
                    loadCategoryPage(category,
                            getContext().getResources().getStringArray(R.array.series_category)[position], nextPage);
                } else if (flag.equalsIgnoreCase("genreAdapter")) {
                    String code = category.equalsIgnoreCase("movie") ?
                            getContext().getResources().getStringArray(R.array.movie_genre_code)[position] :
                            getContext().getResources().getStringArray(R.array.series_genre_code)[position];
                    loadGenrePage(category, code, nextPage);
                } else {
                    loadCategoryPage(category,
                            getContext().getResources().getStringArray(R.array.movie_category)[position],
                            nextPage);
                }
            }
        });

        return binding.getRoot();
    }
}
