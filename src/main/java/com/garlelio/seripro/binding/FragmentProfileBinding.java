/*
 * Gives typed access to the views of the profile fragment layout, so callers can use them without
 * repeated lookups. inflate builds the view tree from R.layout.fragment_profile, attaches it to
 * the parent when asked, and then passes the root to bind. bind looks up each required child by ID
 * in a fixed order. The first lookup that returns null stops the search and throws an exception
 * naming that ID. If every view is found, the root is cast to RelativeLayout and the found views
 * are kept in final fields.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind requires it to be a RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final CircleImageView profilePic;

  public final CardView ratedCardView;

  public final CardView recommendedCardView;

  public final CustomTextView userNameTxt;

  public final CardView watchedCardview;

  public final CardView watchlistCardview;

  private FragmentProfileBinding(RelativeLayout rootView, ImageView imageView2,
      CircleImageView profilePic, CardView ratedCardView,
      CardView recommendedCardView, LinearLayout top,
      CustomTextView userNameTxt, CustomTextView viewOnIMDB,
      CardView watchedCardview, CardView watchlistCardview) {
    this.rootView = rootView;
    this.profilePic = profilePic;
    this.ratedCardView = ratedCardView;
    this.recommendedCardView = recommendedCardView;
    this.userNameTxt = userNameTxt;
    this.watchedCardview = watchedCardview;
    this.watchlistCardview = watchlistCardview;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // so bind gets the right view to search; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called on it directly whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProfileBinding bind(View rootView) {
    // Holds the ID of the latest lookup, so that after a break the error message names the exact
    // view that was not found.
    int id;
    // Any break leaves this labeled block, skips the constructor call and falls through to the
    // exception below; only a full run reaches the return.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      CircleImageView profilePic = rootView.findViewById(id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.rated_Cardview;
      CardView ratedCardview = rootView.findViewById(id);
      if (ratedCardview == null) {
        break missingId;
      }

      id = R.id.recommended_cardview;
      CardView recommendedCardview = rootView.findViewById(id);
      if (recommendedCardview == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.user_name_txt;
      CustomTextView userNameTxt = rootView.findViewById(id);
      if (userNameTxt == null) {
        break missingId;
      }

      id = R.id.viewOnIMDB;
      CustomTextView viewOnIMDB = rootView.findViewById(id);
      if (viewOnIMDB == null) {
        break missingId;
      }

      id = R.id.watched_cardview;
      CardView watchedCardview = rootView.findViewById(id);
      if (watchedCardview == null) {
        break missingId;
      }

      id = R.id.watchlist_cardview;
      CardView watchlistCardview = rootView.findViewById(id);
      if (watchlistCardview == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout, even when
      // every child ID was found.
      return new FragmentProfileBinding((RelativeLayout) rootView, imageView2, profilePic,
          ratedCardview, recommendedCardview, top, userNameTxt, viewOnIMDB, watchedCardview,
          watchlistCardview);
    }
    // Turns the numeric ID into its full resource name, so the message says which view was missing
    // rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
