/*
 * Shows the episodes of one Season as RecyclerView rows with name, expandable overview, episode
 * number, air date, rating and still image, and passes a tapped episode to an
 * OnEpisodeClickListener. The count and the click lookup both read season.getEpisodes() at call
 * time, so that list must be non-null and must not change without notifying the adapter.
 */
package com.garlelio.seripro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.R;
import com.garlelio.seripro.binding.ItemEpisodeBinding;
import com.garlelio.seripro.pojo.tvdetail.Episode;
import com.garlelio.seripro.pojo.tvdetail.Season;
import com.garlelio.seripro.utils.ExpandableTextView;
import com.garlelio.seripro.utils.AppLog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder> {

    private Season season;
    private OnEpisodeClickListener listener;

    public EpisodeAdapter(Season season, OnEpisodeClickListener listener) {
        this.season = season;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return season.getEpisodes().size();
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder holder, int position) {
        // Any exception while binding is caught and dropped, so a bad episode leaves its row
        // partly filled instead of crashing the list. A missing number or vote average leaves
        // its text empty or "N/A" and the rest of the row is still bound.
        try {
            final Episode episode = season.getEpisodes().get(position);
            holder.name.setText(episode.getName());
            holder.overview.setText(episode.getOverview());
            // The number is appended as text, so "3" becomes "Episode 3"; a null number leaves the
            // field empty instead of showing "Episode null".
            holder.episodeNumber.setText(episode.getEpisodeNumber() != null ? "Episode ".concat(episode.getEpisodeNumber()) : "");
            holder.airDate.setText(episode.getAirDate());
            holder.voteAverage.setText(episode.getVoteAverage() != null ? episode.getVoteAverage().toString() : "N/A");

            // The still path is appended to a fixed w500 image prefix. The URL is logged before
            // loading, and the landscape placeholder covers both loading and failure.
            String stillUrl = "http://image.tmdb.org/t/p/w500" + episode.getStillPath();
            AppLog.logDebug("Image", stillUrl);
            RequestCreator requestCreator = Picasso.get().load(stillUrl);
            requestCreator.placeholder(R.drawable.placeholder_landscape);
            requestCreator.error(R.drawable.placeholder_landscape);

            requestCreator.into(holder.still);

        } catch (Exception e) {

        }


    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemEpisodeBinding binding = ItemEpisodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        EpisodeViewHolder holder = new EpisodeViewHolder(binding, listener);
        return holder;

    }


    public interface OnEpisodeClickListener {
        void onEpisodeClick(Episode episode);
    }

    /**
     * An inner class, so onClick() can reach the adapter's season.
     */
    public class EpisodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name;
        ExpandableTextView overview;
        TextView episodeNumber;
        TextView airDate;
        TextView voteAverage;
        ImageView still;
        OnEpisodeClickListener listener;


        public EpisodeViewHolder(ItemEpisodeBinding binding, OnEpisodeClickListener listener) {
            super(binding.getRoot());
            // The click listener sits on the row's root view, so a tap anywhere on the row counts.
            binding.getRoot().setOnClickListener(this);
            this.listener = listener;
            name = binding.nameTxt;
            overview = binding.overview;
            episodeNumber = binding.episodeNo;
            airDate = binding.date;
            voteAverage = binding.rating;
            still = binding.imageView;



        }

        @Override
        public void onClick(View view) {
            // Reads the episode again from the season at the holder's current position, so the
            // click reflects the list as it is now.
            Episode episode = season.getEpisodes().get(getAdapterPosition());
            listener.onEpisodeClick(episode);
        }
    }

}
