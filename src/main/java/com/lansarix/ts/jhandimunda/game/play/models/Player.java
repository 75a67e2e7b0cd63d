/*
 * Immutable player record holding an id, a name, a level, a coin balance and a daily-coin time
 * stamp string. A new player starts with id 0, name "user", level 1 and 8000 coins, stamped with
 * the current local time. copy builds a changed player, with the caller choosing the coin count
 * and stamp, and equals and hashCode compare all five fields.
 */
package com.lansarix.ts.jhandimunda.game.play.models;

import java.time.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class Player {
    public final int id;

    public final String name;

    public final int level;

    public final int coin;

    public final String dailyCoinTimeStamp;

    public Player(int id, String name, int level, int coin, String dailyCoinTimeStamp) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(dailyCoinTimeStamp, "dailyCoinTimeStamp");
        this.id = id;
        this.name = name;
        this.level = level;
        this.coin = coin;
        this.dailyCoinTimeStamp = dailyCoinTimeStamp;
    }

    public Player() {
        // The stamp is LocalDateTime.toString output, which is ISO-8601 local date-time text with
        // no zone, so two players built at different moments are not equal.
        this(0, "user", 1, 8000, LocalDateTime.now().toString());
    }

    // Default-arguments constructor: a fresh player stamped with the current time.
    public Player(int mask) {
        this(0, "user", 1, 8000, LocalDateTime.now().toString());
    }

    // Copies the player; each set bit in the mask keeps the original field value.
    public static Player copy(Player player, int coin, String dailyCoinTimeStamp, int mask) {
        int id = (mask & 1) != 0 ? player.id : 0;
        String name = (mask & 2) != 0 ? player.name : null;
        int level = (mask & 4) != 0 ? player.level : 0;
        coin = (mask & 8) != 0 ? player.coin : coin;
        dailyCoinTimeStamp = (mask & 16) != 0 ? player.dailyCoinTimeStamp : dailyCoinTimeStamp;
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(dailyCoinTimeStamp, "dailyCoinTimeStamp");
        return new Player(id, name, level, coin, dailyCoinTimeStamp);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Player)) return false;
        final Player player = (Player) other;
        if (this.id != player.id) return false;
        if (!Intrinsics.areEqual(this.name, player.name)) return false;
        if (this.level != player.level) return false;
        if (this.coin != player.coin) return false;
        if (!Intrinsics.areEqual(this.dailyCoinTimeStamp, player.dailyCoinTimeStamp)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.id);
        result = 31 * result + this.name.hashCode();
        result = 31 * result + Integer.hashCode(this.level);
        result = 31 * result + Integer.hashCode(this.coin);
        result = 31 * result + this.dailyCoinTimeStamp.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Player(id=" + this.id + ", name=" + this.name + ", level=" + this.level + ", coin=" + this.coin + ", dailyCoinTimeStamp=" + this.dailyCoinTimeStamp + ")";
    }
}
