/*
 * Builds the CreationExtras used when creating a ViewModel, from an owner held in a Lazy. invoke
 * reads that owner. If the owner implements HasDefaultViewModelProviderFactory, invoke returns
 * that owner's default creation extras; otherwise it returns the empty extras. Every type value
 * leads to the same getExtras call, so type never changes the result.
 */
package app.game.dice;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the owner's default creation extras, or the empty extras
public final class CreationExtrasLambda extends Lambda implements Function0 {
    /**
     * Every branch of invoke, the default included, calls getExtras, so any int here gives the
     * same extras.
     */
    public final int type;
    public final Lazy lazyOwner;

    public CreationExtrasLambda(Lazy lazyOwner, int type) {
        super(0);
        this.type = type;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return getExtras();
            case 1:
                return getExtras();
            case 2:
                return getExtras();
            case 3:
                return getExtras();
            case 4:
                return getExtras();
            case 5:
                return getExtras();
            case 6:
                return getExtras();
            case 7:
                return getExtras();
            case 8:
                return getExtras();
            case 9:
                return getExtras();
            case 10:
                return getExtras();
            default:
                return getExtras();
        }
    }

    public final CreationExtras getExtras() {
        CreationExtras extras = null;
        // The Lazy is read here rather than in the constructor, so the owner is not resolved until
        // extras are first requested.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        HasDefaultViewModelProviderFactory factoryOwner;
        // An owner without a default factory leaves factoryOwner null, which skips the lookup
        // below and ends in the empty extras.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        // A null from either path is replaced by CreationExtras.Empty.INSTANCE, so callers never see null from this
        // method.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
