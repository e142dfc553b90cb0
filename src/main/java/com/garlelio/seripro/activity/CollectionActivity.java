/*
 * Shows one movie collection passed in through the launching Intent as a serializable extra: a
 * backdrop image, the name, the overview, the span of release years and a three-column grid of
 * member movies. All work happens once in onCreate. It reads the collection, picks a backdrop,
 * derives the year range from the parts' release dates, and keeps only parts with a poster for
 * MovieListAdapter. The toolbar is moved below a translucent status bar using getStatusBarHeight,
 * and a home icon jumps back to MainActivity.
 */
package com.garlelio.seripro.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garlelio.seripro.R;
import com.garlelio.seripro.adapter.MovieListAdapter;
import com.garlelio.seripro.binding.CollectionBinding;
import com.garlelio.seripro.pojo.moviedetail.collection.Collection;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends AppCompatActivity {
    CollectionBinding binding;
    Collection collection;
    /**
     * Holds only the parts that have a poster path; this is the list the grid adapter shows.
     */
    List<Movie> movies = new ArrayList<>();
    /**
     * The collection's own backdrop, or the first part's backdrop when the collection has none.
     */
    String backdropPath;

    static {
        // Allow vector drawables to be loaded from resources on older platforms
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Takes a View only so it fits as a click listener by method reference. Starting an activity
     * from the application context rather than the activity requires FLAG_ACTIVITY_NEW_TASK, which
     * is why the flag is set.
     */
    private void openMainActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CollectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_keyboard_backspace_black_24dp);
        // Tints the back arrow with the underlining color; SRC_ATOP keeps the arrow's shape and
        // replaces only its color.
        upArrow.setColorFilter(getResources().getColor(R.color.underlining), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        // The launching Intent must carry extras with a Collection under "collectionDetails";
        // everything below reads from it.
        collection = (Collection) getIntent().getExtras().getSerializable("collectionDetails");
        int currentApiVersion = Build.VERSION.SDK_INT;
        // On KitKat and later the layout extends under a translucent status bar, so the toolbar
        // gets a top margin equal to the status bar height to stay visible below it.
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {

            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ((FrameLayout.LayoutParams) binding.toolbar.getLayoutParams()).setMargins(0, getStatusBarHeight(), 0, 0);
        }
        // Falling back to the first part requires the collection to have at least one part
        // whenever its own backdrop is null.
        if (collection.getBackdropPath() != null)
            backdropPath = collection.getBackdropPath();
        else
            backdropPath = collection.getParts().get(0).getBackdropPath();

        String imgUrl = "https://image.tmdb.org/t/p/w500" + backdropPath;
        // The placeholder shows while the image loads, and the fetched image is cached for 300000
        // ms, five minutes.
        UrlImageViewHelper.setUrlDrawable(binding.backImage, imgUrl, R.drawable.poster_placeholder, 300000L);
        binding.collectionName.setText(collection.getName());
        binding.overview.setText(collection.getOverview());
        List<Integer> releaseYears = new ArrayList<>();
        for (int i = 0; i < collection.getParts().size(); i++) {

            // Parts with a null or empty release date are skipped; the rest must begin with a
            // four-digit year, which substring(0, 4) takes, so 2002-11-15 gives 2002.
            if (collection.getParts().get(i).getReleaseDate() != null && !collection.getParts().get(i).getReleaseDate().isEmpty()) {
                releaseYears.add(Integer.valueOf(collection.getParts().get(i).getReleaseDate().substring(0, 4)));
            }

        }
        // 0 and 2070 are starting bounds that real years replace: for years 2001, 2004 and 2002
        // the loops give max 2004 and min 2001, shown as "2001 - 2004".
        int max = 0;
        int min = 2070;
        for (int i = 0; i < releaseYears.size(); i++) {
            if (releaseYears.get(i) > max) {
                max = releaseYears.get(i);
            }
        }
        for (int i = 0; i < releaseYears.size(); i++) {
            if (releaseYears.get(i) < min) {
                min = releaseYears.get(i);
            }
        }
        String yearRange = "" + min + " - " + max;
        // With no usable dates the bounds would stay at their starting values, so the
        // not-available string is shown instead.
        binding.releaseTime.setText(releaseYears.isEmpty() ? getString(R.string.not_available) : yearRange);
        for (int j = 0; j < collection.getParts().size(); j++) {
            if (collection.getParts().get(j).getPosterPath() != null)
                movies.add(collection.getParts().get(j));
        }
        binding.collectionRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        MovieListAdapter movieListAdapter = new MovieListAdapter(this, movies);
        binding.collectionRecycler.setAdapter(movieListAdapter);

        binding.homeIcon.setOnClickListener(this::openMainActivity);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the up arrow, closes this screen and returns to whatever
        // started it.
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up the platform's own status_bar_height dimension by name; returns 0 when the
     * identifier is not found, which leaves the toolbar without a top margin.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

}
