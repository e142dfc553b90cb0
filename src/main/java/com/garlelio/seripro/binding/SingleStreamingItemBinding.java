/*
 * Binds single_streaming_item, a ConstraintLayout holding two text views and a LinearLayout.
 * inflate builds the layout and passes it to bind. bind requires beta_server_txt,
 * internal_player_ll and media_type_txt, in that order; an absent one is named in a
 * NullPointerException, otherwise the returned binding exposes all three.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;

public final class SingleStreamingItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView betaServerTxt;

  @NonNull
  public final LinearLayout internalPlayerLl;

  @NonNull
  public final CustomTextView mediaTypeTxt;

  private SingleStreamingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView betaServerTxt, @NonNull LinearLayout internalPlayerLl,
      @NonNull CustomTextView mediaTypeTxt) {
    this.rootView = rootView;
    this.betaServerTxt = betaServerTxt;
    this.internalPlayerLl = internalPlayerLl;
    this.mediaTypeTxt = mediaTypeTxt;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleStreamingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent true means addView on parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.single_streaming_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleStreamingItemBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      id = R.id.beta_server_txt;
      CustomTextView betaServerTxt = rootView.findViewById(id);
      if (betaServerTxt == null) {
        break missingId;
      }

      // Only the LinearLayout itself is required; none of its children are looked up, so bind
      // checks nothing inside it.
      id = R.id.internal_player_ll;
      LinearLayout internalPlayerLl = rootView.findViewById(id);
      if (internalPlayerLl == null) {
        break missingId;
      }

      id = R.id.media_type_txt;
      CustomTextView mediaTypeTxt = rootView.findViewById(id);
      if (mediaTypeTxt == null) {
        break missingId;
      }

      // Reached once all three views were found; the ConstraintLayout cast is the last step that
      // can fail.
      return new SingleStreamingItemBinding((ConstraintLayout) rootView, betaServerTxt,
          internalPlayerLl, mediaTypeTxt);
    }
    // For example, with media_type_txt absent, the first two lookups succeeded, id holds
    // media_type_txt and the message ends with id/media_type_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
