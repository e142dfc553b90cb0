package com.garlelio.seripro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garlelio.seripro.R;
import com.garlelio.seripro.adapter.MovieRowAdapter;
import com.garlelio.seripro.binding.ActivityMovieFeedBinding;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.DialogHelper;
import com.garlelio.seripro.utils.EndlessScrollListener;
import com.garlelio.seripro.utils.Resource;
import com.garlelio.seripro.viewmodel.MovieDiscoverViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged grid of titles in one of two modes: a non-null windowTime loads trending for category;
 * otherwise it loads discover results filtered by genreId.
 */
public class MovieFeedActivity extends AppCompatActivity implements MovieRowAdapter.OnMovieClickListener {

    String genreId;
    String genreName;
    String windowTime;
    String category = "movie";
    ActivityMovieFeedBinding binding;
    MovieRowAdapter movieAdapter;
    List<Movie> movies = new ArrayList<>();

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * A null windowTime selects discover mode; any non-null value selects trending.
     */
    public static void start(Context context, String genreName, String genreId, String category, String windowTime) {
        Intent starter = new Intent(context, MovieFeedActivity.class);
        starter.putExtra("GENRE_NAME", genreName);
        starter.putExtra("GENRE_ID", genreId);
        starter.putExtra("CATEGORY", category);
        starter.putExtra("WINDOW_TIME", windowTime);
        context.startActivity(starter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMovieFeedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        genreName = getIntent().getStringExtra("GENRE_NAME");
        genreId = getIntent().getStringExtra("GENRE_ID");
        // A missing "CATEGORY" extra makes this null, replacing the "movie" default. onMovieClick
        // then needs a non-null media type on the clicked movie.
        category = getIntent().getStringExtra("CATEGORY");
        windowTime = getIntent().getStringExtra("WINDOW_TIME");

        setupToolbar();
        binding.progressBar.setVisibility(View.VISIBLE);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this,
                getResources().getInteger(R.integer.spanCount));

        binding.recyclerView.setHasFixedSize(true);

        binding.recyclerView.setLayoutManager(gridLayoutManager);

        // The first page is requested directly here, so the scroll listener below asks for page +
        // 1.
        if (windowTime != null) {
            loadTrending(category, windowTime, 1);
        } else {
            loadDiscoverPage(1);
        }

        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (windowTime != null) {
                    loadTrending(category, windowTime, page + 1);
                } else {
                    loadDiscoverPage(page + 1);
                }
            }
        });
    }

    /**
     * Any menu item, including the up arrow, closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onBackPressed();
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * A media type on the movie takes the place of the screen's category for this click only, so
     * later pages still load the screen's category. Anything other than "movie" opens the series
     * screen.
     */
    @Override
    public void onMovieClick(Movie movie) {
        String type = movie.getMediaType() != null ? movie.getMediaType() : category;
        if (type.equalsIgnoreCase("movie")) {
            MovieDetailActivity.start(this, movie);

        } else {
            SeriesDetailActivity.start(this, movie);
        }
    }

    private void loadTrending(String category, String windowTime, int page) {
        MovieDiscoverViewModel viewModel = ViewModelProviders.of(this).get(MovieDiscoverViewModel.class);
        // Trending passes "trending" and windowTime with no genre; discover passes genreId and no
        // window.
        viewModel.loadDiscoveredMovies(category, "trending", page, windowTime ,null);
        viewModel.getDiscoveredMovies().observe(this, this::handleTrendingResult);
    }

    public void loadDiscoverPage(int page) {

        MovieDiscoverViewModel discoverViewModel = ViewModelProviders.of(this).get(MovieDiscoverViewModel.class);
        discoverViewModel.loadDiscoveredMovies(category, null, page, null, genreId  );

        discoverViewModel.getDiscoveredMovies().observe(this, this::handleDiscoverResult);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(genreName);
        binding.toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));

        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        final Drawable upArrow = getResources().getDrawable(R.drawable.ic_close_black_24dp);
        upArrow.setColorFilter(getResources().getColor(R.color.underlining), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
    }

    /**
     * The progress bar is hidden on success and on both error types; any other status leaves it
     * unchanged.
     */
    private void handleTrendingResult(Resource result) {

        switch (result.status) {
            case SUCCESS:
                binding.progressBar.setVisibility(View.GONE);
                showMovies( (List<Movie>) result.data);
                break;
            case SERVER_ERROR:
                binding.progressBar.setVisibility(View.GONE);
                DialogHelper.showServerUnreachableDialog(this);
                break;
            case INTERNET_ERROR:
                binding.progressBar.setVisibility(View.GONE);
                DialogHelper.showNoInternetDialog(this);

                break;
        }

    }

    private void handleDiscoverResult(Resource result) {
        switch (result.status) {
            case SUCCESS:
                binding.progressBar.setVisibility(View.GONE);
                showMovies( (List<Movie>) result.data );
                break;
            case SERVER_ERROR:
                binding.progressBar.setVisibility(View.GONE);
                DialogHelper.showServerUnreachableDialog(this);
                break;
            case INTERNET_ERROR:
                binding.progressBar.setVisibility(View.GONE);
                DialogHelper.showNoInternetDialog(this);

                break;
        }

    }

    public void showMovies(@NonNull List<Movie> items) {

        appendMovies(items);
    }
    public void setupAdapter(@NonNull List<Movie> movies) {
        this.movies = movies;
        movieAdapter = new MovieRowAdapter(this.movies, this);
        movieAdapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(movieAdapter);
    }
    /**
     * While the list is empty, the incoming page becomes the backing list itself and a new adapter
     * is built. Later pages are appended in place. An empty first page means the next page builds
     * the adapter again.
     */
    public void appendMovies(@NonNull List<Movie> movies) {
        if (this.movies.size() > 0) {
            this.movies.addAll(movies);
            movieAdapter.notifyDataSetChanged();
        } else {
            setupAdapter(movies);
        }
    }
}
