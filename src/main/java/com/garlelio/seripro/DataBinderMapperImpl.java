/*
 * Maps layout resource ids to data binding classes for seripro's layouts. A static table turns
 * each known layout id into a local number from 1 to 7. getDataBinder looks the id up, checks that
 * the root view's tag names the expected layout variant, and builds the matching binding class.
 * Layout ids not in the table yield null. collectDependencies adds the base adapters mapper for
 * the data binding runtime to consult as well.
 */
package com.garlelio.seripro;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.garlelio.seripro.binding.SeriesSomeFactsBinding;
import com.garlelio.seripro.binding.MovieDetailBindingImpl;
import com.garlelio.seripro.binding.TrailerBodyBinding;
import com.garlelio.seripro.binding.SeriesDetailsBinding;
import com.garlelio.seripro.binding.MovieSomeFactsBinding;
import com.garlelio.seripro.binding.CastListBindingImpl;
import com.garlelio.seripro.binding.RecommendMovieBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The capacity of 7 matches the seven entries put below. Values start at 1 because
     * SparseIntArray.get returns 0 for a missing key.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(7);
    static {
        layoutIds.put(R.layout.activity_movie_detail, 1);
        layoutIds.put(R.layout.activity_series_details, 2);
        layoutIds.put(R.layout.cast_body, 3);
        layoutIds.put(R.layout.movie_some_facts, 4);
        layoutIds.put(R.layout.recommended_body, 5);
        layoutIds.put(R.layout.series_some_facts, 6);
        layoutIds.put(R.layout.trailer_body, 7);
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The only dependency is the library's base adapters mapper.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // 0 here means the layout id is not in the table, and the code falls through to return
        // null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag stored on the root view names the layout variant; a root without a tag
            // cannot be matched and throws.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  1: {
                    // Each case accepts only its layout's tag ending in _0, and throws
                    // IllegalArgumentException with the received tag otherwise.
                    if ("layout/activity_movie_detail_0".equals(tag)) {
                        return new MovieDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_movie_detail is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_series_details_0".equals(tag)) {
                        return new SeriesDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_series_details is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/cast_body_0".equals(tag)) {
                        return new CastListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cast_body is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/movie_some_facts_0".equals(tag)) {
                        return new MovieSomeFactsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for movie_some_facts is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/recommended_body_0".equals(tag)) {
                        return new RecommendMovieBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recommended_body is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/series_some_facts_0".equals(tag)) {
                        return new SeriesSomeFactsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for series_some_facts is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/trailer_body_0".equals(tag)) {
                        return new TrailerBodyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for trailer_body is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from the table, since every case from 1 to 7 returns
        // or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty view array yields null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; for a known layout, a missing tag throws.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw returns null, so no binding is built from a view array.
        return null;
    }
}
