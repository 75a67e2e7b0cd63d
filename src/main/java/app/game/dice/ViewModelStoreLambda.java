package app.game.dice;

import androidx.lifecycle.ViewModelStore;

// Supplies the ViewModelStore of the lazily resolved owner
public final class ViewModelStoreLambda extends j7.i_2 implements i7.a_2 {
    public final int type;
    public final z6.c_2 lazyOwner;

    public ViewModelStoreLambda(z6.c_2 lazyOwner, int type) {
        super(0);
        this.type = type;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object i() {
        // All types return the same store.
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
        // The store is looked up on each call rather than held in a field, so it always comes from
        // the owner resolved now.
        ViewModelStore viewModelStore = c4.b_2.a(this.lazyOwner).getViewModelStore();
        y5.b_2.o(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
