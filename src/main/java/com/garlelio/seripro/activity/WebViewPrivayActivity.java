/*
 * Opens the address passed as the "link" extra in a WebView with JavaScript enabled, and shows
 * that address in the toolbar. Page progress reaches the progress bar by two routes:
 * ProgressChromeClient calls onProgress() with percentages, and the WebViewClient shows the bar
 * when a page starts and hides it when it finishes. Links clicked inside the page load in the same
 * WebView instead of leaving the app. Back and any toolbar item close the screen with a slide
 * transition.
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

import com.garlelio.seripro.R;
import com.garlelio.seripro.binding.WebViewTestBinding;
import com.garlelio.seripro.utils.ProgressChromeClient;
import com.garlelio.seripro.utils.UiHelper;

public class WebViewPrivayActivity extends AppCompatActivity implements ProgressChromeClient.ProgressListener {

    WebViewTestBinding binding;
    String link;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onProgress(int progress) {

        binding.progressBar.setProgress(progress);

        // At 100 the bar becomes INVISIBLE, which keeps its space, while onPageFinished() sets
        // GONE, which collapses it; whichever runs last decides the layout.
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
        // The extra is read as a Serializable and cast, so it must be a String; loadUrl() below
        // receives it unchanged.
        link = (String) getIntent().getSerializableExtra("link");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.newsChannel.setText("Movie Mentor");

        binding.newsTopic.setText(link);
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

            // Loading the URL here and returning true keeps every navigation inside this WebView.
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
