/*
 * Shows each profile image as a poster-only tile in a RecyclerView and opens ImageGalleryActivity
 * when a tile is tapped. The constructor builds the list of gallery URLs once from the profiles.
 * Each bind loads a separate poster-sized URL with Picasso. A tap sends the tapped position
 * together with that whole prebuilt list, so the gallery can page across every image of the set.
 */
package com.garlelio.seripro.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.R;
import com.garlelio.seripro.activity.ImageGalleryActivity;
import com.garlelio.seripro.binding.CastItemBinding;
import com.garlelio.seripro.pojo.PopularPeople.Info.Profile;
import com.garlelio.seripro.utils.ImageUrls;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class PosterAdapter extends RecyclerView.Adapter<PosterAdapter.PosterViewHolder> {

    /**
     * Not copied. getItemCount and onBindViewHolder read this same list, while imageUrls reflects
     * its contents only as they were at construction.
     */
    private List<Profile> profiles;
    private Context context;
    /**
     * Holds one entry per profile in profile order, so index i matches adapter position i when the
     * gallery is opened.
     */
    ArrayList<String> imageUrls = new ArrayList<>();

    public static class PosterViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView subtitleView;
        ImageView posterView;
        View badgeView;

        public PosterViewHolder(CastItemBinding binding) {
            super(binding.getRoot());
            titleView = binding.nameOfActor;
            subtitleView = binding.characterName;
            posterView = binding.imageView;
            badgeView = binding.blackOverlay;
            // The cast-item layout is reused here with only its image shown, so the name,
            // character and overlay views are hidden once per holder rather than on every bind.
            titleView.setVisibility(View.GONE);
            subtitleView.setVisibility(View.GONE);
            badgeView.setVisibility(View.GONE);
        }
    }

    public PosterAdapter(Context context, List<Profile> profiles) {
        this.context = context;
        this.profiles = profiles;
        for (int i = 0; i < profiles.size(); i++) {
            imageUrls.add(ImageUrls.buildImageUrl(profiles.get(i).getFilePath(), "backdrop"));
        }
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onBindViewHolder(final PosterViewHolder holder, int position) {
        // The poster URL is a fixed size prefix followed directly by the profile's file path, so a
        // path such as "/abc.jpg" is appended unchanged.
        String url = "http://image.tmdb.org/t/p/w276_and_h350_bestv2" + profiles.get(position).getFilePath();
        RequestCreator requestCreator = Picasso.get().load(url);
        // The same placeholder covers both loading and a failed load, so a tile never stays blank.
        requestCreator.placeholder(R.drawable.poster_placeholder);
        requestCreator.error(R.drawable.poster_placeholder);
        requestCreator.into(holder.posterView);

        // The listener captures the position passed to this bind, and that value is what the
        // gallery later receives.
        holder.itemView.setOnClickListener(view -> openGallery(position, view));
    }


    private void openGallery(int position, View view) {
        // With no profiles there are no URLs, and the tap does nothing.
        if (imageUrls.size() > 0) {
            Intent i = new Intent(context, ImageGalleryActivity.class);
            // The position travels as a string, so 3 becomes "3", and the gallery must read it as
            // a string extra.
            i.putExtra("position", String.valueOf(position));
            i.putExtra("imageUrls", imageUrls);
            context.startActivity(i);

        }
    }

    @NonNull
    @Override
    public PosterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CastItemBinding binding = CastItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PosterViewHolder(binding);
    }
}
