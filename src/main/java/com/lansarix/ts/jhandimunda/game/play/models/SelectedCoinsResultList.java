/*
 * Immutable record of four ints named dice, count, spend and won, compared field by field with no
 * validation of any value.
 */
package com.lansarix.ts.jhandimunda.game.play.models;

public final class SelectedCoinsResultList {
    public final int dice;

    public final int count;

    public final int spend;

    public final int won;

    /**
     * Values are stored as given, so negative or zero values are accepted, and nothing ties won or
     * spend to count.
     */
    public SelectedCoinsResultList(int dice, int count, int spend, int won) {
        this.dice = dice;
        this.count = count;
        this.spend = spend;
        this.won = won;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectedCoinsResultList)) return false;
        final SelectedCoinsResultList selectedCoinsResultList = (SelectedCoinsResultList) other;
        if (this.dice != selectedCoinsResultList.dice) return false;
        if (this.count != selectedCoinsResultList.count) return false;
        if (this.spend != selectedCoinsResultList.spend) return false;
        if (this.won != selectedCoinsResultList.won) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, so dice=1 with the rest 0
        // gives 1*31*31*31 = 29791. Overflow wraps around, as int arithmetic does.
        int result = Integer.hashCode(this.dice);
        result = 31 * result + Integer.hashCode(this.count);
        result = 31 * result + Integer.hashCode(this.spend);
        result = 31 * result + Integer.hashCode(this.won);
        return result;
    }

    @Override
    public final String toString() {
        return "SelectedCoinsResultList(dice=" + this.dice + ", count=" + this.count + ", spend=" + this.spend + ", won=" + this.won + ")";
    }
}
