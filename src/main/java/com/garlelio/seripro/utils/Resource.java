/*
 * Pairs a payload with one Status so that consumers switch on status before reading data. Both
 * fields are final and public, so a new state needs a new instance from a factory.
 */
package com.garlelio.seripro.utils;

/**
 * Instances are created only through the static factories, each of which fixes one Status. data
 * may be null in any state.
 */
public class Resource<T> {

    public final Status status;
    public final T data;


    /**
     * message is accepted but not kept in any field. Only status and data can be read afterwards.
     */
    private Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String msg, T data) {
        return new Resource<>(Status.ERROR, data, msg);
    }

    public static <T> Resource<T> internetError(String msg, T data) {
        return new Resource<>(Status.INTERNET_ERROR, data, msg);
    }

    public static <T> Resource<T> serverError(String msg, T data) {
        return new Resource<>(Status.SERVER_ERROR, data, msg);
    }

    public static <T> Resource<T> noResult(T data) {
        return new Resource<>(Status.NO_RESULT, data, null);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    /**
     * Failure has three separate values, ERROR, SERVER_ERROR and INTERNET_ERROR, so a switch must
     * name all three to catch every failure.
     */
    public enum Status {SUCCESS, ERROR, LOADING, SERVER_ERROR, NO_RESULT, INTERNET_ERROR}
}
