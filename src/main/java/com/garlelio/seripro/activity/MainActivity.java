package com.garlelio.seripro.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OneSignal;
import com.garlelio.seripro.R;
import com.garlelio.seripro.ads.InterstitialAdManager;
import com.garlelio.seripro.ads.NativeAdManager;
import com.garlelio.seripro.api.AccountDetailLoader;
import com.garlelio.seripro.api.RequestTokenLoader;
import com.garlelio.seripro.binding.AccountBinding;
import com.garlelio.seripro.binding.ActivityMainBinding;
import com.garlelio.seripro.fragment.CategoryPagerFragment;
import com.garlelio.seripro.fragment.MovieCategoryPagerFragment;
import com.garlelio.seripro.fragment.CategoryTabsFragment;
import com.garlelio.seripro.fragment.HomeFragment;
import com.garlelio.seripro.fragment.UserLibraryFragment;
import com.garlelio.seripro.listener.AccountCallback;
import com.garlelio.seripro.listener.ErrorCallback;
import com.garlelio.seripro.pojo.AccountDetail.Account;
import com.garlelio.seripro.utils.AnalyticsLogger;
import com.garlelio.seripro.utils.ApiClients;
import com.garlelio.seripro.utils.DialogHelper;
import com.garlelio.seripro.utils.AppLog;
import com.garlelio.seripro.utils.PreferenceStore;
import com.roughike.bottombar.OnTabSelectListener;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

/**
 * Main screen: a navigation drawer, a bottom bar and one fragment container. The `category` field
 * is copied into the arguments of every fragment shown here.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, ErrorCallback, AccountCallback, OnTabSelectListener, OSSubscriptionObserver {

    DrawerLayout drawerLayout;

    Menu menu;
    /**
     * Read from the "LOGIN_STATUS" preference with default 0; only the value 1 is treated as
     * signed in. The `== 1` and `!= 1` checks unbox it, so it must be assigned in onCreate before
     * onResume or a tab selection reads it.
     */
    Integer loginStatus;
    String sessionId;
    /**
     * Assigned by the tab, genre and back handlers. It must be non-null before showFragment runs,
     * which copies it into the fragment arguments, and before onBackPressed, which calls
     * equalsIgnoreCase on it.
     */
    public String category;
    ProgressDialog progressDialog;
    /**
     * One Bundle instance is reused for every fragment shown; each call overwrites its "category"
     * key and hands the same object to the new fragment.
     */
    Bundle fragmentArgs;
    ActivityMainBinding binding;
    AccountBinding headerBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.mainInclude.toolbar);

        OneSignal.addSubscriptionObserver(this);

        //preload ads
        NativeAdManager.getInstance();
        NativeAdManager.loadNativeAd(MainActivity.this);
        // The mediation provider is set before initializeSdk. The interstitial is only loaded from
        // the init callback, unlike the native ad above, which starts loading at once.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, configuration ->  initMediation(configuration));

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        com.kobakei.ratethisapp.RateThisApp.onCreate(this);
        com.kobakei.ratethisapp.RateThisApp.init(new com.kobakei.ratethisapp.RateThisApp.Config(
                2,
                3));

        com.kobakei.ratethisapp.RateThisApp.showRateDialogIfNeeded(this);

        // The tutorial drawer item stays hidden unless "MOVIE_STREAMING" was stored as true; a
        // missing value defaults to false.
        Boolean streaming = (Boolean) new PreferenceStore<>(this)
                .get("MOVIE_STREAMING", false);

        if (streaming) {
            binding.navView.getMenu().findItem(R.id.nav_tutorial).setVisible(true);
        }

        // Runs before the bottom bar listener is attached. It can place the home fragment when the
        // launch intent carries a "title" extra.
        handleIncomingIntent();

        loginStatus = (Integer) new PreferenceStore<>(this).get("LOGIN_STATUS",0);

        // sessionId is only assigned in onResume and onActivityResult, so on a fresh start this
        // load gets the field's initial null. onResume reads SESSION_ID and fetches again.
        if (loginStatus == 1) {
            fetchAccountDetails();
        }

        // fragmentArgs must exist before any showFragment call. menu must be assigned before
        // styleMenuItem, which reads the field.
        fragmentArgs = new Bundle();
        menu = binding.navView.getMenu();
        styleMenuItem(R.id.others);

        drawerLayout = findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                this, drawerLayout, binding.mainInclude.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
        binding.navView.setNavigationItemSelectedListener(this);

        headerBinding = AccountBinding.bind(binding.navView.getHeaderView(0));

        headerBinding.signInTxt.setOnClickListener(this);

        MenuItem menuItem = menu.findItem(R.id.nav_notification);
        SwitchCompat notificationSwitch = (SwitchCompat) menuItem.getActionView();

        // The listener is attached before setChecked. Restoring the saved state therefore also
        // runs onNotificationToggled, which re-applies and re-stores the value. "NOTIFICATION"
        // defaults to true.
        notificationSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                onNotificationToggled(buttonView, isChecked));

        notificationSwitch.setChecked((Boolean) new PreferenceStore<>(MainActivity.this)
                .get("NOTIFICATION", true));

        // Registered last, after fragmentArgs, menu and the header binding are ready, since tab
        // selection uses all of them.
        binding.mainInclude.bottomBar.setOnTabSelectListener(this);
        binding.mainInclude.movieGenreTxt.setOnClickListener(this);
        binding.mainInclude.tvGenreTxt.setOnClickListener(this);

    }

    /**
     * Callback of AppLovinSdk.initializeSdk; the configuration argument is not used.
     */
    private void initMediation(AppLovinSdkConfiguration configuration) {

        InterstitialAdManager.getInstance();
        InterstitialAdManager.loadInterstitialAd(MainActivity.this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    public void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges) {
        if (!stateChanges.getFrom().getSubscribed() && stateChanges.getTo().getSubscribed()) {
            AppLog.logMessage(OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId());
            stateChanges.getTo().getUserId();
        }
    }

        /**
         * Every action bar item opens search with the slide-up animation, whatever its id.
         */
        @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        startActivity(new Intent(MainActivity.this, SearchActivity.class));
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        return true;

    }

    /**
     * Each resume redraws the drawer header from preferences and refetches the account. A stored
     * null USER_AVATAR is concatenated as the literal text "null" in the image URL.
     */
    @Override
    protected void onResume() {
        super.onResume();


        if (loginStatus == 1) {

            sessionId = (String) new PreferenceStore<>(this).get("SESSION_ID","");
            String userAccountId = (String) new PreferenceStore<>(this).get("USER_ACCOUNT_ID","");

            UrlImageViewHelper.setUrlDrawable(headerBinding.userImage, "https://secure.gravatar.com/avatar/" +
                    new PreferenceStore<>(this).get("USER_AVATAR",null)
                    +".jpg?s=64", R.drawable.placeholder_peoplee, 300000L);
            headerBinding.usernameTxt.setText((CharSequence) new PreferenceStore<>(this).get("USER_NAME",""));
            headerBinding.nameTxt.setText((CharSequence) new PreferenceStore<>(this).
                    get("NAME",""));
            headerBinding.accountWrapper.setVisibility(View.VISIBLE);
            headerBinding.signinWrapper.setVisibility(View.GONE);
            fetchAccountDetails();
        } else {
            headerBinding.signinWrapper.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the choice under "NOTIFICATION", which onCreate reads back to restore the switch.
     */
    private void onNotificationToggled(CompoundButton buttonView, boolean isChecked) {

        OneSignal.setSubscription(isChecked);

        new PreferenceStore<>(MainActivity.this).put("NOTIFICATION", isChecked);

    }

    /**
     * Starts sign-in. The progress dialog opened here is closed in onRequestTokenLoaded,
     * which receives the request token.
     */
    private void startSignIn() {
        new AnalyticsLogger(this).logSignUp();

        showProgress("Loading");
        new RequestTokenLoader(this, this).load();

    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onRequestTokenLoaded(String requestToken) {
        hideProgress();
        Intent intent = new Intent(this, LoginActivity.class);
        String authorizationLink = ApiClients.baseUrl("https://www.themoviedb.org/authenticate/") + requestToken;
        intent.putExtra("link", authorizationLink);
        intent.putExtra("token", requestToken);
        AppLog.logDebug("authorizationLink", authorizationLink);

        startActivityForResult(intent, 1);
    }

    /**
     * Any exception from creating or starting the loader is printed and swallowed. A result
     * arrives through onAccountLoaded.
     */
    public void fetchAccountDetails()  {
        try {
            AccountDetailLoader loader = new AccountDetailLoader(this, sessionId, this);
            loader.load();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A null account leaves the header unchanged. Non-null, the avatar chain
     * getAvatar().getGravatar().getHash() is dereferenced without checks.
     */
    @Override
    public void onAccountLoaded(Account account) {
        if (account != null) {
            headerBinding.accountWrapper.setVisibility(View.VISIBLE);
            headerBinding.signinWrapper.setVisibility(View.GONE);
            // Persisted so onResume and onActivityResult can redraw the header from preferences
            // alone.
            new PreferenceStore<>(this).put("NAME", account.getName());
            new PreferenceStore<>(this).put("USER_NAME", account.getUsername());
            new PreferenceStore<>(this).put("USER_AVATAR", account.
                    getAvatar().getGravatar().getHash());
            UrlImageViewHelper.setUrlDrawable(headerBinding.userImage, "https://secure.gravatar.com/avatar/" +
                    account.getAvatar().getGravatar().getHash() +
                    ".jpg?s=64", R.drawable.placeholder_peoplee, 300000L);
            headerBinding.usernameTxt.setText(account.getUsername());
            headerBinding.nameTxt.setText(account.getName());
        }
    }

    /**
     * Only request code 1 (the login screen started in onRequestTokenLoaded) with RESULT_OK updates state.
     * Other codes and results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (1): {
                if (resultCode == Activity.RESULT_OK) {
                    headerBinding.accountWrapper.setVisibility(View.VISIBLE);
                    loginStatus = (Integer) new PreferenceStore<>(this).get("LOGIN_STATUS",0);
                    // Missing names fall back to "N/A" here, but to "" in onResume.
                    headerBinding.usernameTxt.setText((CharSequence) new PreferenceStore<>(this).get("USER_NAME","N/A"));
                    headerBinding.nameTxt.setText((CharSequence) new PreferenceStore<>(this).get("NAME","N/A"));
                    UrlImageViewHelper.setUrlDrawable(headerBinding.userImage, "https://secure.gravatar.com/avatar/" +
                            new PreferenceStore<>(this).get("USER_AVATAR", null)
                            +".jpg?s=64", R.drawable.placeholder_peoplee, 300000L);
                    sessionId = (String) new PreferenceStore<>(this).get("SESSION_ID","");
                    headerBinding.signinWrapper.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Applies R.style.TextAppearance over the whole title, index 0 to its length. Requires the
     * menu field to be set.
     */
    private void styleMenuItem(Integer itemId) {
        MenuItem menuItem = menu.findItem(itemId);
        SpannableString spanString = new SpannableString(menuItem.getTitle());

        int end = spanString.length();
        spanString.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance), 0, end, 0);
        menuItem.setTitle(spanString);

        binding.navView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent;
        int id = item.getItemId();

        // Returning false before the drawer is closed leaves the notification item unselected and
        // the drawer open; its switch handles the toggle.
        if (id == R.id.nav_notification) {
            return false;
        }
        else if (id == R.id.nav_share) {

            new AnalyticsLogger(this).logShareApp();
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String text = "Download " + getString(R.string.app_name)
                    + " app to watch HD movies and tv episodes" + " from " +
                    "https://play.google.com/store/apps/details?id=" + getPackageName();
            intent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(intent);

        } else if (id == R.id.nav_tutorial) {
            intent = new Intent(this, TutorialActivity.class);
            this.startActivity(intent);

        } else if (id == R.id.nav_rateUs) {
            new AnalyticsLogger(this).logRateUs(this);
            Uri uri;
            String packageName = this.getPackageName();
            // Tries the market: URI first. If no app handles it, ActivityNotFoundException
            // switches to the web store URL.
            try {
                uri = Uri.parse("market://details?id=" + packageName);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }

        } else if (id == R.id.nav_help) {

            // ACTION_SENDTO with a bare "mailto:" limits the chooser to email apps; the recipient
            // comes from EXTRA_EMAIL.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear ...,");
            // With no email app installed the item only closes the drawer.
            try {
                startActivity(emailIntent);
            } catch (ActivityNotFoundException e) {
            }
        } else if (id == R.id.nav_privacy) {
            intent = new Intent(this, WebViewTest.class)
                    .putExtra("link","https://policy.example/home");
            this.startActivity(intent);
        }

        // Every other item, including unmatched ids, closes the drawer and is reported as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * The two genre labels swap highlight colours. category is set before showFragment so the new
     * fragment receives "tv" or "movie".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_in_txt: {
                startSignIn();
                break;
            }
            case R.id.tv_genre_txt: {
                binding.mainInclude.movieGenreTxt.setTextColor(getResources()
                        .getColor(R.color.white));
                binding.mainInclude.tvGenreTxt.setTextColor(getResources()
                        .getColor(R.color.underlining));
                category  = "tv";
                CategoryTabsFragment tvFragment = new CategoryTabsFragment();
                showFragment(tvFragment, "Genres");
                break;
            }
            case R.id.movie_genre_txt: {
                binding.mainInclude.movieGenreTxt.setTextColor(getResources()
                        .getColor(R.color.underlining));
                binding.mainInclude.tvGenreTxt.setTextColor(getResources()
                        .getColor(R.color.white));
                category  = "movie";
                CategoryTabsFragment movieFragment = new CategoryTabsFragment();
                showFragment(movieFragment, "Genres");
                break;
            }

        }
    }

    /**
     * Back first closes an open drawer. Next it returns to the Home tab. Only on Home does it show
     * the exit dialog.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {

            if (!category.equalsIgnoreCase("Home")) {
                category = "Home";
                binding.mainInclude.bottomBar.selectTabAtPosition(0);
                showFragment(new HomeFragment(), "Home");
            } else {
                DialogHelper.showRateAppDialog(this);

            }
        }

    }

    @Override
    public void onTabSelected(int tabId) {
        // Handle tab selection
        String title;
        switch (tabId) {
            case R.id.navigation_home:
                // Home is already shown, e.g. placed by handleIncomingIntent with the launch
                // extras before this listener was attached; replacing it would drop those extras.
                if ("Home".equals(category)) break;
                category = "Home";
                binding.mainInclude.genreSwitch.setVisibility(View.GONE);
                title = "Home";
                showFragment(new HomeFragment(),  title);
                break;
            case R.id.navigation_movies:
                category = "movie";
                binding.mainInclude.genreSwitch.setVisibility(View.GONE);
                title = "Movies";

                showFragment(new MovieCategoryPagerFragment(),  title);
                break;
            case R.id.navigation_tv:
                category = "tv";
                binding.mainInclude.genreSwitch.setVisibility(View.GONE);
                title = "Series";
                showFragment(new CategoryPagerFragment(),  title);
                break;
            // The genre tab always opens on movie genres and is the only tab that shows
            // genreSwitch.
            case R.id.navigation_genre:
                category  = "movie";
                binding.mainInclude.movieGenreTxt.setTextColor(getResources()
                        .getColor(R.color.underlining));
                binding.mainInclude.tvGenreTxt.setTextColor(getResources()
                        .getColor(R.color.white));
                binding.mainInclude.genreSwitch.setVisibility(View.VISIBLE);
                CategoryTabsFragment movieFragment = new CategoryTabsFragment();
                title = "Genres";
                showFragment(movieFragment, title);
                break;
            case R.id.navigation_account:
                binding.mainInclude.genreSwitch.setVisibility(View.GONE);

                // Not signed in: starts sign-in and leaves category and the current fragment
                // unchanged.
                if (loginStatus != 1) {

                    startSignIn();
                } else {
                    category = "Profile";
                    title = "Profile";
                    showFragment(new UserLibraryFragment(),  title);
                }
                break;
        }
    }
    /**
     * category must already be assigned; it is written into the shared fragmentArgs before the
     * fragment is attached.
     */
    private void showFragment(Fragment fragment, String title) {
        getSupportActionBar().setTitle(title);
        fragmentArgs.putString("category", category);
        fragment.setArguments(fragmentArgs);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();

    }

    /**
     * Only acts when the launch extras contain a "title" string. Any exception is printed, and
     * onCreate continues with its normal setup.
     */
    private void handleIncomingIntent() {

        try {
            Bundle extras = getIntent().getExtras();
            // getExtras returns a copy, so the home fragment receives these extras plus
            // "category", not the intent's own Bundle.
            if (extras == null || extras.getString("title") == null)
                return;
            category = "Home";
            binding.mainInclude.genreSwitch.setVisibility(View.GONE);
            String title = "Home";

            Fragment fragment = new HomeFragment();
            getSupportActionBar().setTitle(title);
            extras.putString("category", category);
            fragment.setArguments(extras);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();

            // Removes "mediaType" only from the activity's intent. The copied extras still hold
            // it, so the fragment and the log line below see it.
            getIntent().removeExtra("mediaType");

            AppLog.logMessage(extras.getString("title") +" --------- "+  extras.getString("body")  +" ****** "+
                    extras.getString("image") + " ^^^^^ " + extras.getString("mediaType")+ " &&&&& "+
                    extras.getString("jsonString")
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception from show() is ignored, so the sign-in request in startSignIn still starts.
     */
    private void showProgress(String message){
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);

        try {
            progressDialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * progressDialog is null until showProgress has run once.
     */
    private void hideProgress(){
        if(progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
