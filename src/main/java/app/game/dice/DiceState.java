/*
 * Holds the dice round as an immutable value of per-face roll counts plus active and show-result
 * flags, with value equality. Defaults come from bit masks: in the two-argument constructor bit 1
 * supplies six zero counts and bit 4 forces showResult to false. In copy$default, bit 1 takes the
 * source state's list, bit 2 its isActive and bit 4 its showResult.
 */
package app.game.dice;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DiceState {
    public final boolean isActive;
    public final List rollCount;
    public final boolean showResult;

    public DiceState(List rollCount, boolean isActive, boolean showResult) {
        Intrinsics.checkNotNullParameter(rollCount, "rollCount");
        this.rollCount = rollCount;
        this.isActive = isActive;
        this.showResult = showResult;
    }

    /**
     * The state before any roll: six zero counts, inactive and hidden.
     */
    public DiceState() {
        // Mask 7 sets bits 1 and 4, so the list is filled with zeros and the passed false is
        // overridden to false anyway.
        this(false, 7);
    }

    public DiceState(boolean showResult, int mask) {
        this((mask & 1) != 0 ? CollectionsKt.listOf(new Integer[]{0, 0, 0, 0, 0, 0}) : null, false, (mask & 4) != 0 ? false : showResult);
    }

    public static DiceState copy$default(DiceState diceState, List list, boolean isActive, int mask) {
        if ((mask & 1) != 0) {
            list = diceState.rollCount;
        }
        if ((mask & 2) != 0) {
            isActive = diceState.isActive;
        }
        // With bit 4 unset, the copy's showResult is false rather than a caller value, since this
        // method takes no showResult argument.
        boolean showResult = false;
        if ((mask & 4) != 0) {
            showResult = diceState.showResult;
        }
        Intrinsics.checkNotNullParameter(list, "rollCount");
        return new DiceState(list, isActive, showResult);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiceState)) {
            return false;
        }
        DiceState diceState = (DiceState) obj;
        if (Intrinsics.areEqual(this.rollCount, diceState.rollCount) && this.isActive == diceState.isActive && this.showResult == diceState.showResult) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int showResultHash = 1;
        // Folds the fields with multiplier 31 in the constructor's order: rollCount, then isActive
        // as 1 or 0, then showResult added last as 1 or 0.
        int partialHash = ((this.rollCount.hashCode() * 31) + (this.isActive ? 1 : 0)) * 31;
        if (!this.showResult) {
            showResultHash = 0;
        }
        return partialHash + showResultHash;
    }

    public final String toString() {
        return "DiceState(rollCount=" + this.rollCount + ", isActive=" + this.isActive + ", showResult=" + this.showResult + ")";
    }
}
