package x0;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The empty view-model creation extras.
 */
public final class a_2 {
    public static final CreationExtras b = CreationExtras.Empty.INSTANCE;

    private a_2() {
    }
}
