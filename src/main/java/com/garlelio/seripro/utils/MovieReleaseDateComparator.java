/*
 * Comparator that orders Movie objects newest first by release date, parsing each "yyyy-MM-dd"
 * string on every call. Swapping the operands in the final compareTo gives the descending order,
 * and two unparsable dates compare equal, since both become the same minimum Date.
 */
package com.garlelio.seripro.utils;

import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class MovieReleaseDateComparator implements Comparator<Movie> {
    /**
     * These hold only the dates of the latest compare call; nothing reads them between calls.
     */
    private Date firstDate, secondDate;
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    @Override
    public int compare(Movie movie1, Movie movie2) {
        // An empty or malformed date counts as the oldest, so those movies sort last.
        try {
            this.firstDate = dateFormat.parse(movie1.getReleaseDate());
        } catch (ParseException e) {
            e.printStackTrace();
            this.firstDate = new Date(Long.MIN_VALUE);
        }
        try {
            this.secondDate = dateFormat.parse(movie2.getReleaseDate());
        } catch (ParseException e) {
            e.printStackTrace();
            this.secondDate = new Date(Long.MIN_VALUE);
        }

        return secondDate.compareTo(firstDate);

    }

}
