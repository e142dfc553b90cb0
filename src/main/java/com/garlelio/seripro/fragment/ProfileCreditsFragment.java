/*
 * Lists the movie or TV credits of one person in a grid and opens a detail screen on tap.
 * onCreateView reads the profile id and credits type, and observeCredits asks a
 * MovieSearchViewModel to load them and observes its results. renderState turns each Resource
 * status into a progress bar, a grid, an empty message or an error dialog. mediaType holds the
 * credits type only until the load starts; after that it holds the media type used by clicks.
 */
package com.garlelio.seripro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garlelio.seripro.R;
import com.garlelio.seripro.activity.MovieDetailActivity;
import com.garlelio.seripro.activity.SeriesDetailActivity;
import com.garlelio.seripro.adapter.MovieRowAdapter;
import com.garlelio.seripro.binding.ActorMediaBinding;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.DialogHelper;
import com.garlelio.seripro.utils.Resource;
import com.garlelio.seripro.viewmodel.MovieSearchViewModel;

import java.util.List;

public class ProfileCreditsFragment extends Fragment implements MovieRowAdapter.OnMovieClickListener {

    ActorMediaBinding binding;
    private String mediaType;
    private String profileId;

    /**
     * Called for each emitted Resource. SUCCESS builds a new layout manager and adapter each time,
     * and every status but LOADING hides the progress bar.
     */
    private void renderState(Resource<List<Movie>> input) {

        switch (input.status) {
            case SUCCESS:

                binding.progressBar.setVisibility(View.GONE);

                // The column count comes from resources, so for example a spanCount of 3 gives
                // three columns and may differ per configuration qualifier.
                int spanCount = getResources().getInteger(R.integer.spanCount);

                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);

                binding.movieRecycler.setHasFixedSize(true);
                binding.movieRecycler.setLayoutManager(gridLayoutManager);

                MovieRowAdapter movieRowAdapter = new MovieRowAdapter(input.data, this);
                binding.movieRecycler.setAdapter(movieRowAdapter);

                break;
            case NO_RESULT:
                binding.progressBar.setVisibility(View.GONE);
                binding.noResultLayout.setVisibility(View.VISIBLE);
                break;
            case SERVER_ERROR:
                binding.progressBar.setVisibility(View.GONE);
                DialogHelper.showServerUnreachableDialog(getContext());
                break;
            case INTERNET_ERROR:
                binding.progressBar.setVisibility(View.GONE);
                DialogHelper.showNoInternetDialog(getContext());
                break;
            case LOADING:
                binding.progressBar.setVisibility(View.VISIBLE);
                break;
        }

    }

    public void observeCredits(){

        // The model is scoped to this fragment. loadCredits runs while mediaType still holds the
        // credits type.
        MovieSearchViewModel viewModel = ViewModelProviders.of(this).get(MovieSearchViewModel.class);
        viewModel.loadCredits(mediaType, profileId);
        // With the view as owner, updates stop once this view is destroyed, so a recreated view
        // is not rendered by the observers of earlier ones.
        viewModel.getMovies().observe(getViewLifecycleOwner(), this::renderState);

    }


    /**
     * A movie that names its own media type overrides the field, and that override stays for later
     * clicks; without one, the type derived in onCreateView decides. "movie" in any case opens the
     * movie screen, and any other value opens the series screen.
     */
    @Override
    public void onMovieClick(Movie movie) {

        if (movie.getMediaType() != null)
            mediaType = movie.getMediaType();

        if (mediaType.equalsIgnoreCase("movie"))
            MovieDetailActivity.start(getContext(), movie);
        else
            SeriesDetailActivity.start(getContext(), movie);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = ActorMediaBinding.inflate(inflater, container, false);

        // Both keys must be present: a missing mediaType makes the equalsIgnoreCase below throw.
        profileId = getArguments().getString("profileID");
        mediaType = getArguments().getString("mediaType");

        observeCredits();

        // the credits type is only needed for the request; clicks need the media type
        mediaType = mediaType.equalsIgnoreCase("movie_credits") ? "movie" : "tv";

        return binding.getRoot();

    }
}
