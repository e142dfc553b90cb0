/*
 * Declares the view fields and bindable variables that a concrete movie-facts binding fills in.
 * The nine final view fields arrive through the constructor. The credit and release-date views are
 * plain public fields that the subclass assigns after super returns, so they are null until then.
 * The three protected m* fields only store what the abstract setters receive; this class reads
 * none of them.
 */
package com.garlelio.seripro.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.pojo.moviedetail.OMDB;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.CustomTextView;
import com.garlelio.seripro.viewmodel.MovieShareViewModel;

/**
 * Data-binding base for the movie facts layout. A concrete subclass supplies the views and
 * implements the setters for the three bindable variables.
 */
public abstract class MovieSomeFactsBaseBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView awardsTxt;

  @NonNull
  public final RecyclerView castList;

  @NonNull
  public final LinearLayout castWrapper;

  @NonNull
  public final CustomTextView genreTxt;

  @NonNull
  public final CustomTextView plotTxt;

  @NonNull
  public final CustomTextView ratingTxt;

  @NonNull
  public final CustomTextView runtimeTxt;

  @NonNull
  public final CustomTextView titleTxt;

  @NonNull
  public final CustomTextView yearTxt;

  /**
   * The TMDB details the movie screen fills itself; the concrete binding finds them by id.
   */
  public LinearLayout creditsContainer;
  /**
   * These fields are not final and are not set here, so each stays null unless a subclass assigns
   * it.
   */
  public CustomTextView directorName, writerName, languagesText, companiesText, countriesText;
  public RecyclerView releaseDatesList;

  @Bindable
  protected Movie mMovie;

  @Bindable
  protected MovieShareViewModel mViewModel;

  @Bindable
  protected OMDB mOmdb;

  /**
   * Views arrive in a different order from the field declarations, with castList after ratingTxt.
   * Subclasses must follow this parameter order, not the field order.
   */
  protected MovieSomeFactsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull CustomTextView awardsTxt, @NonNull CustomTextView genreTxt,
      @NonNull CustomTextView plotTxt, @NonNull CustomTextView ratingTxt,
      @NonNull RecyclerView castList, @NonNull LinearLayout castWrapper,
      @NonNull CustomTextView runtimeTxt, @NonNull CustomTextView titleTxt,
      @NonNull CustomTextView yearTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow field order, not parameter order, so castList is taken from the fifth
    // view argument.
    this.awardsTxt = awardsTxt;
    this.castList = castList;
    this.castWrapper = castWrapper;
    this.genreTxt = genreTxt;
    this.plotTxt = plotTxt;
    this.ratingTxt = ratingTxt;
    this.runtimeTxt = runtimeTxt;
    this.titleTxt = titleTxt;
    this.yearTxt = yearTxt;
  }

  /**
   * null is an accepted value for each of the three setters.
   */
  public abstract void setMovie(@Nullable Movie movie);

  public abstract void setViewModel(@Nullable MovieShareViewModel viewModel);

  public abstract void setOmdb(@Nullable OMDB omdb);
}
