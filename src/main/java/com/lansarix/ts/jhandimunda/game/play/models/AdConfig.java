/*
 * Immutable pair of non-null strings under the ad_blocked_banner and ad_blocked_interstitial keys,
 * compared by value. Every constructor except the two-argument one gives two empty strings.
 */
package com.lansarix.ts.jhandimunda.game.play.models;

import kotlin.jvm.internal.Intrinsics;

public final class AdConfig {
    public final String adBlockedBanner;

    public final String adBlockedInterstitial;

    /**
     * Gives the same result as the mask constructor, so AdConfig() equals new AdConfig(0).
     */
    public AdConfig() {
        this("", "");
    }

    // Default-arguments constructor: every field falls back to an empty string.
    public AdConfig(int mask) {
        this("", "");
    }

    public AdConfig(String ad_blocked_banner, String ad_blocked_interstitial) {
        // Null for either argument throws here at construction, which is why equals and hashCode
        // below can use both fields without null checks.
        Intrinsics.checkNotNullParameter(ad_blocked_banner, "ad_blocked_banner");
        Intrinsics.checkNotNullParameter(ad_blocked_interstitial, "ad_blocked_interstitial");
        this.adBlockedBanner = ad_blocked_banner;
        this.adBlockedInterstitial = ad_blocked_interstitial;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdConfig)) return false;
        final AdConfig adConfig = (AdConfig) other;
        String adBlockedBanner = adConfig.adBlockedBanner;
        if (!Intrinsics.areEqual(this.adBlockedBanner, adBlockedBanner)) return false;
        if (!Intrinsics.areEqual(this.adBlockedInterstitial, adConfig.adBlockedInterstitial)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The banner hash comes first and is then multiplied by 31 before the interstitial hash is
        // added, so swapping the two strings generally changes the result.
        int result = this.adBlockedBanner.hashCode();
        result = 31 * result + this.adBlockedInterstitial.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "AdConfig(ad_blocked_banner=" + this.adBlockedBanner  + ", ad_blocked_interstitial=" + this.adBlockedInterstitial + ")";
    }
}
