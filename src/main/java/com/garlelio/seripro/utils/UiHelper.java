/*
 * Static view helpers with no shared state: a vote-count animation, status bar colouring and
 * sizing, bundled fonts, a flag emoji from a locale, and turning a whitespace-separated text of
 * servers and codes into streaming entries by the formats in MetaData.
 */
package com.garlelio.seripro.utils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import com.garlelio.seripro.pojo.moviedetail.MetaData;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Locale;

public class UiHelper {

    /**
     * Counts from voteCount to finalVoteCount over 1.5 seconds, rewriting the text as "N VOTES" on
     * every frame; it starts at once and, because the listener touches the view, belongs on the
     * main thread.
     */
    public static void animateVoteCount(int voteCount, int finalVoteCount, TextView dynamicTextView) {
        ValueAnimator animator = ValueAnimator.ofInt(voteCount, finalVoteCount);
        animator.setDuration(1500);
        animator.addUpdateListener(animation -> {
            dynamicTextView.setText(animation.getAnimatedValue().toString() + " VOTES");
        });
        animator.start();
    }

    private static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Only the value component is scaled, so hue and saturation stay; white with value 1.0
        // becomes value 0.8, a light gray.
        hsv[2] *= 0.8f; // Reduce the brightness level to darken the color
        return Color.HSVToColor(hsv);
    }

    /**
     * colorRes is a colour resource id, resolved and then darkened; below API 21 nothing happens.
     */
    public static void setStatusBarColor(Activity context, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int color = darkenColor(ContextCompat.getColor(context, colorRes));
            context.getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Names match ignoring case, so "Oswald" and "oswald" load the same asset; fontName must be
     * non-null, each call reads the asset again, and callers have to handle the null returned for
     * other names.
     */
    public static Typeface loadTypeface(Context context, String fontName) {
        if (fontName.equalsIgnoreCase("lalezar")) {
            return Typeface.createFromAsset(context.getAssets(), "fonts/Lalezar-Regular.otf");
        } else if (fontName.equalsIgnoreCase("oswald")) {
            return Typeface.createFromAsset(context.getAssets(), "fonts/Oswald-Bold.ttf");
        } else if (fontName.equalsIgnoreCase("oswaldRegular")) {
            return Typeface.createFromAsset(context.getAssets(), "fonts/Oswald-Regular.ttf");
        } else if (fontName.equalsIgnoreCase("homenaje")) {
            return Typeface.createFromAsset(context.getAssets(), "fonts/Homenaje-Regular.ttf");
        } else if (fontName.equalsIgnoreCase("titilliumSemiBold")) {
            return Typeface.createFromAsset(context.getAssets(), "fonts/TitilliumWeb-SemiBold.ttf");
        } else if (fontName.equalsIgnoreCase("titilliumRegular")) {
            return Typeface.createFromAsset(context.getAssets(), "fonts/TitilliumWeb-Regular.ttf");
        } else if (fontName.equalsIgnoreCase("robotoRegular")) {
            return Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        } else {
            return null; // Unknown font name
        }
    }

    /**
     * Reads the platform's status_bar_height dimension in pixels; getIdentifier returns 0 when the
     * resource does not exist, which leaves the result at 0.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static <E> String toText(E value) {
        // A null value gives the text "null", not null.
        return String.valueOf(value);
    }


    /**
     * Maps each letter of the country code to its Unicode regional indicator, and the pair renders
     * as a flag: 'U' (0x55) gives 0x55 - 0x41 + 0x1F1E6 = 0x1F1FA. The code must have at least two
     * letters A to Z; an empty country, as in a language-only locale, throws.
     */
    public static String countryFlagEmoji(Locale locale) {
        String countryCode = locale.getCountry();
        int firstChar = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
        int secondChar = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;
        return new String(Character.toChars(firstChar)) + new String(Character.toChars(secondChar));
    }

    /**
     * Tokens are read as "server code" pairs, and a last token without a code is skipped. For each
     * enabled format whose server matches a token, ignoring case, one entry "server link" is
     * added. With the pattern "play/{code}", "abc 123" gives "abc play/123". Results follow the
     * order of the format list first, then the order in the text.
     */
    public static ArrayList<String> filterStreamingLinks(String fullStreamText, MetaData metaData){
        AppLog.logDebug("full url", fullStreamText);
        ArrayList<String> filteredLinks = new ArrayList<>();
        // Trimming first keeps a leading space from producing an empty first token; blank text
        // gives a single empty token, and the loops then add nothing.
        String[] streamingUrl = fullStreamText.trim().split("\\s+");
        // Disabled formats are skipped by the status check, and a server listed in two enabled
        // formats yields two entries.
        for (int j = 0; j < metaData.getStreamingListFormats().size(); j++) {
            for (int i = 0; i + 1 < streamingUrl.length; i += 2) {
                if(streamingUrl[i].equalsIgnoreCase(metaData.getStreamingListFormats().get(j).getServer())
                        && metaData.getStreamingListFormats().get(j).getStatus()){
                    if(metaData.getStreamingListFormats().get(j).getPattern().contains("code")){
                        filteredLinks.add(streamingUrl[i] + " " + metaData.getStreamingListFormats().get(j).getPattern().replace("{code}",streamingUrl[i + 1]));
                    } else {
                        // A pattern without "code" keeps the raw code as the link.
                        filteredLinks.add(streamingUrl[i] + " " + streamingUrl[i + 1]);
                    }
                    AppLog.logDebug("filtered url", metaData.getStreamingListFormats().get(j).getPattern().replace("{code}",streamingUrl[i + 1]));
                }
            }
        }
        return filteredLinks;
    }
}
