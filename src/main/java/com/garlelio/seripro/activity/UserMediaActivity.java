/*
 * Hosts one TabPagerFragment chosen by the fragmentName intent extra, under a toolbar with a
 * tinted close icon. onCreate passes that name to openFragment, which stores it in the shared
 * fragmentArgs bundle and hands the fragment to showFragmentWithTitle. That method uses the name
 * as the toolbar title, adds category to the same bundle and swaps the fragment into
 * fragment_container.
 */
package com.garlelio.seripro.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garlelio.seripro.R;
import com.garlelio.seripro.binding.UserMediaBinding;
import com.garlelio.seripro.fragment.TabPagerFragment;

public class UserMediaActivity extends AppCompatActivity {

    static {
        // Lets AppCompat load vector drawables, such as the close icon, from resources on older
        // platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    UserMediaBinding binding;
    String category;
    Bundle fragmentArgs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UserMediaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        Drawable drawable = getResources().getDrawable(R.drawable.ic_close_black_24dp);
        // SRC_ATOP recolours only the icon's drawn pixels with the underlining colour.
        drawable.setColorFilter(getResources().getColor(R.color.underlining), PorterDuff.Mode.SRC_ATOP);

        getSupportActionBar().setHomeAsUpIndicator(drawable);


        fragmentArgs = new Bundle();

        openFragment(getIntent().getStringExtra("fragmentName"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any options item, the close icon included, goes back and finishes the screen.
        super.onBackPressed();
        finish();
        return super.onOptionsItemSelected(item);
    }

    private void openFragment(String fragmentName){
        fragmentArgs.putString("fragmentName",fragmentName);
        Fragment fragment = new TabPagerFragment();
        fragment.setArguments(fragmentArgs);
        showFragmentWithTitle(fragment, fragmentName);
    }

    private void showFragmentWithTitle(Fragment fragment, String title) {

        getSupportActionBar().setTitle(title);
        fragmentArgs.putString("category", category);
        fragment.setArguments(fragmentArgs);
        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container, so repeated calls leave only the
        // newest one.
        fragmentTransaction.replace(R.id.fragment_container,
                fragment);
        fragmentTransaction.commit();
    }
}
