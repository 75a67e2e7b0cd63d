/*
 * Adapts a Kotlin Function1 to the androidx Observer interface. onChanged hands each value
 * straight to the callback, and getFunctionDelegate exposes that same callback through
 * FunctionAdapter. equals and hashCode depend only on the callback, so wrappers around one
 * function compare equal whatever their type.
 */
package app.game.dice;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// LiveData observer that forwards every value to a Kotlin function
public final class ObserverWrapper implements Observer, FunctionAdapter {
    /**
     * Read by equals and onChanged, but every branch of both behaves the same, so it has no
     * effect.
     */
    public final int type;
    public final Function1 callback;

    public ObserverWrapper(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        switch (type) {
            case 0:
                // Equality uses Intrinsics.areEqual on the callbacks alone. A wrapper with type 0
                // and one with type 3 that share a callback are equal.
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) ? Intrinsics.areEqual(callback, ((ObserverWrapper) obj).callback) : false;
            case 1:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) ? Intrinsics.areEqual(callback, ((ObserverWrapper) obj).callback) : false;
            case 2:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) ? Intrinsics.areEqual(callback, ((ObserverWrapper) obj).callback) : false;
            case 3:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) ? Intrinsics.areEqual(callback, ((ObserverWrapper) obj).callback) : false;
            default:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) ? Intrinsics.areEqual(callback, ((ObserverWrapper) obj).callback) : false;
        }
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return callback;
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing only the callback. A null callback makes this throw
        // NullPointerException.
        return callback.hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                // The callback's return value, such as Unit, is discarded.
                callback.invoke(value);
                return;
            case 1:
                callback.invoke(value);
                return;
            case 2:
                callback.invoke(value);
                return;
            case 3:
                callback.invoke(value);
                return;
            default:
                callback.invoke(value);
                return;
        }
    }
}
