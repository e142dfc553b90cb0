/*
 * Binds the single_date_layout, whose root must be a RelativeLayout, to two CustomTextView
 * children at date and release_date_type. inflate builds the tree, and bind resolves both
 * children, throwing on the first one it cannot find.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;

public final class SingleDateLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView date;

  @NonNull
  public final CustomTextView releaseDateType;

  private SingleDateLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView date,
      @NonNull CustomTextView releaseDateType) {
    this.rootView = rootView;
    this.date = date;
    this.releaseDateType = releaseDateType;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params. The root joins parent through the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.single_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleDateLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date;
      CustomTextView date = (CustomTextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // Reached only after date was found. If release_date_type alone is absent, id now holds that
      // ID and the error names it.
      id = R.id.release_date_type;
      CustomTextView releaseDateType = (CustomTextView) rootView.findViewById(id);
      if (releaseDateType == null) {
        break missingId;
      }

      return new SingleDateLayoutBinding((RelativeLayout) rootView, date, releaseDateType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
