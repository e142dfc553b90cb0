/*
 * Declares the view handles and bindable inputs for the series facts section. It holds twelve
 * final views that are set once through the constructor, four more text views left for the
 * concrete binding to fill, and three bindable variables. A concrete subclass maps the inflated
 * layout's views onto the constructor's parameters. It stores each setter argument in mOmdb,
 * mViewModel or mMovie, and it decides which of them are written to the views when a rebind runs.
 */
package com.garlelio.seripro.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garlelio.seripro.pojo.moviedetail.OMDB;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.CustomTextView;
import com.garlelio.seripro.viewmodel.MovieShareViewModel;

/**
 * Abstract binding for the series facts section. Subclasses implement the three setters that feed
 * the layout variables.
 */
public abstract class SeriesSomeFactsBaseBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView actorsText;

  @NonNull
  public final LinearLayout actorsLayout;

  @NonNull
  public final CustomTextView directorText;

  @NonNull
  public final LinearLayout directorLayout;

  @NonNull
  public final CustomTextView genresText;

  @NonNull
  public final LinearLayout genresLayout;

  @NonNull
  public final CustomTextView plotText;

  @NonNull
  public final CustomTextView ratingText;

  @NonNull
  public final CustomTextView releasedText;

  @NonNull
  public final CustomTextView votesText;

  @NonNull
  public final CustomTextView writerText;

  @NonNull
  public final LinearLayout writerLayout;

  /**
   * The TMDB details the series screen fills itself; the concrete binding finds them by id.
   */
  public CustomTextView runtimeValue, createdByText, languagesText, productionText;

  /**
   * Holds the last record passed to setOmdb, and may be null before the first call. A rebind reads
   * this field, not the setter argument.
   */
  @Bindable
  protected OMDB mOmdb;

  @Bindable
  protected MovieShareViewModel mViewModel;

  @Bindable
  protected Movie mMovie;

  /**
   * Parameter order differs from field order: ratingText comes second and actorsLayout eighth.
   * Callers must follow this list, not the fields.
   */
  protected SeriesSomeFactsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView actorsText, CustomTextView ratingText, CustomTextView directorText,
      LinearLayout directorLayout, CustomTextView genresText, LinearLayout genresLayout,
      CustomTextView plotText, LinearLayout actorsLayout, CustomTextView releasedText,
      CustomTextView votesText, LinearLayout writerLayout, CustomTextView writerText) {
    // _localFieldCount is the number of observable objects the subclass watches; the series
    // binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored by its name, so the parameter order matters only to the caller that
    // builds the argument list.
    this.actorsText = actorsText;
    this.actorsLayout = actorsLayout;
    this.directorText = directorText;
    this.directorLayout = directorLayout;
    this.genresText = genresText;
    this.genresLayout = genresLayout;
    this.plotText = plotText;
    this.ratingText = ratingText;
    this.releasedText = releasedText;
    this.votesText = votesText;
    this.writerText = writerText;
    this.writerLayout = writerLayout;
  }

  /**
   * Each setter accepts null, so the layout has to cope with a missing OMDB record, view model or
   * movie.
   */
  public abstract void setOmdb(@Nullable OMDB omdb);

  public abstract void setViewModel(@Nullable MovieShareViewModel viewModel);

  public abstract void setMovie(@Nullable Movie movie);
}
