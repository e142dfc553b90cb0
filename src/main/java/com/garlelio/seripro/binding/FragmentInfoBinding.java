/*
 * Holds typed references into the fragment_info layout: an expandable text, several text fields,
 * three icon rows, an image view and two RecyclerViews. There is only the three-argument inflate,
 * so callers always state whether to attach; it inflates fragment_info and hands the tree to bind.
 * bind looks up fifteen ids in a fixed order and throws a NullPointerException with a resource
 * name if one is absent. The root is cast to RelativeLayout only after every lookup succeeded, and
 * getRoot returns it.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;
import com.garlelio.seripro.utils.ExpandableTextView;

public final class FragmentInfoBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableTextView bioDesc;

  @NonNull
  public final CustomTextView birthPlaceTxt;

  @NonNull
  public final CustomTextView bornTxt;

  @NonNull
  public final CustomTextView deathTxt;

  @NonNull
  public final LinearLayout fbIconLl;

  @NonNull
  public final LinearLayout instaIconLl;

  @NonNull
  public final CustomTextView knownAsTxt;

  @NonNull
  public final LinearLayout knownForLl;

  @NonNull
  public final RecyclerView knownForRecycler;

  @NonNull
  public final LinearLayout layoutImages;

  @NonNull
  public final RecyclerView profileImgRecycler;

  @NonNull
  public final LinearLayout twitterIconLl;

  /**
   * Receives the root and all fifteen located views; twelve of those views are kept as public
   * fields.
   */
  private FragmentInfoBinding(@NonNull RelativeLayout rootView, @NonNull ExpandableTextView bioDesc,
      @NonNull CustomTextView birthPlaceTxt, @NonNull CustomTextView bornTxt,
      @NonNull CustomTextView deathTxt, @NonNull LinearLayout fbIconLl,
      @NonNull CustomTextView imageTxt, @NonNull LinearLayout instaIconLl,
      @NonNull CustomTextView knownAsTxt, @NonNull LinearLayout knownForLl,
      @NonNull RecyclerView knownForRecycler, @NonNull CustomTextView knownForTxt,
      @NonNull LinearLayout layoutImages, @NonNull ImageView moreIconLl,
      @NonNull RecyclerView profileImgRecycler, @NonNull LinearLayout twitterIconLl) {
    this.rootView = rootView;
    this.bioDesc = bioDesc;
    this.birthPlaceTxt = birthPlaceTxt;
    this.bornTxt = bornTxt;
    this.deathTxt = deathTxt;
    this.fbIconLl = fbIconLl;
    this.instaIconLl = instaIconLl;
    this.knownAsTxt = knownAsTxt;
    this.knownForLl = knownForLl;
    this.knownForRecycler = knownForRecycler;
    this.layoutImages = layoutImages;
    this.profileImgRecycler = profileImgRecycler;
    this.twitterIconLl = twitterIconLl;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; when present, it supplies the root's
    // layout params while the inflater itself never attaches.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      id = R.id.bio_desc;
      // findViewById is generic, so the assignment casts its result: a view with this id that is
      // not an ExpandableTextView throws ClassCastException instead of the missing-id error, and
      // the same holds for every typed lookup below.
      ExpandableTextView bioDesc = rootView.findViewById(id);
      if (bioDesc == null) {
        break missingId;
      }

      id = R.id.birth_place_txt;
      CustomTextView birthPlaceTxt = rootView.findViewById(id);
      if (birthPlaceTxt == null) {
        break missingId;
      }

      id = R.id.born_txt;
      CustomTextView bornTxt = rootView.findViewById(id);
      if (bornTxt == null) {
        break missingId;
      }

      id = R.id.death_txt;
      CustomTextView deathTxt = rootView.findViewById(id);
      if (deathTxt == null) {
        break missingId;
      }

      id = R.id.fb_icon_ll;
      LinearLayout fbIconLl = rootView.findViewById(id);
      if (fbIconLl == null) {
        break missingId;
      }

      id = R.id.image_txt;
      CustomTextView imageTxt = rootView.findViewById(id);
      if (imageTxt == null) {
        break missingId;
      }

      id = R.id.insta_icon_ll;
      LinearLayout instaIconLl = rootView.findViewById(id);
      if (instaIconLl == null) {
        break missingId;
      }

      id = R.id.known_as_txt;
      CustomTextView knownAsTxt = rootView.findViewById(id);
      if (knownAsTxt == null) {
        break missingId;
      }

      // The id here is known_for, while the field is named knownForLl; renaming the id in the
      // layout requires changing this lookup too.
      id = R.id.known_for;
      LinearLayout knownForLl = rootView.findViewById(id);
      if (knownForLl == null) {
        break missingId;
      }

      id = R.id.known_for_recycler;
      RecyclerView knownForRecycler = rootView.findViewById(id);
      if (knownForRecycler == null) {
        break missingId;
      }

      id = R.id.known_for_txt;
      CustomTextView knownForTxt = rootView.findViewById(id);
      if (knownForTxt == null) {
        break missingId;
      }

      id = R.id.layout_images;
      LinearLayout layoutImages = rootView.findViewById(id);
      if (layoutImages == null) {
        break missingId;
      }

      // more_icon_ll is fetched as an ImageView, unlike the LinearLayout *_ll ids, so the layout
      // must declare an ImageView under this id.
      id = R.id.more_icon_ll;
      ImageView moreIconLl = rootView.findViewById(id);
      if (moreIconLl == null) {
        break missingId;
      }

      id = R.id.profile_img_recycler;
      RecyclerView profileImgRecycler = rootView.findViewById(id);
      if (profileImgRecycler == null) {
        break missingId;
      }

      id = R.id.twitter_icon_ll;
      LinearLayout twitterIconLl = rootView.findViewById(id);
      if (twitterIconLl == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after all fifteen lookups, so a wrong root type
      // surfaces here as ClassCastException.
      return new FragmentInfoBinding((RelativeLayout) rootView, bioDesc, birthPlaceTxt, bornTxt,
          deathTxt, fbIconLl, imageTxt, instaIconLl, knownAsTxt, knownForLl, knownForRecycler,
          knownForTxt, layoutImages, moreIconLl, profileImgRecycler, twitterIconLl);
    }
    // Reached only by a break, with id still holding the lookup that failed; for example, if
    // born_txt is absent, the two lookups before it succeeded and the message ends with
    // id/born_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
