/*
 * Binds a list of cast members to RecyclerView rows that show the actor's name, character and
 * profile photo, and reports row taps to an OnCastClickListener. The list given to the constructor
 * is used directly for both the count and the click lookup. The listener is handed to every holder
 * the adapter creates.
 */
package com.garlelio.seripro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.R;
import com.garlelio.seripro.binding.CastItemBinding;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Cast;
import com.garlelio.seripro.utils.ImageUrls;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class CastAdapter extends RecyclerView.Adapter<CastAdapter.CastViewHolder> {

    private List<Cast> casts;
    private OnCastClickListener listener;


    public CastAdapter(List<Cast> casts, OnCastClickListener listener) {
        this.casts = casts;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return casts.size();
    }

    @Override
    public void onBindViewHolder(CastViewHolder holder, int position) {
        final Cast cast = casts.get(position);
        holder.name.setText(cast.getName());
        holder.character.setText(cast.getCharacter());
        // ImageUrls turns the profile path into a full URL with the "cast" size; the poster
        // placeholder shows while loading and also when the load fails.
        String profileImageUrl = ImageUrls.buildImageUrl(cast.getProfilePath(), "cast");
        RequestCreator requestCreator = Picasso.get().load(profileImageUrl);
        requestCreator.placeholder(R.drawable.poster_placeholder);
        requestCreator.error(R.drawable.poster_placeholder);
        requestCreator.into(holder.profileImage);


    }

    @Override
    public CastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CastItemBinding binding = CastItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        CastViewHolder holder = new CastViewHolder(binding, listener);
        return holder;
    }

    /**
     * An inner class, so onClick() can read the adapter's casts list.
     */
    public class CastViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name;
        TextView character;
        ImageView profileImage;
        OnCastClickListener listener;

        CastViewHolder(CastItemBinding binding, OnCastClickListener listener) {
            super(binding.getRoot());
            itemView.setOnClickListener(this);
            this.listener = listener;
            name = binding.nameOfActor;
            character = binding.characterName;
            profileImage = binding.imageView;

        }

        @Override
        public void onClick(View v) {
            // Looks up the cast member by the holder's adapter position at tap time, not the
            // position it was bound at, so the lookup follows later inserts or removals.
            listener.onCastClick(casts.get(getAdapterPosition()));
        }
    }

    public interface OnCastClickListener {
        void onCastClick(Cast cast);
    }

}
