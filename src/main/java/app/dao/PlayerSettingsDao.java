package app.dao;

import com.lansarix.ts.jhandimunda.game.play.database.OriginDatabase;

public final class PlayerSettingsDao {

  public final OriginDatabase database;

  // Inserts players, replacing any row with the same id
  public final InsertAdapter playerInsertAdapter;

  public final InsertAdapter settingsInsertAdapter;

  public final MutationAdapter playerUpdateAdapter;

  public final MutationAdapter settingsUpdateAdapter;

  public PlayerSettingsDao(final OriginDatabase database) {
    this.database = database;

    // Always insert as new (with REPLACE strategy)
    this.playerInsertAdapter = new InsertAdapter(this.database, 0);
    // Mode 1 selects the settings branch; any non-zero value would do.
    this.settingsInsertAdapter = new InsertAdapter(this.database, 1);

    // The player delete adapter is created but not kept
    new MutationAdapter(this.database, 0);
    this.playerUpdateAdapter = new MutationAdapter(this.database, 1);
    // Mode 2 is required: mode 1 would build the player UPDATE and cast the entity to Player.
    this.settingsUpdateAdapter = new MutationAdapter(this.database, 2);
  }
}
