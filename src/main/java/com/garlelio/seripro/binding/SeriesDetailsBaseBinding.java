/*
 * Holds the view references and nested bindings of the series detail screen, plus the four
 * variables its data binding uses. A concrete subclass maps the layout and passes every view and
 * include to the constructor in one fixed order. It also implements the four setters, which store
 * into the protected m* fields and schedule a rebind. Of the thirty views passed, twenty-four are
 * kept as public final fields and the rest exist only as parameters. Nothing here reads the
 * variables or touches the views after storing them.
 */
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
 * Abstract data-binding base for the series detail screen. The m* fields are protected so the
 * concrete subclass can store the variables passed to the setters.
 */
public abstract class SeriesDetailsBaseBinding extends ViewDataBinding {
  /**
   * mMovie and mNewMovie share the Movie type, and only the setter used decides which slot a value
   * lands in. A value passed to the wrong setter still compiles.
   */
  protected Movie mMovie;

  protected Movie mNewMovie;

  protected MovieShareViewModel mViewModel;

  /**
   * Stays null until setOmdb runs, so readers must handle null as "no OMDb data yet".
   */
  protected OMDB mOmdb;

  /**
   * Fields typed as *Binding hold nested bindings. Each one arrives already bound, so its own
   * required views were checked before this constructor ran.
   */
  @NonNull
  public final ListBaseBinding castBinding;

  @NonNull
  public final CustomTextView networksText;

  @NonNull
  public final ExternalLinksBinding linksBinding;

  @NonNull
  public final GenreRatingBinding genreRatingBinding;

  @NonNull
  public final HeaderImageBinding backHeaderBinding;

  @NonNull
  public final CustomTextView overviewText;

  @NonNull
  public final CustomTextView genreText;

  /**
   * A view from the AppLovin MAX SDK, held like any other view; this class neither loads nor
   * configures it.
   */
  @NonNull
  public final MaxAdView ad;

  @NonNull
  public final RecyclerView networkList;

  @NonNull
  public final CustomTextView yearText;

  @NonNull
  public final LinearLayout rateLayout;

  /**
   * Like trailerBinding, castBinding and seriesFactsBinding, this include is flushed, polled and
   * invalidated by the concrete binding together with its own work.
   */
  @NonNull
  public final RecommendMovieBinding recommendedBinding;

  @NonNull
  public final FloatingActionButton instagramFab;

  @NonNull
  public final CustomTextView runtimeText;

  /**
   * Typed as the abstract facts base, so any concrete facts binding fits and is driven through the
   * base setters.
   */
  @NonNull
  public final SeriesSomeFactsBaseBinding seriesFactsBinding;

  @NonNull
  public final FloatingActionButton shareFab;

  @NonNull
  public final SimilarMoviesBinding similarBinding;

  @NonNull
  public final CustomTextView plotText;

  @NonNull
  public final BaseTrailerBinding trailerBinding;

  @NonNull
  public final UserRatingBinding userRatingBinding;

  @NonNull
  public final SeasonItemBinding seasonsBinding;

  @NonNull
  public final LinearLayout imagesLayout;

  @NonNull
  public final LinearLayout favouriteRemoveLayout;

  @NonNull
  public final LinearLayout favouriteAddLayout;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. Views such as
   * headerLayout, fabMenu, adCard and adContainer are accepted but not kept, so callers cannot
   * reach them through this binding.
   */
  protected SeriesDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListBaseBinding castBinding, CustomTextView networksText, LinearLayout headerLayout,
      FloatingActionMenu fabMenu, ExternalLinksBinding linksBinding, GenreRatingBinding genreRatingBinding,
      HeaderImageBinding backHeaderBinding, CustomTextView overviewText, LinearLayout bottomLayout,
      CustomTextView castTitleText, CustomTextView genreText, MaxAdView ad, NativeAdLayout adCard,
      RecyclerView networkList, CustomTextView yearText, LinearLayout rateLayout,
      RecommendMovieBinding recommendedBinding, FloatingActionButton instagramFab,
      CustomTextView runtimeText, SeriesSomeFactsBaseBinding seriesFactsBinding, FloatingActionButton shareFab,
      SimilarMoviesBinding similarBinding, CustomTextView plotText, BaseTrailerBinding trailerBinding,
      UserRatingBinding userRatingBinding, SeasonItemBinding seasonsBinding, LinearLayout imagesLayout,
      FrameLayout adContainer, LinearLayout favouriteRemoveLayout, LinearLayout favouriteAddLayout) {
    // The superclass must be initialised before any field is assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned exactly once, from the parameter of the same name. The @NonNull
    // on the fields is not checked at runtime, so a null argument would be stored as is.
    this.castBinding = castBinding;
    this.networksText = networksText;
    this.linksBinding = linksBinding;
    this.genreRatingBinding = genreRatingBinding;
    this.backHeaderBinding = backHeaderBinding;
    this.overviewText = overviewText;
    this.genreText = genreText;
    this.ad = ad;
    this.networkList = networkList;
    this.yearText = yearText;
    this.rateLayout = rateLayout;
    this.recommendedBinding = recommendedBinding;
    this.instagramFab = instagramFab;
    this.runtimeText = runtimeText;
    this.seriesFactsBinding = seriesFactsBinding;
    this.shareFab = shareFab;
    this.similarBinding = similarBinding;
    this.plotText = plotText;
    this.trailerBinding = trailerBinding;
    this.userRatingBinding = userRatingBinding;
    this.seasonsBinding = seasonsBinding;
    this.imagesLayout = imagesLayout;
    this.favouriteRemoveLayout = favouriteRemoveLayout;
    this.favouriteAddLayout = favouriteAddLayout;
  }

  /**
   * Each setter is implemented by a concrete subclass. This class never assigns mViewModel, mMovie,
   * mNewMovie or mOmdb itself.
   */
  public abstract void setViewModel(MovieShareViewModel viewModel);

  /**
   * Abstract, so the subclass chooses whether a call also marks the binding dirty and requests a
   * rebind.
   */
  public abstract void setMovie(Movie movie);

  /**
   * Takes the same Movie type as setMovie but fills the separate mNewMovie slot.
   */
  public abstract void setNewMovie(Movie newMovie);

  public abstract void setOmdb(OMDB omdb);
}
