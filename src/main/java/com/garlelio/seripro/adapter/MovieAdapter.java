/*
 * Binds a list of Movie objects to poster cards with a title, a star rating, a vote average, an
 * optional rating label and a poster, and opens a detail screen on tap. The mediaType string set
 * at construction decides, for every row, whether items are movies, using title fields and
 * MovieDetailActivity, or series, using name fields and SeriesDetailActivity. The stored Context
 * is the one passed to those activities' start() methods. Rows missing the fields they need return
 * before they are filled in.
 */
package com.garlelio.seripro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.R;
import com.garlelio.seripro.activity.MovieDetailActivity;
import com.garlelio.seripro.activity.SeriesDetailActivity;
import com.garlelio.seripro.binding.SinglePosterBinding;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.AppLog;

import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieViewHolder> {


    private List<Movie> movies;
    private Context context;
    private String mediaType;

    public MovieAdapter(Context context, List<Movie> movies, String mediaType) {
        this.context = context;
        this.movies = movies;
        this.mediaType = mediaType;
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder {

        ImageView poster;
        TextView title;
        TextView voteAverage;
        RatingBar ratingBar;
        ImageView watchLaterImg;
        ImageView favImg;
        TextView ratingLabel;

        MovieViewHolder(SinglePosterBinding posterBinding) {
            super(posterBinding.getRoot());

            ratingBar = posterBinding.ratingBar;
            voteAverage = posterBinding.ratingNoTxt;
            title = posterBinding.txtTitle;
            poster = posterBinding.imgMovie;
            watchLaterImg = posterBinding.watchlistImg;
            favImg = posterBinding.favouriteImg;
            ratingLabel = posterBinding.userRating;


        }
    }

    private void openMovie(Movie movie, View view) {

        MovieDetailActivity.start(context, movie);
    }

    private void openSeries(Movie series, View view) {
        SeriesDetailActivity.start(context, series);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * The switch always falls to default, so the view type equals the position: every row has its
     * own type, and RecyclerView reuses a holder only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        switch (viewType) {
            default:
                viewType = position;
                break;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        final Movie movie = movies.get(position);

        // "movies" or "movie" in any letter case selects the movie branch; every other value goes
        // to the series branch.
        if (mediaType.equalsIgnoreCase("movies") || mediaType.equalsIgnoreCase("movie")) {
            // Without an id, a poster path or any title, the method returns before setting text,
            // image or click listener, so that row keeps whatever content it already had and
            // cannot be tapped.
            if (movie.getId() == null || movie.getPosterPath() == null) {
                return;
            }
            AppLog.logDebug("testing image", movie.getPosterPath() + "--------" + movie.getId());
            if (movie.getTitle() == null && movie.getOriginalTitle() == null) {
                return;
            }

            // getTitle() wins; getOriginalTitle() is used only when the title is null.
            String movieTitle = movie.getTitle() != null ? movie.getTitle() : movie.getOriginalTitle();
            holder.title.setText(movieTitle);
            if (movie.getVoteAverage() != null && movie.getVoteAverage() > 0) {
                holder.ratingBar.setVisibility(View.VISIBLE);
                final float rating;
                // The average is scaled by 5/10 for the bar, so 7.6 × 5 / 10 gives 3.8 stars; a
                // zero or missing average hides the bar and shows "N/A" instead.
                rating = (float) (movie.getVoteAverage() * 5.0) / 10;
                holder.ratingBar.setRating(rating);
                holder.voteAverage.setText(movie.getVoteAverage().toString());
            } else {
                holder.ratingBar.setVisibility(View.INVISIBLE);
                holder.voteAverage.setText("N/A");
            }


            try {
                // The label is made VISIBLE only when a rating exists, and this method never hides
                // it again.
                if (movie.getRating() != null) {
                    holder.ratingLabel.setText(movie.getRating());
                    holder.ratingLabel.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

                e.printStackTrace();
            }

            String posterPath = "http://image.tmdb.org/t/p/w300_and_h450_bestv2" + movie.getPosterPath();
            // A RejectedExecutionException from the image loader is printed and ignored, so the
            // row still gets its click listener.
            try {
                UrlImageViewHelper.setUrlDrawable(holder.poster, posterPath, R.drawable.poster_placeholder, 300000L);
            } catch (RejectedExecutionException e) {
                e.printStackTrace();
            }
            holder.itemView.setOnClickListener(view -> openMovie(movie, view));


        } else {
            if (movie.getId() == null || movie.getPosterPath() == null) {
                return;
            }
            AppLog.logDebug("testing image", movie.getPosterPath() + "--------" + movie.getId());
            // Series need a name or an original name, and getName() is preferred over
            // getOriginalName().
            if (movie.getOriginalName() == null && movie.getName() == null) {
                return;
            }
            String movieTitle = movie.getName() != null ? movie.getName() : movie.getOriginalName();

            holder.title.setText(movieTitle);
            if (movie.getVoteAverage() != null && movie.getVoteAverage() > 0) {
                holder.ratingBar.setVisibility(View.VISIBLE);
                final float rating;
                rating = (float) (movie.getVoteAverage() * 5.0) / 10;
                holder.ratingBar.setRating(rating);
                holder.voteAverage.setText(movie.getVoteAverage().toString());
            } else {
                holder.ratingBar.setVisibility(View.INVISIBLE);
                holder.voteAverage.setText("N/A");
            }

            try {

                if (movie.getRating() != null) {
                    holder.ratingLabel.setText(movie.getRating());
                    holder.ratingLabel.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

                e.printStackTrace();
            }


            String posterPath = "http://image.tmdb.org/t/p/w300_and_h450_bestv2" + movie.getPosterPath();
            try {
                UrlImageViewHelper.setUrlDrawable(holder.poster, posterPath, R.drawable.poster_placeholder, 300000L);
            } catch (RejectedExecutionException e) {
                e.printStackTrace();
            }

            // Series rows open SeriesDetailActivity with the same Movie object.
            holder.itemView.setOnClickListener(view -> openSeries(movie, view));

        }


    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every view type, whatever its number, gets the same single-poster layout.
        SinglePosterBinding posterBinding = SinglePosterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        MovieViewHolder holder = null;
        switch (viewType) {
            default:
                holder = new MovieViewHolder(posterBinding);
                break;
        }
        return holder;
    }


}
