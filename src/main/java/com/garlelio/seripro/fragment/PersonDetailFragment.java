/*
 * Shows a person's detail page: biography, birth and death lines with an age, an alternative name,
 * social links, extra photos and a grid of titles the person is known for. onCreateView reads
 * profileId and a serialized Result from the arguments. It fills the known-for grid from that
 * Result, filtered by lists stored under METADATA, sets up the three link buttons and starts the
 * loader chain. The loaders run in a fixed order, each one started from the previous callback:
 * profile detail, then external ids, then profile images. The link fields set in
 * onExternalIdsLoaded are what the click handlers later open.
 */
package com.garlelio.seripro.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.R;
import com.garlelio.seripro.activity.MovieDetailActivity;
import com.garlelio.seripro.activity.SeriesDetailActivity;
import com.garlelio.seripro.adapter.MovieRowAdapter;
import com.garlelio.seripro.adapter.PosterAdapter;
import com.garlelio.seripro.api.ExternalIdsLoader;
import com.garlelio.seripro.api.ProfileDetailLoader;
import com.garlelio.seripro.api.ProfileImageLoader;
import com.garlelio.seripro.binding.FragmentInfoBinding;
import com.garlelio.seripro.listener.ExternalIdsCallback;
import com.garlelio.seripro.listener.ProfileDetailCallback;
import com.garlelio.seripro.listener.ProfileImageCallback;
import com.garlelio.seripro.pojo.PopularPeople.ExternalIds;
import com.garlelio.seripro.pojo.PopularPeople.Info.ProfileDetail;
import com.garlelio.seripro.pojo.PopularPeople.Info.ProfileImage;
import com.garlelio.seripro.pojo.PopularPeople.Result;
import com.garlelio.seripro.pojo.moviedetail.MetaData;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.BrowserUtils;
import com.garlelio.seripro.utils.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.google.gson.Gson;

public class PersonDetailFragment extends Fragment implements ProfileDetailCallback,
        ProfileImageCallback, ExternalIdsCallback, MovieRowAdapter.OnMovieClickListener {

    FragmentInfoBinding binding;
    String profileId;
    Result profileDetails;
    /**
     * Each stays null unless onExternalIdsLoaded finds the matching id. The matching icon is made
     * visible only in that case, so a shown icon has its value set.
     */
    String facebookUrl, twitterUrl, instagramUrl, facebookPageId;

    public PersonDetailFragment() {
    }

    private void loadProfileDetail() {
        new ProfileDetailLoader(getContext(), profileId, this).fetchProfileDetail();
    }

    private void loadProfileImages() {
        new ProfileImageLoader(getContext(), profileId, this).fetchProfileImage();
    }

    private void loadExternalIds() {
        new ExternalIdsLoader(getContext(), profileId, this).fetchExternalIds();
    }

    private void onFacebookClick(View view) {
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        facebookIntent.setData(Uri.parse(buildFacebookUrl()));
        startActivity(facebookIntent);
    }

    private void onInstagramClick(View view) {
        openInstagram();
    }

    private void onTwitterClick(View view) {
        openTwitter();
    }


    /**
     * Parses both dates as yyyy-MM-dd, counts the whole days between them and divides by 365 with
     * integer division, so leap days are ignored and the result is truncated. Example: 3652 days
     * gives 10, and 7304 days gives 20 (7304 / 365 = 20.01). Returns null when either date is null
     * or cannot be parsed, because the exception is caught.
     */
    public String yearsBetween(String birthDate, String deathDate) {
        String age = null;
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        try {
            Date birth = myFormat.parse(birthDate);
            Date death = myFormat.parse(deathDate);
            long diff = death.getTime() - birth.getTime();
            // One day is 86,400,000 ms, which fits in an int, and the int day count covers spans
            // of many centuries.
            int days = (int) (diff / (1000 * 60 * 60 * 24));

            age = String.valueOf(days / 365);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return age;
    }

    /**
     * Passes both the full page address and the bare id to BrowserUtils, which builds the link.
     */
    public String buildFacebookUrl() {
        return BrowserUtils.buildShareUrl(getActivity(), facebookUrl, facebookPageId);
    }

    /**
     * Targets the app's package first. If no such app is installed, the same view intent is sent
     * again without a package, so any handler, such as a browser, can open it.
     */
    public void openInstagram() {
        Uri uri = Uri.parse(instagramUrl);
        Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);
        instagramIntent.setPackage("com.instagram.android");
        try {
            startActivity(instagramIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(instagramUrl)));
        }
    }

    public void openTwitter() {
        BrowserUtils.openTwitterUrl(getContext(), twitterUrl);
    }


    @Override
    public void onProfileImageLoaded(ProfileImage profileImages) {
        try {
            if (profileImages.getProfiles().size() > 0) {
                binding.layoutImages.setVisibility(View.VISIBLE);
                binding.profileImgRecycler.setLayoutManager
                        (new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                PosterAdapter posterAdapter = new PosterAdapter(getContext(), profileImages.getProfiles());
                binding.profileImgRecycler.setAdapter(posterAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProfileDetailLoaded(ProfileDetail profileDetail) {
        try {
            binding.bioDesc.setText(profileDetail.getBiography());
            binding.birthPlaceTxt.setText("Birth Place: " + profileDetail.getPlaceOfBirth());

            // With no death date the person is treated as living, and the age is counted up to
            // today's date, formatted the same way.
            if (profileDetail.getDeathday() == null ||
                    profileDetail.getDeathday().isEmpty()) {
                String date = "";
                try {
                    date = new SimpleDateFormat("yyyy-MM-dd",
                            Locale.getDefault()).format(new Date());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (date == null) {
                    binding.bornTxt.setText("Born on: " + profileDetail.getBirthday());
                } else {
                    String age = yearsBetween(profileDetail.getBirthday(), date);
                    binding.bornTxt.setText("Born on: " + profileDetail.getBirthday() + " (" + age + ")");
                }
            } else {
                binding.deathTxt.setVisibility(View.VISIBLE);
                binding.deathTxt.setText("Died on: " + profileDetail.getDeathday());
                String age = yearsBetween(profileDetail.getBirthday(), profileDetail.getDeathday());

                binding.bornTxt.setText("Born on: " + profileDetail.getBirthday() + " (" + age + ")");
            }

            // Only the first alternative name is shown; an empty list hides the line.
            if (profileDetail.getAlsoKnownAs().size() > 0) {
                binding.knownAsTxt.setText("Known As: " + profileDetail.getAlsoKnownAs().get(0));
            } else {
                binding.knownAsTxt.setVisibility(View.GONE);
            }
            loadExternalIds();
        } catch (Exception e) {
            //Not able to load profile detail
        }
    }

    @Override
    public void onExternalIdsLoaded(ExternalIds externalIds) {
        try {
            if (externalIds.getFacebookId() != null &&
                    !externalIds.getFacebookId().isEmpty()) {
                binding.fbIconLl.setVisibility(View.VISIBLE);
                facebookPageId = externalIds.getFacebookId();
                // The full link is the base address from string resources followed by the id.
                facebookUrl = getResources().getString(R.string.fb_base_url) + externalIds.getFacebookId();
            }

            if (externalIds.getInstagramId() != null &&
                    !externalIds.getInstagramId().isEmpty()) {
                binding.instaIconLl.setVisibility(View.VISIBLE);
                instagramUrl = getResources().getString(R.string.insta_base_url) + externalIds.getInstagramId();
            }

            if (externalIds.getTwitterId() != null &&
                    !externalIds.getTwitterId().isEmpty()) {
                binding.twitterIconLl.setVisibility(View.VISIBLE);
                twitterUrl = getResources().getString(R.string.twitter_base_url) + externalIds.getTwitterId();
            }
            loadProfileImages();
        } catch (Exception e) {
            //Not able to load external links
            loadProfileImages();
            e.printStackTrace();
        }
    }

    @Override
    public void onMovieClick(Movie movie) {
        // Unlike the category grid, the item's own media type picks the screen, and a null type
        // ignores the tap.
        if (movie.getMediaType() != null) {
            if (movie.getMediaType().equalsIgnoreCase("movie")) {
                MovieDetailActivity.start(getContext(), movie);
            } else {
                SeriesDetailActivity.start(getContext(), movie);
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentInfoBinding.inflate(inflater, container, false);

        // Both arguments are needed: profileId feeds every loader, and profileDetails supplies the
        // known-for titles.
        profileId = getArguments().getString("profileId");
        profileDetails = (Result) getArguments().getSerializable("profileDetails");
        int spanCount = getResources().getInteger(R.integer.spanCount);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);

        binding.knownForRecycler.setHasFixedSize(true);
        binding.knownForRecycler.setLayoutManager(gridLayoutManager);

        PreferenceStore<String> stringPreferenceStore = new PreferenceStore<>(getContext());
        String metaDataJson = stringPreferenceStore.get("METADATA", "");
        // The stored METADATA JSON supplies the three exclusion lists used by the filter below.
        MetaData metaData = new Gson().fromJson(metaDataJson, MetaData.class);

        try {

            if (profileDetails.getKnownFor().size() > 0) {
                binding.knownForLl.setVisibility(View.VISIBLE);

                List<Movie> filteredMovie = new ArrayList<>();
                for (int i = 0; i < profileDetails.getKnownFor().size(); i++) {
                    Movie movie = profileDetails.getKnownFor().get(i);

                    List<String> filterLanguage = metaData.getFilterLanguage();
                    List<String> filteredTmdbMovieId = metaData.getFilteredTmdbMovieId();
                    List<String> filteredTmdbTvId = metaData.getFilteredTmdbTvId();

                    // Filtering applies only when all three lists exist; otherwise every title is
                    // kept. With the lists present, a title is kept only if its original language
                    // is not in the language list and its id is in neither id list.
                    if (filterLanguage != null && filteredTmdbMovieId != null && filteredTmdbTvId != null) {
                        if (!filterLanguage.contains(movie.getOriginalLanguage())) {
                            if (!filteredTmdbMovieId.contains(movie.getId())) {
                                if (!filteredTmdbTvId.contains(movie.getId())) {
                                    filteredMovie.add(movie);
                                }
                            }
                        }
                    } else {
                        filteredMovie.add(movie);
                    }
                }

                // When the filter leaves no titles, the section stays visible but gets no adapter.
                if (filteredMovie.size() > 0) {
                    MovieRowAdapter movieRowAdapter = new MovieRowAdapter(filteredMovie, this);
                    binding.knownForRecycler.setAdapter(movieRowAdapter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.fbIconLl.setOnClickListener(view -> {
            onFacebookClick(view);
        });

        binding.instaIconLl.setOnClickListener(view -> {
            onInstagramClick(view);
        });

        binding.twitterIconLl.setOnClickListener(view -> {
            onTwitterClick(view);
        });

        // The chain starts last, once the click handlers are in place.
        loadProfileDetail();
        return binding.getRoot();
    }
}
