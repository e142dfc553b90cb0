/*
 * Binds single_list_layout, a LinearLayout root with an ImageView at list_img and a CustomTextView
 * at list_txt. inflate and bind cooperate as in the other bindings, and each instance wraps one
 * inflated tree with final references.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;

public final class SingleListLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listImage;

  @NonNull
  public final CustomTextView listText;

  private SingleListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView listImage,
      @NonNull CustomTextView listText) {
    this.rootView = rootView;
    this.listImage = listImage;
    this.listText = listText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflater from adding the view itself. The
    // conditional addView below is the only place it can join parent, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.single_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_img;
      ImageView listImage = (ImageView) rootView.findViewById(id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.list_txt;
      CustomTextView listText = (CustomTextView) rootView.findViewById(id);
      if (listText == null) {
        break missingId;
      }

      // Both lookups succeeded. The root cast fails with ClassCastException if the layout's top
      // element is not a LinearLayout.
      return new SingleListLayoutBinding((LinearLayout) rootView, listImage, listText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
