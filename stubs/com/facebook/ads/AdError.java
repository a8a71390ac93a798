/*
 * Stand-in for the Audience Network SDK (com.facebook.ads): the served SDK loads its code from a
 * dex file at run time, which no JVM can. Only the members that the app calls.
 */
package com.facebook.ads;

/**
 * Why an ad failed to load.
 */
public interface AdError {
    /**
     * The SDK's AdError is a class that also gives getErrorCode.
     */
    String getErrorMessage();
}
