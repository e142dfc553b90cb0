/*
 * Loads a movie through the repository and also opens social pages and share links, logging each
 * social action through AnalyticsLogger. Each share method reads a base string from resources,
 * appends the id, opens the result and then logs, whereas openInstagramPage logs before it opens.
 */
package com.garlelio.seripro.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garlelio.seripro.R;
import com.garlelio.seripro.api.MovieRepository;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.AnalyticsLogger;
import com.garlelio.seripro.utils.BrowserUtils;
import com.garlelio.seripro.utils.Resource;

public class MovieShareViewModel extends AndroidViewModel {

    public MovieShareViewModel(@NonNull Application application) {
        super(application);
    }

    private MutableLiveData<Resource<Movie>> movie;

    public LiveData<Resource<Movie>> getMovie() {
        return movie;
    }

    public void loadMovie(String mediaType, String id) {
        movie = new MovieRepository().createLoader().loadMovie(mediaType, id);
    }
    public void openInstagramPage(Context context) {
        new AnalyticsLogger(context).logFollowInsta();
        BrowserUtils.openUrl(context, "https://www.instagram.com/sample_profile/");
    }
    public void shareOnFacebook(String id, Context context) {
        // The base string is joined to id with no separator, so the resource must end in the
        // delimiter the link needs. With a base ending in a slash and id 42, the path ends in /42.
        String fbBaseUrl = context.getResources().getString(R.string.fb_base_url);
        String fbUrl = BrowserUtils.buildShareUrl(context, fbBaseUrl + id, id);
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(fbUrl));
        // If nothing handles the view intent, startActivity throws ActivityNotFoundException, and
        // the analytics call below never runs.
        context.startActivity(intent);
        new AnalyticsLogger(context).logSocialMedia("movie", "facebook", context);
    }
    public void shareOnInstagram(String id, Context context) {
        String instaBaseUrl = context.getResources().getString(R.string.insta_base_url);
        String instaUrl = instaBaseUrl + id;
        BrowserUtils.openUrl(context, instaUrl);
        new AnalyticsLogger(context).logSocialMedia("movie", "instagram", context);
    }
    public void shareOnTwitter(String id, Context context) {
        String twitterBaseUrl = context.getResources().getString(R.string.twitter_base_url);
        String twitterUrl = twitterBaseUrl + id;
        // Unlike the other two share methods, this one goes through BrowserUtils.openTwitterUrl
        // rather than openUrl.
        BrowserUtils.openTwitterUrl(context, twitterUrl);
        new AnalyticsLogger(context).logSocialMedia("movie", "twitter", context);
    }

}
