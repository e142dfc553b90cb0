/*
 * Lists a title's videos as rows of thumbnail and name, and opens the tapped video outside the
 * app. The video's key serves twice. ImageUrls turns it into the thumbnail URL with the "youtube"
 * kind, and openVideo appends it to a YouTube watch address.
 */
package com.garlelio.seripro.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.R;
import com.garlelio.seripro.binding.SingleTrailerItemBinding;
import com.garlelio.seripro.pojo.moviedetail.newpojo.VideoResult;
import com.garlelio.seripro.utils.ImageUrls;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {

    private Context context;
    private List<VideoResult> videos;

    public VideoListAdapter(Context context, List<VideoResult> videos){
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        SingleTrailerItemBinding binding = SingleTrailerItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false);
        return new VideoViewHolder(binding);
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView nameText;

        public VideoViewHolder(SingleTrailerItemBinding binding){
            super(binding.getRoot());
            thumbnail = binding.youtubeThumb;
            nameText = binding.videoName;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoViewHolder holder, int i){
        final VideoResult video = videos.get(i);
        String youtubeThumbUrl = ImageUrls.buildImageUrl(video.getKey(),"youtube");
        // Thumbnails are cached for five minutes (300,000 ms), with the poster placeholder showing
        // until they load.
        UrlImageViewHelper.setUrlDrawable(holder.thumbnail,youtubeThumbUrl,R.drawable.poster_placeholder,5*60*1000L);
        holder.nameText.setText(video.getName());
        // Each bind sets a fresh listener that captures this row's video, so a recycled holder
        // opens the video it now shows.
        holder.itemView.setOnClickListener(view -> openVideo(video,view));
    }

    private void openVideo(VideoResult video, View v){
        // An implicit ACTION_VIEW intent lets the system pick a YouTube app or a browser. If
        // nothing on the device handles the URI, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.youtube.com/watch?v="+video.getKey()));
        context.startActivity(intent);
    }
}
