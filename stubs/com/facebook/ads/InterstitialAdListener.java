/*
 * Stand-in for the Audience Network SDK (com.facebook.ads): the served SDK loads its code from a
 * dex file at run time, which no JVM can. Only the members that the app calls.
 */
package com.facebook.ads;

/**
 * What happens to a full-screen ad, from loading to display.
 */
public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
