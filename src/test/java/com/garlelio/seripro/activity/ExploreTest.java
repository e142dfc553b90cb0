package com.garlelio.seripro.activity;

import static org.robolectric.Shadows.shadowOf;

import com.garlelio.seripro.TestApp;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.stubserver.StubServer;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Test
    public void explore() {
        TestApp.startServer();
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        RuntimeEnvironment.getApplication().getSharedPreferences("MOVIE_MENTOR_SHARED_PREFS", 0).edit().putInt("MEDIA_COUNT", 3).commit();
        android.app.Activity caller = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MovieDetailActivity.start(caller, new Gson().fromJson(
                "{\"id\":5001,\"title\":\"The Glass Harbor\",\"vote_count\":2140,\"release_date\":\"2019-05-10\",\"backdrop_path\":\"/b.jpg\"}", Movie.class));
        MovieDetailActivity a = (MovieDetailActivity) TestApp.build(shadowOf(caller).getNextStartedActivity());
        for (int i = 0; i < 200; i++) TestApp.idle();
        System.out.println("TEXTS " + TestApp.screenTexts(a));
        System.out.println("CAST " + (a.binding.headerBinding.list.getAdapter() == null ? null : a.binding.headerBinding.list.getAdapter().getItemCount()));
        StubServer.stop();
    }
}
