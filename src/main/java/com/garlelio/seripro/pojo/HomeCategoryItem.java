/*
 * Groups a title with the category, subCategory, pageNumber, windowTime and genre values that
 * MovieDiscoverViewModel.loadDiscoveredMovies takes as its parameters. The values are set once in
 * the constructor and then only read.
 */
package com.garlelio.seripro.pojo;

public class HomeCategoryItem {
    String title,category,subCategory,windowTime,genre;
    Integer pageNumber;

    /**
     * Here pageNumber sits between subCategory and windowTime, unlike in the field declarations,
     * and the five Strings swap without a compile error, so call sites must follow this exact
     * order.
     */
    public HomeCategoryItem(String title, String category, String subCategory, Integer pageNumber,String windowTime,String genre) {
        this.title = title;
        this.category = category;
        this.subCategory = subCategory;
        this.pageNumber = pageNumber;
        this.windowTime = windowTime;
        this.genre = genre;
    }

    public String getCategory() {
        return category;
    }

    public String getGenre() {
        return genre;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getTitle() {
        return title;
    }

    public String getWindowTime() {
        return windowTime;
    }
}
