/*
 * Shows a row of TV network logos, one image per Network, with no text and no click handling. Each
 * bind builds the logo URL from a fixed image-host prefix plus the network's logo path. It then
 * logs that URL at debug level and starts the load with a landscape placeholder.
 */
package com.garlelio.seripro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.R;
import com.garlelio.seripro.binding.SingleChannelBinding;
import com.garlelio.seripro.pojo.tvdetail.Network;
import com.garlelio.seripro.utils.AppLog;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;
import java.util.concurrent.RejectedExecutionException;

public class NetworkListAdapter extends RecyclerView.Adapter<NetworkListAdapter.NetworkViewHolder> {

    private List<Network> networks;

    public NetworkListAdapter(Context context, List<Network> networks){
        this.networks = networks;
    }

    @Override
    public int getItemCount() {
        return networks.size();
    }

    @NonNull
    @Override
    public NetworkViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        SingleChannelBinding binding = SingleChannelBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false);
        return new NetworkViewHolder(binding);
    }

    public static class NetworkViewHolder extends RecyclerView.ViewHolder {
        ImageView logoImage;

        public NetworkViewHolder (SingleChannelBinding binding){
            super(binding.getRoot());
            logoImage = binding.image;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull NetworkViewHolder channelLogoViewHolder,int i) {
        // The logo path is appended directly to the prefix with no separator added between them.
        String channelLogo = "https://image.tmdb.org/t/p/h30" + networks.get(i).getLogoPath();
        AppLog.logDebug("channelLogo",channelLogo);
        // If the image loader's executor refuses the task, it throws RejectedExecutionException.
        // Catching it here prints the trace and lets binding go on instead of failing the list.
        try {
            UrlImageViewHelper.setUrlDrawable(channelLogoViewHolder.logoImage,channelLogo,R.drawable.placeholder_landscape);
        } catch (RejectedExecutionException e){
            e.printStackTrace();
        }

    }
}
