package com.garlelio.seripro.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Calls onLoadMore when the last visible item comes within visibleThreshold of the end. loading
 * starts true, so nothing is requested until the first data arrives and the item count grows.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    // The minimum number of items left below the last visible one before more are loaded
    private int visibleThreshold = 5;
    // The current page index
    private int currentPage = 0;
    // The total number of items in the dataset after the last load
    private int previousTotal = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    // The page index that is restored when the dataset shrinks
    private int startingPageIndex = 0;

    RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // The threshold becomes five times the value of layoutManager.getSpanCount().
        visibleThreshold = 5 * layoutManager.getSpanCount();
    }

    /**
     * Returns the largest element, or 0 for an empty array.
     */
    public int findMaxValue(int[] numbers) {
        int maximum = 0;                           // start by assuming the first

        for (int x = 0; x < numbers.length; x++) {  // now march through
            if (x == 0) {                            //the array comparing
                maximum = numbers[x];                  //each value with
            } else {                                 //the maximum
                if (numbers[x] > maximum) {          //if we find a larger
                    maximum = numbers[x];              // set that as the new maximum
                }
            }
        }
        return maximum;              // return it
    }


    // This happens many times a second during a scroll, so be wary of the code you place here.
    // We are given a few useful parameters to help us work out if we need to load some more data,
    // but first we check if we are waiting for the previous load to finish.
    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {

        int lastVisibleItemPosition = 0;
        int totalItemCount = layoutManager.getItemCount();

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // get maximum element within the list
            lastVisibleItemPosition = findMaxValue(lastVisibleItemPositions);
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        }


        // A shrinking count means the data was replaced, so the page and total are reset. An empty
        // list then waits for new items before loading again.
        if (totalItemCount < previousTotal) {
            this.currentPage = this.startingPageIndex;
            this.previousTotal = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }

        // loading clears only when the count grows past the last total, meaning the requested page
        // has arrived. A load that adds no items leaves loading set, so no further pages are
        // requested.
        if (loading && ((totalItemCount) > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // Example: with threshold 10, 40 items and last visible position 31, 31 + 10 = 41 > 40, so
        // page currentPage + 1 is requested with 40 as the total.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }
    }


    // Defines the process for actually loading more data based on page
    public abstract void onLoadMore(int page, int totalItemsCount);

}
