/*
 * Pairs a nullable AdIds item with a nullable key string, and nests AdIds, which holds an ad id
 * string and an int enable flag. Both classes compare field by field, and their hash codes match
 * equals by combining the same fields with the multiplier 31.
 */
package com.lansarix.ts.jhandimunda.game.play.models;

import kotlin.jvm.internal.Intrinsics;

public final class AdIdConfig {
    public final AdIds item;

    public final String key;

    public AdIdConfig(AdIds item, String key) {
        // Unlike the other models there are no null checks, so item and key may be null, and
        // equals, hashCode and toString all accept that.
        this.item = item;
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdIdConfig)) return false;
        final AdIdConfig adIdConfig = (AdIdConfig) other;
        AdIds item = adIdConfig.item;
        if (!Intrinsics.areEqual(this.item, item)) return false;
        if (!Intrinsics.areEqual(this.key, adIdConfig.key)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null field contributes 0, so an instance with both fields null hashes to 0.
        int result = this.item == null ? 0 : this.item.hashCode();
        result = 31 * result + (this.key == null ? 0 : this.key.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "AdIdConfig(item=" + this.item + ", key=" + this.key + ")";
    }

    public final static class AdIds {
        public final String adId;

        public final int enable;

        /**
         * The only constructor sets adId to an empty string and enable to 0, so hashCode can call
         * adId.hashCode() without a null check.
         */
        public AdIds() {
            this.adId = "";
            this.enable = 0;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof AdIds)) return false;
            final AdIds adId = (AdIds) other;
            String adId1 = adId.adId;
            if (!Intrinsics.areEqual(this.adId, adId1)) return false;
            if (this.enable != adId.enable) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            int result = this.adId.hashCode();
            result = 31 * result + Integer.hashCode(this.enable);
            return result;
        }

        @Override
        public final String toString() {
            return "AdIds(ad_id=" + this.adId + ", enable=" + this.enable + ")";
        }
    }
}
