/*
 * Gives typed, direct access to the four child views of the cast item layout. inflate creates the
 * layout without attaching it and hands its root to bind, which looks up each view by id once. The
 * binding then keeps those references, and getRoot returns the outer LinearLayout. If any view is
 * absent, bind throws a NullPointerException whose message carries the resource name of the first
 * id it could not find.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;

public final class CastItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blackOverlay;

  @NonNull
  public final TextView characterName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomTextView nameOfActor;

  private CastItemBinding(@NonNull LinearLayout rootView, @NonNull View blackOverlay,
      @NonNull TextView characterName, @NonNull ImageView imageView,
      @NonNull CustomTextView nameOfActor) {
    this.rootView = rootView;
    this.blackOverlay = blackOverlay;
    this.characterName = characterName;
    this.imageView = imageView;
    this.nameOfActor = nameOfActor;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand afterwards, so when
    // attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.cast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastItemBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.black_overlay;
      View blackOverlay = rootView.findViewById(id);
      if (blackOverlay == null) {
        break missingId;
      }

      id = R.id.character_name;
      TextView characterName = rootView.findViewById(id);
      if (characterName == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name_of_actor;
      CustomTextView nameOfActor = rootView.findViewById(id);
      if (nameOfActor == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new CastItemBinding((LinearLayout) rootView, blackOverlay, characterName, imageView,
          nameOfActor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
