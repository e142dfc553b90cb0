/*
 * Shows the signed-in user's avatar and name from shared preferences and sends taps on four
 * library cards to UserMediaActivity. onCreateView loads the preferences, fills the header and
 * registers this fragment as the click listener for each card. onClick maps the tapped card to a
 * list name and sends it as the "fragmentName" extra.
 */
package com.garlelio.seripro.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garlelio.seripro.R;
import com.garlelio.seripro.activity.UserMediaActivity;
import com.garlelio.seripro.binding.FragmentProfileBinding;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

public class UserLibraryFragment extends Fragment implements View.OnClickListener {
    public SharedPreferences preferences;
    FragmentProfileBinding binding;


    /**
     * The started screen receives only the list name, under the "fragmentName" key.
     */
    private void openUserMedia(String fragmentName) {

        Intent intent = new Intent(getContext(), UserMediaActivity.class);
        intent.putExtra("fragmentName", fragmentName);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        String fragmentName;
        String accountId;

        // Views other than the four cards do nothing. Recommendations also needs a stored account
        // id; without one the user sees only a toast asking them to log in again.
        switch (view.getId()) {
            case R.id.watchlist_cardview:
                fragmentName = "Watchlist";
                openUserMedia(fragmentName);
                break;
            case R.id.watched_cardview:
                fragmentName = "Favourites";
                openUserMedia(fragmentName);
                break;
            case R.id.rated_Cardview:
                fragmentName = "Rated";
                openUserMedia(fragmentName);
                break;
            case R.id.recommended_cardview:
                accountId = preferences.getString("USER_ACCOUNT_ID", null);
                if (accountId != null) {
                    fragmentName = "Recommendations";
                    openUserMedia(fragmentName);
                } else {
                    Toast.makeText(getContext(), "Re login is required.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentProfileBinding.inflate(inflater, container, false);
        // Assigned here, so onClick always sees a non-null preferences.
        preferences = getActivity().getSharedPreferences("MOVIE_MENTOR_SHARED_PREFS", Context.MODE_PRIVATE);
        int loginStatus = preferences.getInt("LOGIN_STATUS", 0);
        // Only status 1 fills the header; a missing key reads as 0 and leaves the layout's
        // defaults in place.
        if (loginStatus == 1) {
            String profileImagePath = preferences.getString("USER_AVATAR", null);
            String userName = preferences.getString("USER_NAME", null);

            // The stored avatar value is placed into a Gravatar image address that asks for a
            // 64-pixel jpg. The helper loads it into the profile picture with a placeholder
            // drawable, and the last argument is 3000 × 100 = 300,000, computed as a long.
            String imagePath = "https://secure.gravatar.com/avatar/" +
                    profileImagePath + ".jpg?s=64";
            UrlImageViewHelper.setUrlDrawable(binding.profilePic, imagePath, R.drawable.placeholder_peoplee, 3000 * 100L);
            binding.userNameTxt.setText(userName);
        }

        binding.watchlistCardview.setOnClickListener(this);
        binding.watchedCardview.setOnClickListener(this);
        binding.ratedCardView.setOnClickListener(this);
        binding.recommendedCardView.setOnClickListener(this);

        return binding.getRoot();
    }
}
