/*
 * Binds the results of one custom list into rows that show a name and a backdrop image, and
 * reports row taps to the listener passed in. Both the item count and the click lookup read
 * customList.getResults() at the moment they run. The adapter therefore shows whatever that list
 * holds and needs a notify call after the list changes. The view holder is an inner class so its
 * click handler can reach customList.
 */
package com.garlelio.seripro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.R;
import com.garlelio.seripro.binding.SingleListLayoutBinding;
import com.garlelio.seripro.pojo.List.CustomList;
import com.garlelio.seripro.pojo.List.ResultItem;
import com.garlelio.seripro.utils.ImageUrls;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

public class CustomListAdapter extends RecyclerView.Adapter<CustomListAdapter.ListItemViewHolder> {
    CustomList customList;
    private OnListItemClickListener listener;

    public CustomListAdapter(CustomList customList,OnListItemClickListener listener){
        this.customList = customList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return customList.getResults().size();
    }

    @NonNull
    @Override
    public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        SingleListLayoutBinding binding = SingleListLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false);
        return new CustomListAdapter.ListItemViewHolder(binding,listener);
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView backdropImage;
        TextView titleText;
        OnListItemClickListener clickListener;

        public ListItemViewHolder(SingleListLayoutBinding binding,OnListItemClickListener clickListener){
            super(binding.getRoot());
            itemView.setOnClickListener(this);
            this.clickListener = clickListener;
            titleText = binding.listText;
            backdropImage = binding.listImage;
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current position, so the tapped item is looked up
            // at click time instead of being captured at bind time.
            clickListener.onResultClick(customList.getResults().get(getAdapterPosition()));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ListItemViewHolder listItemViewHolder, int i) {
        final ResultItem resultItem = customList.getResults().get(i);
        listItemViewHolder.titleText.setText(resultItem.getName());
        // The backdrop path goes through ImageUrls with the "movie-list" kind. The last argument,
        // 5*60*1000L = 300,000 ms (five minutes), is the cache duration given to
        // UrlImageViewHelper, and the placeholder shows until the image arrives.
        String backdropUrl = ImageUrls.buildImageUrl(resultItem.getBackdropPath(),"movie-list");
        UrlImageViewHelper.setUrlDrawable(listItemViewHolder.backdropImage,backdropUrl,R.drawable.poster_placeholder,5*60*1000L);
    }

    public interface OnListItemClickListener{
        void onResultClick(ResultItem result);
    }
}
