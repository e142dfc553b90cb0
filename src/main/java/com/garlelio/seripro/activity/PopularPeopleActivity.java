package com.garlelio.seripro.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garlelio.seripro.R;
import com.garlelio.seripro.adapter.PopularPeopleAdapter;
import com.garlelio.seripro.binding.PopularPeopleBinding;
import com.garlelio.seripro.pojo.PopularPeople.Result;
import com.garlelio.seripro.utils.DialogHelper;
import com.garlelio.seripro.utils.EndlessScrollListener;
import com.garlelio.seripro.utils.Resource;
import com.garlelio.seripro.viewmodel.PopularPeopleViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged grid of popular people. Page 1 is loaded in onCreate, and later pages are loaded on
 * scroll.
 */
public class PopularPeopleActivity extends AppCompatActivity {

    PopularPeopleBinding binding;
    List<Result> people = new ArrayList<>();
    private PopularPeopleAdapter peopleAdapter;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PopularPeopleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("Popular People");
        binding.toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));

        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        final Drawable upArrow = getResources().getDrawable(R.drawable.ic_close_black_24dp);
        upArrow.setColorFilter(getResources().getColor(R.color.underlining), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        binding.progressBarLayout.setVisibility(View.VISIBLE);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,
                getResources().getInteger(R.integer.spanCount));

        binding.recyclerView.setHasFixedSize(true);

        binding.recyclerView.setLayoutManager(gridLayoutManager);

        loadPeoplePage(1);

        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {

                // Page 1 was already requested in onCreate, hence page + 1.
                loadPeoplePage(page + 1);
            }
        });
    }

    /**
     * Any menu item, including the up arrow, closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        super.onBackPressed();
        finish();
        return super.onOptionsItemSelected(item);

    }

    public void loadPeoplePage(int page) {
        PopularPeopleViewModel viewModel = ViewModelProviders.of(this).get(PopularPeopleViewModel.class);
        viewModel.loadPopularPeople(page);
        viewModel.getPopularPeople().observe(this, this::handlePeopleResult);
    }

    /**
     * Only SUCCESS appends. On errors the dialog is shown and the progress layout stays visible.
     */
    private void handlePeopleResult(Resource result) {

        switch (result.status) {
            case SUCCESS:
                appendPeople((List<Result>) result.data);

                break;
            case SERVER_ERROR:
                DialogHelper.showServerUnreachableDialog(this);
                break;
            case INTERNET_ERROR:
                DialogHelper.showNoInternetDialog(this);

                break;
        }

    }


    /**
     * The progress layout is hidden only when the first page is adopted as the backing list. An
     * empty first page leaves the list empty, so the next page builds the adapter again.
     */
    public void appendPeople(@NonNull List<Result> people) {
        if (this.people.size() > 0) {
            this.people.addAll(people);
            peopleAdapter.notifyDataSetChanged();
        } else {
            binding.progressBarLayout.setVisibility(View.GONE);
            setPeople(people);
        }
    }

    public void setPeople(@NonNull List<Result> people) {
        this.people = people;
        peopleAdapter = new PopularPeopleAdapter(this, this.people);
        binding.recyclerView.setAdapter(peopleAdapter);
    }
}
