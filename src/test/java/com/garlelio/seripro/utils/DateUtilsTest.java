/*
 * Checks DateUtils' two release-date gates with dates computed from the current day, so every run
 * tests the same boundaries.
 */
package com.garlelio.seripro.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The release-date gates in front of streaming: a movie and an episode. */
public class DateUtilsTest {

    /**
     * Shifts today by the given number of days in the default time zone and formats the result as
     * yyyy-MM-dd, the form passed to both gates.
     */
    private static String daysFromToday(int days) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(cal.getTime());
    }

    @Test
    public void movieCountsAsOutOnlyMoreThanTwoDaysAfterRelease() {
        // Three days back passes but two days back fails, so exactly two days is not enough.
        assertTrue(new DateUtils().isOlderThanTwoDays(daysFromToday(-3)));
        assertFalse(new DateUtils().isOlderThanTwoDays(daysFromToday(-2)));
    }

    @Test
    public void episodeCountsAsAiredFromItsAirDayOn() {
        // Today counts as aired, while tomorrow and a null date do not.
        assertTrue(new DateUtils().isNotInFuture(daysFromToday(0)));
        assertFalse(new DateUtils().isNotInFuture(daysFromToday(1)));
        assertFalse(new DateUtils().isNotInFuture(null));
    }
}
