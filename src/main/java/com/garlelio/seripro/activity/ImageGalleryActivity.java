/*
 * Shows a swipeable gallery of the image URLs passed in the launching intent, opening at the page
 * named by the "position" extra. The position arrives as text and is parsed for both the starting
 * page and the "n of total" label, and the page-change listener keeps that label in step as the
 * user swipes.
 */
package com.garlelio.seripro.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.garlelio.seripro.adapter.BackdropPagerAdapter;
import com.garlelio.seripro.binding.ActivityImageGalleryBinding;

import java.util.ArrayList;

public class ImageGalleryActivity extends AppCompatActivity {
    ActivityImageGalleryBinding binding;
    String position;
    ArrayList<String> imageUrls=new ArrayList<>();
    Integer positionValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        position=intent.getStringExtra("position");
        imageUrls = intent.getStringArrayListExtra( "imageUrls" );

        // The extra must be a decimal integer string; a null or non-numeric value throws
        // NumberFormatException here, before the pager is set up.
        positionValue=Integer.valueOf(position);

        binding.galleryViewPager.setAdapter(new BackdropPagerAdapter(ImageGalleryActivity.this,imageUrls,position));
        binding.galleryViewPager.setCurrentItem(Integer.parseInt(position));

        // Pages are zero-based but the label is one-based, so position "2" with 7 URLs reads "3 of
        // 7".
        binding.positionText.setText((positionValue+1)+" of "+imageUrls.size());

        binding.galleryViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recomputed from the newly selected zero-based index in the same format as the
                // first label.
                binding.positionText.setText((position+1)+" of "+imageUrls.size());
            }
        });
    }
}
