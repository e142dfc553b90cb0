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

/**
 * Abstract base for the movie detail screen's binding. Subclasses implement the four setters that
 * push values into these views. Every view field is final and is set once in the constructor.
 */
public abstract class  MovieDetailBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  public final RatingDialogBinding toolbarBinding;

  public final CustomTextView titleText;

  public final ListBaseBinding headerBinding;

  public final CollectionItemBinding infoBinding;

  public final ExternalLinksBinding actionBinding;

  public final GenreRatingBinding contentBinding;

  public final HeaderImageBinding sectionBinding;

  public final CustomTextView subtitleText;

  public final MovieDetailBinding4 movieFactsBinding;

  public final MaxAdView adView;

  public final LinearLayout ratingLayout;

  public final RecommendMovieBinding recommendedBinding;

  public final CustomTextView overviewText;

  public final FloatingActionButton watchlistFab;

  public final CustomTextView runtimeText;

  public final FloatingActionButton favoriteFab;

  public final SimilarMoviesBinding similarBinding;

  public final ImageView backdropImage;

  public final BaseTrailerBinding trailerBinding;

  public final UserRatingBinding userRatingBinding;

  public final LinearLayout genreLayout;

  public final LinearLayout castLayout;

  public final LinearLayout directorLayout;

  /**
   * These bound variables start out null. The shown code never assigns them, so a subclass setter
   * must fill each one before it is used.
   */
  protected Movie movie;

  protected OMDB omdb;

  protected MovieShareViewModel viewModel;

  protected Movie ratedMovie;

  protected MovieDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, RatingDialogBinding toolbarBinding,
      CustomTextView titleText, LinearLayout linearLayout4, ListBaseBinding headerBinding,
      CollectionItemBinding infoBinding, FloatingActionMenu floatingActionMenu3,
      ExternalLinksBinding actionBinding, GenreRatingBinding contentBinding,
      HeaderImageBinding sectionBinding, CustomTextView subtitleText,
      MovieDetailBinding4 detailBinding, MaxAdView adView, NativeAdLayout nativeAdLayout,
      LinearLayout ratingLayout, RecommendMovieBinding recommendBinding, CustomTextView overviewText,
      FloatingActionButton watchlistFab, CustomTextView runtimeText, FloatingActionButton favoriteFab,
      SimilarMoviesBinding similarBinding, ImageView backdropImage, BaseTrailerBinding trailerBinding,
      UserRatingBinding userRatingBinding, LinearLayout genreLayout, FrameLayout adContainer,
      LinearLayout castLayout, LinearLayout directorLayout) {
    // _localFieldCount goes to the base class, which sizes its per-variable observer tracking from
    // it. It must match the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.toolbarBinding = toolbarBinding;
    this.titleText = titleText;
    this.headerBinding = headerBinding;
    this.infoBinding = infoBinding;
    this.actionBinding = actionBinding;
    this.contentBinding = contentBinding;
    this.sectionBinding = sectionBinding;
    this.subtitleText = subtitleText;
    this.movieFactsBinding = detailBinding;
    this.adView = adView;
    this.ratingLayout = ratingLayout;
    this.recommendedBinding = recommendBinding;
    this.overviewText = overviewText;
    this.watchlistFab = watchlistFab;
    this.runtimeText = runtimeText;
    this.favoriteFab = favoriteFab;
    this.similarBinding = similarBinding;
    this.backdropImage = backdropImage;
    this.trailerBinding = trailerBinding;
    this.userRatingBinding = userRatingBinding;
    this.genreLayout = genreLayout;
    this.castLayout = castLayout;
    this.directorLayout = directorLayout;
  }

  /**
   * Declared here with no body. What binding a Movie does to the views is decided entirely by the
   * subclass.
   */
  public abstract void setMovie(Movie movie);

  public abstract void setOmdb(OMDB omdb);

  public abstract void setSeries(MovieShareViewModel series);

  /**
   * ratedMovie is a second Movie variable, separate from movie. Setting one leaves the other
   * unchanged in this class.
   */
  public abstract void setRatedMovie(Movie ratedMovie);
}
