/*
 * Shows one movie list: a header built from the ResultItem passed as the "item" extra, above a
 * three-column grid of its movies loaded a page at a time through ListMovieViewModel. Each result
 * comes back through handleMoviesResult, and on success showMovieList either starts a new adapter
 * when the shared movies list is empty or appends to it. Scrolling the nested scroll view to its
 * bottom asks for the next page until the page count of the latest response is reached.
 * Pull-to-refresh empties the list and starts again from page 1.
 */
package com.garlelio.seripro.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garlelio.seripro.R;
import com.garlelio.seripro.adapter.MovieListAdapter;
import com.garlelio.seripro.binding.ActivityListMoviesBinding;
import com.garlelio.seripro.pojo.List.ListMovie;
import com.garlelio.seripro.pojo.List.ResultItem;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.DialogHelper;
import com.garlelio.seripro.utils.ImageUrls;
import com.garlelio.seripro.utils.Resource;
import com.garlelio.seripro.utils.UiHelper;
import com.garlelio.seripro.viewmodel.ListMovieViewModel;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;
import java.util.List;

public class ListMoviesActivity extends AppCompatActivity {

    ResultItem resultItem;
    ActivityListMoviesBinding binding;
    String backdropPath;

    MovieListAdapter movieAdapter;
    /**
     * Once setupMovieAdapter runs, this is the same list instance the adapter holds; whether it is
     * empty decides between building an adapter and appending.
     */
    List<Movie> movies=new ArrayList<>();
    /**
     * Latest page response, whose total page count bounds scroll paging; it stays null until the
     * first successful load arrives.
     */
    ListMovie movieList;
    /**
     * One-based number of the last page requested.
     */
    Integer currentPage=1;

    static {
        // Runs once when the class loads, so vector drawables from resources can be used through
        // AppCompat on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled( true);
    }

    private void loadMovies(int page){
        // The view model is scoped to this activity, so every page request goes through the same
        // instance and its getListMovies result.
        ListMovieViewModel listMovieViewModel = ViewModelProviders.of(this).get(ListMovieViewModel.class);
        listMovieViewModel.loadListMovies(resultItem.getId(),page);
        listMovieViewModel.getListMovies().observe(this, this::handleMoviesResult);
    }

    private void handleMoviesResult(Resource resource) {
        // Statuses without a case here leave the screen unchanged, including the refresh spinner.
        switch (resource.status){
            case SUCCESS:
                // resource.data is untyped, so a SUCCESS from this view model is cast to
                // ListMovie.
                ListMovie movieResponse = (ListMovie) resource.data;

                showMovieList(movieResponse);
                break;
            case SERVER_ERROR:
                DialogHelper.showServerUnreachableDialog(this);
                break;
            case INTERNET_ERROR:
                DialogHelper.showNoInternetDialog(this);
                break;
        }
    }

    /**
     * Resets the page counter so that scroll paging starts again after page 1. A new empty list
     * makes page 1 start a new adapter instead of being appended to the movies shown.
     */
    private void reloadMovies() {
            movies=new ArrayList<>();
            loadMovies(1);
            currentPage=1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding=ActivityListMoviesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled( false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Drawable upArrow = getResources().getDrawable( R.drawable.ic_keyboard_backspace_black_24dp);
        // SRC_ATOP keeps the arrow's shape and replaces its colour with the underlining colour.
        upArrow.setColorFilter(getResources().getColor(R.color.underlining), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);


        resultItem= (ResultItem) getIntent().getExtras().getSerializable("item");
        // From KitKat on, content is laid out under a translucent status bar, so the toolbar gets
        // a top margin equal to the status bar height to stay below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.toolbar.getLayoutParams();
            params.setMargins( 0, UiHelper.getStatusBarHeight(this), 0, 0);
        }

        backdropPath=resultItem.getBackdropPath();
        String backdropUrl = ImageUrls.buildImageUrl(backdropPath, "backdrop");
        // The placeholder shows until the backdrop loads; 300_000L is passed as the helper's cache
        // duration.
        UrlImageViewHelper.setUrlDrawable(binding.backImg, backdropUrl, R.drawable.poster_placeholder, 300_000L);

        binding.headingTxt.setText(resultItem.getName());
        binding.ratingNoTxt.setText(resultItem.getAverageRating().toString()+ " (Average Rating)");
        String runtime="N/A";
        try {
            // Runtime is text holding total minutes: "135" gives 135 / 60 = 2 and 135 % 60 = 15,
            // so "2 hrs 15 mins". Null or non-numeric text leaves "N/A".
            runtime = Integer.parseInt(resultItem.getRuntime()) / 60 + " hrs " + Integer.parseInt(resultItem.getRuntime()) % 60 + " mins";
        }catch (NumberFormatException e){

        }
        binding.runtimeTxt.setText(runtime+" ( "+resultItem.getNumberOfItems()+" movies )");

        int noOfColumns = 3;
        GridLayoutManager glm = new GridLayoutManager(ListMoviesActivity.this, noOfColumns);
        binding.moviesRecyclerview.setHasFixedSize(true);
        // With nested scrolling off, the grid moves with the outer nested scroll view, whose
        // scroll position drives paging below.
        binding.moviesRecyclerview.setNestedScrollingEnabled( false);
        binding.moviesRecyclerview.setLayoutManager(glm);

        binding.swipeContainer.setOnRefreshListener(() -> {
            reloadMovies();

        });

        binding.swipeContainer.setColorSchemeResources(R.color.underlining,
                R.color.colorPrimary);

        loadMovies(1);
        binding.nestedScrollview.getViewTreeObserver().addOnScrollChangedListener( new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                // The last child is the scrolled content; diff is how many pixels of it lie below
                // the visible area, e.g. bottom 2400, height 800 and scrollY 1600 give 0.
                View view = binding.nestedScrollview.getChildAt(binding.nestedScrollview.getChildCount() - 1);

                int diff = (view.getBottom() - (binding.nestedScrollview.getHeight() + binding.nestedScrollview
                        .getScrollY()));

                // if diff is zero, then the bottom has been reached

                if (diff == 0) {
                    // With 3 total pages, reaching the bottom loads pages 2 and then 3, after
                    // which further bottom hits do nothing.
                    if(currentPage<movieList.getTotalPages()){

                        // The counter is advanced before the request, so the next time the bottom
                        // is reached the following page is asked for.
                        loadMovies(currentPage = currentPage + 1);

                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar up arrow, closes this screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    public void showMovieList(ListMovie listMovie) {
        binding.swipeContainer.setRefreshing(false);
        movieList=listMovie;
        // An empty list means a first load or a refresh; otherwise the page is appended to the
        // list the adapter already holds, so notifying it redraws the grid.
        if (movies.size()>0) {
            movies.addAll(listMovie.getResults());
            movieAdapter.notifyDataSetChanged();
        } else {
            setupMovieAdapter(listMovie.getResults());
        }
    }

    public void setupMovieAdapter(List<Movie> listResults){
        // Sharing this instance with the adapter is what lets showMovieList append in place.
        movies=listResults;
        movieAdapter=new MovieListAdapter(this,listResults);
        movieAdapter.setHasStableIds(true);
        binding.moviesRecyclerview.setAdapter(movieAdapter);
    }
}
