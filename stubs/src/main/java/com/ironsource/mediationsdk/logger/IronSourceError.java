package com.ironsource.mediationsdk.logger;

/** Plain stand-in for the IronSource SDK's error (not served here): says why an ad failed. */
public class IronSourceError {
    private final String message;

    public IronSourceError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
