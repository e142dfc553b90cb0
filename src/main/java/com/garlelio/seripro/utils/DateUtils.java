/*
 * Date helpers for "yyyy-MM-dd" strings: one formats a date for display, two compare a date with
 * today by whole days. Failures never escape; they yield "N/A" or false.
 */
package com.garlelio.seripro.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String formatReleaseDate(String input) {
        // Null or malformed input returns this; the lenient parser rolls a month of 13 into the
        // next year instead of failing.
        String value = "N/A";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            // Gives a two-digit day, an English three-letter month and the year, upper-cased, as
            // "07 MAR" followed by the year.
            value = displayFormat.format(dateFormat.parse(input)).toUpperCase();
        } catch (Exception e) {
            return value;
        }
        return value;
    }

    public boolean isNotInFuture(String oldDate) {
        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String currentDateString = dateFormat.format(Calendar.getInstance().getTime());
            // Round-tripping through the format drops the time of day, so today's date compares
            // equal to currentDate and counts as not in the future.
            Date currentDate = dateFormat.parse(currentDateString);
            Date convertOldDate = addDays(dateFormat.parse(oldDate), 0);
            if (convertOldDate.before(currentDate) || convertOldDate.equals(currentDate)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isOlderThanTwoDays(String oldDate) {
        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date currentDate = Calendar.getInstance().getTime();
            String currentDateString = dateFormat.format(currentDate);
            currentDate = dateFormat.parse(currentDateString);
            // A date two days ago plus two lands on today, not before it, so the result is false;
            // three days ago lands on yesterday, so it is true.
            Date convertOldDate = addDays(dateFormat.parse(oldDate), 2);
            if (convertOldDate.before(currentDate))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private Date addDays(Date date, Integer days) {
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DATE, days); //minus number would decrement the days
            return cal.getTime();
        } catch (Exception e) {
        }
        return null;
    }

}
