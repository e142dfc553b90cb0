/*
 * Loads remote metadata at launch, stores it in preferences and decides where the app goes next.
 * onCreate first shows a notice if the launching intent carries a "server error" media type.
 * observeMetadata then asks the MetaDataViewModel to load and routes each result to
 * handleMetadataState. A successful load saves the JSON and per-version flags, hides the spinner
 * and calls routeByMetadata, which shows a store dialog, a forced-update dialog or a maintenance
 * panel, or starts MainActivity with the incoming extras. Failures show an error panel whose retry
 * and contact links call reloadContent and sendFeedbackEmail.
 */
package com.garlelio.seripro.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.garlelio.seripro.R;
import com.garlelio.seripro.binding.SplashBinding;
import com.garlelio.seripro.viewmodel.MetaDataViewModel;
import com.garlelio.seripro.pojo.moviedetail.MetaData;
import com.garlelio.seripro.utils.PreferenceStore;
import com.garlelio.seripro.utils.Resource;

import com.google.gson.Gson;

public class SplashActivity extends AppCompatActivity {
    /**
     * Launch extras, kept so routeByMetadata can forward them to MainActivity and
     * showServerErrorDialog can read its message; null when the activity was started without
     * extras.
     */
    Bundle extras;
    SplashBinding binding;

    private void openStore(MetaData metaData, DialogInterface dialog, int which) {
        try {
            // The metadata URL field is used as a package id. The market scheme opens a store app,
            // and the https page is the fallback when no app handles that scheme.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + metaData.getUrl())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + metaData.getUrl())));
        }
        dialog.cancel();
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    private void dismissAndFinish(DialogInterface dialog, int which) {
        dialog.cancel();
        finish();
    }

    private void showUpdateDialog(MetaData metaData) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Notice");
        builder.setMessage(metaData.getMessage());
        builder.setCancelable(true);
        builder.setPositiveButton("Ok", (dialog, which) -> openStore(metaData, dialog, which));
        
        Dialog alert = builder.create();
        // Calling setCancelable(false) on the created dialog overrides the builder's true, so back
        // presses and outside taps cannot dismiss it and Ok is the only way out.
        alert.setCancelable(false);
        alert.show();
    }

    private void showServerErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Notice");
        // The message comes straight from the metaData extra passed to start, not from loaded
        // metadata.
        builder.setMessage(extras.getString("metaData"));
        builder.setCancelable(true);
        builder.setPositiveButton("Ok", (dialog, which) -> dismissAndFinish(dialog, which));
        
        Dialog alert = builder.create();
        alert.setCancelable(false);
        alert.show();
    }

    public static void start(Context context,final String title, final String body, final String image, final String mediatype, final String metaData) {
        Intent starter = new Intent(context, SplashActivity.class);
        // CLEAR_TASK with NEW_TASK drops any existing activities in the task, so the splash
        // becomes its only screen. NEW_TASK also lets a non-activity context start it.
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Bundle mbundle = new Bundle();
        mbundle.putString("title", title);
        mbundle.putString("body", body);
        mbundle.putString("image", image);

        mbundle.putString("mediaType", mediatype);
        mbundle.putString("metaData", metaData);

        starter.putExtras(mbundle);
        context.startActivity(starter);
    }

    private void observeMetadata() {
        // The view model is scoped to this activity, and observing with this as owner ties
        // delivery of results to the activity's lifecycle.
        MetaDataViewModel metaDataViewModel = ViewModelProviders.of(this).get(MetaDataViewModel.class);
        metaDataViewModel.loadMetaData();
        metaDataViewModel.getMetaData().observe(this, this::handleMetadataState);
    }

    private void handleMetadataState(Resource<MetaData> result2) {
        switch (result2.status) {
            case SUCCESS:
                // The whole metadata object is stored as JSON under METADATA, which
                // StreamingListActivity parses back with Gson. ADS_TIME_DIFF is the interval its
                // onResume uses to space interstitials.
                String metaDatastring = new Gson().toJson(result2.data);
                //save metadata
                new PreferenceStore<>(this).put("METADATA", metaDatastring);
                new PreferenceStore<>(this).put("ADS_TIME_DIFF", result2.data.getAdsFrequencyTimer());
                new PreferenceStore<>(this).put("MEDIA_COUNT", result2.data.getMediaCount());

                //get version check data
                for (int i = 0; i < result2.data.getVersionCheck().size(); i++) {
                    // Only entries whose version equals 20, the number shown in versionTxt, write
                    // the streaming, update and notice flags. If several entries match, the last
                    // one wins; if none match, the flags keep whatever earlier runs stored. For
                    // example, with entries for 19 and 20, only the 20 entry's values are stored.
                    if (20 == result2.data.getVersionCheck().get(i).getVersion()) {
                        new PreferenceStore<>(this).put("SERIES_STREAMING", result2.data.getVersionCheck().get(i).getSeriesStreaming());
                        new PreferenceStore<>(this).put("MOVIE_STREAMING", result2.data.getVersionCheck().get(i).getMovieStreaming());
                        new PreferenceStore<>(this).put("FORCE_UPDATE", result2.data.getVersionCheck().get(i).getForceUpdate());
                        new PreferenceStore<>(this).put("UPDATE_AVAILABLE", result2.data.getVersionCheck().get(i).getUpdateAvailable());
                        new PreferenceStore<>(this).put("NOTICE", result2.data.getVersionCheck().get(i).getNotice());
                        new PreferenceStore<>(this).put("NOTICE_MESSAGE", result2.data.getVersionCheck().get(i).getNoticeMessage());
                    }
                }
                
                binding.loadingTxt.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                
                // Routing runs after FORCE_UPDATE has been written above, because routeByMetadata
                // reads it back from preferences rather than from the loaded object.
                routeByMetadata(result2.data);
                break;

            case SERVER_ERROR:
            case INTERNET_ERROR:
            case ERROR:
                binding.loadingTxt.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                // Every failure status shows the same error panel, whose retry link calls
                // reloadContent.
                binding.serverErrorWrapper.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void openPlayStore(DialogInterface dialog, int which) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        dialog.cancel();
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    private void onRetryClick(View v) {
        reloadContent();
    }

    private void onFeedbackClick(View v) {
        sendFeedbackEmail();
    }

    public void  routeByMetadata(MetaData metaData) {
        if (metaData.getAvailable()) {
            // Falls back to false when no matching version entry has ever stored the flag.
            Boolean forceUpdate = (Boolean) new PreferenceStore<>(this).get("FORCE_UPDATE", Boolean.FALSE);
            // A forced update takes priority over maintenance. Its Ok button opens this app's own
            // store page rather than the metadata URL.
            if (forceUpdate) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Notice");
                builder.setMessage("Please Update the app to the latest version.");
                builder.setCancelable(true);
                builder.setPositiveButton("Ok", (dialog, which) -> openPlayStore(dialog, which));
                
                Dialog alert = builder.create();
                alert.setCancelable(false);
                alert.show();
            } else {
                if (metaData.getMaintenance()){
                    binding.serverMaintenanceWrapper.setVisibility(View.VISIBLE);
                    binding.maintenanceDesc.setText(metaData.getMaintenanceMessage());
                }else {
                    Intent i = new Intent(this, MainActivity.class);
                    try {
                        if (extras != null) {
                            // Forwarding the launch extras passes title, body, image, mediaType
                            // and metaData on to MainActivity.
                            i.putExtras(extras);
                        }
                    } catch (Exception ex) {}
                    startActivity(i);
                    finish();
                }
            }
        } else {
            // When the metadata marks the app unavailable, the dialog shows its message and sends
            // the user to the package named by its URL.
            showUpdateDialog(metaData);
        }
    }

    public void reloadContent() {
        binding.loadingTxt.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.serverErrorWrapper.setVisibility(View.GONE);
        // Restores the loading state that the error branch of handleMetadataState hid, then
        // requests the metadata again.
        observeMetadata();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.versionTxt.setText("Version 20");
        
        extras = getIntent().getExtras();
        if (extras != null) {
            try {
                if (extras.getString("mediaType") != null) {
                    // Only the media type "server error", matched ignoring case, triggers the
                    // notice; the metadata load below starts either way.
                    if (extras.getString("mediaType").equalsIgnoreCase("server error")) {
                        showServerErrorDialog();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        observeMetadata();
        
        binding.retryTxt.setOnClickListener(this::onRetryClick);
        binding.contactTxt.setOnClickListener(this::onFeedbackClick);
    }

    public void sendFeedbackEmail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        intent.putExtra(Intent.EXTRA_TEXT, "Dear ...,");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // ACTION_SENDTO with a mailto URI limits the targets to email apps. When none is
            // installed, startActivity throws and a toast is shown instead.
            Toast.makeText(this, "No email app found.", Toast.LENGTH_SHORT).show();
        }
    }

}
