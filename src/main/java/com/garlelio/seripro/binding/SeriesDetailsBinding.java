/*
 * Drives the series detail screen from four variables, each with its own dirty bit. Every setter
 * stores its value, sets its bit under the lock, notifies listeners and requests a rebind.
 * executeBindings later snapshots and clears the bits, applies only the sections whose mask hits,
 * and then flushes the four includes so they pick up the values just pushed into them. The
 * constructor maps thirty-four view slots, wraps the other includes with their static bind
 * methods, registers the four includes as contained, and invalidates everything so the first pass
 * writes all sections.
 */
package com.garlelio.seripro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garlelio.seripro.R;
import com.garlelio.seripro.pojo.moviedetail.OMDB;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.CustomTextView;
import com.garlelio.seripro.utils.DateUtils;
import com.garlelio.seripro.viewmodel.MovieShareViewModel;

/**
 * Binds the series detail screen: movie (name, first air date, overview) into its own texts, and
 * newMovie, omdb and viewModel into the facts include (seriesFactsBinding). The four includes
 * under view 1 (trailers, cast, facts, recommendations) are flushed, polled and invalidated with
 * this binding.
 */
public class SeriesDetailsBinding extends SeriesDetailsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final CustomTextView mboundView2;
    @NonNull
    private final CustomTextView mboundView3;
    /**
     * Bits: 0x1 movie, 0x2 newMovie, 0x4 omdb, 0x8 viewModel, 0x10 everything.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized to the 34 slots. The includes declared under slot 1 are created by mapBindings
        // itself as bindings in slots 5 to 8, paired by position with the layout names and layout
        // ids listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(1, new String[]{"trailer_body", "cast_body", "series_some_facts", "recommended_body"},
                new int[]{5, 6, 7, 8},
                new int[]{R.layout.trailer_body, R.layout.cast_body, R.layout.series_some_facts, R.layout.recommended_body});
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 14 are include roots found only by id. mapBindings returns plain views for
        // them, and the constructor wraps each one with its binding's bind method.
        sViewsWithIds.put(R.id.header_include, 9);
        sViewsWithIds.put(R.id.user_rating_include, 10);
        sViewsWithIds.put(R.id.genre_layout_include, 11);
        sViewsWithIds.put(R.id.season_item_include, 12);
        sViewsWithIds.put(R.id.similar_body_include, 13);
        sViewsWithIds.put(R.id.footer_include, 14);
        sViewsWithIds.put(R.id.title_text, 15);
        sViewsWithIds.put(R.id.header_layout, 16);
        sViewsWithIds.put(R.id.fab, 17);
        sViewsWithIds.put(R.id.bottom_layout, 18);
        sViewsWithIds.put(R.id.cast_title_text, 19);
        sViewsWithIds.put(R.id.genre_text, 20);
        sViewsWithIds.put(R.id.mrec_ad_view, 21);
        sViewsWithIds.put(R.id.native_ad_container, 22);
        sViewsWithIds.put(R.id.cast_list, 23);
        sViewsWithIds.put(R.id.year_text, 24);
        sViewsWithIds.put(R.id.info_layout, 25);
        sViewsWithIds.put(R.id.report_item, 26);
        sViewsWithIds.put(R.id.runtime_text, 27);
        sViewsWithIds.put(R.id.share_movie, 28);
        sViewsWithIds.put(R.id.plot_text, 29);
        sViewsWithIds.put(R.id.genre_layout, 30);
        sViewsWithIds.put(R.id.ad_container, 31);
        sViewsWithIds.put(R.id.cast_layout, 32);
        sViewsWithIds.put(R.id.director_layout, 33);
    }

    public SeriesDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the CoordinatorLayout root and 1 the LinearLayout holding the includes. Slots
        // 2 to 4 are the tagged texts, 5 to 8 the mapped includes, and 9 to 33 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private SeriesDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 6 (cast_body) is the first argument and slot 15 (title_text) becomes networksText.
        super(bindingComponent, root, 0
                , (ListBaseBinding) bindings[6]
                , (CustomTextView) bindings[15]
                , (LinearLayout) bindings[16]
                , (com.github.clans.fab.FloatingActionMenu) bindings[17]
                , ExternalLinksBinding.bind((View) bindings[14])
                , GenreRatingBinding.bind((View) bindings[11])
                , HeaderImageBinding.bind((View) bindings[9])
                , (CustomTextView) bindings[4]
                , (LinearLayout) bindings[18]
                , (CustomTextView) bindings[19]
                , (CustomTextView) bindings[20]
                , (com.applovin.mediation.ads.MaxAdView) bindings[21]
                , (com.facebook.ads.NativeAdLayout) bindings[22]
                , (androidx.recyclerview.widget.RecyclerView) bindings[23]
                , (CustomTextView) bindings[24]
                , (LinearLayout) bindings[25]
                , (RecommendMovieBinding) bindings[8]
                , (com.github.clans.fab.FloatingActionButton) bindings[26]
                , (CustomTextView) bindings[27]
                , (SeriesSomeFactsBaseBinding) bindings[7]
                , (com.github.clans.fab.FloatingActionButton) bindings[28]
                , SimilarMoviesBinding.bind((View) bindings[13])
                , (CustomTextView) bindings[29]
                , (BaseTrailerBinding) bindings[5]
                , UserRatingBinding.bind((View) bindings[10])
                , SeasonItemBinding.bind((View) bindings[12])
                , (LinearLayout) bindings[30]
                , (android.widget.FrameLayout) bindings[31]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[33]
        );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.overviewText.setTag(null);
        // Registers the four mapped includes with this binding, so a rebind that one of them
        // requests is routed through this binding. The bind()-created includes are not registered,
        // flushed or polled here.
        setContainedBinding(this.trailerBinding);
        setContainedBinding(this.castBinding);
        setContainedBinding(this.seriesFactsBinding);
        setContainedBinding(this.recommendedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable MovieShareViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // The setters differ only in the bit they set and the property id they notify, which here
        // are 0x8 and 7.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setMovie(@Nullable Movie movie) {
        // No comparison with the current value is made, so setting the same movie again still
        // marks it dirty and rebinds.
        this.mMovie = movie;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setNewMovie(@Nullable Movie newMovie) {
        this.mNewMovie = newMovie;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setOmdb(@Nullable OMDB omdb) {
        this.mOmdb = omdb;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only mMovie is copied into a local; mNewMovie, mOmdb and mViewModel are read from the
        // fields below.
        Movie movie = this.mMovie;
        // The name is upper-cased with the default locale; a missing date shows "N/A" and a
        // missing overview the not_available string.
        if ((dirtyFlags & 0x11L) != 0L) {
            // Mask 0x11 fires on the movie bit or the invalidate-all bit. A null movie yields a
            // null name and a null overview, so the title is cleared and the overview falls back
            // to the string resource.
            String movieName = movie != null ? movie.getName() : null;
            String movieOverview = movie != null ? movie.getOverview() : null;
            TextViewBindingAdapter.setText(this.mboundView2, movieName != null ? movieName.toUpperCase() : null);
            TextViewBindingAdapter.setText(this.mboundView3, DateUtils.formatReleaseDate(movie != null ? movie.getFirstAirDate() : null));
            TextViewBindingAdapter.setText(this.overviewText, movieOverview != null ? movieOverview
                    : overviewText.getResources().getString(R.string.not_available));
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            // Mask 0x12 fires on newMovie or invalidate-all. The facts include receives the value
            // here and applies it when executeBindingsOn flushes it below.
            this.seriesFactsBinding.setMovie(mNewMovie);
            // as on the movie screen, the trailers show when the loaded series has videos
            this.trailerBinding.getRoot().setVisibility(mNewMovie != null && mNewMovie.getVideos() != null
                    && mNewMovie.getVideos().getResults().size() > 0 ? View.VISIBLE : View.GONE);
        }
        // Worked example: calling setNewMovie and then setOmdb before a frame leaves the flags at
        // 0x6. 0x11 & 0x6 is 0, so the texts are skipped, while 0x12 and 0x14 both hit and 0x18
        // does not.
        if ((dirtyFlags & 0x14L) != 0L) {
            this.seriesFactsBinding.setOmdb(mOmdb);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            this.seriesFactsBinding.setViewModel(mViewModel);
        }
        // Includes run after the values above are pushed into them, so they bind in this same
        // pass. They run on every call, even when no mask hit.
        executeBindingsOn(trailerBinding);
        executeBindingsOn(castBinding);
        executeBindingsOn(seriesFactsBinding);
        executeBindingsOn(recommendedBinding);
    }

    /**
     * Pending while this binding's own flags are nonzero or any of the four includes has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return trailerBinding.hasPendingBindings() || castBinding.hasPendingBindings()
                || seriesFactsBinding.hasPendingBindings() || recommendedBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites with 0x10, which every mask in executeBindings includes, so the next pass
            // rewrites all four sections regardless of earlier bits.
            mDirtyFlags = 0x10L;
        }
        // The includes are invalidated as well, so their next flush from executeBindings refreshes
        // all their views. requestRebind comes last, so a single pass covers both.
        trailerBinding.invalidateAll();
        castBinding.invalidateAll();
        seriesFactsBinding.invalidateAll();
        recommendedBinding.invalidateAll();
        super.requestRebind();
    }
}
