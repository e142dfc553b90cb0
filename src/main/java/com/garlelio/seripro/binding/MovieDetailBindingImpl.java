/*
 * Turns the movie detail layout into typed view fields and keeps them in step with four variables:
 * movie, ratedMovie, omdb and a MovieShareViewModel. Setters record dirty bits under the object
 * lock and ask for a rebind. executeBindings() takes and clears those bits, derives texts and
 * visibilities only for the groups they touch, writes the views, and then flushes the four
 * included child bindings. invalidateAll() marks this binding and every child fully dirty, and the
 * constructor calls it last so the first pass writes every view, click listener included. Clicks
 * on the Instagram row come back through onItemClick().
 */
package com.garlelio.seripro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlelio.seripro.ui.callback.PositionClickListener;
import com.garlelio.seripro.pojo.moviedetail.OMDB;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Cast;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Credits;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Movie;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Recommendations;
import com.garlelio.seripro.pojo.moviedetail.newpojo.VideoResult;
import com.garlelio.seripro.pojo.moviedetail.newpojo.Videos;
import com.garlelio.seripro.utils.CustomTextView;
import com.garlelio.seripro.utils.DateUtils;
import com.garlelio.seripro.utils.ExpandableTextView;
import com.garlelio.seripro.utils.ViewBindings;
import com.garlelio.seripro.viewmodel.MovieShareViewModel;

import java.util.List;

/**
 * Binds the movie detail screen from four variables: movie (title, overview, release date),
 * ratedMovie (runtime, cast, videos, facts, recommendations), omdb (the three rating texts) and
 * the view model. Each setter marks a dirty bit. The next executeBindings() pass then updates only
 * the views tied to the bits that are set.
 */
public class MovieDetailBindingImpl extends MovieDetailBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Shared by every instance. It describes the four layouts included under view 2 and is filled
     * once in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Shared map from layout id to bindings[] slot, for views that carry no binding expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * mboundView1 to mboundView4 are held only to clear their tags; the remaining mboundView
     * fields are written in executeBindings().
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Shows the Rotten Tomatoes rating, or "N/A".
     */
    @NonNull
    private final CustomTextView mboundView10;
    /**
     * Shows the Metacritic rating, or the not_available string.
     */
    @NonNull
    private final CustomTextView mboundView11;
    /**
     * Shows the overview, or not_available when the movie has none.
     */
    @NonNull
    private final ExpandableTextView mboundView12;
    /**
     * The Instagram row; mInstagramClickListener is attached to it on full rebinds.
     */
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Receives the runtime text through ViewBindings.setRuntimeText.
     */
    @NonNull
    private final CustomTextView mboundView6;
    /**
     * The ratings row, hidden when the OMDB ratings list is null or empty.
     */
    @NonNull
    private final LinearLayout mboundView8;
    /**
     * Shows the IMDb rating, or not_available.
     */
    @NonNull
    private final CustomTextView mboundView9;
    /**
     * Built once in the constructor with source id 1. It calls back into onItemClick().
     */
    @Nullable
    private final View.OnClickListener mInstagramClickListener;
    /**
     * Bits: 0x10 ratedMovie, 0x20 movie, 0x40 omdb, 0x80 view model, 0x100 everything. Higher bits
     * are set only on the local copy inside executeBindings(). The field starts with every bit set
     * until the constructor's invalidateAll() narrows it to 0x100.
     */
    private long mDirtyFlags = -1L;

    static {
        // 39 slots, matching the indexes 0 to 38 used in the constructor; mapBindings fills one
        // entry per tagged or id-listed view.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        // The four layouts included under view 2 land in bindings 21 to 24, in this order.
        sIncludes.setIncludes(2, new String[]{"trailer_body", "cast_body", "movie_some_facts", "recommended_body"},
                new int[]{21, 22, 23, 24},
                new int[]{com.garlelio.seripro.R.layout.trailer_body, com.garlelio.seripro.R.layout.cast_body, com.garlelio.seripro.R.layout.movie_some_facts, com.garlelio.seripro.R.layout.recommended_body});
        // Views found by id rather than by binding tag, each with a fixed slot in bindings[].
        sViewsWithIds = new SparseIntArray();
        // Slots 14 to 20 are included layouts reached by id; the private constructor binds each
        // one only if mapBindings found its view.
        sViewsWithIds.put(com.garlelio.seripro.R.id.header_include, 14);
        sViewsWithIds.put(com.garlelio.seripro.R.id.user_rating_include, 15);
        sViewsWithIds.put(com.garlelio.seripro.R.id.genre_layout_include, 16);
        sViewsWithIds.put(com.garlelio.seripro.R.id.collection_frame_include, 17);
        sViewsWithIds.put(com.garlelio.seripro.R.id.similar_body_include, 18);
        sViewsWithIds.put(com.garlelio.seripro.R.id.footer_include, 19);
        sViewsWithIds.put(com.garlelio.seripro.R.id.bottom_sheet_include, 20);
        // Slots 25 to 38 are plain views passed to the base class as fields; this class never
        // writes to them.
        sViewsWithIds.put(com.garlelio.seripro.R.id.stream_online_img, 25);
        sViewsWithIds.put(com.garlelio.seripro.R.id.watch_rl, 26);
        sViewsWithIds.put(com.garlelio.seripro.R.id.watchlist_ll, 27);
        sViewsWithIds.put(com.garlelio.seripro.R.id.watched_ll, 28);
        sViewsWithIds.put(com.garlelio.seripro.R.id.budgetbar, 29);
        sViewsWithIds.put(com.garlelio.seripro.R.id.budget_total_txt, 30);
        sViewsWithIds.put(com.garlelio.seripro.R.id.revenue_total_txt, 31);
        sViewsWithIds.put(com.garlelio.seripro.R.id.rate_movie_ll, 32);
        sViewsWithIds.put(com.garlelio.seripro.R.id.view_image_ll, 33);
        sViewsWithIds.put(com.garlelio.seripro.R.id.native_ad_container, 34);
        sViewsWithIds.put(com.garlelio.seripro.R.id.mrec_ad_view, 35);
        sViewsWithIds.put(com.garlelio.seripro.R.id.fab, 36);
        sViewsWithIds.put(com.garlelio.seripro.R.id.share_movie, 37);
        sViewsWithIds.put(com.garlelio.seripro.R.id.report_item, 38);
    }

    /**
     * mapBindings walks the view tree under root once and returns the 39-slot array that the
     * private constructor reads.
     */
    public MovieDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root CoordinatorLayout and slots 1 to 13 are tagged views. Every cast must
     * match the layout's view type, or construction fails with a ClassCastException.
     */
    private MovieDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count handed to ViewDataBinding. Includes in slots 14 to 20 are
        // bound only when the view exists, otherwise the field is null. Slots 21 to 24 already
        // hold bindings created by mapBindings.
        super(bindingComponent, root, 4
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , bindings[20] != null ? com.garlelio.seripro.binding.RatingDialogBinding.bind((View) bindings[20]) : null
                , (com.garlelio.seripro.utils.CustomTextView) bindings[30]
                , (android.widget.LinearLayout) bindings[29]
                , (com.garlelio.seripro.binding.ListBaseBinding) bindings[22]
                , bindings[17] != null ? com.garlelio.seripro.binding.CollectionItemBinding.bind((View) bindings[17]) : null
                , (com.github.clans.fab.FloatingActionMenu) bindings[36]
                , bindings[19] != null ? com.garlelio.seripro.binding.ExternalLinksBinding.bind((View) bindings[19]) : null
                , bindings[16] != null ? com.garlelio.seripro.binding.GenreRatingBinding.bind((View) bindings[16]) : null
                , bindings[14] != null ? com.garlelio.seripro.binding.HeaderImageBinding.bind((View) bindings[14]) : null
                , (com.garlelio.seripro.utils.CustomTextView) bindings[5]
                , (com.garlelio.seripro.binding.MovieSomeFactsBaseBinding) bindings[23]
                , (com.applovin.mediation.ads.MaxAdView) bindings[35]
                , (com.facebook.ads.NativeAdLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[32]
                , (com.garlelio.seripro.binding.RecommendMovieBinding) bindings[24]
                , (com.garlelio.seripro.utils.CustomTextView) bindings[7]
                , (com.github.clans.fab.FloatingActionButton) bindings[38]
                , (com.garlelio.seripro.utils.CustomTextView) bindings[31]
                , (com.github.clans.fab.FloatingActionButton) bindings[37]
                , bindings[18] != null ? com.garlelio.seripro.binding.SimilarMoviesBinding.bind((View) bindings[18]) : null
                , (android.widget.ImageView) bindings[25]
                , (com.garlelio.seripro.binding.BaseTrailerBinding) bindings[21]
                , bindings[15] != null ? com.garlelio.seripro.binding.UserRatingBinding.bind((View) bindings[15]) : null
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.FrameLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[27]
        );
        // The tag is cleared once the view has been taken from bindings[]; each bound view below
        // gets the same treatment.
        this.coordinatorLayout.setTag(null);
        // castBinding, movieFactsBinding, recommendedBinding and trailerBinding are the
        // children this class flushes, polls and invalidates. Adding a child means updating
        // executeBindings(), hasPendingBindings() and invalidateAll() together.
        setContainedBinding(this.castBinding);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.garlelio.seripro.utils.CustomTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.garlelio.seripro.utils.CustomTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.garlelio.seripro.utils.ExpandableTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.garlelio.seripro.utils.CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.garlelio.seripro.utils.CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.movieTitleText.setTag(null);
        setContainedBinding(this.movieFactsBinding);
        setContainedBinding(this.recommendedBinding);
        this.releaseDateText.setTag(null);
        setContainedBinding(this.trailerBinding);
        // Marks the root with this binding, so a later lookup from the root view returns this
        // instance instead of building a second one.
        setRootTag(root);
        // listeners
        mInstagramClickListener = new PositionClickListener(this, 1);
        // Must run after mInstagramClickListener exists, because the 0x100 bit set here is what
        // attaches it to mboundView13 on the first pass.
        invalidateAll();
    }

    /**
     * The lock guards mDirtyFlags against executeBindings() swapping it out on another thread.
     * requestRebind() schedules the pass rather than running it here.
     */
    @Override
    public void setMovie(@Nullable Movie movie) {
        this.movie = movie;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // 2 is the property id this binding sends to its observers for movie; the other setters
        // use 4, 5 and 6.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Bit 0x10 drives runtime, cast, trailer, facts and recommendation views.
     */
    @Override
    public void setRatedMovie(@Nullable Movie ratedMovie) {
        this.ratedMovie = ratedMovie;
        synchronized (this) {
            // Bits accumulate by OR until the next pass clears them. For example, setting
            // ratedMovie and then omdb before that pass leaves 0x50, and both groups are rewritten
            // together.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Bit 0x40 drives the three rating texts, the ratings row and movieFactsBinding's omdb.
     */
    @Override
    public void setOmdb(@Nullable OMDB omdb) {
        // A null omdb is accepted; the next pass hides the ratings row and shows the fallback
        // texts.
        this.omdb = omdb;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Stored in viewModel. Bit 0x80 only feeds movieFactsBinding.setViewModel(); onItemClick() reads
     * the field at click time.
     */
    @Override
    public void setViewModel(@Nullable MovieShareViewModel viewModel) {
        // Null is accepted. Clicks on the Instagram row then do nothing, and movieFactsBinding
        // receives null.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * The source id is ignored because mboundView13 is the only view using this callback. Reading
     * viewModel once keeps the null check and the call on the same reference. Does nothing while
     * no view model is set.
     */
    @Override
    public final void onItemClick(int sourceId, View clickedView) {
        MovieShareViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.openInstagramPage(getRoot().getContext());
        }
    }

    /**
     * Reads each variable into a local once, so the whole pass uses one snapshot even if a setter
     * replaces a field while it runs. That setter's own bit brings a further pass.
     */
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter running mid-pass queues a fresh
        // rebind instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Movie ratedMovie = this.ratedMovie;
        Movie movie = this.movie;
        OMDB omdb = this.omdb;
        MovieShareViewModel viewModel = this.viewModel;

        // A null ratedMovie or missing parts give runtime 0 and hide the facts view; for example,
        // runtime 142 becomes "142". The else-branch values are never applied, because the view
        // writes below test the same mask.
        long ratedMovieDirty = dirtyFlags & 0x110L;
        Recommendations ratedMovieRecommendations;
        String ratedMovieRuntimeText;
        int castVisibility;
        int movieFactsVisibility;
        int trailerVisibility;
        if (ratedMovieDirty != 0L) {
            Integer ratedMovieRuntime;
            String ratedMovieOriginalTitle;
            Credits ratedMovieCredits;
            Videos ratedMovieVideos;
            if (ratedMovie != null) {
                ratedMovieRuntime = ratedMovie.getRuntime();
                ratedMovieRecommendations = ratedMovie.getRecommendations();
                ratedMovieOriginalTitle = ratedMovie.getOriginalTitle();
                ratedMovieCredits = ratedMovie.getCredits();
                ratedMovieVideos = ratedMovie.getVideos();
            } else {
                ratedMovieRuntime = null;
                ratedMovieRecommendations = null;
                ratedMovieOriginalTitle = null;
                ratedMovieCredits = null;
                ratedMovieVideos = null;
            }
            int runtime = safeUnbox(ratedMovieRuntime);
            boolean hasOriginalTitle = ratedMovieOriginalTitle != null;
            if (ratedMovieDirty != 0L) {
                if (hasOriginalTitle) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // Missing credits or videos count as size 0, which hides the cast or trailer section.
            List<Cast> ratedMovieCast = ratedMovieCredits != null ? ratedMovieCredits.getCast() : null;
            List<VideoResult> ratedMovieVideoResults = ratedMovieVideos != null ? ratedMovieVideos.getResults() : null;

            ratedMovieRuntimeText = String.valueOf(runtime);
            // The facts view depends only on whether an original title exists, not on any other
            // field of ratedMovie.
            movieFactsVisibility = hasOriginalTitle ? View.VISIBLE : View.GONE;
            // Example: 12 cast entries and an empty video list give castVisibility VISIBLE and
            // trailerVisibility GONE.
            int castSize = ratedMovieCast != null ? ratedMovieCast.size() : 0;
            int videoResultsSize = ratedMovieVideoResults != null ? ratedMovieVideoResults.size() : 0;
            boolean hasCast = castSize > 0;
            boolean hasVideos = videoResultsSize > 0;
            if ((dirtyFlags & 0x110L) != 0L) {
                if (hasCast) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x110L) != 0L) {
                if (hasVideos) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            castVisibility = hasCast ? View.VISIBLE : View.GONE;
            trailerVisibility = hasVideos ? View.VISIBLE : View.GONE;
        } else {
            ratedMovieRuntimeText = null;
            ratedMovieRecommendations = null;
            castVisibility = 0;
            movieFactsVisibility = 0;
            trailerVisibility = 0;
        }

        // The title is upper-cased with the default locale. A null overview is replaced with the
        // not_available string further down.
        long movieDirty = dirtyFlags & 0x120L;
        String movieOverview;
        boolean overviewMissing;
        String movieTitleToUpperCase;
        String movieReleaseDateText;
        if (movieDirty != 0L) {
            String movieTitle;
            String movieReleaseDate;
            if (movie != null) {
                movieTitle = movie.getTitle();
                movieReleaseDate = movie.getReleaseDate();
                movieOverview = movie.getOverview();
            } else {
                movieOverview = null;
                movieTitle = null;
                movieReleaseDate = null;
            }
            movieTitleToUpperCase = movieTitle != null ? movieTitle.toUpperCase() : null;
            // Receives null when movie or its release date is missing.
            movieReleaseDateText = DateUtils.formatReleaseDate(movieReleaseDate);
            overviewMissing = movieOverview == null;
            if (movieDirty != 0L) {
                if (overviewMissing) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            movieOverview = null;
            overviewMissing = false;
            movieTitleToUpperCase = null;
            movieReleaseDateText = null;
        }

        // Ratings are read by position. Slot 0 must come from Internet Movie Database, slot 1 from
        // Rotten Tomatoes and slot 2 from Metacritic, matched case-insensitively. Any other source
        // shows the fallback text.
        long omdbDirty = dirtyFlags & 0x140L;
        boolean hasSecondRating;
        boolean hasThirdRating;
        boolean hasFirstRating;
        int ratingsVisibility;
        List<OMDB.Rating> omdbRatings;
        if (omdbDirty != 0L) {
            // A null omdb or ratings list counts as size 0, so all three has flags are false and
            // the row is hidden.
            omdbRatings = omdb != null ? omdb.getRatings() : null;
            int ratingsSize = omdbRatings != null ? omdbRatings.size() : 0;
            // Example: two ratings make hasFirstRating and hasSecondRating true and hasThirdRating
            // false, so only slots 0 and 1 are ever read.
            hasSecondRating = ratingsSize > 1;
            hasThirdRating = ratingsSize > 2;
            hasFirstRating = ratingsSize > 0;
            if (omdbDirty != 0L) {
                if (hasSecondRating) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x140L) != 0L) {
                if (hasThirdRating) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            // 0x400, 0x4000000 and 0x40000000 are set only when the list is long enough for
            // get(0), get(1) and get(2). The blocks below index the list only under those bits.
            if ((dirtyFlags & 0x140L) != 0L) {
                if (hasFirstRating) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000000L;
                }
            }
            ratingsVisibility = hasFirstRating ? View.VISIBLE : View.GONE;
        } else {
            omdbRatings = null;
            ratingsVisibility = 0;
            hasFirstRating = false;
            hasSecondRating = false;
            hasThirdRating = false;
        }

        OMDB.Rating firstRating;
        boolean firstIsImdb;
        // 0x400 means at least one rating, so get(0) is in range. The result only says whether
        // slot 0 is the IMDb source.
        if ((dirtyFlags & 0x400L) != 0L) {
            firstRating = omdbRatings != null ? omdbRatings.get(0) : null;
            String firstSource = firstRating != null ? firstRating.getSource() : null;
            firstIsImdb = firstSource != null ? firstSource.equalsIgnoreCase("Internet Movie Database") : false;
        } else {
            firstIsImdb = false;
            firstRating = null;
        }

        boolean secondIsRottenTomatoes;
        OMDB.Rating secondRating;
        // Same check for slot 1, under 0x4000000, which needs at least two ratings.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            secondRating = omdbRatings != null ? omdbRatings.get(1) : null;
            String secondSource = secondRating != null ? secondRating.getSource() : null;
            secondIsRottenTomatoes = secondSource != null ? secondSource.equalsIgnoreCase("Rotten Tomatoes") : false;
        } else {
            secondIsRottenTomatoes = false;
            secondRating = null;
        }

        // movieOverview still holds the movie's overview here. A null one becomes not_available,
        // and outside 0x120 the value is cleared because no view takes it.
        if ((dirtyFlags & 0x120L) != 0L) {
            if (overviewMissing) {
                movieOverview = mboundView12.getResources().getString(com.garlelio.seripro.R.string.not_available);
            }
        } else {
            movieOverview = null;
        }

        OMDB.Rating thirdRating;
        boolean thirdIsMetacritic;
        // Same check for slot 2, under 0x40000000, which needs three ratings.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            thirdRating = omdbRatings != null ? omdbRatings.get(2) : null;
            String thirdSource = thirdRating != null ? thirdRating.getSource() : null;
            thirdIsMetacritic = thirdSource != null ? thirdSource.equalsIgnoreCase("Metacritic") : false;
        } else {
            thirdIsMetacritic = false;
            thirdRating = null;
        }

        // Forcing each match false when its slot is absent keeps 0x4000, 0x1000000 and 0x1000 tied
        // to a list long enough for the get() calls that follow.
        long ratingsDirty = dirtyFlags & 0x140L;
        if (ratingsDirty != 0L) {
            if (!hasFirstRating) {
                firstIsImdb = false;
            }
            if (!hasSecondRating) {
                secondIsRottenTomatoes = false;
            }
            if (!hasThirdRating) {
                thirdIsMetacritic = false;
            }
            if (ratingsDirty != 0L) {
                if (firstIsImdb) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x140L) != 0L) {
                if (secondIsRottenTomatoes) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x140L) != 0L) {
                if (thirdIsMetacritic) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            firstIsImdb = false;
            thirdIsMetacritic = false;
            secondIsRottenTomatoes = false;
        }

        String firstRatingValue;
        // 0x4000 is set only when slot 0 matched, which required reading it above, so get(0) stays
        // in range. Slots 1 and 2 below follow the same rule with 0x1000000 and 0x1000.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (omdbRatings != null) {
                firstRating = omdbRatings.get(0);
            }
            firstRatingValue = firstRating != null ? firstRating.getValue() : null;
        } else {
            firstRatingValue = null;
        }

        String secondRatingValue;
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (omdbRatings != null) {
                secondRating = omdbRatings.get(1);
            }
            secondRatingValue = secondRating != null ? secondRating.getValue() : null;
        } else {
            secondRatingValue = null;
        }

        String thirdRatingValue;
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (omdbRatings != null) {
                thirdRating = omdbRatings.get(2);
            }
            thirdRatingValue = thirdRating != null ? thirdRating.getValue() : null;
        } else {
            thirdRatingValue = null;
        }

        // Example: IMDb "7.8/10" then Metacritic "70/100" shows 7.8/10. Slot 1 is not Rotten
        // Tomatoes, so that text is "N/A". There is no slot 2, so the Metacritic text is
        // not_available. Rotten Tomatoes falls back to a literal; the other two fall back to the
        // string resource.
        long ratingsTextDirty = dirtyFlags & 0x140L;
        String imdbRatingText;
        if (ratingsTextDirty != 0L) {
            if (!thirdIsMetacritic) {
                thirdRatingValue = mboundView11.getResources().getString(com.garlelio.seripro.R.string.not_available);
            }
            // When slot 0 matches but its value is null, the IMDb view receives null rather than
            // the fallback.
            imdbRatingText = firstIsImdb ? firstRatingValue : mboundView9.getResources().getString(com.garlelio.seripro.R.string.not_available);
            if (!secondIsRottenTomatoes) {
                secondRatingValue = "N/A";
            }
        } else {
            imdbRatingText = null;
            thirdRatingValue = null;
            secondRatingValue = null;
        }

        // Runs only when 0x10 or 0x100 is set; otherwise these views keep what the last pass
        // wrote.
        if ((dirtyFlags & 0x110L) != 0L) {
            this.castBinding.getRoot().setVisibility(castVisibility);
            ViewBindings.setRuntimeText(this.mboundView6, ratedMovieRuntimeText);
            this.movieFactsBinding.getRoot().setVisibility(movieFactsVisibility);
            // movieFactsBinding receives ratedMovie, null included, even while its root is hidden.
            this.movieFactsBinding.setMovie(ratedMovie);
            // Receives null when ratedMovie or its recommendations are missing; the visibility
            // rule itself lives in ViewBindings.
            ViewBindings.setVisibilityIfRecommended(this.recommendedBinding.getRoot(), ratedMovieRecommendations);
            this.trailerBinding.getRoot().setVisibility(trailerVisibility);
        }
        // An omdb change rewrites all three texts, the row's visibility and movieFactsBinding's
        // omdb together.
        if (ratingsTextDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, secondRatingValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, thirdRatingValue);
            // The ratings row is hidden when the list is null or empty.
            this.mboundView8.setVisibility(ratingsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, imdbRatingText);
            this.movieFactsBinding.setOmdb(omdb);
        }
        if ((dirtyFlags & 0x120L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, movieOverview);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitleText, movieTitleToUpperCase);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.releaseDateText, movieReleaseDateText);
        }
        // The listener is attached only on full rebinds (0x100), which invalidateAll() always
        // requests.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.mboundView13.setOnClickListener(mInstagramClickListener);
        }
        // 0x180 covers both a view model change and a full rebind, so after invalidateAll() the
        // child gets the view model again.
        if ((dirtyFlags & 0x180L) != 0L) {
            this.movieFactsBinding.setViewModel(viewModel);
        }
        // Children flush in the same pass, after ratedMovie, omdb and the view model have been
        // pushed into movieFactsBinding.
        executeBindingsOn(trailerBinding);
        executeBindingsOn(castBinding);
        executeBindingsOn(movieFactsBinding);
        executeBindingsOn(recommendedBinding);
    }

    /**
     * Pending while this binding's own flags are nonzero or any of the four children has work.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are read under the lock. The children are asked after it
        // is released, so no child call runs while this object is locked.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The first child with work ends the check; the order follows executeBindings().
        if (trailerBinding.hasPendingBindings()) {
            return true;
        }
        if (castBinding.hasPendingBindings()) {
            return true;
        }
        if (movieFactsBinding.hasPendingBindings()) {
            return true;
        }
        if (recommendedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because 0x100 is part of every group mask tested in
            // executeBindings() (0x110, 0x120, 0x140 and 0x180). That bit alone rewrites
            // everything, so other pending bits add nothing.
            mDirtyFlags = 0x100L;
        }
        // Children are reset too, so the executeBindingsOn() calls at the end of the next pass
        // rewrite all of their views.
        trailerBinding.invalidateAll();
        castBinding.invalidateAll();
        movieFactsBinding.invalidateAll();
        recommendedBinding.invalidateAll();
        // Called from the constructor before any setter, so the first pass sees every variable
        // null. It then writes runtime "0", not_available for the overview, IMDb and Metacritic
        // texts, "N/A" for Rotten Tomatoes, and hides the cast, trailer, facts and ratings views.
        super.requestRebind();
    }
}
