/*
 * Shows the seasons of one TV series. start() packs a Movie and a genre into an Intent, and
 * onCreate() unpacks them, loads the backdrop and hands the season list to a SeasonPagerAdapter
 * behind the view pager and tab strip. The adapter gets this activity as its SeasonCallback, so
 * each season it reports makes onSeasonSelected() refill the header with that season's overview,
 * name, episode count, air date and poster. The binding field is set in onCreate() and must exist
 * before any callback arrives.
 */
package com.garlelio.seripro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garlelio.seripro.R;
import com.garlelio.seripro.adapter.SeasonPagerAdapter;
import com.garlelio.seripro.binding.SeasonsBinding;
import com.garlelio.seripro.listener.SeasonCallback;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.pojo.tvdetail.Season;
import com.garlelio.seripro.utils.ImageUrls;
import com.garlelio.seripro.utils.AppLog;
import com.squareup.picasso.RequestCreator;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

public class ViewSeasonsActivity extends AppCompatActivity implements SeasonCallback {


    SeasonsBinding binding;
    Movie movie;
    String backdropPath;
    String movieId;
    String genre;


    /**
     * Launches through the application context, which is not an Activity, so
     * FLAG_ACTIVITY_NEW_TASK is required or Android refuses the start; the Movie travels as a
     * Serializable extra under "seriesInfo", the key onCreate() reads back.
     */
    public static void start(Context context, Movie movie, String genre) {

        Intent starter = new Intent(context, ViewSeasonsActivity.class);
        starter.putExtra("seriesInfo", movie);
        starter.putExtra("genre", genre);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(starter);
    }

    @Override
    public void onSeasonSelected(Season season) {
        binding.overview.setText(season.getOverview());
        String posterUrl = "http://image.tmdb.org/t/p/w300_and_h450_bestv2" + season.getPosterPath();
        binding.seasonTxt.setText(season.getName());
        // The count is joined to text, so a season with 10 episodes shows "10 Episodes".
        binding.episodeTxt.setText(season.getEpisodeCount() + " Episodes");
        binding.dateTxt.setText(season.getAirDate());
        // The same landscape placeholder is shown while the poster loads and when the load fails.
        RequestCreator posterRequest = com.squareup.picasso.Picasso.get().load(posterUrl);
        posterRequest.placeholder(R.drawable.placeholder_landscape);
        posterRequest.error(R.drawable.placeholder_landscape);
        posterRequest.into(binding.seasonImg);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SeasonsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.collapsingToolbar.setTitle(" ");

        final Drawable upArrow = getResources().getDrawable(R.drawable.ic_keyboard_backspace_black_24dp);
        // SRC_ATOP tints the back arrow's opaque pixels with the underlining color and keeps its
        // shape.
        upArrow.setColorFilter(getResources().getColor(R.color.underlining), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        movie = (Movie) getIntent().getSerializableExtra("seriesInfo");
        genre = getIntent().getStringExtra("genre");
        // movie must be non-null here, so a launch without the "seriesInfo" extra fails at this
        // line.
        backdropPath = movie.getBackdropPath();
        movieId = movie.getId().toString();
        String url = ImageUrls.buildImageUrl(backdropPath, "backdrop");
        UrlImageViewHelper.setUrlDrawable(binding.backImg, url, R.drawable.poster_placeholder, 300000L);
        // A null IMDb id is passed on as "N/A", so the pager never receives a null id;
        // getExternalIds() itself is dereferenced and must not be null.
        SeasonPagerAdapter adapter = new SeasonPagerAdapter(getSupportFragmentManager(), movie.getSeasons(), movie.getName(),
                movie.getExternalIds().getImdbId() == null ? "N/A" : movie.getExternalIds().getImdbId()
                , movieId,
                genre, movie.getPosterPath(), this);
        binding.seasonViewPager.setAdapter(adapter);
        binding.seasonTab.setViewPager(binding.seasonViewPager);
        AppLog.logDebug("active", "" + binding.seasonViewPager.getCurrentItem());


    }

    /**
     * Any selected menu item, the up arrow included, closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        this.finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
