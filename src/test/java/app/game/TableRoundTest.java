/*
 * Plays rounds through the UI with rigged decks and checks hand values, labels, comparisons and
 * settlements. open() enters a table with a seat count and a dealer choice. rig() replaces the
 * table's deck queue with cards in deal order. The tests then tap buttons found by their label and
 * poll until the screen changes. card() gives each card the next suit in turn, so repeated ranks
 * stay distinct cards.
 */
package app.game;

import static org.junit.Assert.*;

import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Driver;
import app.cards.Card;
import app.common.*;
import app.rules.RuleSet;
import app.scene.Widget;
import game.blackjack.BlackjackTable;
import game.screen.GameScreen;
import ui.frame.TextFrame;
import ui.widget.*;

@RunWith(RobolectricTestRunner.class)
public class TableRoundTest {
    /**
     * A rank letter's index plus one is its rank: 'T' is 10 and 'K' is 13.
     */
    static final String RANKS = "A23456789TJQK";
    int suit;
    Driver d;
    GameTable t = GameTable.getInstance();

    Card card(char r) {
        // Ids follow rank, then suit. The first card made, an 'A', gets suit 1 and id 0. A 'K'
        // made third gets suit 3 and id (13-1)*4+3-1 = 50.
        int rank = RANKS.indexOf(r) + 1, s = suit++ % 4 + 1;
        return new Card((rank - 1) * 4 + s - 1, CardRank.values()[rank], Suit.values()[s]);
    }

    void open(int seats, boolean userDealer) {
        d = new Driver();
        d.tap("Chơi Ngay");
        for (int i = seats; i < 6; i++) d.tap("-");
        // The user deals unless the first shown check box is tapped.
        if (!userDealer) d.tap(d.shown(CheckBox.class, b -> true).get(0));
        d.tap("Bắt đầu");
    }

    /** Opening hands by seat, dealt from the seat after the dealer, then the draws. */
    void rig(String[] hands, String draws) {
        LinkedList<Card> q = new LinkedList<>();
        int n = t.seats.size();
        // The cards go round the table twice, starting after the dealer, so charAt(r) is seat i's
        // r-th card. With 4 seats and dealer 2, the order is seats 3, 0, 1, 2, then the same
        // again.
        for (int r = 0; r < 2; r++) for (int k = 1; k <= n; k++) q.add(card(hands[(t.dealerIndex + k) % n].charAt(r)));
        for (char c : draws.toCharArray()) q.add(card(c));
        t.deckQueue = q;
    }

    List<TextFrame> chips(int n) {
        Object region = GameScreen.getWorld().loadRegion("chip_" + n);
        return d.shown(TextFrame.class, b -> b.getChildren().size > 0 && b.getChild(0) instanceof ImageWidget
                && ((ImageWidget) b.getChild(0)).getRegion() == region);
    }

    void chip(int n) {
        d.tap(chips(n).get(0));
    }

    void waitFor(BooleanSupplier c) {
        // Polls up to 60 times half a second apart and fails with the shown texts; on success it
        // waits one more second for the screen to settle.
        for (int i = 0; i < 60 && !c.getAsBoolean(); i++) d.idle(500);
        assertTrue(d.texts().toString(), c.getAsBoolean());
        d.idle(1000);
    }

    boolean shows(Object text) {
        return d.texts().contains(String.valueOf(text));
    }

    static int balance() {
        return GameScreen.getPool().player.balance;
    }

    /** The seat's hand label: its last text child. */
    static String label(BlackjackTable s) {
        String text = null;
        for (Widget w : s.getChildren().toArray()) if (w instanceof TextLabel) text = ((TextLabel) w).getText().toString();
        return text;
    }

    void hand(BlackjackTable s, String cards) {
        s.resetTable();
        for (char c : cards.toCharArray()) s.dealCard(card(c), false);
        s.updateHandLabel();
    }

    @Test
    public void deckHas52DistinctShuffledCards() {
        List<Card> cards = Deck.getInstance().buildCards();
        Set<Integer> ids = new HashSet<>();
        boolean inOrder = true;
        for (int i = 0; i < cards.size(); i++) {
            Card c = cards.get(i);
            ids.add(c.id);
            // The id must match the face, so a deck in id order would mean no shuffle took place.
            inOrder &= c.id == i;
            assertEquals("face of id " + c.id, c.id, (c.rank.ordinal() - 1) * 4 + c.suit.ordinal() - 1);
        }
        assertEquals(52, cards.size());
        assertEquals(52, ids.size());
        assertFalse("not shuffled", inOrder);
    }

    @Test
    public void handValuesLabelsAndRules() {
        open(6, true);
        BlackjackTable dealer = t.getDealer(), seat = t.seats.get(1);
        // Each entry gives the cards, the expected value and the expected label; special hands
        // score above 1000, and a bust keeps its sum, such as KQ5 at 25.
        String[] hands = {"AT 1001 Xì dách", "AA 1002 Xì bàn", "A9 20 20", "A55 20 20", "AA9 20 20", "AK5 16 16",
                "A234 10 10", "2345A 1000 Ngũ linh", "KQ5 25 Quắc", "KQ2A3 26 Quắc"};
        for (String h : hands) {
            String[] p = h.split(" ", 3);
            hand(seat, p[0]);
            assertEquals(h, Integer.parseInt(p[1]), seat.getHandValue());
            assertEquals(h, p[2], label(seat));
        }
        RuleSet rules = t.getRules();
        // Each entry gives the seat's cards, the dealer's cards and the expected result from the
        // seat's side: 1, 0 or -1.
        String[] compare = {"AA AK 1", "AK AK 0", "23456 AK -1", "23456 K9 1", "K9 AK -1", "KQ5 KQ9 0", "KQ5 K8 -1",
                "K5 KQ9 -1", "K6 KQ9 1", "K8 K8 0", "K9 K8 1", "K7 K8 -1"};
        for (String c : compare) {
            String[] p = c.split(" ");
            hand(seat, p[0]);
            hand(dealer, p[1]);
            assertEquals(c, Integer.parseInt(p[2]), rules.compare(seat));
        }
        hand(dealer, "AK");
        // Against the dealer's AK, a five-card hand and a three-card hand both lose the special
        // comparison and are not instant wins.
        for (String c : new String[]{"AA 1 true", "AK 0 true", "T56 -1 false", "23456 -1 false"}) {
            String[] p = c.split(" ");
            hand(seat, p[0]);
            assertEquals(c, Integer.parseInt(p[1]), rules.compareSpecial(seat));
            assertEquals(c, Boolean.parseBoolean(p[2]), rules.isInstantWin(seat));
        }
    }

    @Test
    public void roundWithComputerDealer() {
        open(4, false);
        BlackjackTable user = t.getUserPlayer(), dealer = t.getDealer();
        // The user sits at seat 0, so the three other indices sum to 6. c1 and c2 are the computer
        // seats besides the dealer, and c2 = 6 - di - c1. For dealer 2, c1 is 1 and c2 is 3.
        int di = t.dealerIndex, c1 = di == 1 ? 2 : 1, c2 = 6 - di - c1, b0 = balance();
        chip(3);
        assertEquals(50, user.getBet());
        assertEquals(b0 - 50, balance());
        assertTrue(shows((b0 - 50) + " $"));
        String[] hands = new String[4];
        hands[0] = "33";
        hands[di] = "24";
        hands[c1] = "AK";
        hands[c2] = "42";
        StringBuilder draws = new StringBuilder();
        // Draws are queued in turn order after the dealer. The user's T makes 16, c2's 2 and 8
        // make 16, and the final TK takes the dealer's 2-4 hand to 26.
        for (int k = 1; k < 4; k++) draws.append((di + k) % 4 == 0 ? "T" : (di + k) % 4 == c2 ? "28" : "");
        rig(hands, draws + "TK");
        d.tap("Chia bài");
        for (BlackjackTable s : t.seats) assertEquals(2, s.getCardCount());
        // Eight cards dealt from thirteen leave the five draws.
        assertEquals(5, t.deckQueue.size());
        BlackjackTable s1 = t.seats.get(c1), s2 = t.seats.get(c2);
        waitFor(() -> shows("Rút"));
        assertTrue(s1.isLocked() && s1.getRoundTotal() > 0 && shows("Xì dách"));
        assertFalse(shows("Dừng"));
        d.tap("Rút");
        waitFor(() -> shows("Dừng"));
        assertEquals(16, user.getHandValue());
        d.tap("Dừng");
        waitFor(() -> shows("Chia bài"));
        assertEquals(List.of(4, 16, 4, 26), List.of(s2.getCardCount(), s2.getHandValue(), dealer.getCardCount(), dealer.getHandValue()));
        assertTrue(t.deckQueue.isEmpty());
        assertEquals("settled at the dealer's 16: a draw", s2.getBet(), s2.getRoundTotal());
        // The user's 50 comes back doubled: b0 - 50 + 100 is b0 + 50.
        assertEquals(b0 + 50, balance());
        int lost = -(s1.getBet() + 50);
        assertEquals(lost, dealer.getRoundTotal());
        for (Object text : new Object[]{"Quắc", "+100", lost, (b0 + 50) + " $"}) assertTrue("" + text, shows(text));
        assertFalse(shows("Rút"));
    }

    @Test
    public void quickHitsStopAtFiveCards() {
        open(2, true);
        // The user's 2 and 3 leave room for many small draws, so only the five-card limit can stop
        // them.
        rig(new String[]{"23", "K8"}, "222233334444");
        d.tap("Chia bài");
        waitFor(() -> shows("Rút"));
        for (int i = 0; i < 40; i++) {
            if (shows("Rút")) d.tap("Rút");
            d.idle(100);
        }
        assertEquals(5, t.getUserPlayer().getCardCount());
    }

    @Test
    public void userDealerSettlesEachSeat() {
        open(3, true);
        BlackjackTable me = t.getUserPlayer(), s1 = t.seats.get(1), s2 = t.seats.get(2);
        assertSame(me, t.getDealer());
        assertTrue("the dealer takes no bet", chips(6).isEmpty());
        rig(new String[]{"23", "K8", "98"}, "452");
        int b0 = balance();
        d.tap("Chia bài");
        waitFor(() -> shows("Rút"));
        int bets = s1.getBet() + s2.getBet();
        // Two draws add 4 and 5 to the dealer's 2 and 3, making 14.
        for (int n = 3; n <= 4; n++) {
            d.tap("Rút");
            int cards = n;
            waitFor(() -> me.getCardCount() == cards);
        }
        assertEquals(14, me.getHandValue());
        assertTrue(s1.getDealButton().isVisible());
        // Tapping a seat's deal button while the dealer holds four cards leaves the seat unlocked;
        // after the fifth card, the same tap locks it.
        d.tap(s1.getDealButton());
        assertFalse(s1.isLocked());
        d.tap("Rút");
        waitFor(() -> me.getCardCount() == 5);
        d.tap(s1.getDealButton());
        assertTrue(s1.isLocked());
        assertFalse(s2.isLocked() || shows("Chia bài"));
        assertEquals("18", label(s1));
        d.tap(s2.getDealButton());
        waitFor(() -> shows("Chia bài"));
        assertTrue(s2.isLocked());
        // The dealer's five cards total 16, and the user gains both seats' bets against their 18
        // and 17.
        assertEquals(b0 + bets, balance());
        assertEquals("17", label(s2));
    }

    @Test
    public void nextRoundAfterDealerXiDach() {
        open(2, false);
        BlackjackTable user = t.getUserPlayer(), dealer = t.getDealer();
        int b0 = balance();
        chip(3);
        // The dealer's AQ ends the round at once, and the user's 50 goes to the dealer.
        rig(new String[]{"TK", "AQ"}, "");
        d.tap("Chia bài");
        waitFor(() -> shows("Chia bài"));
        assertEquals(b0 - 50, balance());
        assertEquals(50, dealer.getRoundTotal());
        assertTrue(shows("-50"));
        // Placing a chip starts the next round: the hands are cleared and the deck queue is
        // rebuilt with all 52 cards.
        chip(1);
        Set<Integer> ids = new HashSet<>();
        for (Card c : t.deckQueue) ids.add(c.id);
        assertEquals(52, ids.size());
        assertEquals(List.of(0, 0), List.of(user.getCardCount(), dealer.getCardCount()));
        assertEquals(List.of(10, 0), List.of(user.getBet(), dealer.getBet()));
        assertFalse(shows("-50"));
        d.tap("Chia bài");
        assertEquals(List.of(2, 2), List.of(user.getCardCount(), dealer.getCardCount()));
        assertEquals(48, t.deckQueue.size());
        assertNotNull(t.scene.getStage());
        assertTrue(shows("Rời phòng"));
        waitFor(() -> shows("Rút") || shows("Chia bài"));
    }
}
