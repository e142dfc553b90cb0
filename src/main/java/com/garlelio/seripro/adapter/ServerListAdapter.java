/*
 * Lists streaming servers from strings of the form "name link", split on whitespace. Each row
 * shows the uppercased name, with a badge on the multiServer entry, and a tap passes the name and
 * link to OnServerClickListener. The same split is done when binding and when clicking, so each
 * string must hold at least two whitespace-separated parts.
 */
package com.garlelio.seripro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.binding.SingleStreamingItemBinding;
import com.garlelio.seripro.utils.AppLog;

import java.util.ArrayList;

public class ServerListAdapter extends RecyclerView.Adapter<ServerListAdapter.ServerViewHolder> {
    private ArrayList<String> items;
    private OnServerClickListener listener;


    public ServerListAdapter(ArrayList<String> items,OnServerClickListener listener) {
        this.items = items;
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(ServerViewHolder holder, int position) {
        String item = items.get(position);
        // Splits on runs of whitespace, so "alpha   x" gives ["alpha", "x"] and the row shows
        // "ALPHA".
        String[] parts = item.split("\\s+");
        holder.title.setText(parts[0].toUpperCase());
        // This matches "multiServer" in any letter case, and only those rows get the badge; a
        // recycled row of another server hides it again.
        if(parts[0].toLowerCase().equalsIgnoreCase("multiServer")){
            holder.badge.setVisibility(View.VISIBLE);
        } else {
            holder.badge.setVisibility(View.GONE);
        }

    }

    @Override
    public ServerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SingleStreamingItemBinding binding= SingleStreamingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ServerViewHolder holder = new ServerViewHolder(binding,listener);
        return holder;
    }

    /**
     * An inner class, so onClick() reads the adapter's items list.
     */
    public class ServerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        LinearLayout internalPlayerLl;
        OnServerClickListener listener;
        TextView badge;

        public ServerViewHolder(SingleStreamingItemBinding itemBinding,OnServerClickListener listener) {
            super(itemBinding.getRoot());
            itemView.setOnClickListener(this);
            this.listener=listener;
            title = itemBinding.mediaTypeTxt;
            internalPlayerLl = itemBinding.internalPlayerLl;
            badge=itemBinding.betaServerTxt;
        }

        @Override
        public void onClick(View view) {
            // Splits the item at the holder's current position again; parts[1] is the link and
            // must exist, or this lookup throws.
            String item = items.get(getAdapterPosition());
            String[] parts = item.split("\\s+");
            AppLog.logDebug(parts[0], parts[1]);
            listener.onItemClick(parts[0],parts[1]);

        }
    }
    /**
     * Receives the raw name token, not the uppercased text shown in the row.
     */
    public interface OnServerClickListener
    {
        void onItemClick(String server_name,String serverLink);
    }

}
