/*
 * Shows movies or TV shows as a row of posters with title, star rating and vote text, and passes
 * each tap back with the item and the media type given to the constructor. mediaType decides which
 * title field is shown and travels unchanged to the click listener. It is read on every bind
 * through equalsIgnoreCase, so it must not be null.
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
import com.garlelio.seripro.binding.SingleMovieHorizontalLayoutBinding;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.ImageUrls;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;

public class MediaListAdapter extends RecyclerView.Adapter<MediaListAdapter.MediaViewHolder> {

    private List<Movie> movies;

    String mediaType;

    private OnMediaClickListener clickListener;

    public MediaListAdapter(OnMediaClickListener clickListener, List<Movie> movies,String mediaType){
        this.clickListener = clickListener;
        this.movies = movies;
        this.mediaType = mediaType;
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        SingleMovieHorizontalLayoutBinding binding = SingleMovieHorizontalLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false);
        return new MediaViewHolder(binding,clickListener);
    }

    public class MediaViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener{
        OnMediaClickListener listener;
        TextView titleText,voteText;
        ImageView posterImage;
        RatingBar ratingBar;

        public MediaViewHolder(SingleMovieHorizontalLayoutBinding binding,OnMediaClickListener listener){
            super(binding.getRoot());
            itemView.setOnClickListener(this);
            this.listener = listener;
            titleText = binding.txtMovieName;
            posterImage = binding.imgMovie;
            ratingBar = binding.ratingBar;
            voteText = binding.ratingNoTxt;
        }

        @Override
        public void onClick(View view) {
            listener.onMediaClick(movies.get(getAdapterPosition()),mediaType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder mediaViewHolder, int i){
        final Movie movie = movies.get(i);
        // Only "tv" in any letter case selects getName(); any other media type shows getTitle().
        mediaViewHolder.titleText.setText(mediaType.equalsIgnoreCase("tv") ? movie.getName() : movie.getTitle());
        String url = ImageUrls.buildImageUrl(movie.getPosterPath(),"poster");
        // Uses the same five-minute (300,000 ms) cache duration as CustomListAdapter and
        // VideoListAdapter, with the poster placeholder until the image loads.
        UrlImageViewHelper.setUrlDrawable(mediaViewHolder.posterImage,url,R.drawable.poster_placeholder,5*60*1000L);
        // A null or non-positive average counts as no rating. The bar is then made INVISIBLE
        // rather than GONE, so it still takes its space in the layout, and the text reads N/A.
        if(movie.getVoteAverage() !=null && movie.getVoteAverage()>0){
            mediaViewHolder.ratingBar.setVisibility(View.VISIBLE);
            // Scale the 10-point vote average to the 5-star bar
            float average = (float)(movie.getVoteAverage()*5.0);
            // Example: an average of 7.4 becomes 7.4 * 5.0 = 37.0, then 37.0 / 10 = 3.7 stars.
            average/=10;
            mediaViewHolder.ratingBar.setRating(average);
            // The label shows the unscaled average, for example 7.4 next to the 3.7-star bar.
            mediaViewHolder.voteText.setText(movie.getVoteAverage().toString());
        }else {
            // Both branches set the bar's visibility and the text, so a reused holder never keeps
            // the previous item's rating.
            mediaViewHolder.ratingBar.setVisibility(View.INVISIBLE);
            mediaViewHolder.voteText.setText("N/A");
        }

    }

    public interface OnMediaClickListener{
        void onMediaClick(Movie movie,String mediaType);
    }
}
