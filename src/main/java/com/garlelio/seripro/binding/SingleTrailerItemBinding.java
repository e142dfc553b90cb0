/*
 * Gives typed access to the views of one trailer list item. inflate builds
 * R.layout.single_trailer_item and passes its root to bind, which finds the video name text and
 * the thumbnail image. bind stores them together with the root. If either view is missing, bind
 * throws an exception that names the absent ID.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;

public final class SingleTrailerItemBinding {
  private final LinearLayout rootView;

  public final CustomTextView videoName;

  public final ImageView youtubeThumb;

  private SingleTrailerItemBinding(LinearLayout rootView, CustomTextView videoName,
      ImageView youtubeThumb) {
    this.rootView = rootView;
    this.videoName = videoName;
    this.youtubeThumb = youtubeThumb;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SingleTrailerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item's own root, so bind searches the item rather
    // than the parent.
    View root = inflater.inflate(R.layout.single_trailer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SingleTrailerItemBinding bind(View rootView) {
    int id;
    // The lookups run in order: video name first, then thumbnail, so the first missing one is the
    // one reported.
    missingId: {
      id = R.id.video_name;
      CustomTextView videoName = rootView.findViewById(id);
      if (videoName == null) {
        break missingId;
      }

      id = R.id.youtube_thumb;
      ImageView youtubeThumb = rootView.findViewById(id);
      if (youtubeThumb == null) {
        break missingId;
      }

      // The cast requires the item's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new SingleTrailerItemBinding((LinearLayout) rootView, videoName, youtubeThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
