/*
 * A plain holder for a dialog's root and two buttons, filled through its constructor.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Views of dialog_exit: the root and its two buttons.
 */
public final class ExitDialogBinding {
    public final FrameLayout root;
    public final Button negativeButton;
    public final Button positiveButton;

    public ExitDialogBinding(FrameLayout root, Button negativeButton, Button positiveButton) {
        this.root = root;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }
}
