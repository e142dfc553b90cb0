/*
 * Shows popular people with a name and a profile picture, and opens the profile detail screen for
 * a tapped person. It works like PersonListAdapter but inflates PeopleItemBinding rows. Each bind
 * builds the picture URL from a fixed image-host prefix and the profile path, and openProfile
 * sends that URL, the person and a derived background link to ProfileDetailActivity.
 */
package com.garlelio.seripro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.R;
import com.garlelio.seripro.activity.ProfileDetailActivity;
import com.garlelio.seripro.binding.PeopleItemBinding;
import com.garlelio.seripro.pojo.PopularPeople.Result;
import com.garlelio.seripro.utils.ImageUrls;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;
import java.util.concurrent.RejectedExecutionException;

public class PopularPeopleAdapter extends RecyclerView.Adapter<PopularPeopleAdapter.PopularPersonViewHolder> {
    private List<Result> people;
    private Context context;

    public PopularPeopleAdapter(Context context,List<Result> people){
        this.context = context;
        this.people = people;
    }

    @Override
    public int getItemCount() {
        return people.size();
    }

    @NonNull
    @Override
    public PopularPersonViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        PeopleItemBinding binding = PeopleItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false);
        return new PopularPersonViewHolder(binding);
    }

    public static class PopularPersonViewHolder extends RecyclerView.ViewHolder{
        TextView nameText;
        ImageView profileImage;

        public PopularPersonViewHolder(PeopleItemBinding binding){
            super(binding.getRoot());
            nameText = binding.actors;
            profileImage = binding.peopleImage;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PopularPersonViewHolder holder, int i){
        final Result person = people.get(i);
        // Only people with both a profile path and an id are bound; any other row is cleared of the
        // person it showed before. The id check also means getId().toString() in openProfile never
        // meets a null id.
        if(person.getProfilePath() !=null && person.getId() !=null){
            holder.nameText.setText(person.getName());
            final String profileImageUrl = "http://image.tmdb.org/t/p/w300_and_h450_bestv2"+person.getProfilePath();
            try {
                // The image loader may refuse the task with RejectedExecutionException. It is
                // swallowed, so the name and click handler are still set.
                UrlImageViewHelper.setUrlDrawable(holder.profileImage,profileImageUrl,R.drawable.poster_placeholder);
            } catch (RejectedExecutionException e){
            }
            // The listener captures this bind's person and URL. A later bind of the holder either
            // replaces it or clears it in the else branch.
            holder.itemView.setOnClickListener(view -> openProfile(profileImageUrl,person,view));
        } else {
            // A person without a profile path or id is shown as blank. Clearing the text,
            // resetting the picture to the placeholder and dropping the listener stop a reused row
            // from keeping or opening its previous person.
            holder.nameText.setText(null);
            UrlImageViewHelper.setUrlDrawable(holder.profileImage,null,R.drawable.poster_placeholder);
            holder.itemView.setOnClickListener(null);
        }
    }

    private void openProfile(String profilePicLink,Result person,View view){
        Intent intent = new Intent(context,ProfileDetailActivity.class);
        intent.putExtra("profilePicLink",profilePicLink);
        // The Result object goes in whole, which compiles only because it is Parcelable or
        // Serializable; the id and name are also sent separately as strings.
        intent.putExtra("profileDetails",person);
        intent.putExtra("profileId",person.getId().toString());
        intent.putExtra("profileName",person.getName());
        // Example: if the first known-for entry has a non-empty backdrop, ImageUrls builds its
        // "backdrop" URL. If the list is empty, or that first backdrop is null or "", the extra is
        // null. Later entries are never consulted.
        String profileBackgroundLink = person.getKnownFor().size()>0 && person.getKnownFor().get(0).getBackdropPath() != null && !person.getKnownFor().get(0).getBackdropPath().isEmpty() ? ImageUrls.buildImageUrl(person.getKnownFor().get(0).getBackdropPath(),"backdrop") : null;
        intent.putExtra("profileBackground",profileBackgroundLink);
        context.startActivity(intent);
    }

}
