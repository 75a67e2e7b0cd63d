package a7;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin collection functions under their short name.
 */
public final class h_2 {
    private h_2() {
    }

    // list.sum() of a list of Ints.
    public static int q0(List list) {
        return CollectionsKt.sumOfInt(list);
    }
}
