/*
 * Shows movies as posters with title and rating, and opens the movie detail screen when one is
 * tapped. A movie is bound only when it has an id, a poster path, and a title or original title.
 * The click handler is set inside that branch, so a skipped movie gets no content and no click
 * from this bind.
 */
package com.garlelio.seripro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.R;
import com.garlelio.seripro.activity.MovieDetailActivity;
import com.garlelio.seripro.binding.SinglePosterBinding;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.ImageUrls;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;

public class MovieListAdapter extends RecyclerView.Adapter<MovieListAdapter.MovieViewHolder> {

    private List<Movie> movies;
    private Context context;

    public MovieListAdapter(Context context, List<Movie> movies){
        this.context = context;
        this.movies = movies;
    }


    @Override
    public int getItemCount() {
        return movies.size();
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        SinglePosterBinding binding = SinglePosterBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false);
        return new MovieViewHolder(binding);
    }

    /**
     * Returning the position as the view type gives every row its own type. RecyclerView only
     * reuses a holder for a matching type, so a holder made for one position is not handed to a
     * different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class MovieViewHolder extends RecyclerView.ViewHolder{


        TextView titleText,voteText;
        ImageView posterImage;
        RatingBar ratingBar;

        MovieViewHolder(SinglePosterBinding binding){
            super(binding.getRoot());
            ratingBar = binding.ratingBar;
            voteText = binding.ratingNoTxt;
            titleText = binding.txtTitle;
            posterImage = binding.imgMovie;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final MovieViewHolder movieViewHolder, int i){
        final Movie movie = movies.get(i);
        if(movie.getId() !=null && movie.getPosterPath()!=null && (movie.getTitle()!=null || movie.getOriginalTitle()!=null)){
            // The title wins and the original title is the fallback; the guard above ensures at
            // least one of them is non-null.
            String title = movie.getTitle()!=null ? movie.getTitle() : movie.getOriginalTitle();
            movieViewHolder.titleText.setText(title);
            if(movie.getVoteAverage() !=null && movie.getVoteAverage()>0){
                movieViewHolder.ratingBar.setVisibility(View.VISIBLE);
                // Scale the 10-point vote average to the 5-star bar
                float average = (float) (movie.getVoteAverage()*5.0);
                // Example: an average of 8.0 gives 8.0 * 5.0 / 10 = 4.0 stars. A null or zero
                // average hides the bar and shows N/A instead.
                average/=10;
                movieViewHolder.ratingBar.setRating(average);
                movieViewHolder.voteText.setText(movie.getVoteAverage().toString());
            }else {
                movieViewHolder.ratingBar.setVisibility(View.INVISIBLE);
                movieViewHolder.voteText.setText("N/A");
            }
            String url = ImageUrls.buildImageUrl(movie.getPosterPath(),"poster");
            // The poster is cached for five minutes (5*60*1000L = 300,000 ms) by
            // UrlImageViewHelper.
            UrlImageViewHelper.setUrlDrawable(movieViewHolder.posterImage,url,R.drawable.poster_placeholder,5*60*1000L);
            movieViewHolder.itemView.setOnClickListener(view -> openMovieDetail(movie,view));
        }
    }

    /**
     * Starts the detail screen with the constructor's context and the movie captured when the row
     * was bound.
     */
    private void openMovieDetail(Movie movie,View view){
        MovieDetailActivity.start(context,movie);
    }
}
