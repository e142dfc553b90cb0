/*
 * Shows one page per image URL in a ViewPager, each page an image view that Picasso fills
 * asynchronously. instantiateItem inflates the page, attaches it to the container and returns that
 * same view as the page key. That is why isViewFromObject can compare by identity and destroyItem
 * can cast the key back to a View to detach it. The page count is read from the list on every
 * call, so the list must stay in step with what the pager was last told.
 */
package com.garlelio.seripro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garlelio.seripro.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

/**
 * Pager of backdrop images loaded by URL with Picasso. The position constructor argument is
 * not stored.
 */
public class BackdropPagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<String> imageUrls;

    public BackdropPagerAdapter(Context context,ArrayList<String> imageUrls,String position){
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.background_pager_image, container,
                false);
        ImageView imageView = itemView.findViewById(R.id.image_view);
        // The same placeholder covers both the pending load and a failed one, so a bad URL shows
        // the placeholder rather than a blank page.
        RequestCreator requestCreator = Picasso.get().load(imageUrls.get(position));
        requestCreator.placeholder(R.drawable.poster_placeholder);
        requestCreator.error(R.drawable.poster_placeholder);
        requestCreator.into(imageView);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
