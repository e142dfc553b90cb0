// Stand-in for AppLovin MAX's com.applovin.mediation.MaxError: why no ad came.
package com.applovin.mediation;

/**
 * A class without getCode or getMessage, where the real MaxError is an interface.
 */
public class MaxError {
    public static final MaxError NO_FILL = new MaxError(204, "No Fill");

    private final int code;
    private final String message;

    MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "MaxError{code=" + code + ", message=" + message + "}";
    }
}
