package app.view.animation

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

// The view itself, followed by every view nested inside it.
internal val View.viewAndDescendants: Sequence<View>
    get() = sequence {
        // The view itself comes first, before any of its descendants.
        yield(this@viewAndDescendants)
        if (this@viewAndDescendants is ViewGroup) {
            yieldAll(this@viewAndDescendants.descendants)
        }
    }
