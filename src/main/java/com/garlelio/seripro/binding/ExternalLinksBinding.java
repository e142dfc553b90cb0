/*
 * Binds the three external-link text views of a layout, found by their IDs under the given root.
 * Only bind exists. The root must be a LinearLayout, which is cast when the object is built. No
 * root reference is kept, so callers hold their own.
 */
package com.garlelio.seripro.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;

public final class ExternalLinksBinding {
  @NonNull
  public final CustomTextView viewOnImdb;

  @NonNull
  public final CustomTextView viewOnOfficial;

  @NonNull
  public final CustomTextView viewOnTmdb;

  private ExternalLinksBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView viewOnImdb,
      @NonNull CustomTextView viewOnOfficial, @NonNull CustomTextView viewOnTmdb) {
    this.viewOnImdb = viewOnImdb;
    this.viewOnOfficial = viewOnOfficial;
    this.viewOnTmdb = viewOnTmdb;
  }

  @NonNull
  public static ExternalLinksBinding bind(@NonNull View rootView) {
    // Checks run in the order viewOnIMDB, viewOnOfficial, viewOnTMDB, and the first absent one
    // names the error.
    int id;
    missingId: {
      id = R.id.viewOnIMDB;
      CustomTextView viewOnImdb = (CustomTextView) rootView.findViewById(id);
      if (viewOnImdb == null) {
        break missingId;
      }

      id = R.id.viewOnOfficial;
      CustomTextView viewOnOfficial = (CustomTextView) rootView.findViewById(id);
      if (viewOnOfficial == null) {
        break missingId;
      }

      id = R.id.viewOnTMDB;
      CustomTextView viewOnTmdb = (CustomTextView) rootView.findViewById(id);
      if (viewOnTmdb == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three lookups succeed.
      return new ExternalLinksBinding((LinearLayout) rootView, viewOnImdb, viewOnOfficial,
          viewOnTmdb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
