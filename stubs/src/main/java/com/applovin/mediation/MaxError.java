package com.applovin.mediation;

/** Plain stand-in for AppLovin MAX's error (not served here): says why an ad failed. */
public class MaxError {
    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
