/*
 * Runs one round of a card game against a dealer seat: it deals from a shuffled queue, moves the
 * turn around the seats, plays the dealer's hand and pays out chips. setUp must run after bind,
 * because it uses the layout, stage and rules given there, and it reads the seats and the dealer
 * from the layout. A round goes through dealInitialCards, then finishDealing, then nextTurn and
 * beginPlayerAction for each seat, and checkDealerHand drives the dealer's turn until
 * settleRemaining or the card-count settlements end it. Almost every step is scheduled as a
 * delayed action on the stage or layout, so later steps run after the animations have played.
 * finishRound ends each round and also acts on a pending exit registration.
 */
package app.game;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import app.cards.Card;
import app.common.GameConstants;
import app.common.GameUtils;
import app.layout.CardLayout;
import app.listener.PlayerCheckListener;
import app.rules.RuleSet;
import app.state.RoundState;

import game.blackjack.BlackjackTable;
import game.screen.GameScreen;
import game.screen.GameStage;
import game.screen.NavParams;

import app.graphics.Color;
import app.scene.Widget;

import math.Point;
import math.RandomUtil;

import math.Interpolation;

import actions.ActionFactory;

import ui.widget.ImageWidget;
import ui.widget.TextLabel;

public class GameTable implements PlayerCheckListener {

    private static final GameTable INSTANCE = new GameTable();

    public static GameTable getInstance() {
        return INSTANCE;
    }

    CardLayout scene;

    GameStage director;
    RuleSet rules;
    TurnOrder turnOrder;
    /**
     * Holds the same cards as deckQueue when a round starts. dealInitialCards drops its head in
     * step with the queue, but later draws only take from the queue.
     */
    List<Card> deckCards;
    /**
     * Cards are drawn from the head, and each draw removes one. The queue shrinks through the
     * round until resetTable refills it.
     */
    Queue<Card> deckQueue;
    List<BlackjackTable> seats; // list users
    /**
     * setUp sets this to the dealer seat. payOut, payInstantWins and the settle paths move chips
     * to or from it.
     */
    BlackjackTable master = null;
    /**
     * Seat index of the dealer. Dealing starts at the seat after it, and the turn order is reset
     * to it.
     */
    int dealerIndex = 0;

    boolean exitRegistered = false;     // leave the game after the current match
    /**
     * True from dealInitialCards until resumeAfterExit runs. It decides whether registering an
     * exit leaves at once or waits for the end of the round.
     */
    boolean playing = false;

    public RuleSet getRules() {
        return rules;
    }

    /**
     * Returns the first seat whose hand is shown as the dealer's, or null when no seat is.
     */
    public BlackjackTable getDealer() {
        for (BlackjackTable p : seats) {
            if (p.isMasterVisible()) {
                return p;
            }
        }
        return null;
    }


    /**
     * Returns the first seat marked spectator, which this class treats as the user's seat. Returns
     * null if there is none.
     */
    public BlackjackTable getUserPlayer() {
        for (BlackjackTable p : seats) {
            if (p.isSpectator()) {
                return p;
            }
        }
        return null;
    }


    public List<BlackjackTable> getNonDealers() {
        List<BlackjackTable> list = new ArrayList<>();
        for (BlackjackTable p : seats) {
            if (!p.isMasterVisible()) {
                list.add(p);
            }
        }
        return list;
    }


    /**
     * Non-dealer seats that are not yet locked. payOut locks every seat it settles, so this list
     * empties as players are paid. An empty list ends the round in onPlayerChecked and
     * finishDealing.
     */
    public List<BlackjackTable> getActivePlayers() {
        List<BlackjackTable> list = new ArrayList<>();
        for (BlackjackTable p : seats) {
            if (!p.isMasterVisible() && !p.isLocked()) {
                list.add(p);
            }
        }
        return list;
    }


    public int getPlayerTotal(BlackjackTable p) {
        return p.getHandValue();
    }


    public void bind(CardLayout layout, GameStage director, RuleSet rules) {
        this.scene = layout;
        this.director = director;
        this.rules = rules;
    }


    /**
     * turnOrder must exist before resetTable, which resets it. resetTable still sees the previous
     * dealerIndex, so the index is set again at the end, once the dealer seat is known.
     */
    public void setUp() {
        // A table left during a round, by the Back key, neither plays on nor keeps a registration.
        exitRegistered = false;
        setPlaying(false);
        turnOrder = new TurnOrder();
        scene.loadCells(this);
        resetTable();

        director.drawHeader(scene, 0, 0, 1);

        seats = scene.getCells();
        master = getDealer();
        dealerIndex = master.getSeatIndex();
        rules.setDealer(master);

        ImageWidget deckImg = GameScreen.getResources().newImage()
                .region("cardDown")
                .build();
        scene.addActorAt(deckImg, 0, 0, 1);
        turnOrder.setIndex(dealerIndex);

    }


    /**
     * Settles one player against the dealer as soon as they check. Once the last active player is
     * paid, the dealer's hand and label are updated and the round finishes.
     */
    @Override
    public void onPlayerChecked(BlackjackTable player) {
        int result = rules.compare(player);

        player.setLocked(true);
        player.stopCardAnimations();
        payOut(result, player);
        player.updateHandLabel();
        System.out.println("check player: " + player.getSeatIndex());
        if (getActivePlayers().size() == 0) {
            if (master != null) {
                master.hideHand();
                master.stopCardAnimations();
                master.updateHandLabel();
            }

            finishRound();
            refreshScores();
        }
        System.out.println("player none check: " + getActivePlayers().size());

    }


    /**
     * Settles every non-dealer with the rules' special comparison, including seats that are
     * already locked, then ends the round. finishDealing uses this when the dealer's opening hand
     * has a valid value.
     */
    public void settleAllPlayers() {
        for (BlackjackTable p : seats) {
            if (p.isMasterVisible()) continue;
            p.stopCardAnimations();
            int result = rules.compareSpecial(p);
            payOut(result, p);
        }
        finishRound();
        refreshScores();
    }

    /**
     * The user may hold at most five cards. Further hits are ignored.
     */
    public void hitUser() {
        BlackjackTable p = getUserPlayer();
        if (p.getCardCount() >= 5) return;
        drawCard(p, true);
    }

    public void placeComputerBets() {
        for (BlackjackTable p : seats) {
            if (p.isMasterVisible()) continue;
            if (p.isSpectator()) continue;
            p.placeChipsForBet();

        }
    }

    public void toggleExit() {
        exitRegistered = !exitRegistered;
        System.out.println("register exit Game: " + exitRegistered);
        // Registering while no round is in play leaves at once. Otherwise, and on unregistering,
        // only the registration status is shown.
        if (exitRegistered && !playing) {
            resumeAfterExit();
        } else {
            GameScreen.getController().showExitRegistration(exitRegistered);
        }

    }


    /**
     * Clears a pending exit and opens the welcome screen after a delay. The delay is 1.5 s when a
     * round is in play, as when finishRound calls this, and none when toggleExit calls it between
     * rounds. In every case the table is marked as not playing.
     */
    void resumeAfterExit() {
        if (exitRegistered) {
            exitRegistered = false;
            float delay = playing ? 1.5f : 0f;
            director.addAction(ActionFactory.sequence(
                    ActionFactory.delay(delay),
                    ActionFactory.run(this::startWelcome)
            ));
        }
        setPlaying(false);
    }


    /**
     * Builds and shuffles a fresh deck. The queue is a separate LinkedList copy, so drawing from
     * it leaves deckCards unchanged. The turn order is then reset and pointed at the dealer seat.
     */
    public void resetTable() {
        deckCards = new ArrayList<>();

        deckCards = Deck.getInstance().buildCards();
        deckQueue = new LinkedList<>(deckCards);
        scene.refreshCells();
        turnOrder.reset();
        turnOrder.setIndex(dealerIndex);
        director.refreshIcon();
    }


    /**
     * Resets the table and the round state before opening the welcome screen. It is reached only
     * through resumeAfterExit.
     */
    private void startWelcome() {
        resetTable();
        RoundState.reset();
        GameUtils.reset();
        director.screen.openScreen(NavParams.obtain("play", "", 0, 0f, Boolean.TRUE), "welcome");


    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        System.out.println("set playing: " + playing);
    }


    /**
     * Warns when the hand reaches 15 for the dealer or 16 for anyone else. For example, a player
     * on 16 is highlighted and a player on 15 is not.
     */
    public void showTurnResult(BlackjackTable player) {

        int threshold = player.isMasterVisible() ? 15 : 16;
        boolean shouldWarn = player.getHandValue() >= threshold;
        GameScreen.getController().setHighlight(player, shouldWarn);
    }


    /**
     * Deals two face-down cards to each of the first mode seats. Cards go out one at a time in
     * seat order, starting after the dealer and wrapping at mode.
     */
    public void dealInitialCards() {
        setPlaying(true);
        int mode = scene.getMode();
        int totalCards = mode * 2;
        List<ImageWidget> dealtCards = new ArrayList<>();
        // With mode 4 and the dealer at seat 2, cards go to seats 3, 0, 1, 2, 3, 0, 1, 2.
        int turn = dealerIndex + 1;
        if (turn >= mode) turn = 0;
        for (int i = 0; i < totalCards; i++) {
            ImageWidget temp = GameScreen.getResources().newImage()
                    .region("cardDown")
                    .build();
            scene.addActorAt(temp, 0, 0, 1);
            temp.setOrigin(1);
            dealtCards.add(temp);
            Card card = deckQueue.remove();
            seats.get(turn).dealCard(card, false);
            // Keeps deckCards in step with the queue, whose head was just removed.
            deckCards.remove(0);
            Point point = seats.get(turn).computeCardPosition(scene);
            // Each card leaves 0.3 s after the previous one and spins while it moves to its seat.
            temp.addAction(ActionFactory.sequence(ActionFactory.delay(i * .3f), ActionFactory.parallel(
                    ActionFactory.run(GameTable::playDealSound),
                    ActionFactory.rotateTo(-RandomUtil.randomInt(360, 480), .3f, Interpolation.smooth),
                    ActionFactory.moveToAligned(point.x, point.y, 1, .3f)
            )));
            if (++turn >= mode) turn = 0;
        }
        // Waits for the last card to land plus one second, which is 3.4 s for eight cards. It then
        // removes the flying images and straightens the hands, and one second later checks the
        // dealer's opening hand.
        director.addAction(ActionFactory.sequence(
                ActionFactory.delay(totalCards * .3f + 1),
                ActionFactory.run(() -> flipDealtCards(dealtCards)),
                ActionFactory.delay(0.1f),
                ActionFactory.run(this::startPlayerTurn),
                ActionFactory.delay(1),
                ActionFactory.run(this::finishDealing)
        ));
    }


    /**
     * Removes the flying image before the callback runs, so the image is off the stage before the
     * real card is dealt.
     */
    private static void removeThenRun(ImageWidget img, Runnable action) {
        img.remove();
        action.run();
    }

    private static void playDealSound() {
        GameScreen.getResources().playSound("chiabai3");
    }

    /**
     * Spins, fades and shrinks each flying card over 0.1 s, then removes it from the stage.
     */
    private static void flipDealtCards(List<ImageWidget> cards) {
        for (ImageWidget img : cards) {
            img.addAction(ActionFactory.sequence(
                    ActionFactory.parallel(
                            ActionFactory.rotateBy(360, .1f),
                            ActionFactory.fadeOut(.1f),
                            ActionFactory.scaleTo(0, 0, .1f)
                    ),
                    ActionFactory.run(img::remove)
            ));
        }
    }

    /**
     * Straightens the cards at every seat and zooms the card area of the user's seat.
     */
    private void startPlayerTurn() {
        GameScreen.getResources().playSound("your_turn");
        for (int i = 0; i < seats.size(); i++) {
            BlackjackTable player = seats.get(i);
            seats.get(i).straightenCards(true);
            if (player.isSpectator()) {
                seats.get(i).zoomCardArea();
            }
        }
    }

    /**
     * Handles whichever seat has the turn. The dealer plays its hand through checkDealerHand, and
     * other computer seats draw or stand as shouldHit decides. The user's seat only gets a sound
     * and a highlight, then waits for input.
     */
    private void beginPlayerAction(BlackjackTable player) {
        if (!player.isSpectator()) {
            if (player.isMasterVisible()) {
                checkDealerHand();
                return;
            }
            if (shouldHit(player)) {
                drawCard(player, false);
            } else {
                player.setStanding(true);
                nextTurn();
            }
        } else {
            System.out.println("show ui player");
            GameScreen.getResources().playSound("your_turn");
            showTurnResult(player);
        }
    }

    /**
     * Zero and positive amounts get a plus sign and negatives keep their minus, so 30 shows "+30"
     * and -30 shows "-30".
     */
    public void showScoreFloat(BlackjackTable player, Widget focus, int amount) {
        String text = "+" + amount;
        text = amount < 0 ? "" + amount : text;
        TextLabel lbl = GameScreen.getResources().newLabel()
                .font("font")
                .text(text)
                .align(1)
                .build();
        lbl.setColor(Color.parse("FFDD0E"));
        // The label is offset by (0, -30) from the focus widget, or by (120, 25) for the user's
        // seat.
        float offsetX = 0, offsetY = -30;

        if (player.isSpectator()) {
            offsetX = 120;
            offsetY = 25;
        }
        Point point = GameStage.transformPoint(focus, offsetX, offsetY, 1);
        director.iconLeft.addActor(lbl);
        lbl.setPosition(point.x, point.y, 3);
        lbl.setSize(200, 50);
        // The label starts fully transparent and fades in over 0.3 s.
        lbl.getColor().a = 0;
        lbl.addAction(ActionFactory.fadeIn(0.3f));
    }

    /**
     * Moves the turn to the next seat that is the dealer or is not standing, and shows its turn
     * icon. 0.7 s later that seat acts and the auto-reveal check runs.
     */
    public void nextTurn() {
        BlackjackTable p = turnOrder.nextActivePlayer(seats);
        p.showTurnIcon();
        director.addAction(ActionFactory.sequence(
                ActionFactory.delay(0.7f),
                ActionFactory.run(() -> beginPlayerAction(p)),
                ActionFactory.run(this::checkAutoReveal)
        ));
    }


    /**
     * Decides whether a computer seat draws again. The dealer stops at 15 or more, and any seat
     * stops at five cards; otherwise a hand below 16 draws. For example, a player on 15 with three
     * cards draws, but a dealer on 15 does not.
     */
    public boolean shouldHit(BlackjackTable player) {
        int cardCount = player.getCards().size();
        int hand = player.getHandValue();
        boolean isDealer = player.isMasterVisible();
        if (isDealer && hand >= 15) return false;
        if (cardCount == 5) return false;
        if (hand < 16) return true;
        if (cardCount == 16 && RandomUtil.randomInt(0, 100) < 50) return true;
        return false;
    }

    /**
     * Records the user's bet on their seat and shows a chip icon for the amount.
     */
    public void updateBet(int amount) {
        System.out.println("update bet my player: " + amount);
        BlackjackTable player = getUserPlayer();
        player.placeBet(amount);
        player.addChipIcon(amount);
    }


    /**
     * Plays the win effect unless effects are disabled, refreshes the table, then handles any
     * pending exit. resumeAfterExit also marks the table as not playing.
     */
    public void finishRound() {
        if (!GameScreen.getPool().settings.isEffectDisabled()) {
            GameScreen.getController().playThen(GameTable::playWinEffect);
        }
        GameScreen.getController().refreshTable();
        resumeAfterExit();
    }

    private static void playWinEffect() {
        GameScreen.getController().getTableView().showWinEffect();
    }

    /**
     * Floats each seat's round total over its bet frame.
     */
    public void refreshScores() {
        for (BlackjackTable player : seats) {
            showScoreFloat(player, player.getBetFrame(), player.getRoundTotal());
        }
    }

    /**
     * Animates a face-down card from the deck to the seat: a 0.3 s pause, a 0.3 s move, then the
     * image is removed and onDelivered runs. This method does not deal the card; onDelivered does.
     */
    public void dealCardTo(BlackjackTable player, Runnable onDelivered) {
        ImageWidget temp = GameScreen.getResources().newImage()
                .region("cardDown")
                .build();
        scene.addActorAt(temp, 0, 0, 1);
        temp.setOrigin(1);
        Point point = player.computeCardPosition(scene);
        temp.addAction(ActionFactory.sequence(ActionFactory.delay(0.3f),
                ActionFactory.sequence(ActionFactory.moveToAligned(point.x, point.y, 1, .3f)),
                ActionFactory.run(() -> removeThenRun(temp, onDelivered))
        ));
    }

    public void resetHands() {
        for (BlackjackTable player : seats) {
            player.showDealButton();
        }
    }

    /**
     * Once the turn count reaches the number of seats in play and the user's seat shows the dealer
     * hand, the deal button is shown at every seat.
     */
    public void checkAutoReveal() {
        if (turnOrder.getCount() >= scene.getMode() && getUserPlayer().isMasterVisible()) {
            resetHands();
        }
    }

    /**
     * If the dealer's opening hand has a valid value (above -1), everyone is settled one second
     * later. Otherwise instant wins are paid first. If that leaves no active player the round
     * ends; if not, turns begin one second later.
     */
    public void finishDealing() {
        if (master.getValidHandValue() > -1) {
            master.stopCardAnimations();
            director.addAction(ActionFactory.sequence(ActionFactory.delay(1), ActionFactory.run(this::settleAllPlayers)));

        } else {
            payInstantWins();
            if (getActivePlayers().size() == 0) {
                if (master != null) {
                    master.hideHand();
                    master.stopCardAnimations();
                    master.updateHandLabel();
                }
                finishRound();
                refreshScores();
                return;
            }
            getUserPlayer().animateHandIn();
            director.addAction(ActionFactory.sequence(ActionFactory.delay(1), ActionFactory.run(this::nextTurn)));
        }
    }

    // pays out at once every player whose opening hand wins outright
    public void payInstantWins() {
        // The dealer is skipped. Each instant winner stands, is locked so that getActivePlayers
        // drops them, and is paid their bet from the dealer: a bet of 50 adds 50 to the player and
        // takes 50 from the dealer.
        for (BlackjackTable player : seats) {
            if (player.isMasterVisible() || !rules.isInstantWin(player)) continue;
            player.setStanding(true);
            player.setLocked(true);
            player.stopCardAnimations();
            player.addChips(player.getBet());
            player.updateHandLabel();
            master.subtractChips(player.getBet());
        }
    }


    /**
     * Ends the dealer's turn. The deal button is hidden at every non-dealer seat, and seats not
     * yet locked are compared with the dealer and paid. Then the round finishes.
     */
    public void settleRemaining() {
        if (master == null) {
            System.out.println("Master player is null");
            return;
        }

        List<BlackjackTable> nonMasters = getNonDealers();
        master.stopCardAnimations();
        master.updateHandLabel();
        for (int i = 0; i < nonMasters.size(); i++) {

            BlackjackTable player = nonMasters.get(i);
            player.hideDealButton();
            if (!player.isLocked()) {
                int outcome = rules.compare(player);
                player.stopCardAnimations();
                payOut(outcome, player);
                player.updateHandLabel();
            }
        }
        finishRound();
        refreshScores();
    }


    /**
     * Settles only the active players holding exactly count cards. payOut locks them, so they are
     * not settled again.
     */
    public void settleByCardCount(int count) {
        List<BlackjackTable> participants = getActivePlayers();
        for (int i = 0; i < participants.size(); i++) {
            BlackjackTable player = participants.get(i);
            if (player.getCardCount() == count) {
                player.stopCardAnimations();
                player.setLocked(true);
                int outcome = rules.compare(player);
                payOut(outcome, player);
            }
        }
    }

    private void settleFive() {
        System.out.println("check 5");
        settleByCardCount(5);
    }

    private void settleFour() {
        System.out.println("check 4");
        settleByCardCount(4);
    }

    /**
     * Takes the next card from the queue into the seat and checks the dealer's hand again one
     * second later. This follows a dealer draw on 15 or 16.
     */
    private void takeCardAndRecheck(BlackjackTable player) {
        player.dealCard(deckQueue.remove(), true);
        scene.addAction(ActionFactory.delay(1, ActionFactory.run(this::checkDealerHand)));
    }

    private void dealThenRecheck(BlackjackTable dealer) {
        dealCardTo(dealer, () -> takeCardAndRecheck(dealer));
    }

    /**
     * Same steps as takeCardAndRecheck; this one follows the random extra draw on 17.
     */
    private void takeCardAndDeal(BlackjackTable player) {
        player.dealCard(deckQueue.remove(), true);
        scene.addAction(ActionFactory.delay(1, ActionFactory.run(this::checkDealerHand)));
    }


    /**
     * Drives the dealer's turn and runs again after each draw until the dealer settles. Below 15
     * the dealer draws and is checked again 0.5 s later. On 15 or 16, players with five cards and
     * then those with four are settled, and the dealer draws again. On 17, a random pick below 20
     * draws once more, and any other pick settles the rest. On 18 or more, the rest are settled
     * after one second.
     */
    public void checkDealerHand() {
        BlackjackTable dealer = getDealer();
        dealer.stopCardAnimations();
        int value = getPlayerTotal(dealer);

        // No return follows this branch, because a value below 15 matches none of the tests below.
        if (value < 15) {
            dealCardTo(dealer, () -> giveDrawnCard(dealer));
        }

        if (value == 15 || value == 16) {
            System.out.println("check 15,16");
            scene.addAction(ActionFactory.sequence(
                    ActionFactory.delay(0.3f),
                    ActionFactory.run(this::settleFive),
                    ActionFactory.delay(1),
                    ActionFactory.run(this::settleFour),
                    ActionFactory.delay(0.3f),
                    ActionFactory.run(() -> dealThenRecheck(dealer))

            ));
            return;
        } else if (value == 17) {
            System.out.println("check 17");
            int pick = RandomUtil.randomInt(1, 100);
            if (pick < 20) {
                System.out.println("check 17 take");
                dealCardTo(dealer, () -> takeCardAndDeal(dealer));
                return;
            } else {
                System.out.println("check 17 all");
                scene.addAction(ActionFactory.delay(1, ActionFactory.run(this::settleRemaining)));
                return;
            }
        } else if (value >= 18) {
            scene.addAction(ActionFactory.delay(1, ActionFactory.run(this::settleRemaining)));
            return;
        }

    }

    /**
     * Adds the delivered card to the dealer and checks its hand again half a second later.
     */
    private void giveDrawnCard(BlackjackTable dealerPlayer) {
        dealerPlayer.dealCard(deckQueue.remove(), true);
        scene.addAction(ActionFactory.delay(0.5f, ActionFactory.run(this::checkDealerHand)));
    }


    /**
     * Locks the player and moves chips by outcome, with the bet as the wage. A draw returns the
     * bet to the player. A win gives the player twice the bet and takes the bet from the dealer. A
     * loss gives the dealer the bet and calls subtractBet on the player. With a bet of 100, a win
     * adds 200 to the player and takes 100 from the dealer. Any other outcome value only locks the
     * player.
     */
    public void payOut(int outcome, BlackjackTable player) {
        System.out.println("------------------------");
        System.out.println("sum hand master: " + master.getHandValue());
        System.out.println("player hand: " + player.getHandValue());
        int wage = player.getBet();
        player.setLocked(true);
        if (outcome == GameConstants.DRAW) {
            System.out.println("bang nhau");
            System.out.println("player: " + player.getSeatIndex());
            player.addChips(wage);
            return;
        }
        if (outcome == GameConstants.WIN) {
            player.addChips(wage * 2);
            master.subtractChips(wage);
            System.out.println("player: " + player.getSeatIndex() + " Win");

        } else if (outcome == GameConstants.LOSE) {
            master.addChips(wage);
            player.subtractBet(wage);
            System.out.println("player: " + player.getSeatIndex() + " Fail");
        }


    }

    public void drawCard(BlackjackTable player, boolean userAction) {
        // The card leaves the queue now, before the animation, so a draw started during the flight
        // takes the next card.
        Card card = deckQueue.remove();
        dealCardTo(player, () -> resolveDrawChoice(player, card, userAction));
    }

    /**
     * Computer seats keep drawing while shouldHit allows. When it does not, they stand half a
     * second later and pass the turn. A user draw only updates the highlight and waits for more
     * input.
     */
    private void resolveDrawChoice(BlackjackTable player, Card card, boolean userAction) {
        player.dealCard(card, false);
        player.straightenCards(false);

        if (!userAction) {
            if (shouldHit(player)) {
                drawCard(player, false);
            } else {
                director.addAction(ActionFactory.sequence(
                        ActionFactory.delay(0.5f),
                        ActionFactory.run(() -> standPlayer(player))
                ));
            }
            return;
        }

        showTurnResult(player);
    }

    private void standPlayer(BlackjackTable player) {
        player.setStanding(true);
        nextTurn();
    }
}
