package com.garlelio.seripro.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.garlelio.seripro.R;
import com.garlelio.seripro.adapter.PersonPagerAdapter;
import com.garlelio.seripro.binding.ProfileDetailBinding;
import com.garlelio.seripro.pojo.PopularPeople.Result;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

/**
 * Person screen filled entirely from launch extras: a serialized Result, an id, avatar and
 * background links, and the name.
 */
public class ProfileDetailActivity extends AppCompatActivity {

    ProfileDetailBinding binding;
    Result profileDetails;
    String profileId;
    String profilePicLink;
    String profileBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProfileDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final Drawable upArrow = getResources().getDrawable(R.drawable.ic_keyboard_backspace_black_24dp);
        upArrow.setColorFilter(getResources().getColor(R.color.underlining), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        // A single space rather than a name. The person's name is shown in profileName.
        binding.collapsingToolbar.setTitle(" ");

        profileDetails = (Result) getIntent().getSerializableExtra("profileDetails");
        profileId = getIntent().getStringExtra("profileId");
        profilePicLink = getIntent().getStringExtra("profilePicLink");
        profileBackground = getIntent().getStringExtra("profileBackground");

        binding.profileName.setText(getIntent().getStringExtra("profileName"));

        UrlImageViewHelper.setUrlDrawable(binding.actorPic, profilePicLink, R.drawable.poster_placeholder );
        UrlImageViewHelper.setUrlDrawable(binding.blurImageview, profileBackground, R.drawable.poster_placeholder );

        // One tab per entry of R.array.actor_category; each page receives profileId and
        // profileDetails.
        PersonPagerAdapter pagerAdapter = new PersonPagerAdapter(getSupportFragmentManager(),
                getResources().getStringArray(R.array.actor_category), profileId, profileDetails);

        binding.viewPager.setAdapter(pagerAdapter);
        binding.tab.setViewPager(binding.viewPager);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up button is handled here, closing the screen; other items go to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
