package com.garlelio.seripro.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.NativeAdLayout;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.garlelio.seripro.pojo.moviedetail.OMDB;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.CustomTextView;
import com.garlelio.seripro.viewmodel.MovieShareViewModel;

/**
 * Abstract data-binding base for the movie detail screen. The m* fields are protected so the
 * concrete subclass can store the variables passed to the setters.
 */
public abstract class MovieDetailBinding3 extends ViewDataBinding {
  protected Movie mMovie;

  protected Movie mNewMovie;

  protected MovieShareViewModel mPerson;

  protected OMDB mOmdb;

  /**
   * Fields typed as *Binding hold nested bindings. Each one arrives already bound, so its own
   * required views were checked before this constructor ran.
   */
  @NonNull
  public final ListBaseBinding headerBinding;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final ExternalLinksBinding sectionBinding;

  @NonNull
  public final GenreRatingBinding ratingBinding;

  @NonNull
  public final HeaderImageBinding backHeaderBinding;

  @NonNull
  public final CustomTextView overviewText;

  @NonNull
  public final CustomTextView genreText;

  @NonNull
  public final MaxAdView ad;

  @NonNull
  public final RecyclerView castList;

  @NonNull
  public final CustomTextView yearText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RecommendMovieBinding reviewsBinding;

  @NonNull
  public final FloatingActionButton watchlistFab;

  @NonNull
  public final CustomTextView runtimeText;

  @NonNull
  public final MovieDetailBinding5 videosBinding;

  @NonNull
  public final FloatingActionButton favoriteFab;

  @NonNull
  public final SimilarMoviesBinding tabsBinding;

  @NonNull
  public final CustomTextView plotText;

  @NonNull
  public final BaseTrailerBinding ratingsBinding;

  @NonNull
  public final UserRatingBinding userRatingBinding;

  @NonNull
  public final SeasonItemBinding seasonsBinding;

  @NonNull
  public final LinearLayout genreLayout;

  @NonNull
  public final LinearLayout castLayout;

  @NonNull
  public final LinearLayout directorLayout;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. Views such as
   * headerLayout, fabMenu, adCard and adContainer are accepted but not kept, so callers cannot
   * reach them through this binding.
   */
  protected MovieDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ListBaseBinding headerBinding, CustomTextView titleText, LinearLayout headerLayout,
      FloatingActionMenu fabMenu, ExternalLinksBinding sectionBinding, GenreRatingBinding ratingBinding,
      HeaderImageBinding backHeaderBinding, CustomTextView overviewText, LinearLayout bottomLayout,
      CustomTextView castTitleText, CustomTextView genreText, MaxAdView ad, NativeAdLayout adCard,
      RecyclerView castList, CustomTextView yearText, LinearLayout infoLayout,
      RecommendMovieBinding reviewsBinding, FloatingActionButton watchlistFab,
      CustomTextView runtimeText, MovieDetailBinding5 videosBinding, FloatingActionButton favoriteFab,
      SimilarMoviesBinding tabsBinding, CustomTextView plotText, BaseTrailerBinding ratingsBinding,
      UserRatingBinding userRatingBinding, SeasonItemBinding seasonsBinding, LinearLayout genreLayout,
      FrameLayout adContainer, LinearLayout castLayout, LinearLayout directorLayout) {
    // The superclass must be initialised before any field is assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.titleText = titleText;
    this.sectionBinding = sectionBinding;
    this.ratingBinding = ratingBinding;
    this.backHeaderBinding = backHeaderBinding;
    this.overviewText = overviewText;
    this.genreText = genreText;
    this.ad = ad;
    this.castList = castList;
    this.yearText = yearText;
    this.infoLayout = infoLayout;
    this.reviewsBinding = reviewsBinding;
    this.watchlistFab = watchlistFab;
    this.runtimeText = runtimeText;
    this.videosBinding = videosBinding;
    this.favoriteFab = favoriteFab;
    this.tabsBinding = tabsBinding;
    this.plotText = plotText;
    this.ratingsBinding = ratingsBinding;
    this.userRatingBinding = userRatingBinding;
    this.seasonsBinding = seasonsBinding;
    this.genreLayout = genreLayout;
    this.castLayout = castLayout;
    this.directorLayout = directorLayout;
  }

  /**
   * Each setter is implemented by a concrete subclass. This class never assigns mPerson, mMovie,
   * mNewMovie or mOmdb itself.
   */
  public abstract void setPerson(MovieShareViewModel person);

  public abstract void setMovie(Movie movie);

  /**
   * Takes the same Movie type as setMovie but fills the separate mNewMovie slot.
   */
  public abstract void setNewMovie(Movie newMovie);

  public abstract void setOmdb(OMDB omdb);
}
