/*
 * Full-screen image pager that reads its settings from static fields, which SliderBuilder.start
 * fills just before launching it, so a builder start must come before each launch. onCreate colors
 * the background and sets up the toolbar with a tinted up arrow. It then picks a
 * SliderPagerAdapter by loadType: 1 pages through drawable resource ids, and 2 pages through path
 * strings with this activity as title listener. In mode 2 the adapter reports the shown page
 * number, and updatePageTitle turns it into an "n of total" title.
 */
package com.garlelio.imageslider;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class SliderActivity extends AppCompatActivity implements SliderTitleListener {

    /**
     * SliderBuilder.start writes these before starting the activity; being static, they outlive
     * one activity instance but not the process.
     */
    protected static int[] imageResourceIds;
    protected static ArrayList<String> imagePaths = new ArrayList<String>();
    protected static int loadType;
    protected static String backgroundColor;
    protected static int theme;
    protected static boolean showIndicator;
    protected static String backButtonText;
    protected static int startPosition;

    Toolbar toolbar;

    @Override
    public void updatePageTitle(String text) {
        // For text "3" and five paths the title becomes "3 of 5". The total comes from imagePaths,
        // which fits mode 2, the only mode whose adapter calls this.
        toolbar.setTitle(text+" of "+String.valueOf(imagePaths.size()));
        toolbar.setTitleTextColor(getResources().getColor(SliderColorIds.toolbarTitleColor));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A process recreated by the system has lost the static settings; close instead.
        if (loadType == 0) {
            finish();
            return;
        }
        setContentView(SliderLayoutIds.sliderActivityLayout);

        // parseColor needs the color string that SliderBuilder.setTheme sets: "#000000" for theme
        // 0 or "#ffffff" for theme 1.
        findViewById(SliderViewIds.backgroundLayoutId).setBackgroundColor(Color.parseColor(backgroundColor));

        toolbar = findViewById(SliderViewIds.toolbarId);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Drawable upArrow = getResources().getDrawable(SliderDrawableIds.backArrowIcon);
        // SRC_ATOP keeps the arrow's shape and paints it in the toolbar icon color.
        upArrow.setColorFilter(getResources().getColor(SliderColorIds.toolbarIconColor),PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        /*** SCROLLING VIEW (IMAGES) ***/
        ViewPager viewPager = findViewById(SliderViewIds.viewPagerId);

        SliderPagerAdapter sliderPagerAdapter;
        // Mode 1 gets no title listener, so paging there leaves the toolbar title unchanged.
        switch (loadType) {
            case (1):
                sliderPagerAdapter = new SliderPagerAdapter(this,imageResourceIds);
                break;
            case (2):
                sliderPagerAdapter = new SliderPagerAdapter(this,imagePaths,this);
                break;
            default:
                throw new RuntimeException();
        }
        viewPager.setAdapter(sliderPagerAdapter);

        // This runs after setAdapter so the pager knows the page count when it moves to the start
        // page.
        viewPager.setCurrentItem(startPosition);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item, the up arrow included, closes the slider.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
