/*
 * Tests the daily reward screen, reached the way a user reaches it. start() builds a fresh
 * harness, waits for home to show the 8000 balance, taps Rewards, then waits until the rewards
 * screen shows the balance too. Each claim is checked in the UI, in the latest toast and in the
 * single player row, which is read straight from the Room database through the app's generated
 * singleton component. touch() sends real touch events, so a disabled button gets no click.
 */
package com.lansarix.ts.jhandimunda.game.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.di.SingletonComponentImpl;

import com.lansarix.ts.jhandimunda.game.play.database.OriginDatabase;

import java.time.LocalDateTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The daily reward, reached as a user reaches it (home's Rewards button). */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    private AppHarness h;

    @Before
    public void start() throws Exception {
        // A new harness per test means each test begins at 8000 with no claim made; the second
        // test relies on this when it expects exactly 8400.
        h = new AppHarness(true);
        h.idleUntil(() -> "8000".contentEquals(text(R.id.text_coin)));
        h.tap(h.view(R.id.button_rewards));
        // Reaching the destination is not enough: text() reads whichever fragment is current, so
        // the coin text must also be loaded on the rewards screen.
        h.idleUntil(() -> h.destination() == R.id.rewardsFragment
                && "8000".contentEquals(text(R.id.text_coin)));
    }

    @After
    public void stop() throws Exception {
        h.close();
    }

    @Test
    public void collectAddsFourHundredSavesItSetsTheNextClaimInADayAndBackGoesHome() {
        assertEquals("400", text(R.id.text_reward_coin).toString());
        assertEquals("8000", text(R.id.text_coin).toString());
        // The rewards screen reuses the id button_rewards for its collect button.
        Button collect = h.view(R.id.button_rewards);
        assertTrue(collect.isEnabled());

        // The claim is bracketed in time: the stored next-claim time must fall between before plus
        // one day and after plus one day.
        LocalDateTime before = LocalDateTime.now();
        touch(collect);
        h.idleUntil(() -> "8400".contentEquals(text(R.id.text_coin)));
        LocalDateTime after = LocalDateTime.now();

        assertEquals("8400", text(R.id.text_coin).toString());
        assertEquals("400 coins collected", ShadowToast.getTextOfLatestToast());
        assertEquals(8400, playerInt("coin"));
        // coin_timeStamp is stored as ISO LocalDateTime text, so it parses straight back.
        LocalDateTime next = LocalDateTime.parse(playerString("coin_timeStamp"));
        assertFalse(next.isBefore(before.plusDays(1)));
        assertFalse(next.isAfter(after.plusDays(1)));

        h.tap(h.view(R.id.button_back));
        assertEquals(R.id.homeFragment, h.destination());
        assertEquals("8400", text(R.id.text_coin).toString());
    }

    /** Before the next claim time the button is disabled, so a user's tap pays nothing, also on a new visit. */
    @Test
    public void secondClaimBeforeTheNextClaimTimeIsNotPossible() {
        touch(h.view(R.id.button_rewards));
        // The first claim pays out and then disables the button.
        h.idleUntil(() -> !h.<Button>view(R.id.button_rewards).isEnabled());
        assertFalse(h.<Button>view(R.id.button_rewards).isEnabled());

        // A touch on the disabled button produces no click, so the toast count stays at 1. The
        // extra 1500 ms idle shows that no delayed payout follows, since the balance is still
        // 8400.
        touch(h.view(R.id.button_rewards));
        assertEquals(1, ShadowToast.shownToastCount());
        h.idle(1500);
        assertEquals(8400, playerInt("coin"));
        assertEquals("8400", text(R.id.text_coin).toString());

        // Leaving and returning builds the screen anew; the button is disabled again, so the lock
        // outlives the view itself.
        h.tap(h.view(R.id.button_back));
        h.tap(h.view(R.id.button_rewards));
        h.idleUntil(() -> h.destination() == R.id.rewardsFragment
                && "8400".contentEquals(text(R.id.text_coin)));
        h.idleUntil(() -> !h.<Button>view(R.id.button_rewards).isEnabled());
        assertFalse(h.<Button>view(R.id.button_rewards).isEnabled());
    }

    private CharSequence text(int id) {
        Fragment shown = h.fragment();
        // Returns "" while no fragment or view exists yet, so idle conditions can poll during
        // navigation without a null dereference.
        TextView view = shown == null || shown.getView() == null ? null : shown.getView().findViewById(id);
        return view == null ? "" : view.getText();
    }

    /** A finger's tap: unlike performClick(), a disabled view does not click. */
    private void touch(View view) {
        // Down and up share a down time and land at (1,1), 50 ms apart. dispatchTouchEvent reaches
        // onTouchEvent, which does not click when the view is disabled. The idle then lets the
        // click's work run.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        h.idle(500);
    }

    private Cursor player() {
        // The Room database comes from the app's generated singleton component. Exactly one player
        // row is asserted before the cursor is positioned on it.
        OriginDatabase db = (OriginDatabase) ((SingletonComponentImpl) ((MainApplication) h.activity.getApplication()).generatedComponent())
                .getDatabaseProvider().get();
        Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT * FROM players_table");
        assertEquals(1, c.getCount());
        c.moveToFirst();
        return c;
    }

    private int playerInt(String column) {
        // try-with-resources closes the cursor once the column is read.
        try (Cursor c = player()) {
            return c.getInt(c.getColumnIndexOrThrow(column));
        }
    }

    private String playerString(String column) {
        try (Cursor c = player()) {
            return c.getString(c.getColumnIndexOrThrow(column));
        }
    }
}
