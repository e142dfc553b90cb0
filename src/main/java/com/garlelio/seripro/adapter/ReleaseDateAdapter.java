/*
 * Lists a title's release dates, one row per entry, pairing a readable release type with a
 * reformatted date. Each bind maps the numeric type to a label. It then trims the raw date to its
 * first ten characters and converts it from year-month-day to day, short month and year.
 */
package com.garlelio.seripro.adapter;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.binding.SingleDateLayoutBinding;
import com.garlelio.seripro.pojo.moviedetail.newpojo.ReleaseDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReleaseDateAdapter extends RecyclerView.Adapter<ReleaseDateAdapter.ReleaseDateViewHolder> {
    public static class ReleaseDateViewHolder extends RecyclerView.ViewHolder {
        TextView typeText;
        TextView dateText;


        public ReleaseDateViewHolder(SingleDateLayoutBinding binding) {
            super(binding.getRoot());
            dateText = binding.date;
            typeText = binding.releaseDateType;

        }
    }

    private List<ReleaseDate> releaseDates;


    public ReleaseDateAdapter(List<ReleaseDate> releaseDates) {
        this.releaseDates = releaseDates;
    }

    @Override
    public int getItemCount() {
        return releaseDates.size();
    }

    /**
     * Types 1 to 5 map to fixed labels. Any other value, such as 0 or 6, falls through to "TV".
     */
    private String getReleaseTypeName(Integer typevalue) {
        if (typevalue == 1) {
            return "Premiere";
        } else if (typevalue == 2) {
            return "Theatrical (limited)";
        } else if (typevalue == 3) {
            return "Theatrical";
        } else if (typevalue == 4) {
            return "Digital";
        } else if (typevalue == 5) {
            return "Physical";
        } else
            return "TV";
    }


    /**
     * Parses "yyyy-MM-dd" in the default locale, prints "dd MMM yyyy" with English month names,
     * then upper-cases the result, so "2019-04-26" becomes "26 APR 2019". Throws ParseException
     * when the input does not start with that pattern.
     */
    public String formatReleaseDate(String date) throws ParseException {

        String formattedDate;
        SimpleDateFormat dateFormat;
        dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date parsedDate = sdf.parse(date);
        formattedDate = dateFormat.format(parsedDate).toUpperCase();

        return formattedDate;

    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onBindViewHolder(final ReleaseDateViewHolder holder, int position) {

        final ReleaseDate date = releaseDates.get(position);

        holder.typeText.setText(getReleaseTypeName(date.getType()));

        String raw = date.getReleaseDate();
        // Keeps at most the first ten characters, the length of "yyyy-MM-dd", so
        // "2019-04-26T00:00:00.000Z" becomes "2019-04-26". Shorter strings pass through whole.
        String newRaw = raw.substring(0, Math.min(raw.length(), 10));

        try {
            holder.dateText.setText(formatReleaseDate(newRaw));

        } catch (ParseException e) {
            // On a parse failure only the stack trace is printed, and dateText is not set in this
            // bind.
            e.printStackTrace();
        }


    }

    @NonNull
    @Override
    public ReleaseDateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SingleDateLayoutBinding binding = SingleDateLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ReleaseDateViewHolder(binding);
    }
}
