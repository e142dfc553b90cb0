/*
 * Supplies ViewPager pages that each inflate the item layout and load one image with Glide, from a
 * drawable resource id in mode 1 or a path string in mode 2. The constructor used fixes the mode.
 * The pager builds and removes page views through instantiateItem and destroyItem. It reports the
 * shown page through setPrimaryItem, which in mode 2 passes the page number on to the title
 * listener.
 */
package com.garlelio.imageslider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SliderPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    private Context context;
    private ArrayList<String> imagePaths = new ArrayList<>();
    private int[] imageResourceIds;
    private int mode;
    /**
     * Only the mode 2 constructor sets this, and only mode 2 reads it.
     */
    SliderTitleListener titleListener;
    /**
     * Last position reported to the listener. -1 means none yet, so the first page shown in mode 2
     * is reported even when it is position 0.
     */
    private int titledPosition = -1;

    public SliderPagerAdapter(Context context, int[] imageResourceIds) {
        this.context = context;
        this.imageResourceIds  = imageResourceIds;
        mode = 1;
    }

    public SliderPagerAdapter(Context context, ArrayList<String> imagePaths, SliderTitleListener listener) {
        this.context = context;
        this.imagePaths  = imagePaths;
        mode = 2;
        this.titleListener = listener;
    }

    @Override
    public int getCount() {
        // Mode 1 counts the array and mode 2 counts the list; only the source for the current mode
        // is read.
        switch (mode) {
            case (1):
                return imageResourceIds.length;
            case (2):
                return imagePaths.size();
            default:
                return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the page key, so comparing by identity
        // matches a view to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the view is added to the container explicitly below.
        View view = layoutInflater.inflate(SliderLayoutIds.sliderItemLayout, container, false);

        ImageView imageView = view.findViewById(SliderViewIds.imageViewId);
        switch (mode){
            case (2):
                // The position indexes the list directly; the pager asks only for positions below
                // getCount.
                Glide.with(context).load(imagePaths.get(position)).into(imageView);
                break;
            case (1):
                Glide.with(context).load(imageResourceIds[position]).into(imageView);
                break;
            default:
                throw new RuntimeException();
        }

        container.addView(view);

        return view;
    }

    /**
     * The pager calls this with the page now shown on every layout pass, so mode 2 reports its
     * one-based number here, once per change, rather than for each page instantiated offscreen.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (mode == 2 && position != titledPosition) {
            titledPosition = position;
            titleListener.updatePageTitle(String.valueOf(position + 1));
        }
    }

    /**
     * Removes the view that instantiateItem returned for this position.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
