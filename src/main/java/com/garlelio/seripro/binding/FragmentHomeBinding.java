/*
 * Binds the fragment_home layout, rooted at a SwipeRefreshLayout, to typed references for its
 * lists and for the panels at notice_view, update_view, invite_view and follow_insta. inflate
 * builds the tree and hands its root to bind. bind resolves thirty-one child IDs in a fixed order,
 * each one required, then passes them with the root to the private constructor. A null result at
 * any step abandons binding and throws an exception naming that ID. The resulting object is
 * immutable, since every field is final and set once.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;
import com.garlelio.seripro.utils.HeightWrappingViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class FragmentHomeBinding {
  /**
   * The root is the SwipeRefreshLayout itself, so rootView and swipeRefreshLayout refer to the
   * same object, and getRoot returns that object too.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView customListRecyclerView;

  @NonNull
  public final LinearLayout customListWrapper;

  @NonNull
  public final ConstraintLayout followInsta;

  @NonNull
  public final CustomTextView inviteText;

  @NonNull
  public final ConstraintLayout inviteView;

  @NonNull
  public final RecyclerView movieCategoryRecycler;

  @NonNull
  public final CustomTextView noticeMessageText;

  @NonNull
  public final ConstraintLayout noticeView;

  @NonNull
  public final LinearLayout popularPeopleWrapper;

  /**
   * Typed as LinearLayout, not ProgressBar, matching the cast in bind. Only View and LinearLayout
   * methods are available through it.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final RecyclerView recyclerViewPeople;

  @NonNull
  public final ImageView seeAllPopular;

  /**
   * Set from the cast root in bind, not from a findViewById lookup. It can never be absent, only
   * of the wrong type.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomTextView updateText;

  @NonNull
  public final ConstraintLayout updateView;

  /**
   * The argument order must match the call in bind exactly. Many adjacent parameters share the
   * CustomTextView, ImageView or RecyclerView type, so a swapped pair would still compile yet
   * store the wrong view.
   */
  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView customListRecyclerView, @NonNull CustomTextView customListText,
      @NonNull LinearLayout customListWrapper, @NonNull CustomTextView customTextView,
      @NonNull CustomTextView followDescText, @NonNull ConstraintLayout followInsta,
      @NonNull CustomTextView followTopicText, @NonNull CustomTextView followText,
      @NonNull ImageView image, @NonNull CircleIndicator indicator, @NonNull ImageView instaImage,
      @NonNull CustomTextView inviteDescText, @NonNull CustomTextView inviteTopicText,
      @NonNull CustomTextView inviteText, @NonNull ConstraintLayout inviteView,
      @NonNull ImageView logoImage, @NonNull RecyclerView movieCategoryRecycler,
      @NonNull ImageView noticeImage, @NonNull CustomTextView noticeMessageText,
      @NonNull CustomTextView noticeTopicText, @NonNull ConstraintLayout noticeView,
      @NonNull LinearLayout popularPeopleWrapper, @NonNull LinearLayout progressBar,
      @NonNull RecyclerView recyclerViewPeople, @NonNull ImageView seeAllPopular,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull CustomTextView trailerText,
      @NonNull RecyclerView trailerRecycler, @NonNull LinearLayout trailerWrapper,
      @NonNull CustomTextView updateText, @NonNull ConstraintLayout updateView,
      @NonNull HeightWrappingViewPager viewPager) {
    this.rootView = rootView;
    this.customListRecyclerView = customListRecyclerView;
    this.customListWrapper = customListWrapper;
    this.followInsta = followInsta;
    this.inviteText = inviteText;
    this.inviteView = inviteView;
    this.movieCategoryRecycler = movieCategoryRecycler;
    this.noticeMessageText = noticeMessageText;
    this.noticeView = noticeView;
    this.popularPeopleWrapper = popularPeopleWrapper;
    this.progressBar = progressBar;
    this.recyclerViewPeople = recyclerViewPeople;
    this.seeAllPopular = seeAllPopular;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.updateText = updateText;
    this.updateView = updateView;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The SwipeRefreshLayout root is added to parent by the
    // addView below, and only when requested.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Tracks which ID is being resolved, so the message after the block can name whichever view
    // broke the chain.
    int id;
    missingId: {
      // Lookups run in the order written below, and the first failure wins. If both
      // custom_list_txt and update_txt are absent, only custom_list_txt is reported, because its
      // check comes first and the break skips the rest.
      id = R.id.custom_list_recyclerview;
      RecyclerView customListRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (customListRecyclerView == null) {
        break missingId;
      }

      id = R.id.custom_list_txt;
      CustomTextView customListText = (CustomTextView) rootView.findViewById(id);
      if (customListText == null) {
        break missingId;
      }

      id = R.id.custom_list_wrapper;
      LinearLayout customListWrapper = (LinearLayout) rootView.findViewById(id);
      if (customListWrapper == null) {
        break missingId;
      }

      id = R.id.customTextView;
      CustomTextView customTextView = (CustomTextView) rootView.findViewById(id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.follow_desc_txt;
      CustomTextView followDescText = (CustomTextView) rootView.findViewById(id);
      if (followDescText == null) {
        break missingId;
      }

      id = R.id.follow_insta;
      ConstraintLayout followInsta = (ConstraintLayout) rootView.findViewById(id);
      if (followInsta == null) {
        break missingId;
      }

      id = R.id.follow_topic_txt;
      CustomTextView followTopicText = (CustomTextView) rootView.findViewById(id);
      if (followTopicText == null) {
        break missingId;
      }

      id = R.id.follow_txt;
      CustomTextView followText = (CustomTextView) rootView.findViewById(id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = (CircleIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.insta_img;
      ImageView instaImage = (ImageView) rootView.findViewById(id);
      if (instaImage == null) {
        break missingId;
      }

      id = R.id.invite_desc_txt;
      CustomTextView inviteDescText = (CustomTextView) rootView.findViewById(id);
      if (inviteDescText == null) {
        break missingId;
      }

      id = R.id.invite_topic_txt;
      CustomTextView inviteTopicText = (CustomTextView) rootView.findViewById(id);
      if (inviteTopicText == null) {
        break missingId;
      }

      id = R.id.invite_txt;
      CustomTextView inviteText = (CustomTextView) rootView.findViewById(id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.invite_view;
      ConstraintLayout inviteView = (ConstraintLayout) rootView.findViewById(id);
      if (inviteView == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImage = (ImageView) rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.movie_category_recycler;
      RecyclerView movieCategoryRecycler = (RecyclerView) rootView.findViewById(id);
      if (movieCategoryRecycler == null) {
        break missingId;
      }

      id = R.id.notice_img;
      ImageView noticeImage = (ImageView) rootView.findViewById(id);
      if (noticeImage == null) {
        break missingId;
      }

      id = R.id.notice_message_txt;
      CustomTextView noticeMessageText = (CustomTextView) rootView.findViewById(id);
      if (noticeMessageText == null) {
        break missingId;
      }

      id = R.id.notice_topic_txt;
      CustomTextView noticeTopicText = (CustomTextView) rootView.findViewById(id);
      if (noticeTopicText == null) {
        break missingId;
      }

      id = R.id.notice_view;
      ConstraintLayout noticeView = (ConstraintLayout) rootView.findViewById(id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.popular_people_wrapper;
      LinearLayout popularPeopleWrapper = (LinearLayout) rootView.findViewById(id);
      if (popularPeopleWrapper == null) {
        break missingId;
      }

      // The cast is to LinearLayout, so the element at progress_bar in fragment_home must be that
      // type or a subclass. A view of another type at this ID throws ClassCastException rather
      // than the missing-view error.
      id = R.id.progress_bar;
      LinearLayout progressBar = (LinearLayout) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_people;
      RecyclerView recyclerViewPeople = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewPeople == null) {
        break missingId;
      }

      id = R.id.see_all_popular;
      ImageView seeAllPopular = (ImageView) rootView.findViewById(id);
      if (seeAllPopular == null) {
        break missingId;
      }

      // The root is taken directly as swipeRefreshLayout with no lookup, which is why it needs no
      // null check. A root of another type throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // Local names differ from the IDs here: the text is found at R.id.trailer and the list at
      // R.id.trailer_rv. Those IDs are what an error message would show.
      id = R.id.trailer;
      CustomTextView trailerText = (CustomTextView) rootView.findViewById(id);
      if (trailerText == null) {
        break missingId;
      }

      id = R.id.trailer_rv;
      RecyclerView trailerRecycler = (RecyclerView) rootView.findViewById(id);
      if (trailerRecycler == null) {
        break missingId;
      }

      id = R.id.trailer_wrapper;
      LinearLayout trailerWrapper = (LinearLayout) rootView.findViewById(id);
      if (trailerWrapper == null) {
        break missingId;
      }

      id = R.id.update_txt;
      CustomTextView updateText = (CustomTextView) rootView.findViewById(id);
      if (updateText == null) {
        break missingId;
      }

      id = R.id.update_view;
      ConstraintLayout updateView = (ConstraintLayout) rootView.findViewById(id);
      if (updateView == null) {
        break missingId;
      }

      // The view at view_pager is cast to HeightWrappingViewPager. Any other view type at this ID
      // fails the cast instead of the null check.
      id = R.id.view_pager;
      HeightWrappingViewPager viewPager = (HeightWrappingViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All thirty-one lookups succeeded. The arguments follow the constructor's order, with the
      // root passed twice: once cast for rootView and once as swipeRefreshLayout.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, customListRecyclerView,
          customListText, customListWrapper, customTextView, followDescText, followInsta,
          followTopicText, followText, image, indicator, instaImage, inviteDescText,
          inviteTopicText, inviteText, inviteView, logoImage, movieCategoryRecycler, noticeImage,
          noticeMessageText, noticeTopicText, noticeView, popularPeopleWrapper, progressBar,
          recyclerViewPeople, seeAllPopular, swipeRefreshLayout, trailerText, trailerRecycler,
          trailerWrapper, updateText, updateView, viewPager);
    }
    // Converts the failing integer ID to its resource name, for example one ending in
    // id/notice_view if that panel is absent, so the exception message identifies the layout
    // element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
