/*
 * Inflates or binds a people list item made of a name text and a poster image. inflate inflates
 * people_single_item without attaching it, adds it to the parent on request, and delegates to
 * bind. bind requires both child IDs and a LinearLayout root, and getRoot returns that root.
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

public final class PeopleItemBinding {
  @NonNull
  public final TextView actors;

  @NonNull
  public final ImageView peopleImage;

  @NonNull
  private final LinearLayout root;

  private PeopleItemBinding(@NonNull LinearLayout root, @NonNull TextView actors,
      @NonNull ImageView peopleImage) {
    this.root = root;
    this.actors = actors;
    this.peopleImage = peopleImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PeopleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and the optional addView follows. A null parent combined with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.people_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.actors;
      TextView actors = rootView.findViewById(id);
      if (actors == null) {
        break missingId;
      }

      id = R.id.people_poster;
      // The same people_poster ID is read here as a plain ImageView, so any ImageView subclass in
      // the layout is accepted.
      ImageView peopleImage = rootView.findViewById(id);
      if (peopleImage == null) {
        break missingId;
      }

      // The cast requires the item's top view to be a LinearLayout, or it throws
      // ClassCastException.
      return new PeopleItemBinding((LinearLayout) rootView, actors, peopleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
