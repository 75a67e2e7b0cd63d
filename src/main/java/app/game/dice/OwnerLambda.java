/*
 * Returns the ViewModelStoreOwner produced by a wrapped function, calling the producer on each
 * invoke. The constructor accepts only a FragmentOwnerLambda, although the field holds it as a
 * plain Function0. Every type value in invoke leads to getOwner.
 */
package app.game.dice;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Resolves the ViewModelStoreOwner from the wrapped producer
public final class OwnerLambda extends Lambda implements Function0 {
    /**
     * Every branch of invoke calls getOwner, so this value selects nothing.
     */
    public final int type;
    public final Function0 producer;

    public OwnerLambda(FragmentOwnerLambda producer, int type) {
        super(0);
        this.type = type;
        this.producer = producer;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return getOwner();
            case 1:
                return getOwner();
            case 2:
                return getOwner();
            case 3:
                return getOwner();
            case 4:
                return getOwner();
            case 5:
                return getOwner();
            case 6:
                return getOwner();
            case 7:
                return getOwner();
            case 8:
                return getOwner();
            case 9:
                return getOwner();
            case 10:
                return getOwner();
            default:
                return getOwner();
        }
    }

    public final ViewModelStoreOwner getOwner() {
        // Nothing is cached, so the producer runs on every call. A result that is not a
        // ViewModelStoreOwner throws ClassCastException, while null passes through the cast.
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}
