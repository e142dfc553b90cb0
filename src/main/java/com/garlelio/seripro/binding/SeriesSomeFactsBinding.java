/*
 * Fills the eight OMDb text views of the series facts layout from the bindable OMDB record, and
 * schedules a rebind whenever that record is set. The constructor resolves all seventeen views of
 * the layout into one array. It hands twelve of them to the base class and keeps the outer row and
 * four extra text views itself. setOmdb sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits under the object lock and writes the texts, so several setter
 * calls made before the pending rebind runs cost one pass.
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

import com.garlelio.seripro.R;
import com.garlelio.seripro.pojo.moviedetail.OMDB;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.utils.CustomTextView;
import com.garlelio.seripro.viewmodel.MovieShareViewModel;

/**
 * Binds a series' OMDb facts (actors, IMDb rating and votes, director, genres, plot, release date,
 * writer) from omdb. viewModel and movie are only kept. Bindings 1 to 8 are the tagged texts, 9 to 12
 * the rows that hold them.
 */
public class SeriesSomeFactsBinding extends SeriesSomeFactsBaseBinding {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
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
        // Views that carry no binding tag are found by id and placed at these array slots. Slots 9
        // to 12 go to the base class, and 13 to 16 become the four extra text fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.director_ll, 9);
        sViewsWithIds.put(R.id.genres_ll, 10);
        sViewsWithIds.put(R.id.actors_ll, 11);
        sViewsWithIds.put(R.id.writer_ll, 12);
        sViewsWithIds.put(R.id.runtime_value_txt, 13);
        sViewsWithIds.put(R.id.created_by_txt, 14);
        sViewsWithIds.put(R.id.series_languages_txt, 15);
        sViewsWithIds.put(R.id.production_txt, 16);
    }

    public SeriesSomeFactsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, covering slots 0 to 16. Slot 0 is the outer
        // LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private SeriesSomeFactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable object is watched and nothing outside the
        // setters marks this binding dirty.
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[3]
                , (LinearLayout) bindings[9]
                , (CustomTextView) bindings[4]
                , (LinearLayout) bindings[10]
                , (CustomTextView) bindings[5]
                , (LinearLayout) bindings[11]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[7]
                , (LinearLayout) bindings[12]
                , (CustomTextView) bindings[8]
        );
        // Clears the tags that were used to locate these views while mapping, now that the views
        // are held in fields.
        this.actorsText.setTag(null);
        this.ratingText.setTag(null);
        this.directorText.setTag(null);
        this.genresText.setTag(null);
        this.plotText.setTag(null);
        this.releasedText.setTag(null);
        this.votesText.setTag(null);
        this.writerText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These four views are only stored here; executeBindings never writes them, so the series
        // screen must set their text itself.
        this.runtimeValue = (CustomTextView) bindings[13];
        this.createdByText = (CustomTextView) bindings[14];
        this.languagesText = (CustomTextView) bindings[15];
        this.productionText = (CustomTextView) bindings[16];
        // Links the binding to the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind. With no record set yet, every one of the eight texts is
        // set to null.
        invalidateAll();
    }

    @Override
    public void setOmdb(@Nullable OMDB omdb) {
        // The field is written before the dirty bit is set under the lock, so a rebind that takes
        // the lock and sees the bit also sees the new record.
        this.mOmdb = omdb;
        synchronized (this) {
            // The OR keeps any bits already pending, such as 0x2 from invalidateAll, so the result
            // is 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MovieShareViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void setMovie(@Nullable Movie movie) {
        this.mMovie = movie;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen in one locked step. A setter that runs during the bind sets
        // its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The field is read once, so all eight texts come from the same record even if setOmdb
        // runs in the meantime.
        OMDB omdb = mOmdb;
        // A null omdb empties every text.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.actorsText, omdb != null ? omdb.getActors() : null);
            TextViewBindingAdapter.setText(this.ratingText, omdb != null ? omdb.getImdbRating() : null);
            TextViewBindingAdapter.setText(this.directorText, omdb != null ? omdb.getDirector() : null);
            TextViewBindingAdapter.setText(this.genresText, omdb != null ? omdb.getGenre() : null);
            TextViewBindingAdapter.setText(this.plotText, omdb != null ? omdb.getPlot() : null);
            TextViewBindingAdapter.setText(this.releasedText, omdb != null ? omdb.getReleased() : null);
            TextViewBindingAdapter.setText(this.votesText, omdb != null ? omdb.getImdbVotes() : null);
            TextViewBindingAdapter.setText(this.writerText, omdb != null ? omdb.getWriter() : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones -1 the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, and the 0x1 bit it drops has no effect because 0x2
            // alone makes executeBindings rewrite every text.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
}
