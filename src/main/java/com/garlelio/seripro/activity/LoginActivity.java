/*
 * Signs a user in through a web page and stores the resulting session and account in preferences.
 * The WebView first opens the "link" extra, and a followed URL containing "allow" starts
 * SessionLoader with the "token" extra. A request token delivered back then loads its approval
 * page. A page whose URL contains "/auth/access/approve" creates a session from that token, a
 * successful session fetches the account, the loaded account starts SessionTokenValidator, and the
 * account id callback saves everything and finishes with RESULT_OK. The fields requestToken,
 * session and account carry state between these asynchronous callbacks, so each step relies on
 * earlier ones having set them.
 */
package com.garlelio.seripro.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garlelio.seripro.R;
import com.garlelio.seripro.binding.ActivityLoginWebViewBinding;
import com.garlelio.seripro.api.AccountDetailLoader;
import com.garlelio.seripro.api.SessionCreator;
import com.garlelio.seripro.api.SessionLoader;
import com.garlelio.seripro.api.SessionTokenValidator;
import com.garlelio.seripro.listener.AccountCallback;
import com.garlelio.seripro.listener.ErrorCallback;
import com.garlelio.seripro.listener.SessionCallback;
import com.garlelio.seripro.pojo.AccountDetail.Account;
import com.garlelio.seripro.pojo.Session;
import com.garlelio.seripro.utils.AnalyticsLogger;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.AppLog;
import com.garlelio.seripro.utils.PreferenceStore;
import com.garlelio.seripro.utils.UiHelper;

public class LoginActivity extends AppCompatActivity implements SessionCallback, AccountCallback, ErrorCallback {
    ActivityLoginWebViewBinding binding;
    /**
     * requestToken is set in onRequestTokenReceived and read when the approve page starts loading;
     * token comes from the launching intent and is used by loadSession.
     */
    String redirectLink,token,requestToken;
    Account account;
    Session session;

    private SharedPreferences prefs;
    private void createAccessToken(String requestToken){

        AppLog.logDebug( "createAcessToken",requestToken);
        // Only onRequestTokenReceived and onAccountIdReceived hide this overlay again.
        binding.progressbarRelativeLayout.setVisibility(View.VISIBLE);

        new SessionCreator(LoginActivity.this,requestToken,LoginActivity.this).createSession();

    }

    private void loadLoginPage(String link){
        AppLog.logDebug( "Url",link);

        binding.webView.setWebViewClient(new WebViewClient() {
            // One dialog per client: it is created on the first resource load and cleared in
            // onPageFinished, so the next page's first resource load shows a new one.
            ProgressDialog progressDialog= null;


            @Override
            public void onLoadResource(WebView view, String url) {

                if (progressDialog == null) {

                    progressDialog = new ProgressDialog(LoginActivity.this);

                    progressDialog.setMessage("Loading...");

                    progressDialog.show();

                }

            }
            @Override public void onPageCommitVisible(WebView view, String url) {



                super.onPageCommitVisible(view, url);



                if (progressDialog != null) {

                    progressDialog.dismiss();

                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {

                AppLog.logDebug("WebView", "your current url when webpage findished.." + url);

                try{
                // The catch also covers a null dialog when the page finished without any resource
                // load.
                if (progressDialog.isShowing()) {

                    progressDialog.dismiss();

                }
                progressDialog = null;
                }
                catch (Exception exception){
                    exception.printStackTrace();
                }

            }



            @Override

            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);

                // The approve path marks that access was granted, so the stored request token is
                // exchanged for a session.
                if (url.contains("/auth/access/approve")) {
                    AppLog.logDebug("WebView", "your current url when webpage loading..success");
                    createAccessToken(requestToken);

                }
                AppLog.logDebug("WebView", "your current url when webpage loading.." + url);



            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                AppLog.logDebug("Url1",url);
                view.loadUrl(url);
                // Plain substring checks: any URL containing "allow" starts session loading, and
                // one containing "deny" but not "allow" reports failure and closes the screen.
                if (url.contains("allow")){
                    binding.progressbarRelativeLayout.setVisibility(View.VISIBLE);

                    loadSession();
                }
                else if (url.contains("deny")){
                    Toast.makeText(LoginActivity.this,"Login Unsuccessful",Toast.LENGTH_SHORT).show();
                    finish();
                }


                // Returning true stops the WebView from handling the URL itself; it was loaded
                // explicitly above, so every navigation stays in this view.
                return true;
            }

        });

        // Settings are applied before loadUrl so the first page load already uses them.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);

        binding.webView.getSettings().setSavePassword(false);
        binding.webView.getSettings().setSaveFormData(false);

        binding.webView.getSettings().setSupportZoom(false);

        binding.webView.loadUrl(link);
    }


    @Override
    public void onAccountIdReceived(String accountId) {
        binding.progressbarRelativeLayout.setVisibility(View.GONE);

        AppLog.logDebug("accountId",accountId);

        // Needs account from onAccountLoaded and session from onSessionCreated; arriving before
        // either is set throws NullPointerException.
        AppLog.logMessage(account.getName()+"-----"+account.getUsername()+"---"+account.getAvatar().getGravatar().getHash()+"......"+accountId);
        // These six values are written only here, so an attempt that stops earlier stores none of
        // them.
        new PreferenceStore<Integer>(LoginActivity.this).put("LOGIN_STATUS", 1);
        new PreferenceStore<String>(LoginActivity.this).put("SESSION_ID", session.getSessionId());
        new PreferenceStore<String>(LoginActivity.this).put("NAME", account.getName());
        new PreferenceStore<String>(LoginActivity.this).put("USER_NAME", account.getUsername());
        new PreferenceStore<String>(LoginActivity.this).put("USER_AVATAR", account.getAvatar().getGravatar().getHash());
        new PreferenceStore<String>(LoginActivity.this).put("USER_ACCOUNT_ID",accountId);


        AnalyticsLogger analyticsLogger=new AnalyticsLogger(LoginActivity.this);
        analyticsLogger.logLogin();
        Intent returnIntent = new Intent();
        // The caller learns only that sign-in completed; the result intent carries no data.
        setResult(RESULT_OK,returnIntent);

        finish();

    }

    @Override
    public void onRequestTokenReceived(String requestToken) {
        this.requestToken = requestToken;
        // The request token is appended to the approval address and passed through
        // ApiClients.baseUrl; hiding the overlay lets the page show.
        String link = ApiClients.baseUrl("https://www.themoviedb.org/auth/access?request_token=".concat(requestToken));
        binding.progressbarRelativeLayout.setVisibility(View.GONE);
        loadLoginPage(link);

    }


    @Override
    public void onAccountLoaded(Account account) {
        // A null account does nothing: the overlay stays and no further step runs.
        if (account != null) {
            this.account=account;
            Toast.makeText(LoginActivity.this,"Getting things ready...!",Toast.LENGTH_SHORT).show();
            AppLog.logDebug("Logged in","Logged In......");


            try{
            // A failure starting the validator is only printed, leaving the screen waiting with
            // the overlay shown.
            new SessionTokenValidator(LoginActivity.this,this).requestToken();}
            catch (Exception exception){
                exception.printStackTrace();
            }

        }
    }

    @Override
    public void onSessionCreated(Session session) {

        // The session is kept only when it succeeded and has an id. Otherwise no account is
        // fetched and, as for a denied sign-in, the screen says so and closes.
        if (session.getSuccess() && session.getSessionId() != null) {
            this.session=session;

            try{
            new AccountDetailLoader(this,session.getSessionId(),this).fetchAccount();}
            catch (Exception exception){
                exception.printStackTrace();
            }

        } else {
            Toast.makeText(LoginActivity.this,"Login Unsuccessful",Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginWebViewBinding.inflate( getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        prefs = getSharedPreferences("MOVIE_MENTOR_SHARED_PREFS", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        UiHelper.setStatusBarColor(LoginActivity.this, R.color.colorPrimary);

        // The launching intent must carry extras; "link" is the first page shown and "token" is
        // kept for loadSession.
        redirectLink = extras.getString("link");
        token = extras.getString("token");

        AppLog.logDebug(redirectLink,"webLink");

        loadLoginPage(redirectLink);

    }



    public void loadSession() {
        new SessionLoader(this, this, token).loadSession();

    }

    /**
     * Errors reported here and request tokens delivered through onRequestTokenLoaded are ignored,
     * leaving the screen as it is.
     */
    @Override
    public void onFailure(String error) {
    }

    @Override
    public void onRequestTokenLoaded(String requestToken) {
    }
}
