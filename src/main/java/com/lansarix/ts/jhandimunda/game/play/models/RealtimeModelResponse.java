/*
 * Holds a stateless response type whose instances are all equal, plus a nested RealtimeItems value
 * with a title string and a description string. Nothing in the shown code links the two classes,
 * and RealtimeItems has its own field-wise equals, hashCode and toString.
 */
package com.lansarix.ts.jhandimunda.game.play.models;

import kotlin.jvm.internal.Intrinsics;

public final class RealtimeModelResponse {
    // All instances are equal: the response carries no state of its own.
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RealtimeModelResponse)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant keeps hashCode consistent with equals, which treats every instance as equal.
        return 0;
    }

    @Override
    public final String toString() {
        return "RealtimeModelResponse(item=null, key=null)";
    }

    public final static class RealtimeItems {
        public final String title;

        public final String description;

        public RealtimeItems() {
            // The fields are final and set only here. Even so, hashCode maps a null field to 0,
            // and equals uses Intrinsics.areEqual, which accepts null on either side.
            this.title = "";
            this.description = "";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof RealtimeItems)) return false;
            final RealtimeItems realtimeItems = (RealtimeItems) other;
            String title = realtimeItems.title;
            if (!Intrinsics.areEqual(this.title, title)) return false;
            if (!Intrinsics.areEqual(this.description, realtimeItems.description)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            int result = this.title == null ? 0 : this.title.hashCode();
            result = 31 * result + (this.description == null ? 0 : this.description.hashCode());
            return result;
        }

        @Override
        public final String toString() {
            return "RealtimeItems(title=" + this.title + ", description=" + this.description + ")";
        }
    }
}
