/*
 * Robolectric tests of the player and settings tables, run through the app's own dependency graph
 * and database. Each test starts the app online and takes repositories from the generated
 * singleton component. It changes data through them with blocking coroutine calls, then checks
 * both what the screens show and the raw rows read back with SQL.
 */
package com.lansarix.ts.jhandimunda.game.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.TextView;

import adconfig.SettingsRepository;
import adconfig.PlayerRepository;

import androidx.fragment.app.Fragment;

import app.di.SingletonComponentImpl;

import com.lansarix.ts.jhandimunda.game.play.database.OriginDatabase;
import com.lansarix.ts.jhandimunda.game.play.models.Player;
import com.lansarix.ts.jhandimunda.game.play.models.Settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 4: the players and settings tables of the app's own database, as the app's components build it. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {
    private AppHarness h;
    private SingletonComponentImpl app;

    @Before
    public void start() throws Exception {
        h = new AppHarness(true);
        app = (SingletonComponentImpl) ((MainApplication) h.activity.getApplication()).generatedComponent();
        // Home shows 8000 once the default player has been stored and loaded, so every test starts
        // after the first-start writes.
        h.idleUntil(() -> "8000".contentEquals(coins()));
    }

    @After
    public void stop() throws Exception {
        h.close();
    }

    @Test
    public void firstStartStoresTheDefaultPlayerAndHomeShowsIt() {
        assertEquals("8000", coins().toString());
        // table joins columns with spaces, so this is a single row: id 1, name user, level 1, coin
        // 8000.
        assertEquals("1 user 1 8000", table("SELECT id, name, level, coin FROM players_table"));
    }

    @Test
    public void changedBalanceAndSettingAreThereAfterTheActivityIsCreatedAnew() throws Exception {
        PlayerRepository players = (PlayerRepository) app.playerRepositoryProvider.get();
        // The stored player is read first so that its dailyCoinTimeStamp can be carried into the
        // copy written back.
        Player player = run((scope, c) -> FlowKt.first(players.states(), c));
        run((scope, c) -> players.updatePlayer(Player.copy(player, 5000, player.dailyCoinTimeStamp, 7), c));
        SettingsRepository settings = (SettingsRepository) app.settingsRepositoryProvider.get();
        Settings stored = run((scope, c) -> FlowKt.first(settings.getAppSettings(), c));
        run((scope, c) -> settings.addAppSettings(new Settings(stored.id, false, true), c));

        h.recreate();
        h.idleUntil(() -> "5000".contentEquals(coins()));
        assertEquals("5000", coins().toString());
        // The saved setting has reached the new home screen: its play button takes haptic
        // feedback.
        assertTrue(h.view(R.id.button_play).isHapticFeedbackEnabled());
        assertEquals("1 5000", table("SELECT id, coin FROM players_table"));
        // SQLite holds the two booleans as 0 and 1, so Settings(1, false, true) reads back as this
        // row.
        assertEquals("1 0 1", table("SELECT * FROM settings_table"));
    }

    /** A second player loader (the rewards screen's) finds the table filled and stores no second player. */
    @Test
    public void defaultPlayerIsStoredOnlyWhenTheTableIsEmpty() throws Exception {
        PlayerRepository players = (PlayerRepository) app.playerRepositoryProvider.get();
        Player player = run((scope, c) -> FlowKt.first(players.states(), c));
        run((scope, c) -> players.updatePlayer(Player.copy(player, 5000, player.dailyCoinTimeStamp, 7), c));

        h.tap(h.view(R.id.button_rewards));
        // The wait needs both the rewards destination and its balance, because text_coin is looked
        // up in whichever fragment is shown.
        h.idleUntil(() -> h.destination() == R.id.rewardsFragment && "5000".contentEquals(coins()));
        assertEquals("5000", coins().toString());
        assertEquals("1 5000", table("SELECT id, coin FROM players_table"));
    }

    /** A first start stores the default settings as one row; a save with its id replaces that row. */
    @Test
    public void firstStartStoresDefaultSettingsThenSavesReplaceById() throws Exception {
        SettingsRepository settings = (SettingsRepository) app.settingsRepositoryProvider.get();
        // The first start stored the defaults as one new row (id 0 asks for a new id).
        assertEquals(new Settings(1, false, false), run((scope, c) -> FlowKt.first(settings.getAppSettings(), c)));

        run((scope, c) -> settings.addAppSettings(new Settings(1, false, true), c));
        assertEquals(new Settings(1, false, true), run((scope, c) -> FlowKt.first(settings.getAppSettings(), c)));
        // Still one row with id 1: the save replaced it instead of adding a second row.
        assertEquals("1 0 1", table("SELECT * FROM settings_table"));
    }

    /**
     * Runs one suspend call to completion on the test thread; the lambda receives the scope and
     * continuation, and the call's result is returned with its type.
     */
    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private CharSequence coins() {
        Fragment shown = h.fragment();
        // Any missing link (no fragment, no view yet, no text_coin) yields an empty text, so
        // polling during a screen change sees false instead of throwing.
        TextView view = shown == null || shown.getView() == null ? null : shown.getView().findViewById(R.id.text_coin);
        return view == null ? "" : view.getText();
    }

    /** The rows of the app's database for this query: columns joined by spaces, rows by " | ". */
    private String table(String sql) {
        OriginDatabase db = (OriginDatabase) app.getDatabaseProvider().get();
        StringBuilder out = new StringBuilder();
        // try-with-resources closes the cursor even when the query or a read throws.
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query(sql)) {
            while (c.moveToNext()) {
                out.append(out.length() == 0 ? "" : " | ");
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // Example: rows (1, user) and (2, x) give "1 user | 2 x"; no rows give an
                    // empty string.
                    out.append(i == 0 ? "" : " ").append(c.getString(i));
                }
            }
        }
        return out.toString();
    }
}
