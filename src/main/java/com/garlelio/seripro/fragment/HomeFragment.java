/*
 * Builds the home screen: a banner chosen from stored flags, a vertical list of movie and series
 * rows, a popular people strip and a custom list strip. onCreateView first sets the banner and
 * acts on any notification payload in the arguments, then builds the rows. The row adapter calls
 * onCategoryBind for each row, which loads that row through a view model shared by all rows. When
 * the row whose genre is the code at index 13 loads, the swipe spinner stops and popular people
 * load; a successful people result makes showPeople load the custom list, so the three loads run
 * in that order. Clicks lead to detail, feed, list, share, rate and profile screens.
 */
package com.garlelio.seripro.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.garlelio.seripro.R;
import com.garlelio.seripro.activity.ListMoviesActivity;
import com.garlelio.seripro.activity.MovieDetailActivity;
import com.garlelio.seripro.activity.MovieFeedActivity;
import com.garlelio.seripro.activity.PopularPeopleActivity;
import com.garlelio.seripro.activity.SeriesDetailActivity;
import com.garlelio.seripro.activity.WebViewTest;
import com.garlelio.seripro.adapter.CustomListAdapter;
import com.garlelio.seripro.adapter.HomeCategoryAdapter;
import com.garlelio.seripro.adapter.MediaListAdapter;
import com.garlelio.seripro.adapter.PersonListAdapter;
import com.garlelio.seripro.binding.FragmentHomeBinding;
import com.garlelio.seripro.viewmodel.CustomListViewModel;
import com.garlelio.seripro.viewmodel.MovieDiscoverViewModel;
import com.garlelio.seripro.viewmodel.PopularPeopleViewModel;
import com.garlelio.seripro.pojo.HomeCategoryItem;
import com.garlelio.seripro.pojo.List.CustomList;
import com.garlelio.seripro.pojo.List.ResultItem;
import com.garlelio.seripro.pojo.PopularPeople.Result;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.AnalyticsLogger;
import com.garlelio.seripro.utils.BrowserUtils;
import com.garlelio.seripro.utils.DialogHelper;
import com.garlelio.seripro.utils.AppLog;
import com.garlelio.seripro.utils.PreferenceStore;
import com.garlelio.seripro.utils.Resource;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements MediaListAdapter.OnMediaClickListener, CustomListAdapter.OnListItemClickListener, HomeCategoryAdapter.OnCategoryBindListener, HomeCategoryAdapter.OnCategoryClickListener {


    FragmentHomeBinding binding;


    private void loadCustomList() {

        // Scoped to this fragment; the list id passed below is fixed, so every call asks for the
        // same list.
        CustomListViewModel vm = ViewModelProviders.of(this).get(CustomListViewModel.class);
        vm.load("566428f6c3a3682bcd007d1b");
        vm.getData().observe(this, this::handleCustomListResult);

    }

    private void setupCategories() {
        // Two daily trending rows come first, then five movie genre rows. The trending rows have
        // no genre, and the genre rows have no window time.
        List<HomeCategoryItem> homeCategoryItems = new ArrayList<>();
        homeCategoryItems.add(new HomeCategoryItem("Daily trending series", "tv", "trending", 1, "day", null));
        homeCategoryItems.add(new HomeCategoryItem("Daily trending movies", "movie", "trending", 1, "day", null));
        // movie_genre_list and movie_genre_code are read as parallel arrays: the same index must
        // give a title and its code, and both need at least 17 entries for index 16.
        homeCategoryItems.add(new HomeCategoryItem(getContext().getResources().getStringArray(R.array.movie_genre_list)[0], "movie", null, 1, null, getContext().getResources().getStringArray(R.array.movie_genre_code)[0]));
        homeCategoryItems.add(new HomeCategoryItem(getContext().getResources().getStringArray(R.array.movie_genre_list)[2], "movie", null, 1, null, getContext().getResources().getStringArray(R.array.movie_genre_code)[2]));
        homeCategoryItems.add(new HomeCategoryItem(getContext().getResources().getStringArray(R.array.movie_genre_list)[10], "movie", null, 1, null, getContext().getResources().getStringArray(R.array.movie_genre_code)[10]));
        // Index 13 here is also the index handleCategoryResult checks to start the popular people
        // load; changing one without the other breaks that chain.
        homeCategoryItems.add(new HomeCategoryItem(getContext().getResources().getStringArray(R.array.movie_genre_list)[13], "movie", null, 1, null, getContext().getResources().getStringArray(R.array.movie_genre_code)[13]));
        homeCategoryItems.add(new HomeCategoryItem(getContext().getResources().getStringArray(R.array.movie_genre_list)[16], "movie", null, 1, null, getContext().getResources().getStringArray(R.array.movie_genre_code)[16]));
        binding.movieCategoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The fragment is passed twice, as the bind listener and the click listener.
        HomeCategoryAdapter categoryAdapter = new HomeCategoryAdapter(homeCategoryItems, this, this);
        binding.movieCategoryRecycler.setAdapter(categoryAdapter);
    }

    private void openFromBundle() {
        // Every exception is swallowed, so missing arguments, a missing mediaType or malformed
        // JSON leave the home screen as it is and open nothing.
        try {
            Bundle bundle = getArguments();
            AppLog.logDebug("HomeFragment", bundle.getString("title") + " --------- " + bundle.getString("body") + " ****** " + bundle.getString("image") + " ^^^^^ " + bundle.getString("mediaType") + " &&&&& " + bundle.getString("jsonString"));
            // mediaType picks the action, compared ignoring case; movie and tv payloads both
            // deserialize metaData into the same Movie type.
            if (bundle.getString("mediaType").equalsIgnoreCase("movie")) {
                MovieDetailActivity.start(getContext(), new Gson().fromJson(bundle.getString("metaData"), Movie.class));
            } else if (bundle.getString("mediaType").equalsIgnoreCase("tv")) {
                SeriesDetailActivity.start(getContext(), new Gson().fromJson(bundle.getString("metaData"), Movie.class));
            } else if (bundle.getString("mediaType").equalsIgnoreCase("openUrl")) {
                // For openUrl, metaData holds either a URL or a package name.
                String urlToLoad = bundle.getString("metaData");
                AppLog.logDebug("urlToLoad", urlToLoad);
                // The profile base URL string resource is checked first, so such a link goes to
                // the browser even if it also contains "com.".
                if (urlToLoad.contains(getResources().getString(R.string.insta_base_url))) {
                    BrowserUtils.openUrl(getContext(), bundle.getString("metaData"));
                } else if (urlToLoad.contains("com.")) {
                    try {
                        this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + bundle.getString("metaData"))));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + bundle.getString("metaData"))));
                    }
                } else {
                    // Anything else loads in the in-app web view under the "link" extra.
                    Intent intent = new Intent(getContext(), WebViewTest.class);
                    intent.putExtra("link", urlToLoad);
                    this.startActivity(intent);
                }
            } else if (bundle.getString("mediaType").equalsIgnoreCase("custom list")) {
                Intent intent = new Intent(getContext(), ListMoviesActivity.class);
                // metaData is a JSON ResultItem, passed the same way onResultClick passes a tapped
                // one.
                intent.putExtra("item", new Gson().fromJson(bundle.getString("metaData"), ResultItem.class));
                this.startActivity(intent);

            } else if (bundle.getString("mediaType").equalsIgnoreCase("normal")) {
                // Shows the notification's title, body and image in a dialog without navigating
                // away.
                DialogHelper.showNotificationDialog(getContext(), bundle.getString("title"), bundle.getString("body"), bundle.getString("image"));

            }

        } catch (Exception ignored) {
        }
    }


    private void updateBanners() {
        // Priority order is update, then notice, then the alternating banner; only the last two
        // branches write to the store.
        if ((Boolean) new PreferenceStore<>(getContext()).get("UPDATE_AVAILABLE", false)) {
            binding.updateView.setVisibility(View.VISIBLE);
        } else if ((Boolean) new PreferenceStore(getContext()).get("NOTICE", false)) {
            binding.noticeView.setVisibility(View.VISIBLE);
            binding.noticeMessageText.setText((CharSequence) new PreferenceStore(getContext()).get("NOTICE_MESSAGE", ""));
        } else if ((Boolean) new PreferenceStore<>(getContext()).get("INSTA_BANNER_SHOW", false)) {
            binding.followInsta.setVisibility(View.VISIBLE);
            binding.inviteView.setVisibility(View.GONE);
            new PreferenceStore(getContext()).put("INSTA_BANNER_SHOW", false);
        } else {
            binding.followInsta.setVisibility(View.GONE);
            binding.inviteView.setVisibility(View.VISIBLE);
            new PreferenceStore(getContext()).put("INSTA_BANNER_SHOW", true);
        }
    }

    private void handleCategoryResult(View loading, RecyclerView recyclerView, HomeCategoryItem homeCategoryItem, Resource<List<Movie>> result) {
        switch (result.status) {
            case SUCCESS:
                // On success the view passed as loading is made visible, and the shared progress
                // bar hides on the first row that succeeds.
                loading.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                // The row's category goes to the adapter and comes back in onMediaClick to choose
                // between series and movie.
                MediaListAdapter mediaListAdapter = new MediaListAdapter(this, result.data, homeCategoryItem.getCategory());
                recyclerView.setAdapter(mediaListAdapter);
                // Only the genre row at array index 13 matches, and trending rows have a null
                // genre. So popular people load once per success of that row, and this is also
                // where a pull-to-refresh spinner stops.
                if (homeCategoryItem.getGenre() != null && homeCategoryItem.getGenre().equalsIgnoreCase(getContext().getResources().getStringArray(R.array.movie_genre_code)[13])) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                    loadPopularPeople(1);
                }
                break;
            case SERVER_ERROR:
                // The error cases hide the spinner and show a dialog but leave the row as it was.
                // If the failing row is the index-13 row, the people load and the refresh stop
                // never happen.
                binding.progressBar.setVisibility(View.GONE);
                DialogHelper.showServerUnreachableDialog(getContext());
                break;
            case INTERNET_ERROR:
                binding.progressBar.setVisibility(View.GONE);
                DialogHelper.showNoInternetDialog(getContext());
                break;
            default:
                break;
        }
    }

    private void handleCustomListResult(Resource<CustomList> result) {
        switch (result.status) {
            case SUCCESS:
                showCustomList(result.data);
                break;
            case SERVER_ERROR:
                DialogHelper.showServerUnreachableDialog(getContext());
                break;
            case INTERNET_ERROR:
                DialogHelper.showNoInternetDialog(getContext());
                break;
            default:
                break;
        }
    }

    private void handlePeopleResult(Resource<List<Result>> result) {
        // Only SUCCESS reaches showPeople, which is the only place the custom list load starts.
        switch (result.status) {
            case SUCCESS:
                showPeople(result.data);
                break;
            case SERVER_ERROR:
                DialogHelper.showServerUnreachableDialog(getContext());
                break;
            case INTERNET_ERROR:
                DialogHelper.showNoInternetDialog(getContext());
                break;
            default:
                break;
        }
    }


    private void refresh() {
        // Rebuilds the row list and adapter from scratch, so every row rebinds and reloads; the
        // swipe spinner is turned off only by the index-13 row's success.
        setupCategories();
    }

    private void onPopularPeopleClick(View view) {
        Intent intent = new Intent(getActivity(), PopularPeopleActivity.class);
        this.startActivity(intent);
    }

    private void onShareClick(View view) {
        shareApp();
    }

    private void onRateClick(View view) {
        rateApp();
    }

    private void onInstagramClick(View view) {
        openInstagram();
    }

    public void openInstagram() {
        new AnalyticsLogger(getContext()).logFollowInsta();
        BrowserUtils.openUrl(getContext(), "https://www.instagram.com/exampleaccount/");
    }

    public void loadPopularPeople(int page) {
        PopularPeopleViewModel vm = ViewModelProviders.of(this).get(PopularPeopleViewModel.class);
        vm.loadPopularPeople(page);
        // Each call registers one more observer, owned by the fragment, on the LiveData the view
        // model returns.
        vm.getPopularPeople().observe(this, this::handlePeopleResult);
    }

    @Override
    public void onCategoryClick(HomeCategoryItem item) {
        // Trending rows pass a null genre and genre rows a null window time, as set in
        // setupCategories.
        MovieFeedActivity.start(getContext(), item.getTitle(), item.getGenre(), item.getCategory(), item.getWindowTime());
    }


    public void shareApp() {
        new AnalyticsLogger(getContext()).logInviteFriend();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The store link is built from this app's package name, so it always points at the
        // installed package.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Download " + getString(R.string.app_name) + " app to watch HD movies and tv episodes from https://play.google.com/store/apps/details?id=" + getContext().getPackageName());
        this.startActivity(sendIntent);
    }

    public void showCustomList(CustomList customList) {
        // A null list leaves the wrapper in its layout state; exceptions while binding are printed
        // and the strip is skipped.
        if (customList != null) {
            try {
                binding.customListWrapper.setVisibility(View.VISIBLE);
                binding.customListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                binding.customListRecyclerView.setNestedScrollingEnabled(false);
                CustomListAdapter customListAdapter = new CustomListAdapter(customList, this);
                binding.customListRecyclerView.setAdapter(customListAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onMediaClick(Movie item, String category) {
        // Only "tv", ignoring case, opens series details; every other category opens movie
        // details.
        if (category.equalsIgnoreCase("tv")) {
            SeriesDetailActivity.start(getContext(), item);
        } else {
            MovieDetailActivity.start(getContext(), item);
        }
    }

    @Override
    public void onResultClick(ResultItem resultItem) {
        Intent intent = new Intent(getContext(), ListMoviesActivity.class);
        intent.putExtra("item", resultItem);
        this.startActivity(intent);
    }

    public void rateApp() {
        try {
            // Tries the store app first and falls back to the web store page when no activity
            // handles the market scheme.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName())));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
        }
    }

    public void showPeople(List<Result> results) {
        try {
            if (results != null) {
                binding.popularPeopleWrapper.setVisibility(View.VISIBLE);
                binding.recyclerViewPeople.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                PersonListAdapter personAdapter = new PersonListAdapter(getContext(), results);
                binding.recyclerViewPeople.setAdapter(personAdapter);

            }
            // The custom list loads whether results were null or binding threw, so it follows
            // every successful people response.
            loadCustomList();
        } catch (Exception e) {
            loadCustomList();
        }
    }

    @Override
    public void onCategoryBind(HomeCategoryItem homeCategoryItem, RecyclerView recyclerView, View loading) {
        // Scoped to the fragment, so one view model instance serves every row; each row's views
        // and item are captured in its own observer lambda.
        MovieDiscoverViewModel vm = ViewModelProviders.of(this).get(MovieDiscoverViewModel.class);
        vm.loadDiscoveredMovies(homeCategoryItem.getCategory(), homeCategoryItem.getSubCategory(), homeCategoryItem.getPageNumber(), homeCategoryItem.getWindowTime(), homeCategoryItem.getGenre());
        vm.getDiscoveredMovies().observe(this, result -> handleCategoryResult(loading, recyclerView, homeCategoryItem, result));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        // Banner and notification handling run before the rows are built, so a notification
        // payload may start another activity while home is still being built.
        updateBanners();
        openFromBundle();
        setupCategories();
        // Pull-to-refresh rebuilds the rows; refresh explains when the spinner stops.
        binding.swipeRefreshLayout.setOnRefreshListener(this::refresh);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.underlining, R.color.colorPrimary);
        binding.seeAllPopular.setOnClickListener(this::onPopularPeopleClick);
        binding.inviteText.setOnClickListener(this::onShareClick);
        binding.updateText.setOnClickListener(this::onRateClick);
        binding.followInsta.setOnClickListener(this::onInstagramClick);
        return binding.getRoot();
    }
}
