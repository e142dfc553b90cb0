/*
 * Binds the activity_image_gallery layout. inflate builds the view tree, and bind fetches the
 * gallery ViewPager and the position text by ID. Both children and a FrameLayout root are required
 * before the binding is constructed.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.garlelio.seripro.R;

public final class ActivityImageGalleryBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager galleryViewPager;

  @NonNull
  public final TextView positionText;

  private ActivityImageGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager galleryViewPager, @NonNull FrameLayout rootLayout,
      @NonNull TextView positionText) {
    this.rootView = rootView;
    this.galleryViewPager = galleryViewPager;
    this.positionText = positionText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies layout params for parent's type. The view
    // joins parent only through the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageGalleryBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup to return null breaks out with id still set to that view's ID, for example
    // R.id.position_txt if only the text view is absent. The code after the block reports it.
    missingId: {
      id = R.id.gallery_view_pager;
      ViewPager galleryViewPager = (ViewPager) rootView.findViewById(id);
      if (galleryViewPager == null) {
        break missingId;
      }

      // The root doubles as rootLayout. Casting a root that is not a FrameLayout fails with
      // ClassCastException before the position text lookup runs.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.position_txt;
      TextView positionText = (TextView) rootView.findViewById(id);
      if (positionText == null) {
        break missingId;
      }

      return new ActivityImageGalleryBinding((FrameLayout) rootView, galleryViewPager, rootLayout,
          positionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
