/*
 * Confirms that a root view exists and is a RelativeLayout, and exposes no child views.
 */
package com.garlelio.seripro.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class RootBinding {
  private RootBinding(@NonNull RelativeLayout rootView) {
  }

  @NonNull
  public static RootBinding bind(@NonNull View rootView) {
    // A null root throws here, and a non-RelativeLayout root throws ClassCastException in the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootBinding((RelativeLayout) rootView);
  }
}
