/*
 * Inflates or binds one episode row layout and exposes its date, number, image, name, overview and
 * rating views through public final fields. inflate always inflates the layout without attaching
 * it, optionally adds it to the parent afterwards, and then calls bind. bind checks each required
 * child ID in order and throws a NullPointerException naming the first one absent. getRoot returns
 * the row's top RelativeLayout so the caller can place it, for example as an item view.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;
import com.garlelio.seripro.utils.ExpandableTextView;

public final class ItemEpisodeBinding {
  @NonNull
  public final CustomTextView date;

  @NonNull
  public final CustomTextView episodeNo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomTextView nameTxt;

  @NonNull
  public final ExpandableTextView overview;

  @NonNull
  public final TextView rating;

  /**
   * This holds the same view that was passed to bind, cast to RelativeLayout. It is the view
   * callers add to a container or list.
   */
  @NonNull
  private final RelativeLayout root;

  private ItemEpisodeBinding(@NonNull RelativeLayout root, @NonNull CustomTextView date,
      @NonNull CustomTextView episodeNo, @NonNull ImageView imageView,
      @NonNull RelativeLayout imageViewWrapper, @NonNull CustomTextView nameTxt,
      @NonNull ExpandableTextView overview, @NonNull TextView rating) {
    this.root = root;
    this.date = date;
    this.episodeNo = episodeNo;
    this.imageView = imageView;
    this.nameTxt = nameTxt;
    this.overview = overview;
    this.rating = rating;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the inflater returns the row
    // itself rather than the parent. That lets bind run on the row's own root.
    View root = inflater.inflate(R.layout.layout_item_episode, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException, because only the
    // inflate call itself tolerates a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // Each break leaves id naming the lookup that failed. The return below is reached only when
    // all seven views exist.
    missingId: {
      id = R.id.date;
      CustomTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.episodeNo;
      CustomTextView episodeNo = rootView.findViewById(id);
      if (episodeNo == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView_wrapper;
      RelativeLayout imageViewWrapper = rootView.findViewById(id);
      if (imageViewWrapper == null) {
        break missingId;
      }

      id = R.id.name_txt;
      CustomTextView nameTxt = rootView.findViewById(id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.overview;
      ExpandableTextView overview = rootView.findViewById(id);
      if (overview == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even when every child
      // lookup succeeded.
      return new ItemEpisodeBinding((RelativeLayout) rootView, date, episodeNo, imageView,
          imageViewWrapper, nameTxt, overview, rating);
    }
    // For example, if the overview view is missing, the lookups up to name_txt succeed, id equals
    // R.id.overview, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
