/*
 * Builds and shows the app's modal dialogs through static helpers, each using the passed Context
 * as the dialog's owner. Most helpers inflate a layout into a title-less Dialog that spans the
 * full screen width with a transparent window background, and the others use AlertDialog builders.
 * Several handlers cast the context to a specific activity and finish it, so callers must pass
 * that activity type. Results go back through LoadingCallback or DialogCallback, and the movie
 * rating dialog keeps its pending value in a static field shared across calls.
 */
package com.garlelio.seripro.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garlelio.seripro.R;
import com.garlelio.seripro.activity.MainActivity;
import com.garlelio.seripro.activity.MovieDetailActivity;
import com.garlelio.seripro.activity.StreamingListActivity;
import com.garlelio.seripro.api.StreamingPoster;
import com.garlelio.seripro.listener.LoadingCallback;
import com.garlelio.seripro.listener.DialogCallback;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

public class DialogHelper {
    /**
     * Latest rating picked in showRateMovieDialog, as a string on the doubled scale, or null when
     * nothing above zero is picked; because it is static, each call of showRateMovieDialog resets
     * it before the bar can change it.
     */
    private static String selectedRating;

    // Show Report Dialog
    public static void showReportDialog(final Context context){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_report);

        // FILL_PARENT on the window attributes stretches the dialog across the screen instead of
        // wrapping the layout's content.
        dialog.getWindow().getAttributes().width = LinearLayout.LayoutParams.FILL_PARENT;

        // A transparent window background means only the layout's own background is drawn behind
        // the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
    }

    /**
     * Both buttons finish the calling activity, so the context must be a StreamingListActivity or
     * the click throws ClassCastException.
     */
    public static void showStreamingFeedbackDialog(final Context context, final String mediaType, final String mediaId) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle("Help us know whether streaming was working or not");
        builder.setMessage("Was the correct Streaming Url loaded?");
        // Back or an outside tap closes the dialog without sending feedback and without finishing
        // the activity.
        builder.setCancelable(true);

        builder.setPositiveButton("Yes", (dialog, which) -> {
            Toast.makeText(context, "Thanks for your feedback.", Toast.LENGTH_SHORT).show();
            dialog.cancel();
            StreamingListActivity streamingListActivity = (StreamingListActivity) context;
            streamingListActivity.finish();
            // Called right after finish so these animations are used for the activity's exit.
            streamingListActivity.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        });
        builder.setNegativeButton("No", (dialog, id) -> {
            Toast.makeText(context, "Thanks for your feedback. We will update soon", Toast.LENGTH_SHORT).show();
            // Only a "No" answer reports anything, posting "false" for this media type and id
            // before the activity closes.
            new StreamingPoster(context, mediaType, mediaId, "false").postStreaming();
            dialog.cancel();
            StreamingListActivity streamingListActivity = (StreamingListActivity) context;
            streamingListActivity.finish();
            streamingListActivity.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        });
        builder.create().show();
    }

    // Show Streaming Online Dialog
    public static void showStreamOnlineDialog(final Context context, Boolean showAlert, final LoadingCallback callback){
        // Unboxing throws if showAlert is null.
        if(showAlert) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_streamonline);

            dialog.getWindow().getAttributes().width = LinearLayout.LayoutParams.FILL_PARENT;

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView okTxt = dialog.findViewById(R.id.text_ok);

            // The dialog is dismissed before onDialogConfirmed runs; closing it with back calls
            // neither callback.
            okTxt.setOnClickListener(v -> {
                dialog.dismiss();
                callback.onDialogConfirmed();
            });

            dialog.show();
        } else {
            // With no alert the callback runs at once, before this method returns.
            callback.onDialogSkipped();
        }
    }

    // Show Rate App Dialog
    public static void showRateAppDialog(final Context context){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate_app);

        dialog.getWindow().getAttributes().width = LinearLayout.LayoutParams.FILL_PARENT;

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The views are looked up after show, and each listener dismisses or leaves the activity
        // on its own.
        dialog.show();

        TextView rateTxt = dialog.findViewById(R.id.rate_txt);
        TextView exitTxt = dialog.findViewById(R.id.exit_txt);
        TextView shareTxt = dialog.findViewById(R.id.share_txt);

        rateTxt.setOnClickListener(v -> {
            new AnalyticsLogger(context).logRateUs(context);
            String packageName = context.getPackageName();
            try {
                // The market scheme targets an installed store app; if no activity handles it,
                // ActivityNotFoundException sends the user to the store's web page instead.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            }  catch (ActivityNotFoundException anfe) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=" + packageName)));
            }
            // Dismissed only after a launch succeeds; if the web fallback also throws, this line
            // is not reached.
            dialog.dismiss();
        });

        shareTxt.setOnClickListener(v -> {
            new AnalyticsLogger(context).logShareApp();

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // The shared text carries a store link built from this app's package name, so it
            // points at whichever build is running.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Download "+ context.getString(R.string.app_name) + " app to watch HD movies and tv episodes from https://play.google.com/store/apps/details?id="+ context.getPackageName());
            context.startActivity(sendIntent);

        });

        // Exit assumes the context is MainActivity; any other activity makes this cast throw.
        exitTxt.setOnClickListener(v -> {
            ((MainActivity)context).finish();
        });

        dialog.show();
    }

    // Show No Internet Connection Dialog
    public static void showNoInternetDialog(final Context context) {
        // Any exception while building or showing is swallowed, so the caller gets neither a
        // dialog nor an error.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("No Internet Connection");
            builder.setMessage("Please check your Internet Connection");
            // Not cancelable, so the user has to choose Ok or Settings.
            builder.setCancelable(false);

            builder.setPositiveButton(
                    "Ok",
                    (dialog, id) -> {
                        dialog.dismiss();

                        // Only a MovieDetailActivity is closed on Ok; any other caller stays open
                        // behind the dismissed dialog.
                        if(context instanceof MovieDetailActivity){
                            ((MovieDetailActivity)context).finish();
                        }
                    });

            builder.setNegativeButton(
                    "Settings",
                    (dialog, id) -> {
                        dialog.dismiss();
                        // Opens the system Wi-Fi settings screen; the calling activity is left
                        // running underneath.
                        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    });

            AlertDialog networkErrorDialog = builder.create();
            networkErrorDialog.setCancelable(false);
            networkErrorDialog.show();
        }catch (Exception e){
            // Do nothing
        }
    }

    // Show Server Unreachable Dialog
    public static void showServerUnreachableDialog(final Context context) {
        // Same swallowing pattern as showNoInternetDialog: a failure here means no dialog is
        // shown.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.server_not_available);
            builder.setMessage("Server Unreachable.");
            builder.setCancelable(false);

            builder.setPositiveButton("OK",
                    (dialog, id) -> dialog.dismiss());

            AlertDialog networkErrorDialog = builder.create();
            // Not cancelable, so OK is the only way to close it.
            networkErrorDialog.setCancelable(false);
            networkErrorDialog.show();
        }catch (Exception e){
            // Do Nothing
        }
    }

    // Show Player Download Dialog
    public static void showPlayerDownloadDialog(final Context context){
        // Unlike the other custom dialogs, this one keeps the default title area and window
        // background.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_to_read);

        dialog.getWindow().getAttributes().width = LinearLayout.LayoutParams.FILL_PARENT;

        TextView xplayerTxt = dialog.findViewById(R.id.download_xplayer_txt);
        TextView mxPlayerTxt = dialog.findViewById(R.id.download_mxplayer_txt);
        TextView vlcTxt = dialog.findViewById(R.id.download_vlc_txt);
        CheckBox checkBox = dialog.findViewById(R.id.check_box);
        Button button = dialog.findViewById(R.id.button_ok);

        // Each player link comes from a string resource and is opened with ACTION_VIEW; these
        // launches are not wrapped in a catch.
        vlcTxt.setOnClickListener(view -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.vlc_link)))));

        mxPlayerTxt.setOnClickListener(view -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.mxplayer_link)))));

        xplayerTxt.setOnClickListener(view -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.xplayer_link)))));

        button.setOnClickListener(view -> {
            // The flag is written only when the box is checked; an unchecked box does not write
            // false, so an earlier true stays stored.
            if(checkBox.isChecked()){
                new PreferenceStore<Boolean>(context).put("DONOT_SHOW", Boolean.TRUE);
            }
            dialog.dismiss();
        });

        dialog.show();
    }

    public static void showNotificationDialog(Context context, String title, String desc, String bigImg) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_notification);

        dialog.getWindow().getAttributes().width = LinearLayout.LayoutParams.FILL_PARENT;

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so only the OK text or the close image dismisses it.
        dialog.setCancelable(false);
        TextView okTxt = dialog.findViewById(R.id.text_ok);
        TextView titleTxt = dialog.findViewById(R.id.title_txt);
        TextView descTxt = dialog.findViewById(R.id.desc_txt);

        ImageView close_img = dialog.findViewById(R.id.close_img);

        ImageView app_logo = dialog.findViewById(R.id.app_logo);
        TextView insta_follow_txt = dialog.findViewById(R.id.insta_follow_txt);

        titleTxt.setText(title);
        descTxt.setText(desc);

        AppLog.logDebug("bigImg", bigImg);

        // bigImg must be non-null; an empty string keeps the layout's default logo, and any other
        // value widens the image and loads that URL, showing the placeholder while it loads.
        if (!bigImg.equalsIgnoreCase("")){
            app_logo.getLayoutParams().width = LinearLayout.LayoutParams.FILL_PARENT;
            UrlImageViewHelper.setUrlDrawable(app_logo, bigImg, R.drawable.placeholder_landscape);
        }

        insta_follow_txt.setOnClickListener(view -> {
            BrowserUtils.openUrl(context, "https://www.instagram.com/exampleaccount/");
        });

        okTxt.setOnClickListener(v -> dialog.dismiss());

        close_img.setOnClickListener(v -> dialog.dismiss());


        dialog.show();
    }

    public static void showRateMovieDialog(final Context context, final DialogCallback callback) {
        // Cleared first so a rating left from an earlier dialog cannot be submitted from this one.
        selectedRating = null;

        // Any exception while setting up the dialog is swallowed, so no dialog appears and the
        // callback is never called.
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.rate_movie);

            dialog.getWindow().getAttributes().width = LinearLayout.LayoutParams.FILL_PARENT;

            RatingBar ratingBar = dialog.findViewById(R.id.ratingbar_movie);
            Button cancelBtn = dialog.findViewById(R.id.cancel_btn);
            Button submitBtn = dialog.findViewById(R.id.submit_btn);
            TextView ratingNo = dialog.findViewById(R.id.rating_no_txt);

            ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
                if (rating > 0) {
                    // The star value is doubled and truncated to an int, so 3.5 stars gives 7 and
                    // 4.0 gives 8.
                    int newRating = (int) (rating * 2);
                    ratingNo.setText(String.valueOf(newRating));
                    selectedRating = String.valueOf(newRating);
                    AppLog.logDebug("here", "" + rating);
                } else {
                    AppLog.logDebug("here1", "" + rating);
                    // A zero rating clears the selection, so a later submit passes null.
                    selectedRating = null;
                    ratingNo.setText("0");
                }
            });

            cancelBtn.setOnClickListener(v -> dialog.dismiss());

            // Submit does not dismiss; the callback gets the dialog and is responsible for closing
            // it, and it may receive a null rating.
            submitBtn.setOnClickListener(v -> callback.onRatingSubmitted(selectedRating, dialog));

            dialog.show();
        }catch (Exception e){
            // Do nothing
        }
    }
}
