package v7;

import timber.log.Timber;

/**
 * The app's debug log: hands on to Timber.
 */
public final class d_2 {
    public static final d_2 a = new d_2();

    private d_2() {
    }

    public final void a(String message) {
        Timber.Forest.d(message);
    }

    public final void plant(Timber.Tree tree) {
        Timber.Forest.plant(tree);
    }
}
