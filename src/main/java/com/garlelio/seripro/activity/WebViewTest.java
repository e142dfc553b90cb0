/*
 * Opens the address from the "link" extra in a JavaScript-enabled WebView, as the privacy screen
 * does, but titles the toolbar with the app name and first tries to show an interstitial ad. The
 * ad step runs once in onCreate(), before the WebView is wired up and the page load starts. Every
 * exception it throws is caught, so the page still loads. Progress is reported through
 * onProgress() from ProgressChromeClient and through the WebViewClient's page start and finish
 * callbacks.
 */
package com.garlelio.seripro.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.garlelio.seripro.R;
import com.garlelio.seripro.ads.InterstitialAdManager;
import com.garlelio.seripro.binding.WebViewTestBinding;
import com.garlelio.seripro.utils.ProgressChromeClient;
import com.garlelio.seripro.utils.UiHelper;

public class WebViewTest extends AppCompatActivity implements ProgressChromeClient.ProgressListener {

    WebViewTestBinding binding;
    String link;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onProgress(int progress) {

        binding.progressBar.setProgress(progress);

        // The bar is made INVISIBLE at 100 percent, while onPageFinished() makes it GONE.
        if (progress == 100) {
            binding.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebViewTestBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        final Drawable upArrow = getResources().getDrawable(R.drawable.ic_close_black_24dp);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        UiHelper.setStatusBarColor(this, R.color.colorPrimary);
        link = (String) getIntent().getSerializableExtra("link");
        binding.webView.getSettings().setJavaScriptEnabled(true);

        binding.newsChannel.setText(getString(R.string.app_name));

        binding.newsTopic.setText("Loading website...");
        //show ad
        try {
            // getInstance() is called only for its effect and its result is not kept; the ad
            // itself comes from the static getInterstitialAd().
            InterstitialAdManager.getInstance();
            MaxInterstitialAd interstitialAd = InterstitialAdManager
                    .getInterstitialAd();
            // An ad is shown only once it reports ready; an ad that is not ready is left alone,
            // and nothing waits for it.
            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
            }
        } catch (NullPointerException e) {
            InterstitialAdManager.getInstance();
            InterstitialAdManager.loadInterstitialAd(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.webView.setWebChromeClient(new ProgressChromeClient(this, this));
        binding.webView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }

            public void onPageStarted(WebView view, String url, final Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            // Returning true after loadUrl() keeps clicked links in this WebView.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);
                return true;
            }
        });


        binding.webView.loadUrl(link);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        this.finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        return super.onOptionsItemSelected(item);
    }
}
