/*
 * Lists home-screen categories, each row holding a heading, a see-all image and a nested
 * horizontal list. The adapter itself only sets the heading. Filling the nested list is handed to
 * the bind listener, and taps on the see-all image go to the click listener with that row's
 * category.
 */
package com.garlelio.seripro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.binding.SingleMediaCategoryBinding;
import com.garlelio.seripro.pojo.HomeCategoryItem;

import java.util.List;

public class HomeCategoryAdapter extends RecyclerView.Adapter<HomeCategoryAdapter.CategoryViewHolder> {
    List<HomeCategoryItem> items;

    OnCategoryBindListener bindListener;

    OnCategoryClickListener clickListener;


    public HomeCategoryAdapter(List<HomeCategoryItem> items,OnCategoryBindListener bindListener, OnCategoryClickListener clickListener){
        this.items = items;
        this.bindListener = bindListener;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        SingleMediaCategoryBinding binding = SingleMediaCategoryBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false);
        return new CategoryViewHolder(binding,clickListener);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleText;
        ImageView posterImage;
        RecyclerView recyclerView;
        OnCategoryClickListener clickListener;

        public CategoryViewHolder(SingleMediaCategoryBinding binding,OnCategoryClickListener clickListener){
            super(binding.getRoot());
            titleText = binding.headingText;
            posterImage = binding.seeAllImage;
            recyclerView = binding.mediaHorizontalRecycler;
            // Only the see-all image gets this click handler; the row as a whole has none set
            // here.
            posterImage.setOnClickListener(this);
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View view) {
            // The category is looked up by the row's current adapter position at the moment of the
            // tap.
            clickListener.onCategoryClick(items.get(getAdapterPosition()));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int i){
        // The row starts hidden on every bind. The bind listener receives itemView so it can show
        // the row; if it never does, the row stays gone.
        holder.itemView.setVisibility(View.GONE);
        final HomeCategoryItem item = items.get(i);
        holder.titleText.setText(item.getTitle());
        // Marking the holder non-recyclable keeps RecyclerView from reusing this row for another
        // category. The nested list and the visibility set by the listener therefore stay with the
        // item they were built for.
        holder.setIsRecyclable(false);
        bindListener.onCategoryBind(item,holder.recyclerView,holder.itemView);
    }

    public interface OnCategoryBindListener{
        void onCategoryBind(HomeCategoryItem item,RecyclerView recyclerView,View view);
    }

    public interface OnCategoryClickListener{
        void onCategoryClick(HomeCategoryItem item);
    }

}
