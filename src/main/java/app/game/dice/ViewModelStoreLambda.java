/*
 * Returns the ViewModelStore of an owner held in a Lazy. The owner is read only when a store is
 * requested. invoke routes every type value to getStore, and the store is null-checked before it
 * is returned.
 */
package app.game.dice;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies the ViewModelStore of the lazily resolved owner
public final class ViewModelStoreLambda extends Lambda implements Function0 {
    /**
     * Every branch of invoke calls getStore, so this value selects nothing.
     */
    public final int type;
    public final Lazy lazyOwner;

    public ViewModelStoreLambda(Lazy lazyOwner, int type) {
        super(0);
        this.type = type;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return getStore();
            case 1:
                return getStore();
            case 2:
                return getStore();
            case 3:
                return getStore();
            case 4:
                return getStore();
            case 5:
                return getStore();
            case 6:
                return getStore();
            case 7:
                return getStore();
            case 8:
                return getStore();
            case 9:
                return getStore();
            case 10:
                return getStore();
            default:
                return getStore();
        }
    }

    public final ViewModelStore getStore() {
        // A null owner from the Lazy throws NullPointerException at this call.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
        // A null store throws NullPointerException with this text, so callers never receive null.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
