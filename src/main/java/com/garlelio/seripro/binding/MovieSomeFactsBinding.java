/*
 * Wires the movie-facts layout to an OMDB object and writes its seven text values into the tagged
 * views. The constructor maps seventeen view slots once, passes nine of them to the base
 * constructor and assigns the rest directly. It then invalidates, so the first pass runs. setOmdb
 * sets a dirty bit and requests a rebind. The framework later calls executeBindings, which reads
 * and clears the bits under the same lock the setter uses and then writes the texts.
 */
package com.garlelio.seripro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.R;
import com.garlelio.seripro.pojo.moviedetail.OMDB;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.CustomTextView;
import com.garlelio.seripro.viewmodel.MovieShareViewModel;

/**
 * Binds a movie's OMDb facts (title, year, runtime, genre, IMDb rating, awards, plot) from omdb.
 * movie and people are only kept. Bindings 1 to 7 are the tagged texts, 8 and 9 the cast list and
 * its wrapper.
 */
public class MovieSomeFactsBinding extends MovieSomeFactsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bits: 0x1 omdb, 0x2 everything.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 8 to 16 are views found by id. Slots 1 to 7 come from binding tags in the layout,
        // and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.facts_cast_rv, 8);
        sViewsWithIds.put(R.id.facts_cast_ll, 9);
        sViewsWithIds.put(R.id.credits_ll, 10);
        sViewsWithIds.put(R.id.director_name_txt, 11);
        sViewsWithIds.put(R.id.writer_name_txt, 12);
        sViewsWithIds.put(R.id.languages_txt, 13);
        sViewsWithIds.put(R.id.companies_txt, 14);
        sViewsWithIds.put(R.id.countries_txt, 15);
        sViewsWithIds.put(R.id.release_dates_rv, 16);
    }

    public MovieSomeFactsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 17 entries indexed by these
        // slot numbers. sIncludes is null, so no included bindings are created.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private MovieSomeFactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor, so castList (slot 8) and castWrapper
        // (slot 9) sit between ratingTxt and runtimeTxt. A local field count of 0 means no
        // observable objects are tracked.
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[4]
                , (RecyclerView) bindings[8]
                , (LinearLayout) bindings[9]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[7]
        );
        // Clears the layout tags that mapBindings used to find these views.
        this.awardsTxt.setTag(null);
        this.genreTxt.setTag(null);
        this.plotTxt.setTag(null);
        this.ratingTxt.setTag(null);
        this.runtimeTxt.setTag(null);
        this.titleTxt.setTag(null);
        this.yearTxt.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.creditsContainer = (LinearLayout) bindings[10];
        this.directorName = (CustomTextView) bindings[11];
        this.writerName = (CustomTextView) bindings[12];
        this.languagesText = (CustomTextView) bindings[13];
        this.companiesText = (CustomTextView) bindings[14];
        this.countriesText = (CustomTextView) bindings[15];
        this.releaseDatesList = (RecyclerView) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMovie(@Nullable Movie movie) {
        // Only stores the value: no dirty bit is set and no rebind is requested, since
        // executeBindings never reads mMovie.
        this.mMovie = movie;
    }

    @Override
    public void setViewModel(@Nullable MovieShareViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void setOmdb(@Nullable OMDB omdb) {
        this.mOmdb = omdb;
        // This lock pairs with the read-and-clear in executeBindings. A bit set while a pass is
        // running is therefore kept for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        OMDB omdb = mOmdb;
        // A null omdb empties every text.
        if ((dirtyFlags & 0x3L) != 0L) {
            // Mask 0x3 covers both bits. After construction the flags are 0x2, so all seven texts
            // are written, empty if omdb is still null. After setOmdb the flags are 0x1, which
            // gives the same result with the new values.
            TextViewBindingAdapter.setText(this.titleTxt, omdb != null ? omdb.getTitle() : null);
            TextViewBindingAdapter.setText(this.yearTxt, omdb != null ? omdb.getYear() : null);
            TextViewBindingAdapter.setText(this.runtimeTxt, omdb != null ? omdb.getRuntime() : null);
            TextViewBindingAdapter.setText(this.genreTxt, omdb != null ? omdb.getGenre() : null);
            TextViewBindingAdapter.setText(this.ratingTxt, omdb != null ? omdb.getImdbRating() : null);
            TextViewBindingAdapter.setText(this.awardsTxt, omdb != null ? omdb.getAwards() : null);
            TextViewBindingAdapter.setText(this.plotTxt, omdb != null ? omdb.getPlot() : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count, because it has no contained bindings to poll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. 0x2 already falls inside the 0x3 mask, so a pending 0x1
            // bit adds nothing.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
}
