/*
 * Value type for a round's outcome. equals and hashCode both use coins and isWin, so equal states
 * always hash alike.
 */
package app.game.dice;

/**
 * Outcome of a round: the coins won and whether anything was won.
 */
public final class CoinResultState {
    public final int coins;
    public final boolean isWin;

    public CoinResultState(int coins, boolean isWin) {
        this.coins = coins;
        this.isWin = isWin;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoinResultState)) return false;
        CoinResultState state = (CoinResultState) other;
        return coins == state.coins && isWin == state.isWin;
    }

    @Override
    public int hashCode() {
        // For coins 5 and isWin true the hash is 5 * 31 + 1 = 156.
        return Integer.hashCode(coins) * 31 + (isWin ? 1 : 0);
    }

    @Override
    public String toString() {
        return "CoinResultState(coins=" + coins + ", isWin=" + isWin + ")";
    }
}
