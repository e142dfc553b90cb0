/*
 * Runs a search screen in which an edit field drives a tabbed pager of results. onCreate builds a
 * SearchPagerAdapter from the field's current text and binds the tab strip to the pager. A text
 * watcher then replaces the adapter and rebinds the tabs on every edit, so each tab is rebuilt for
 * the new query.
 */
package com.garlelio.seripro.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.garlelio.seripro.R;
import com.garlelio.seripro.adapter.SearchPagerAdapter;
import com.garlelio.seripro.binding.SearchBinding;

public class SearchActivity extends AppCompatActivity {

    static {
        // Lets AppCompat load vector drawables from resources on older platform versions, such as
        // the back arrow set below; it runs once when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    SearchBinding binding;
    String query;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Focus goes to the search field first, so typing lands there without a tap.
        binding.searchAnything.requestFocus();

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_keyboard_backspace_black_24dp);
        // SRC_ATOP with white recolours only the arrow's drawn pixels and leaves its transparent
        // parts clear.
        drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        getSupportActionBar().setHomeAsUpIndicator(drawable);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.main_bg));
        }

        // The first adapter gets the field's trimmed text as it stands when the screen is created.
        query = binding.searchAnything.getText().toString().trim();
        // setting tab layout
        binding.viewpagersearch.setAdapter(new SearchPagerAdapter(getSupportFragmentManager(),query));
        binding.tabsSearchReasults.setViewPager(binding.viewpagersearch);

        //search listener
        binding.searchAnything.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, even a single character, creates a fresh adapter. Rebinding the tab
                // strip after replacing the adapter keeps the tabs in step with the new pages.
                query = binding.searchAnything.getText().toString();
                binding.viewpagersearch.setAdapter(new SearchPagerAdapter(getSupportFragmentManager(),query));
                binding.tabsSearchReasults.setViewPager(  binding.viewpagersearch);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item, not only the up arrow, ends the activity.
        finish();
        return super.onOptionsItemSelected(item);
    }

}
