/*
 * Wraps a single int versionCount that defaults to 1, with value equality over that one field.
 */
package com.lansarix.ts.jhandimunda.game.play.models;

public final class AppConfig {
    public final int versionCount;

    public AppConfig(int versionCount) {
        this.versionCount = versionCount;
    }

    public AppConfig() {
        this(1);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppConfig)) return false;
        final AppConfig appConfig = (AppConfig) other;
        if (this.versionCount != appConfig.versionCount) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the default instance hashes to 1 and equal
        // counts give equal hashes.
        return Integer.hashCode(this.versionCount);
    }

    @Override
    public final String toString() {
        return "AppConfig(versionCount=" + this.versionCount + ")";
    }
}
