/*
 * Shows the episodes of one season and, when an episode is tapped, fetches a stream for it and
 * opens the streaming list. onCreateView fills the id, title and season fields from the arguments,
 * then loads the season through a view model whose result fills the episode list. A tap stores the
 * chosen episode, checks the stored streaming flag and shows the online-stream dialog. Either
 * answer calls loadStreams, whose result goes through handleStreamResult to openStream. A single
 * progress dialog field spans the load, and the host context must implement SeasonCallback, which
 * is told the season when the page becomes visible.
 */
package com.garlelio.seripro.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garlelio.seripro.activity.StreamingListActivity;
import com.garlelio.seripro.adapter.EpisodeAdapter;
import com.garlelio.seripro.binding.FragmentEpisodeBinding;
import com.garlelio.seripro.listener.LoadingCallback;
import com.garlelio.seripro.listener.SeasonCallback;
import com.garlelio.seripro.viewmodel.SeasonViewModel;
import com.garlelio.seripro.viewmodel.LocalStreamViewModel;
import com.garlelio.seripro.pojo.Streaming.LocalStream;
import com.garlelio.seripro.pojo.tvdetail.Episode;
import com.garlelio.seripro.pojo.tvdetail.Season;
import com.garlelio.seripro.utils.AnalyticsLogger;
import com.garlelio.seripro.utils.DateUtils;
import com.garlelio.seripro.utils.DialogHelper;
import com.garlelio.seripro.utils.AppLog;
import com.garlelio.seripro.utils.PreferenceStore;
import com.garlelio.seripro.utils.Resource;

public class EpisodeDetailFragment extends Fragment implements EpisodeAdapter.OnEpisodeClickListener {

    String seasonNumber;
    String tmdbId;
    String title;
    String imdbId;
    String genre;
    String imageUrl;
    /**
     * Season from the arguments; onEpisodeClick and loadStreams read its number, and the loaded
     * season shown in the list never replaces it.
     */
    Season season;
    /**
     * Last tapped episode, set in onEpisodeClick before any stream work; loadStreams, the
     * analytics label and openStream all read it.
     */
    Episode episode;
    /**
     * Holds one dialog at a time: showLoading replaces it and dismissProgress closes it. It is
     * null until the first stream load.
     */
    ProgressDialog progressDialog;
    SeasonCallback callback;
    FragmentEpisodeBinding binding;

    private void loadStreams() {

        // Scoped to this fragment, so every tap reuses one view model instance.
        LocalStreamViewModel vm = ViewModelProviders.of(this).get(LocalStreamViewModel.class);
        // each load makes a new LiveData: stop observing the earlier tap's, so only this one opens
        if (vm.getLocalStream() != null) vm.getLocalStream().removeObservers(this);
        // The type "series" and id source "tmdb" are fixed; the two numbers come from the stored
        // season and the tapped episode.
        vm.loadLocalStream("series", "tmdb", tmdbId, season.getSeasonNumber(), episode.getEpisodeNumber());
        vm.getLocalStream().observe(this, this::handleStreamResult);

    }

    private void dismissProgress() {
        // Null before the first load, and a dialog that is already closed is left alone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void handleStreamResult(Resource<LocalStream> result) {
        switch (result.status) {
            case SUCCESS:
            // ERROR falls through to SUCCESS, so openStream also decides what to open from the
            // data carried by a failed result.
            case ERROR:
                dismissProgress();
                openStream(result.data);
                break;
            case SERVER_ERROR:
                dismissProgress();
                DialogHelper.showServerUnreachableDialog(getContext());
                break;
            case INTERNET_ERROR:
                dismissProgress();
                DialogHelper.showNoInternetDialog(getContext());
                break;
            case LOADING:
                // Each LOADING emission replaces the progress dialog instead of stacking another.
                showLoading("Loading");
                break;
            default:
                break;
        }
    }

    private void handleSeasonResult(Resource<Season> result) {
        // There is no LOADING case: the layout's progress bar stays until showEpisodes hides it,
        // and on the error cases it stays visible behind the dialog.
        switch (result.status) {
            case SUCCESS:
                dismissProgress();
                showEpisodes(result.data);
                break;
            case SERVER_ERROR:
                dismissProgress();
                DialogHelper.showServerUnreachableDialog(getContext());
                break;
            case INTERNET_ERROR:
                dismissProgress();
                DialogHelper.showNoInternetDialog(getContext());
                break;
            default:
                break;
        }
    }

    /**
     * Runs from the delayed post in setUserVisibleHint; callback was set in onAttach.
     */
    private void notifySeasonSelected() {
        callback.onSeasonSelected(season);
    }


    /**
     * Does nothing unless SERIES_STREAMING is stored as true. After three counted completions, the
     * alert is asked to hide its list. Only onDialogConfirmed raises the counter; onDialogSkipped
     * loads without counting.
     */
    private void checkAlertAndPlay() {
        Boolean isSeriesStreaming = (Boolean) new PreferenceStore(getContext()).get("SERIES_STREAMING", false);
        if (!isSeriesStreaming) return;
        // Example: a stored count of 2 still passes true; confirming writes 3, so the next tap
        // passes false.
        int alertDialogCount = (int) new PreferenceStore(getContext()).get("ALERT_DIALOG_COUNT", 0);
        Boolean shouldShowAlert = true;
        if (alertDialogCount >= 3) {
            shouldShowAlert = false;
        }
        // Both answers load the stream. The count written on confirm is the value read before the
        // dialog opened, captured by this callback.
        DialogHelper.showStreamOnlineDialog(this.getContext(), shouldShowAlert, new LoadingCallback() {
            @Override
            public void onDialogSkipped() {
                loadStreams();
            }

            @Override
            public void onDialogConfirmed() {
                // counts how often the alert has been shown
                new PreferenceStore(getContext()).put("ALERT_DIALOG_COUNT", alertDialogCount + 1);
                loadStreams();
            }
        });
        // Logged as the dialog is shown, before the user answers. The label joins episode name,
        // season and episode number, so an episode named Pilot, season 1, episode 2 gives "Pilot
        // S1E2".
        new AnalyticsLogger(this.getContext()).logStreamOnlineSeries("Series", episode.getName() + " S" + season.getSeasonNumber() + "E" + episode.getEpisodeNumber(), this.getContext());
    }

    /**
     * Each call dismisses the stored dialog, then makes a new one and replaces it. Any failure
     * from show() is ignored, so the stream load goes on without a dialog.
     */
    private void showLoading(String message) {
        dismissProgress();
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(message);
        try {
            progressDialog.show();
        } catch (Exception ignored) {
        }

    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Only on becoming visible: logs the season request address, then after 100 ms on the
        // current thread's looper reports the season to the host, so the host hears which pager
        // page is shown.
        if (visible) {
            AppLog.logDebug("showing", "https://api.themoviedb.org/3/tv/" + tmdbId + "/season/" + seasonNumber + "?api_key=YOUR_TMDB_API_KEY");
            try {
                new Handler().postDelayed(this::notifySeasonSelected, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void showEpisodes(Season season) {
        binding.progressBarLayout.setVisibility(View.GONE);
        // The layout manager and a new adapter are set again on each successful season result.
        binding.episodeRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The loaded season goes only to the adapter; the season field keeps the one from the
        // arguments.
        EpisodeAdapter episodeAdapter = new EpisodeAdapter(season, this);
        binding.episodeRecycler.setAdapter(episodeAdapter);
    }


    public void openStream(LocalStream stream) {
        dismissProgress();
        // A reported error, or a spider result with no URL, opens the streaming list with a null
        // URL and id, so the list starts without a chosen stream.
        if (stream.getError() || (stream.getMessage().getIsSpider() && stream.getMessage().getUrl() == null)) {
            StreamingListActivity.start(getContext(), null, null, tmdbId, imdbId, title, "series", seasonNumber, episode.getEpisodeNumber(), genre, imageUrl, episode.getAirDate());
        } else if ((stream.getMessage().getUrl() != null && stream.getMessage().getIsAvaliable()) || (stream.getMessage().getUrl() != null && !stream.getMessage().getIsAvaliable())) {
            String url = stream.getMessage().getUrl();
            StreamingListActivity.start(getContext(), url, stream.getMessage().getId(), tmdbId, imdbId, title, "series", seasonNumber, episode.getEpisodeNumber(), genre, imageUrl, episode.getAirDate());

        } else {
            // Reached only when there is no error, the result is not a spider, and the URL is
            // null.
            Toast.makeText(getContext(), "The server is currently busy. Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEpisodeClick(Episode episode) {
        this.episode = episode;
        // Season "0" (compared ignoring case) and episodes whose air date is in the future are
        // refused with a toast; the tapped episode is stored even then.
        if (!season.getSeasonNumber().equalsIgnoreCase("0") && new DateUtils().isNotInFuture(episode.getAirDate())) {
            checkAlertAndPlay();
        } else {
            Toast.makeText(getContext(), "Could not find the specific episode.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppLog.logDebug("name", context.getClass().getSimpleName());
        // The host must implement SeasonCallback; any other context throws ClassCastException
        // here.
        callback = (SeasonCallback) context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEpisodeBinding.inflate(inflater, container, false);
        // Arguments must be set. The season number is kept both as its own string and inside the
        // serialized season, and this string is the one sent to the season load and the streaming
        // list.
        seasonNumber = getArguments().getString("season_no");
        season = (Season) getArguments().getSerializable("season");
        tmdbId = getArguments().getString("tmdb_id");
        title = getArguments().getString("title");
        imdbId = getArguments().getString("imdb_id");
        genre = getArguments().getString("genre");
        imageUrl = getArguments().getString("image");

        // The load starts before observing, and the observer is tied to the fragment's lifecycle
        // rather than the view's.
        SeasonViewModel seasonViewModel = ViewModelProviders.of(this).get(SeasonViewModel.class);
        seasonViewModel.load(tmdbId, seasonNumber);
        seasonViewModel.getData().observe(this, this::handleSeasonResult);

        return binding.getRoot();
    }
}
