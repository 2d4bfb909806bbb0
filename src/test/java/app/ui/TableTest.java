/*
 * Robolectric tests of the blackjack table screen. Each test starts from the home screen and opens
 * a table with the default dialog choices. playUntil plays rounds with a fixed strategy and
 * advances the clock one second per step until a given text shows. The tests cover asking to leave
 * during a round versus between rounds, the back key, and how the balance is shown, saved and
 * reset when the save file cannot be read.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Driver;
import app.game.GameTable;
import game.blackjack.BlackjackTable;
import game.screen.GameScreen;

@RunWith(RobolectricTestRunner.class)
public class TableTest {
    /**
     * The exact message, with its line break and leading space, shown when leaving is asked for
     * during a round.
     */
    static final String REGISTERED = "Đã đăng ký rời phòng!\n Bạn sẽ thoát sau khi ván chơi kết thúc!";
    Driver d;

    @Before
    public void openTable() {
        d = new Driver();
        d.tap("Chơi Ngay");
        d.tap("Bắt đầu");
    }

    boolean shows(String text) {
        return d.texts().contains(text);
    }

    /** Plays until the text shows: hits and stands, or deals and checks the seats, when asked. */
    void playUntil(String text) {
        // The user's own seat, whose dealer role and hand value decide whether to hit.
        BlackjackTable user = GameTable.getInstance().getUserPlayer();
        // At most 90 steps of one second each, after which the assertion fails and lists the shown
        // texts.
        for (int i = 0; i < 90 && !shows(text); i++) {
            List<String> t = d.texts();
            // Stands whenever offered. Otherwise it hits, except as dealer with 15 or more: at 14
            // it taps "Rút", and at 15 it goes on to "Xét bài" to check the seats.
            if (t.contains("Dừng")) d.tap("Dừng");
            else if (t.contains("Rút") && !(user.isMasterVisible() && user.getHandValue() >= 15)) d.tap("Rút");
            else if (t.contains("Xét bài")) d.tap("Xét bài");
            // Lets a second of timed animations and turns run before the next look.
            d.idle(1000);
        }
        assertTrue(d.texts().toString(), shows(text));
        // The win effect at a round's end holds the screen for 0.6 s.
        d.idle(1000);
    }

    @Test
    public void leaveRegisteredInARoundWaitsForItsEnd() {
        d.tap("Chia bài");
        // A round is under way after dealing, so leaving is only registered.
        d.tap("Rời phòng");
        assertTrue(shows(REGISTERED));
        d.tap("Đồng ý");
        assertFalse(shows(REGISTERED));
        // A second tap during the same round cancels the registration.
        d.tap("Rời phòng");
        assertTrue(shows("Đã hủy đăng ký rời phòng!!"));
        d.tap("Đồng ý");
        d.tap("Rời phòng");
        d.tap("Đồng ý");
        // Registered again, the player stays at the table with the leave button shown.
        assertTrue(shows("Rời phòng"));
        // The round then plays to its end and the registration takes the player home.
        playUntil("Chơi Ngay");
        // Between rounds it leaves at once.
        d.tap("Chơi Ngay");
        d.tap("Bắt đầu");
        d.tap("Rời phòng");
        // With no round under way, the leave button goes home at once.
        assertTrue(shows("Chơi Ngay") && !shows("Rời phòng"));
    }

    @Test
    public void backOpensHome() {
        d.tap("Chia bài");
        d.tap("Rời phòng");
        // The back key leaves the table at once even with a leave registered during a round.
        d.controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shows("Chơi Ngay") && !shows("Rời phòng"));
        // The round left behind neither plays on nor keeps the registration: the next table leaves at once.
        d.tap("Chơi Ngay");
        d.tap("Bắt đầu");
        d.tap("Rời phòng");
        assertTrue(shows("Chơi Ngay") && !shows("Rời phòng"));
    }

    @Test
    public void balanceFromTheTableShowsAtHomeAndIsSaved() throws Exception {
        // By default six seats, and the user deals.
        assertEquals(6, d.shown(BlackjackTable.class, s -> true).size());
        assertTrue(GameTable.getInstance().getUserPlayer().isMasterVisible());
        int balance = GameScreen.getPool().player.balance;
        // Plays up to five rounds and stops at the first one that changes the balance, since a
        // round can leave it as it was.
        for (int i = 0; i < 5 && GameScreen.getPool().player.balance == balance; i++) {
            d.tap("Chia bài");
            playUntil("Chia bài");
        }
        int won = GameScreen.getPool().player.balance;
        assertNotEquals(balance, won);
        // The table shows the new balance with the " $" suffix.
        assertTrue(shows(won + " $"));
        d.tap("Rời phòng");
        // The home wallet shows the number alone.
        assertTrue(shows("" + won));
        d.controller.pause();
        d = new Driver();
        // After the next start the balance is read back from saved data.
        assertTrue(shows("" + won));
        // Unreadable saved data starts afresh.
        d.controller.pause();
        // Three arbitrary bytes replace the save file "xidach" in the app's files folder, so the
        // next start cannot read it.
        Files.write(new File(d.controller.get().getFilesDir(), "xidach").toPath(), new byte[] {1, 2, 3});
        d = new Driver();
        // The balance falls back to the starting 10000.
        assertTrue(shows("10000"));
    }
}
