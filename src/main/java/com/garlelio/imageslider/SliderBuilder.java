/*
 * Collects slider settings; start then copies them into SliderActivity's static fields and
 * launches that activity, so changes made after start only take effect on the next start. The
 * first image source set fixes the load type, and start refuses to run while that type is still 0.
 */
package com.garlelio.imageslider;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class SliderBuilder {
    private Context context;
    private int[] imageResourceIds;
    private ArrayList<String> imagePaths = new ArrayList<>();
    private String backgroundColor;
    private int theme;
    private boolean showIndicator;
    private String backButtonText;
    private int startPosition;
    /**
     * 0 means no image source yet; setImagePaths sets 2.
     */
    public int loadType = 0;

    public SliderBuilder(Context context) {
        this.context = context;
    }

    private void setLoadType(int type) {
        // Setting the same type again is allowed, so setImagePaths can be called repeatedly; only
        // a switch to a different type throws.
        if ( this.loadType != 0 && this.loadType != type ) {
            throw new RuntimeException("You cannot change image load type.");
        } else {
            this.loadType = type;
        }
    }

    public void setImagePaths(ArrayList<String> imagePaths) {
        // An empty list throws before the load type is touched.
        if ( imagePaths.size() == 0 ) {
            throw new RuntimeException("Array size is zero");
        }
        setLoadType(2);
        // The caller's list object itself is stored and later handed to the activity, so changing
        // that list afterwards changes what the slider shows.
        this.imagePaths = imagePaths;
    }

    public void setTheme(int theme) {
        // Any other value throws before either field changes.
        switch (theme){
            case (0):
                this.backgroundColor = "#000000";
                break;
            case (1):
                this.backgroundColor = "#ffffff";
                break;
            default:
                throw new RuntimeException("Unspecified theme");
        }
        this.theme = theme;
    }

    public void start() {
        switch (loadType){
            case (1):
                SliderActivity.imageResourceIds = this.imageResourceIds;
                break;
            case (2):
                SliderActivity.imagePaths = this.imagePaths;
                break;
            default:
                throw new RuntimeException("Drawable or image path is not set.");
        }

        SliderActivity.backgroundColor = this.backgroundColor;
        SliderActivity.loadType = this.loadType;
        SliderActivity.theme = this.theme;
        SliderActivity.showIndicator = this.showIndicator;
        SliderActivity.startPosition = this.startPosition;
        // Null or empty text falls back to "Back".
        if (this.backButtonText == null || this.backButtonText.equals("")) { this.backButtonText = "Back"; }
        SliderActivity.backButtonText = this.backButtonText;

        Intent intent = new Intent(context, SliderActivity.class);
        context.startActivity(intent);
    }

}
