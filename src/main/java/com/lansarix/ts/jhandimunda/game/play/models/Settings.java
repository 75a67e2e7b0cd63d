/*
 * Immutable settings record with an int id and two flags, diceRollingSound and
 * buttonClickVibration, compared and hashed over all three.
 */
package com.lansarix.ts.jhandimunda.game.play.models;

public final class Settings {
    public final int id;

    public final boolean diceRollingSound;

    public final boolean buttonClickVibration;

    public Settings() {
        // Passes mask 7, whose bit 4 is set, so vibration is forced off and the result is
        // Settings(0, false, false) whatever the boolean argument.
        this(false, 7);
    }

    public Settings(int id, boolean diceRollingSound, boolean buttonClickVibration) {
        this.id = id;
        this.diceRollingSound = diceRollingSound;
        this.buttonClickVibration = buttonClickVibration;
    }

    // Default-arguments constructor: bit 4 of the mask turns vibration off.
    public Settings(boolean buttonClickVibration, int mask) {
        // This constructor always gives id 0 and sound off. Only vibration depends on the
        // arguments, and only when bit 4 is clear; for example, true with mask 3 turns vibration
        // on.
        this(0, false, (mask & 4) != 0 ? false : buttonClickVibration);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Settings)) return false;
        final Settings settings = (Settings) other;
        if (this.id != settings.id) return false;
        if (this.diceRollingSound != settings.diceRollingSound) return false;
        if (this.buttonClickVibration != settings.buttonClickVibration) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.id);
        result = 31 * result + (this.diceRollingSound ? 1 : 0);
        result = 31 * result + (this.buttonClickVibration ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "Settings(id=" + this.id + ", diceRollingSound=" + this.diceRollingSound + ", buttonClickVibration=" + this.buttonClickVibration + ")";
    }
}
