/*
 * Wraps the already inflated account header in an object whose public final fields give typed
 * access to its child views. bind looks up each required child ID under the given root and throws
 * if any is absent, then the private constructor stores the references. The root must be a
 * RelativeLayout that already contains every ID, because the class offers no inflate method of its
 * own.
 */
package com.garlelio.seripro.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is set once in the constructor and never changes, so a binding always points at the
 * views of the single root it was built from.
 */
public final class AccountBinding {
  @NonNull
  public final RelativeLayout accountWrapper;

  @NonNull
  public final CustomTextView nameTxt;

  @NonNull
  public final LinearLayout signinWrapper;

  @NonNull
  public final CustomTextView signInTxt;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final CustomTextView usernameTxt;

  private AccountBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout accountWrapper,
      @NonNull LinearLayout signinWrapper, @NonNull CustomTextView nameTxt,
      @NonNull CustomTextView signInBelowTxt, @NonNull CustomTextView signInTxt,
      @NonNull CircleImageView userImage, @NonNull CustomTextView usernameTxt) {
    this.accountWrapper = accountWrapper;
    this.signinWrapper = signinWrapper;
    this.nameTxt = nameTxt;
    this.signInTxt = signInTxt;
    this.userImage = userImage;
    this.usernameTxt = usernameTxt;
  }

  @NonNull
  public static AccountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // On a failed lookup the code breaks out of this labeled block with id still holding the ID
    // just tried. On success it returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.ll_account_wrapper;
      // findViewById takes its view type from this assignment, so a view that has this ID but a
      // different class fails with ClassCastException before the null check.
      RelativeLayout accountWrapper = rootView.findViewById(id);
      if (accountWrapper == null) {
        break missingId;
      }

      id = R.id.ll_signin_wrapper;
      LinearLayout signinWrapper = rootView.findViewById(id);
      if (signinWrapper == null) {
        break missingId;
      }

      id = R.id.name_txt;
      CustomTextView nameTxt = rootView.findViewById(id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.sign_in_below_txt;
      CustomTextView signInBelowTxt = rootView.findViewById(id);
      if (signInBelowTxt == null) {
        break missingId;
      }

      id = R.id.sign_in_txt;
      CustomTextView signInTxt = rootView.findViewById(id);
      if (signInTxt == null) {
        break missingId;
      }

      id = R.id.user_imgview;
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.username_txt;
      CustomTextView usernameTxt = rootView.findViewById(id);
      if (usernameTxt == null) {
        break missingId;
      }

      return new AccountBinding((RelativeLayout) rootView, accountWrapper, signinWrapper, nameTxt,
          signInBelowTxt, signInTxt, userImage, usernameTxt);
    }
    // For example, if only username_txt is absent, the earlier lookups all succeed, id ends as
    // R.id.username_txt, and the message names that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
