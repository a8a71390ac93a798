/*
 * Stand-in for the Audience Network SDK (com.facebook.ads): the served SDK loads its code from a
 * dex file at run time, which no JVM can. Only the members that the app calls.
 */
package com.facebook.ads;

/**
 * Why an ad failed to load.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }
}
