/*
 * Chooses the ViewModelProvider.Factory for a fragment-scoped ViewModel. It reads the owner from a
 * Lazy and uses that owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory and returns a non-null factory. In every other case it falls
 * back to the fragment's own default factory. invoke sends every type value to getFactory, and the
 * result is null-checked before it is returned.
 */
package app.game.dice;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies the owner's default ViewModel factory, falling back to the fragment's
public final class DefaultFactoryLambda extends Lambda implements Function0 {
    /**
     * Every branch of invoke calls getFactory, so this value selects nothing.
     */
    public final int type;
    public final Fragment fragment;
    public final Lazy lazyOwner;

    public DefaultFactoryLambda(Fragment fragment, Lazy lazyOwner, int type) {
        super(0);
        this.type = type;
        this.fragment = fragment;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return getFactory();
            case 1:
                return getFactory();
            case 2:
                return getFactory();
            case 3:
                return getFactory();
            case 4:
                return getFactory();
            case 5:
                return getFactory();
            case 6:
                return getFactory();
            case 7:
                return getFactory();
            case 8:
                return getFactory();
            case 9:
                return getFactory();
            case 10:
                return getFactory();
            default:
                return getFactory();
        }
    }

    public final ViewModelProvider.Factory getFactory() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        }
        ViewModelProvider.Factory factory;
        // factory is assigned inside the condition only when factoryOwner is non-null. A
        // non-implementing owner and an owner whose factory is null both reach the fragment
        // fallback.
        if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // If the fragment's factory is also null, this throws NullPointerException with the given
        // text, so callers never receive null.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return factory;
    }
}
