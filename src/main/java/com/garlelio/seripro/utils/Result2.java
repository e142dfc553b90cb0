package com.garlelio.seripro.utils;

/**
 * Instances are created only through the static factories, each of which fixes one Status. data
 * may be null in any state.
 */
public class Result2<T> {

    public final Status status;
    public final T data;


    /**
     * message is accepted but not kept in any field. Only status and data can be read afterwards.
     */
    private Result2(Status status, T data, String message) {
        this.status = status;
        this.data = data;
    }

    public static <T> Result2<T> success(T data) {
        return new Result2<>(Status.SUCCESS, data, null);
    }

    public static <T> Result2<T> error(String msg, T data) {
        return new Result2<>(Status.ERROR, data, msg);
    }

    public static <T> Result2<T> internetError(String msg, T data) {
        return new Result2<>(Status.INTERNET_ERROR, data, msg);
    }

    public static <T> Result2<T> serverError(String msg, T data) {
        return new Result2<>(Status.SERVER_ERROR, data, msg);
    }

    public static <T> Result2<T> noResult(T data) {
        return new Result2<>(Status.NO_RESULT, data, null);
    }

    public static <T> Result2<T> loading(T data) {
        return new Result2<>(Status.LOADING, data, null);
    }

    public enum Status {SUCCESS, ERROR, LOADING, SERVER_ERROR, NO_RESULT, INTERNET_ERROR}
}
