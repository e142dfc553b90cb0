/*
 * Inflates or binds a circular people item and exposes its name text and round poster image
 * through public final fields. inflate inflates people_single_circular_item detached, adds it to
 * the parent only when asked, and then calls bind. bind fails on the first missing child ID, and
 * getRoot returns the item's LinearLayout.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlelio.seripro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PeopleCircularItemBinding {
  @NonNull
  public final TextView actors;

  @NonNull
  public final CircleImageView peoplePoster;

  @NonNull
  private final LinearLayout root;

  private PeopleCircularItemBinding(@NonNull LinearLayout root, @NonNull TextView actors,
      @NonNull CircleImageView peoplePoster) {
    this.root = root;
    this.actors = actors;
    this.peoplePoster = peoplePoster;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PeopleCircularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind always receives the item root. A true flag with
    // a null parent fails in addView.
    View root = inflater.inflate(R.layout.people_single_circular_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleCircularItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.actors;
      TextView actors = rootView.findViewById(id);
      if (actors == null) {
        break missingId;
      }

      id = R.id.people_poster;
      // people_poster must be a CircleImageView in this layout. A plain ImageView with this ID
      // would fail the cast that the typed assignment inserts.
      CircleImageView peoplePoster = rootView.findViewById(id);
      if (peoplePoster == null) {
        break missingId;
      }

      // If actors is found but people_poster is not, the code leaves the block with id equal to
      // R.id.people_poster, and the exception below names it.
      return new PeopleCircularItemBinding((LinearLayout) rootView, actors, peoplePoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
