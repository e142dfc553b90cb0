/*
 * Abstract data-binding class for the movie detail screen. It extends ViewDataBinding, holds final
 * references to the screen's views and to nested bindings for its sections, and declares setters
 * for four layout variables: movie, omdb, viewModel and ratedMovie. A concrete subclass implements
 * those setters and keeps the values in the protected fields. The constructor forwards the binding
 * component, root view and local field count to ViewDataBinding before it stores the view
 * references.
 */
package com.garlelio.seripro.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.NativeAdLayout;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.garlelio.seripro.pojo.moviedetail.OMDB;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.CustomTextView;
import com.garlelio.seripro.viewmodel.MovieShareViewModel;

public abstract class  MovieDetailBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Nested binding for an included layout; views inside that section are reached through it, not
   * through fields here.
   */
  public final RatingDialogBinding ratingSheetBinding;

  public final CustomTextView budgetText;

  public final ListBaseBinding castBinding;

  public final CollectionItemBinding collectionBinding;

  public final ExternalLinksBinding linksBinding;

  public final GenreRatingBinding genreRatingBinding;

  public final HeaderImageBinding headerImageBinding;

  public final CustomTextView movieTitleText;

  public final MovieSomeFactsBaseBinding movieFactsBinding;

  /**
   * AppLovin banner ad view placed in the detail layout.
   */
  public final MaxAdView adView;

  public final LinearLayout ratingLayout;

  public final RecommendMovieBinding recommendedBinding;

  public final CustomTextView releaseDateText;

  public final FloatingActionButton instagramFab;

  public final CustomTextView revenueText;

  public final FloatingActionButton shareFab;

  public final SimilarMoviesBinding similarBinding;

  public final ImageView streamOnlineImage;

  public final BaseTrailerBinding trailerBinding;

  public final UserRatingBinding userRatingBinding;

  public final LinearLayout imagesLayout;

  public final LinearLayout favouriteRemoveLayout;

  public final LinearLayout favouriteAddLayout;

  /**
   * Current movie bound into the layout; written through setMovie in a subclass.
   */
  protected Movie movie;

  /**
   * OMDB record bound alongside movie; it has its own setter, so the two can be supplied
   * separately.
   */
  protected OMDB omdb;

  /**
   * Shared view model made available to the layout's expressions through setViewModel.
   */
  protected MovieShareViewModel viewModel;

  /**
   * A second Movie variable, separate from movie, set on its own through setRatedMovie.
   */
  protected Movie ratedMovie;

  protected MovieDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, RatingDialogBinding ratingSheetBinding,
      CustomTextView budgetText, LinearLayout budgetBar, ListBaseBinding castBinding,
      CollectionItemBinding collectionBinding, FloatingActionMenu fabMenu,
      ExternalLinksBinding linksBinding, GenreRatingBinding genreRatingBinding,
      HeaderImageBinding headerImageBinding, CustomTextView movieTitleText,
      MovieSomeFactsBaseBinding movieFactsBinding, MaxAdView adView, NativeAdLayout nativeAdLayout,
      LinearLayout ratingLayout, RecommendMovieBinding recommendedBinding, CustomTextView releaseDateText,
      FloatingActionButton instagramFab, CustomTextView revenueText, FloatingActionButton shareFab,
      SimilarMoviesBinding similarBinding, ImageView streamOnlineImage, BaseTrailerBinding trailerBinding,
      UserRatingBinding userRatingBinding, LinearLayout imagesLayout, FrameLayout adContainer,
      LinearLayout favouriteRemoveLayout, LinearLayout favouriteAddLayout) {
    // Must run first; ViewDataBinding uses _localFieldCount for the number of observable local
    // fields it tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.ratingSheetBinding = ratingSheetBinding;
    this.budgetText = budgetText;
    this.castBinding = castBinding;
    this.collectionBinding = collectionBinding;
    this.linksBinding = linksBinding;
    this.genreRatingBinding = genreRatingBinding;
    this.headerImageBinding = headerImageBinding;
    this.movieTitleText = movieTitleText;
    this.movieFactsBinding = movieFactsBinding;
    this.adView = adView;
    this.ratingLayout = ratingLayout;
    this.recommendedBinding = recommendedBinding;
    this.releaseDateText = releaseDateText;
    this.instagramFab = instagramFab;
    this.revenueText = revenueText;
    this.shareFab = shareFab;
    this.similarBinding = similarBinding;
    this.streamOnlineImage = streamOnlineImage;
    this.trailerBinding = trailerBinding;
    this.userRatingBinding = userRatingBinding;
    this.imagesLayout = imagesLayout;
    this.favouriteRemoveLayout = favouriteRemoveLayout;
    this.favouriteAddLayout = favouriteAddLayout;
  }

  /**
   * Each setter is abstract, so how a new value reaches the bound views is decided by the concrete
   * subclass.
   */
  public abstract void setMovie(Movie movie);

  public abstract void setOmdb(OMDB omdb);

  public abstract void setViewModel(MovieShareViewModel viewModel);

  public abstract void setRatedMovie(Movie ratedMovie);
}
