package com.garlelio.seripro.utils;

import android.view.View;
import android.widget.TextView;

import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Recommendations;

import java.util.ArrayList;
import java.util.List;

public class ViewBindings {

    /**
     * A null Recommendations, or one without a usable result, hides the view. At least one result
     * with both an id and a poster shows it.
     */
    public static void setVisibilityIfRecommended(View view, Recommendations recommendations) {
        AppLog.logDebug("binding adapter calls", recommendations != null ? "data available" : "data not available");
        int visibility = View.GONE;
        if (recommendations != null) {
            List<Movie> notNullList = new ArrayList<>();
            for (final Movie movie : recommendations.getResults()) {
                if (movie.getId() != null && movie.getPosterPath() != null) {
                    notNullList.add(movie);
                }
            }

            // Without any usable recommendation the view is hidden
            if (notNullList.size() <= 0) {
                view.setVisibility(View.GONE);
                return;
            }
            visibility = View.VISIBLE;
        }
        view.setVisibility(visibility);
    }

    /**
     * Runtime is in minutes, so "135" shows as "2 hrs 15 mins". Null, "0" or non-numeric text
     * shows "N/A".
     */
    public static void setRuntimeText(TextView textView, String runtime){
        if(runtime == null || runtime.equalsIgnoreCase("0")){
            textView.setText("N/A");
        }else {
            try{
                textView.setText(Integer.parseInt(runtime) / 60 + " hrs " + Integer.parseInt(runtime) % 60 + " mins");
            } catch (NumberFormatException ignored){
                textView.setText("N/A");
            }
        }
    }
}
