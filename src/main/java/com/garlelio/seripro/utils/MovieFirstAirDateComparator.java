/*
 * Comparator that orders Movie objects newest first by first air date. Each call parses both
 * strings and returns secondDate.compareTo(firstDate), so with movie1 a year older than movie2 the
 * result is positive and movie2 sorts ahead.
 */
package com.garlelio.seripro.utils;

import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class MovieFirstAirDateComparator implements Comparator<Movie> {
    Date firstDate, secondDate;
    /**
     * Unlike the release-date comparator, this format uses the default locale.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public int compare(Movie movie1, Movie movie2) {

        // An empty or malformed date counts as the oldest, so those movies sort last.
        try {
            this.firstDate = dateFormat.parse(movie1.getFirstAirDate());
        } catch (ParseException e) {
            e.printStackTrace();
            this.firstDate = new Date(Long.MIN_VALUE);
        }
        try {
            this.secondDate = dateFormat.parse(movie2.getFirstAirDate());
        } catch (ParseException e) {
            e.printStackTrace();
            this.secondDate = new Date(Long.MIN_VALUE);
        }

       return secondDate.compareTo(firstDate);

    }

}
