/*
 * Repaints a fixed list of view bindings from an observed list, matching elements to views by
 * position. Kind 0 treats the views as symbol-card bindings and the list as per-card counts: each
 * count is shown, and a card is enabled and highlighted only when its count is positive. Any other
 * kind treats the views as dice bindings and the list as DiceResultState values, setting each
 * die's face image and highlighting it when isMoreThanOne is set. The observed list must be no
 * longer than the views list, or get throws.
 */
package app.game.dice;

import android.graphics.Color;

import java.util.List;

import constants.GameConstants;
import databinding.DiceBinding;
import databinding.SymbolCardBinding;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameViewUpdater extends Lambda implements Function1 {
    public final int kind;
    public final List views;

    public GameViewUpdater(int kind, List views) {
        super(1);
        this.kind = kind;
        this.views = views;
    }

    public final void update(List list) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullExpressionValue(list, "it");
                List cards = this.views;
                int index = 0;
                for (Object item : list) {
                    int nextIndex = index + 1;
                    // The index only goes negative after int overflow, which would take more than
                    // Integer.MAX_VALUE elements; the check fails fast in that case.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    int count = ((Number) item).intValue();
                    ((SymbolCardBinding) cards.get(index)).cardCountText.setText(String.valueOf(count));
                    ((SymbolCardBinding) cards.get(index)).button.setEnabled(count > 0);
                    // Counts [2, 0, …] leave card 1 enabled and drawn in the highlight colors, and
                    // card 2 disabled and drawn in the muted set.
                    if (count > 0) {
                        ((SymbolCardBinding) cards.get(index)).cardCountText.setTextColor(Color.parseColor("#E4C44A"));
                        ((SymbolCardBinding) cards.get(index)).cardBackground.getBackground().setTint(Color.parseColor("#F2EFD3"));
                        ((SymbolCardBinding) cards.get(index)).imageSymbol.setColorFilter(Color.parseColor("#715D00"));
                    } else {
                        ((SymbolCardBinding) cards.get(index)).cardCountText.setTextColor(Color.parseColor("#CFCFCF"));
                        ((SymbolCardBinding) cards.get(index)).cardBackground.getBackground().setTint(Color.parseColor("#A0ACAE"));
                        ((SymbolCardBinding) cards.get(index)).imageSymbol.setColorFilter(Color.parseColor("#494C4D"));
                    }
                    index = nextIndex;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullExpressionValue(list, "it");
                List dice = this.views;
                int index = 0;
                for (Object item : list) {
                    int nextIndex = index + 1;
                    if (index >= 0) {
                        DiceResultState diceResultState = (DiceResultState) item;
                        ((DiceBinding) dice.get(index)).diceImage.setImageResource(GameConstants.diceFaces.get(diceResultState.count));
                        // Every die gets all three colors set on each update, either the highlight
                        // set or the plain set, so nothing carries over from an earlier roll.
                        if (diceResultState.isMoreThanOne) {
                            ((DiceBinding) dice.get(index)).diceShade.getBackground().setTint(Color.parseColor("#E8E5CB"));
                            ((DiceBinding) dice.get(index)).diceFrame.getBackground().setTint(Color.parseColor("#D1CA8A"));
                            ((DiceBinding) dice.get(index)).diceImage.setColorFilter(Color.parseColor("#715D00"));
                        } else {
                            ((DiceBinding) dice.get(index)).diceShade.getBackground().setTint(Color.parseColor("#CCFFFFFF"));
                            ((DiceBinding) dice.get(index)).diceFrame.getBackground().setTint(Color.parseColor("#A0ACAE"));
                            ((DiceBinding) dice.get(index)).diceImage.setColorFilter(Color.parseColor("#494C4D"));
                        }
                        index = nextIndex;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Both kinds reach the same update method, which does its own branching on kind.
            case 0:
                update((List) value);
                return unit;
            default:
                update((List) value);
                return unit;
        }
    }
}
