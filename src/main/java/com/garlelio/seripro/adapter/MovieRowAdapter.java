/*
 * Shows a row of movie or TV posters with title and rating, and hands each tap to the listener
 * with the movie at the tapped position. Each view type equals its position, so holders are not
 * shared between positions. The title is chosen on each bind into the shared currentTitle field,
 * which afterwards holds the title of whichever row was bound last.
 */
package com.garlelio.seripro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.R;
import com.garlelio.seripro.binding.SinglePosterBinding;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.ImageUrls;
import com.garlelio.seripro.utils.AppLog;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;

public class MovieRowAdapter extends RecyclerView.Adapter<MovieRowAdapter.MovieRowViewHolder>{

    private List<Movie> movies;
    private OnMovieClickListener listener;

    /**
     * Overwritten by every bind that passes the title check; it is not tied to any one row.
     */
    String currentTitle;

    public interface OnMovieClickListener{
        void onMovieClick(Movie movie);
    }

    public MovieRowAdapter(List<Movie> movies, OnMovieClickListener listener){
        this.movies = movies;
        this.listener = listener;
    }

    @Override
    public MovieRowViewHolder onCreateViewHolder(ViewGroup parent,int i){
        SinglePosterBinding binding = SinglePosterBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new MovieRowViewHolder(binding,listener);
    }

    @Override
    public int getItemViewType(int position){
        // A unique type per position means RecyclerView reuses a holder only for the same type, so
        // a holder keeps serving the position it was made for.
        return position;
    }

    public class MovieRowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      TextView titleText,voteText;
      ImageView posterImage;
      RatingBar ratingBar;
      OnMovieClickListener listener;

        public MovieRowViewHolder(@NonNull SinglePosterBinding binding,OnMovieClickListener listener) {
            super(binding.getRoot());
            itemView.setOnClickListener(this);
            this.listener = listener;
            ratingBar = binding.ratingBar;
            voteText = binding.ratingNoTxt;
            titleText = binding.txtTitle;
            posterImage = binding.imgMovie;
        }


        @Override
        public void onClick(View view) {
            AppLog.logMessage("here is the on click");
            // Logs each tap, then looks the movie up at the holder's current adapter position.
            listener.onMovieClick(movies.get(getAdapterPosition()));
        }
    }
    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public void onBindViewHolder(final MovieRowViewHolder movieRowViewHolder, int i){
        final Movie movie = movies.get(i);
        // A movie with none of the four title fields set is skipped entirely: no title, rating or
        // poster is set for it.
        if(movie.getTitle()!=null || movie.getOriginalTitle() !=null || movie.getOriginalName()!=null || movie.getName() != null){
            // Order of preference is title, then name, then original title. For example, a TV item
            // with only name set shows that name.
            currentTitle = movie.getTitle()!= null ? movie.getTitle() : movie.getName()!=null ? movie.getName() : movie.getOriginalTitle();
            movieRowViewHolder.titleText.setText(currentTitle);
            if(movie.getVoteAverage() !=null && movie.getVoteAverage()>0){
                movieRowViewHolder.ratingBar.setVisibility(View.VISIBLE);
                // Scale the 10-point vote average to the 5-star bar
                float average = (float) (movie.getVoteAverage()*5.0);
                // Example: an average of 6.0 becomes 6.0 * 5.0 / 10 = 3.0 stars.
                average/=10;
                movieRowViewHolder.ratingBar.setRating(average);
                movieRowViewHolder.voteText.setText(movie.getVoteAverage().toString());
            }else {
                movieRowViewHolder.ratingBar.setVisibility(View.INVISIBLE);
                movieRowViewHolder.voteText.setText("N/A");
            }
            String url = ImageUrls.buildImageUrl(movie.getPosterPath(),"poster");
            // Unlike the other poster adapters, no cache duration is passed here, so
            // UrlImageViewHelper applies its own default.
            UrlImageViewHelper.setUrlDrawable(movieRowViewHolder.posterImage,url,R.drawable.poster_placeholder);
        }
    }

}
