/*
 * Robolectric tests of the home screen, driven through Driver. Driver taps a control by its shown
 * text, by an image-button name or by a widget, and lists the texts on screen. Game state such as
 * the player balance and the settings sits in a pool reached through GameScreen. The tests change
 * it there directly and then check what the screen shows. Pausing the controller and building a
 * new Driver checks what carries over to the next start. Sounds are observed through ShadowLog
 * entries under the "Sound" tag.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.Driver;
import app.game.GameTable;
import game.blackjack.BlackjackTable;
import game.screen.GameScreen;
import model.Screen;
import ui.widget.CheckBox;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Replaced by a new Driver before each test, and within a test to simulate the next start.
     */
    Driver d;

    @Before
    public void launch() {
        d = new Driver();
    }

    /**
     * Compares each shown text for equality, not as a substring, so spacing and the " $" suffix
     * must match exactly.
     */
    boolean shows(String text) {
        return d.texts().contains(text);
    }

    /**
     * Takes the first CheckBox on screen, which in these tests is the dealer option of the
     * player-count dialog.
     */
    CheckBox dealerBox() {
        return d.shown(CheckBox.class, b -> true).get(0);
    }

    @Test
    public void walletTapRefreshesTheBalance() {
        Screen.Player player = GameScreen.getPool().player;
        // The balance is changed in the pool without going through the screen, so the label
        // changes only after it is tapped.
        player.balance = 150;
        d.tap("10000");
        assertTrue(shows("150 $"));
        player.balance = 99;
        d.tap("150 $");
        // The shown texts are the failure message, to help diagnose a mismatch.
        assertTrue(d.texts().toString(), shows("10000 $"));
    }

    @Test
    public void playNeedsTheDefaultBet() {
        GameScreen.getPool().player.balance = 99;
        d.tap("Chơi Ngay");
        assertFalse(shows("Chọn số người chơi"));
        assertTrue(shows("99 $"));
        GameScreen.getPool().player.balance = 100;
        d.tap("Chơi Ngay");
        // The label's run of spaces is part of the shown text and must match as written.
        assertTrue(shows("Chọn số người chơi") && shows("Tiền của bạn:        100$"));
    }

    @Test
    public void playerCountDialogSetsUpTheTable() {
        d.tap("Chơi Ngay");
        // Six seats is the default (see TableTest), so this tap checks that the count stays at 6.
        d.tap("+");
        assertTrue(shows("6"));
        // From 6, four taps reach 2, so the fifth checks that the count does not go below 2.
        for (int i = 0; i < 5; i++) d.tap("-");
        assertTrue(shows("2"));
        d.tap("+");
        assertTrue(shows("3"));
        // Clears the log so that the first "Sound" entry comes from the checkbox tap.
        ShadowLog.clear();
        d.tap(dealerBox());
        // The box starts checked, with the user as dealer, so one tap clears it.
        assertFalse(dealerBox().isChecked());
        assertEquals("click", ShadowLog.getLogsForTag("Sound").get(0).msg);
        d.tap(d.imageButton("close_btn"));
        assertFalse(shows("Chọn số người chơi"));
        // The dialog was closed with close_btn, yet the table below still has the chosen 3 seats
        // and no dealer role, so those choices outlast closing it.
        d.tap("Chơi Ngay");
        d.tap("Bắt đầu");
        assertEquals(3, d.shown(BlackjackTable.class, s -> true).size());
        assertFalse(GameTable.getInstance().getUserPlayer().isMasterVisible());
    }

    @Test
    public void rankBoardShowsTwentyRowsAndClosesOnItsBackdrop() {
        d.tap("Xếp hạng");
        // Twenty rows of two "???" labels each give 40.
        assertEquals(20 * 2, Collections.frequency(d.texts(), "???")); // two labels a row
        d.tap(d.shown(RankScreen.class, r -> true).get(0)); // the middle of the panel
        assertTrue(shows("Bảng xếp hạng"));
        // The daily button lies outside the panel, under the backdrop.
        d.tap(d.imageButton("btn_daily"));
        assertFalse(shows("Bảng xếp hạng") || shows("Quà hằng ngày"));
        d.tap("Xếp hạng");
        // Reopening still gives 40, not 80, so the rows are rebuilt rather than added again.
        assertEquals(20 * 2, Collections.frequency(d.texts(), "???"));
    }

    @Test
    public void dailyBonusOncePerDay() {
        d.tap(d.imageButton("btn_daily"));
        // The starting balance is 10000. Claiming 1000 gives 11000, in the dialog and on the
        // wallet label, and removes the claim button.
        assertTrue(shows("Tiền của bạn: 10000 $"));
        d.tap("Nhận 1000 $");
        assertTrue(shows("Tiền của bạn: 11000 $") && shows("11000 $") && !shows("Nhận 1000 $"));
        d.tap(d.imageButton("close_btn"));
        assertFalse(shows("Quà hằng ngày"));
        d.controller.pause();
        d = new Driver();
        d.tap(d.imageButton("btn_daily"));
        // After the next start the balance is kept and the bonus cannot be claimed again on the
        // same day.
        assertTrue(shows("Tiền của bạn: 11000 $") && !shows("Nhận 1000 $"));
        Screen.Settings settings = GameScreen.getPool().settings;
        ZoneId zone = ZoneId.systemDefault();
        // Moves the last opening to midnight of the calendar day before it, in the local zone, so
        // one day always separates it from now whatever the hour. For example, an opening at 14:00
        // becomes 00:00 of the previous day.
        settings.lastOpened = Instant.ofEpochMilli(settings.lastOpened).atZone(zone).toLocalDate().minusDays(1)
                .atStartOfDay(zone).toInstant().toEpochMilli();
        d.controller.pause();
        d = new Driver();
        d.tap(d.imageButton("btn_daily"));
        // With the last opening a day back, the next start offers the bonus again.
        assertTrue(shows("Nhận 1000 $"));
    }

    @Test
    public void rateSavesTheSettings() {
        SharedPreferences prefs = d.controller.get().getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Muting changes only the in-memory settings, so the stored preference is still false
        // until the rate button saves it.
        GameScreen.getSettings().setMuted(true);
        assertFalse(prefs.getBoolean("muted", false));
        d.tap("Đánh giá");
        assertTrue(prefs.getBoolean("muted", false));
        // Saved, it silences the game.
        d.tap("Chơi Ngay");
        ShadowLog.clear();
        d.tap(dealerBox());
        // Muted, the checkbox tap logs no "Sound" entry.
        assertTrue(ShadowLog.getLogsForTag("Sound").isEmpty());
    }
}
