/*
 * Binds the splash screen layout, rooted in a ConstraintLayout, to its status texts, progress bar
 * and the two wrappers for server error and maintenance states. inflate builds the tree from the
 * layout resource and passes the root to bind, which looks up eight views by id in a fixed order.
 * Every one is required and stored, so the constructor keeps exactly what bind found. A missing
 * view ends bind with a NullPointerException naming its resource.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;

public final class SplashBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView contactTxt;

  @NonNull
  public final CustomTextView loadingTxt;

  @NonNull
  public final CustomTextView maintenanceDesc;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView retryTxt;

  @NonNull
  public final LinearLayout serverErrorWrapper;

  @NonNull
  public final LinearLayout serverMaintenanceWrapper;

  @NonNull
  public final CustomTextView versionTxt;

  private SplashBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView contactTxt,
      @NonNull CustomTextView loadingTxt, @NonNull CustomTextView maintenanceDesc,
      @NonNull ProgressBar progressBar, @NonNull CustomTextView retryTxt,
      @NonNull LinearLayout serverErrorWrapper,
      @NonNull LinearLayout serverMaintenanceWrapper, @NonNull CustomTextView versionTxt) {
    this.rootView = rootView;
    this.contactTxt = contactTxt;
    this.loadingTxt = loadingTxt;
    this.maintenanceDesc = maintenanceDesc;
    this.progressBar = progressBar;
    this.retryTxt = retryTxt;
    this.serverErrorWrapper = serverErrorWrapper;
    this.serverMaintenanceWrapper = serverMaintenanceWrapper;
    this.versionTxt = versionTxt;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root receives no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root; with true it would
    // return parent, and bind would receive that instead.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // Passing true requires a non-null parent; the root is then added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before every lookup, so after a break it still holds the id of the view
    // that was null. If retry_txt and version_txt are both missing, retry_txt is reported because
    // it is checked first.
    missingId: {
      id = R.id.contact_txt;
      CustomTextView contactTxt = (CustomTextView) rootView.findViewById(id);
      if (contactTxt == null) {
        break missingId;
      }

      id = R.id.loading_txt;
      CustomTextView loadingTxt = (CustomTextView) rootView.findViewById(id);
      if (loadingTxt == null) {
        break missingId;
      }

      id = R.id.maintenance_desc;
      CustomTextView maintenanceDesc = (CustomTextView) rootView.findViewById(id);
      if (maintenanceDesc == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_txt;
      CustomTextView retryTxt = (CustomTextView) rootView.findViewById(id);
      if (retryTxt == null) {
        break missingId;
      }

      id = R.id.server_error_wrapper;
      LinearLayout serverErrorWrapper = (LinearLayout) rootView.findViewById(id);
      if (serverErrorWrapper == null) {
        break missingId;
      }

      id = R.id.server_maintenance_wrapper;
      LinearLayout serverMaintenanceWrapper = (LinearLayout) rootView.findViewById(id);
      if (serverMaintenanceWrapper == null) {
        break missingId;
      }

      id = R.id.version_txt;
      CustomTextView versionTxt = (CustomTextView) rootView.findViewById(id);
      if (versionTxt == null) {
        break missingId;
      }

      // The cast of the root happens only after all eight children are found.
      return new SplashBinding((ConstraintLayout) rootView, contactTxt, loadingTxt,
          maintenanceDesc, progressBar, retryTxt, serverErrorWrapper, serverMaintenanceWrapper,
          versionTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
