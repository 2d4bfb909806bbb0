/*
 * One player seat at a blackjack table, holding the dealt cards, the hand score, the bet and the
 * chip balance, plus the widgets that show them. setupTable must run first: it fetches the rule
 * set, creates the labels and frames, then builds either the spectator layout or the normal
 * layout. dealCard appends a card, adds its view to the card grid and rescores the hand through
 * evaluateHand. Betting moves chips from balance to bet and animates chip icons toward betFrame.
 * For the spectator seat, every chip refresh writes the balance back to the pool player and
 * refreshes the current screen. resetTable clears cards, bet, score and chip icons for the next
 * round.
 */
package game.blackjack;

import java.util.ArrayList;
import java.util.List;

import app.common.CardRank;
import app.common.GameConstants;
import app.common.GameUtils;

import app.scene.Widget;
import app.scene.WidgetState;

import math.Point;
import math.RandomUtil;

import app.game.GameTable;

import ui.actor.ActorBase;
import ui.actor.Group;
import ui.frame.TextFrame;
import ui.widget.ContainerWidget;
import ui.widget.ImageWidget;
import ui.widget.TextLabel;

import app.cards.Card;
import app.cards.CardView;
import app.rules.RuleSet;
import game.screen.GameScreen;
import app.core.NumberFormatter;

public class BlackjackTable extends ActorBase {
    Group tableLayer;
    TextLabel bonusLabel;
    ImageWidget handImage;
    ContainerWidget cardArea;
    ImageWidget userAvatar;
    public int betLimit;
    /**
     * Cards dealt this round, in dealing order; getCards hands out this same list, and resetTable
     * clears it.
     */
    private final List<Card> cards;
    /**
     * Stake for this round: placeBet raises it, subtractBet lowers it, and resetTable sets it to
     * 0. For the spectator seat, refreshBetLabel also sets it to 0.
     */
    private int bet;
    boolean standing;
    /**
     * Copied from setupTable's master flag and applied to masterFrame's visibility in
     * buildNormalLayout.
     */
    boolean masterVisible;
    /**
     * Chooses the layout in setupTable and makes refreshChips write the balance to the pool
     * player.
     */
    boolean spectator;
    /**
     * While set, showDealButton leaves the deal button hidden.
     */
    boolean locked;
    private int seatIndex;
    private int chips;
    /**
     * Plain total from the rule set, or one of the special score constants; it stays 0 from
     * resetTable until two cards are held.
     */
    private int handValue;
    TextFrame masterFrame;
    TextLabel chipsLabel;
    TextLabel statusLabel;
    TextLabel messageLabel;
    ImageWidget turnIcon;
    TextFrame betFrame;
    TextFrame dealButton;
    RuleSet ruleSet;
    ImageWidget userPanel;
    /**
     * Card-area position inside the seat; posY is also added to the panel height when the normal
     * layout sizes the seat.
     */
    float posX;
    float posY;
    /**
     * Set once a spectator card's animation finishes, after which animateHandIn does nothing until
     * resetTable.
     */
    boolean handComplete;
    /**
     * Chip icons added by addChipIcon; each one is removed from the scene in resetTable.
     */
    List<ImageWidget> chipImages;
    /**
     * Net chips gained or lost this round through addChips, subtractChips and subtractBet; reset
     * to 0 by resetTable.
     */
    int roundTotal;

    public BlackjackTable() {
        this.cards = new ArrayList<>();
        this.bet = 0;
        this.standing = false;
        this.masterVisible = false;
        this.spectator = false;
        this.locked = false;
        this.betLimit = 11;
        this.posX = GameConstants.CARD_WIDTH * 3.2F;
        this.posY = GameConstants.CARD_HEIGHT + 10;
        this.handComplete = false;
        this.chipImages = new ArrayList<>();
        this.roundTotal = 0;
    }

    // Replaces the plain hand value with a special score for blackjack, two aces or five cards.
    private void evaluateHand() {
        int cardCount = cards.size();
        // With fewer than two cards, handValue keeps its previous value.
        if (cardCount < 2) {
            return;
        }

        handValue = ruleSet.handValueOf(this);
        if (cardCount == 2) {
            int aces = ruleSet.countRank(cards, CardRank.ACE);
            // A two-card 21 with exactly one ace, such as ace plus king, scores as blackjack.
            if (aces == 1 && handValue == 21) {
                handValue = GameConstants.SCORE_BLACKJACK;
            } else if (aces == 2) {
                handValue = GameConstants.SCORE_DOUBLE_ACE;
            }
        } else if (cardCount == 5 && handValue <= 21) {
            handValue = GameConstants.SCORE_FIVE_CARD;
        }
    }

    /**
     * Wraps the card view in a card-sized sprite; stopCardAnimations depends on the view being the
     * sprite's first child.
     */
    private ActorBase createCardNode(CardView card) {
        ActorBase sprite = GameScreen.getWorld().createSprite(GameConstants.CARD_WIDTH, GameConstants.CARD_HEIGHT);
        sprite.setOrigin(1);
        sprite.addWidget(card, 0.0F, 0.0F, 1);
        return sprite;
    }

    /**
     * Finish callback for spectator cards: it hides the hand pointer, stops its loop and marks the
     * hand complete.
     */
    private void onHandAnimationDone() {
        handImage.setVisible(false);
        handImage.clearActions();
        handComplete = true;
    }

    public void stopCardAnimations() {
        collection.WidgetArray children = tableLayer.getChildren();

        // Casts every child to the createCardNode shape, so tableLayer must hold only nodes built
        // by addCardToTable.
        for (int i = 0; i < children.size; ++i) {
            ((CardView) ((ActorBase) children.get(i)).getChild(0)).stopAnimation();
        }

    }

    /**
     * A face-down card is added with z-index 1 and then hidden, and a face-up card gets z-index 0.
     */
    public void dealCard(Card card, boolean dealerFacedown) {
        cards.add(card);
        CardView cardActor = new CardView(card);
        if (spectator) {
            cardActor.setOnFinished(this::onHandAnimationDone);
        }

        cardActor.setOrigin(1);
        addCardToTable(cardActor, dealerFacedown ? 1 : 0);
        if (dealerFacedown) {
            cardActor.hide();
        }

        // Scoring runs after the card is added so the new card counts.
        evaluateHand();
    }

    public void addChipIcon(int chipValue) {
        // The image name uses the 1-based position of the value in CHIP_DENOMINATIONS, so a value
        // at index 2 loads chip_3.
        int chipIndex = GameConstants.CHIP_DENOMINATIONS.indexOf(chipValue);
        ImageWidget chip = GameScreen.getWorld().newImage().name("chip_" + (chipIndex + 1)).scale(0.5F, 0.5F).parent(this).build();
        this.addWidget(chip, 12.0F, 15.0F, 10);
        chip.setZIndex(0);
        this.chipImages.add(chip);
        Point offset = GameUtils.randomChipOffset();
        // Moves over 0.5 s to just right of betFrame, with a random scatter so stacked chips don't
        // overlap exactly.
        chip.addAction(actions.ActionFactory.moveTo(betFrame.getX() + 5.0F + offset.x, betFrame.getY() + offset.y, 0.5F));
    }

    public void placeChipsForBet() {
        // A zero balance is first refilled with a random denomination so there is something to
        // bet.
        if (chips == 0) {
            this.resetChips();
        }

        // The amount is chosen from the denominations against the current balance, split into chip
        // values for the icons, then applied through placeBet.
        int betAmount = GameUtils.pickAmount(GameConstants.CHIP_DENOMINATIONS, chips);
        List<Integer> chipValues = GameUtils.breakIntoChips(betAmount, GameConstants.CHIP_SPLIT_VALUES);

        for (int i = 0; i < chipValues.size(); ++i) {
            addChipIcon(chipValues.get(i));
        }

        placeBet(betAmount);
    }

    public void resetTable() {
        tableLayer.clearChildren();
        cards.clear();
        setStanding(false);
        dealButton.setVisible(false);
        setLocked(false);
        messageLabel.setText("");
        handComplete = false;

        for (Widget chip : chipImages) {
            chip.remove();
        }

        // The counters are zeroed before refreshBetLabel so betFrame shows 0.
        roundTotal = 0;
        bet = 0;
        handValue = 0;
        refreshBetLabel();
    }

    public void refreshBetLabel() {
        // The spectator seat always shows a bet of 0, whatever was placed.
        if (spectator) {
            bet = 0;
        }

        betFrame.setText(NumberFormatter.formatCount(bet));
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setStanding(boolean standing) {
        this.standing = standing;
        turnIcon.setVisible(false);
    }

    public void setStatusText(String text) {
        // The spectator seat shows a fixed label and ignores the given text.
        if (spectator) {
            statusLabel.setText("B\u1ea1n");
        } else {
            statusLabel.setText(text);
            // The text is shrunk only when it is wider than the 110 width set in setupTable.
            if (statusLabel.getTextWidth() > statusLabel.getWidth()) {
                // For example, with a text width of 200 and a width of 150, ratio is 0.25, and the font
                // scale is reduced by that much.
                float ratio = 1.0F - statusLabel.getWidth() / statusLabel.getTextWidth();
                // Starting from the 0.6 scale set in setupTable, a ratio of 0.25 gives a scale of
                // 0.35.
                float offset = statusLabel.getFontScaleX() - ratio;
                statusLabel.setFontScale(offset);
            }

        }
    }

    public void buildNormalLayout() {
        userPanel = GameScreen.getWorld().newImage().name("playerUI").build();
        float panelHeight = userPanel.getHeight();
        // The seat is made taller than the panel by posY so that the card area placed at posY
        // stays inside it.
        this.setSize(userPanel.getWidth(), panelHeight + posY);
        // Creates cardArea and tableLayer, so it must come before they are added below.
        buildTableLayout();
        ImageWidget userFrame = GameScreen.getWorld().newImage().name("frm_user").scale(0.9F, 0.9F).build();
        this.userAvatar = GameScreen.getWorld().newImage().name("user_" + RandomUtil.randomInt(1, 23)).scale(0.9F, 0.9F).build();
        this.turnIcon = GameScreen.getWorld().newImage().name("icon_turn").build();
        this.turnIcon.setOrigin(1);
        this.turnIcon.setVisible(false);
        this.addWidget(turnIcon, 0.0F, 0.0F, 5);
        this.addWidget(userPanel, 0.0F, 0.0F, 3);
        this.addWidget(cardArea, 0.0F, -5.0F, 5);
        this.addWidget(userFrame, -12.0F, -15.0F, 10);
        this.addWidget(userAvatar, -3.0F, -5.0F, 10);
        this.addWidget(masterFrame, -5.0F, 70.0F, 10);
        this.addWidget(chipsLabel, 40.0F, 45.0F, 3);
        this.addWidget(statusLabel, 40.0F, 10.0F, 3);
        // The deal button sits below the seat's origin by its own height plus 5.
        this.addWidget(dealButton, 0.0F, -dealButton.getHeight() - 5.0F, 5);
        this.addWidget(messageLabel, 0.0F, -50.0F, 5);
        masterFrame.setVisible(masterVisible);
        // Gives the seat a random starting balance and shows it.
        resetChips();
        refreshChips();
    }

    public void moveBetFrame() {
        // The spectator layout already placed betFrame, so only other seats position it here.
        if (!spectator) {
            float halfWidth = GameScreen.getScreenHeight() / 2.0F;
            // The offset is +150 when getX() is at most half of getScreenHeight(), otherwise -155.
            float offsetX = getX() <= halfWidth ? 150.0F : -155.0F;
            System.out.println(seatIndex + " x: " + getX());
            addWidget(betFrame, offsetX, 50.0F, 3);
        }
    }

    public void buildSpectatorLayout() {
        // The width is 0.7 of the screen height and the height is 100; the balance comes from the
        // pool player, not from resetChips.
        this.setSize(GameScreen.getScreenHeight() * 0.7F, 100.0F);
        buildTableLayout();
        this.addWidget(cardArea, 0.0F, 0.0F, 1);
        this.addWidget(betFrame, 0.0F, -80.0F, 3);
        this.addWidget(chipsLabel, 0.0F, -95.0F, 5);
        this.addWidget(handImage, 50.0F, 0.0F, 17);
        this.chips = GameScreen.getPool().player.balance;
        refreshChips();
        this.handImage.setOrigin(1);
        // The hand pointer is tilted 45 degrees and stays hidden until animateHandIn runs.
        this.handImage.setRotation(45.0F);
        this.handImage.setVisible(false);
    }

    public void animateHandIn() {
        // The loop repeats until hideHand or onHandAnimationDone clears the actions. Every step
        // reads getX() while the action is built, so the four targets alternate between x-15 and
        // x+15.
        if (!handComplete) {
            handImage.setVisible(true);
            handImage.clearActions();
            float x = handImage.getX();
            handImage.addAction(actions.ActionFactory.repeat(actions.ActionFactory.sequence(actions.ActionFactory.moveTo(x - 15.0F, 1.2F, 0.3F), actions.ActionFactory.moveTo(handImage.getX() + 15.0F, 1.0F, 0.3F), actions.ActionFactory.moveTo(handImage.getX() - 15.0F, 1.2F, 0.3F), actions.ActionFactory.moveTo(handImage.getX() + 15.0F, 1.0F, 0.3F))));
        }
    }

    public void updateHandLabel() {
        int score = getHandValue();
        String label = "" + score;
        // The checks run in order and the last match wins, so a special score replaces the bust
        // label if its constant is above 21.
        if (score > 21) {
            label = GameConstants.BUST_LABEL;
        }

        if (score == GameConstants.SCORE_DOUBLE_ACE) {
            label = GameConstants.DOUBLE_ACE_LABEL;
        }

        if (score == GameConstants.SCORE_BLACKJACK) {
            label = GameConstants.BLACKJACK_LABEL;
        }

        if (score == GameConstants.SCORE_FIVE_CARD) {
            label = GameConstants.FIVE_CARD_LABEL;
        }

        messageLabel.setText(label);
    }

    public void placeBet(int amount) {
        // An amount above the balance is ignored, but the label is still rewritten. With 500
        // chips, placeBet(200) leaves bet 200 and chips 300, and a later placeBet(400) changes
        // nothing.
        if (amount <= chips) {
            bet += amount;
            chips -= amount;
            if (chips < 0) {
                chips = 0;
            }

            refreshChips();
        }

        betFrame.setText(NumberFormatter.formatCount(bet));
    }

    public void refreshChips() {
        // Only the spectator seat clamps a negative balance, stores it as the pool player's
        // balance and refreshes the current screen when one exists. Other seats just update the
        // label.
        if (isSpectator()) {
            if (chips < 0) {
                chips = 0;
            }

            GameScreen.getPool().player.balance = chips;
            if (GameScreen.getController().getCurrentScreen() != null) {
                GameScreen.getController().getCurrentScreen().refresh();
            }
        }

        this.chipsLabel.setText("" + NumberFormatter.formatCount(chips));
    }

    public void addChips(int amount) {
        // Winnings raise both the balance and the round's net total.
        this.chips += amount;
        roundTotal += amount;
        this.refreshChips();
    }

    public void zoomCardArea() {
        this.cardArea.addAction(actions.ActionFactory.scaleTo(1.6F, 1.6F, 0.3F));
    }

    public void straightenCards(boolean slow) {
        // When slow, the trailing scale step takes 0.3 instead of 0.
        float delay = slow ? 0.3F : 0.0F;
        collection.WidgetArray children = tableLayer.getChildren();

        for (int i = 0; i < children.size; ++i) {
            // Each card rotates back to 0 over 0.3 s with smooth easing while scaling to 1.
            children.get(i).addAction(actions.ActionFactory.parallel(actions.ActionFactory.rotateTo(0.0F, 0.3F, math.Interpolation.smooth), actions.ActionFactory.scaleTo(1.0F, 1.0F, delay)));
        }

    }

    public void showDealButton() {
        if (!locked) {
            dealButton.setVisible(true);
        }

    }

    public void showTurnIcon() {
        turnIcon.setVisible(true);
    }

    public void addCardToTable(CardView card, int offset) {
        Widget node = createCardNode(card);
        // The offset value becomes the node's z-index in tableLayer.
        node.setZIndex(offset);
        tableLayer.add(node);
    }

    public void resetChips() {
        this.chips = GameUtils.randomChip(GameConstants.CHIP_DENOMINATIONS);
    }

    public Widget getBetFrame() {
        return betFrame;
    }

    public TextFrame getDealButton() {
        return dealButton;
    }

    public Point computeCardPosition(Widget actor) {
        // Reads cardArea's position at alignment 1 in this seat's coordinates, then converts it
        // into the given actor's coordinates.
        float x = cardArea.getX(1);
        float y = cardArea.getY(1);
        return localToActorCoordinates(actor, new Point(x, y));
    }

    public int getRoundTotal() {
        return roundTotal;
    }

    public List<Card> getCards() {
        return cards;
    }

    public int getSeatIndex() {
        return seatIndex;
    }

    public int getValidHandValue() {
        // Returns the score only for blackjack or double aces, otherwise -1.
        return handValue != GameConstants.SCORE_BLACKJACK && handValue != GameConstants.SCORE_DOUBLE_ACE ? -1 : handValue;
    }

    public int getBet() {
        return bet;
    }

    public int getCardCount() {
        return cards.size();
    }

    public int getHandValue() {
        return handValue;
    }

    public void hideHand() {
        handImage.setVisible(false);
        handImage.clearActions();
    }

    public void hideDealButton() {
        dealButton.setVisible(false);
    }

    public void setupTable(boolean spectator, boolean master, int seatIndex) {
        // Sets the rule set that evaluateHand relies on, so no card may be dealt before this runs.
        ruleSet = GameTable.getInstance().getRules();
        this.seatIndex = seatIndex;
        this.spectator = spectator;
        masterVisible = master;
        turnIcon = GameScreen.getWorld().newImage().name("icon_turn").build();
        dealButton = GameScreen.getWorld().frame().skin("Button").text("X\u00e9t b\u00e0i", "font", 0.8F).at(0.0F, 0.0F, 1).build();
        handImage = GameScreen.getWorld().newImage().name("hand").build();
        masterFrame = GameScreen.getWorld().frame().skin("masterFrame").text("Nh\u00e0 c\u00e1i", "font", 0.4F).at(0.0F, 0.0F, 1).build();
        chipsLabel = GameScreen.getWorld().label().font("font").size(0.8F).align(1).wrap(false).text("1000").build();
        statusLabel = GameScreen.getWorld().label().font("font").size(0.6F).align(1).wrap(false).text("Player").build();
        // This width is the limit setStatusText compares the text against.
        statusLabel.setWidth(110.0F);
        bonusLabel = GameScreen.getWorld().label().font("font").size(0.8F).align(1).wrap(true).text("+10000").color("FF0000").build();
        betFrame = GameScreen.getWorld().frame().skin("betFrame").text("" + NumberFormatter.formatCount(bet), "font", 0.7F).at(0.0F, 0.0F, 1).build();
        // The bet frame is put in the disabled state so it only displays the stake.
        betFrame.setState(WidgetState.disabled);
        messageLabel = GameScreen.getWorld().label().font("font").size(1.0F).align(1).wrap(false).text("").build();
        if (spectator) {
            buildSpectatorLayout();
            // The spectator seat's chip label stays hidden because the balance is shown through
            // the pool player's screen.
            chipsLabel.setVisible(false);
        } else {
            buildNormalLayout();
        }

    }

    public void buildTableLayout() {
        // A five-column grid whose padding of -15 pulls neighbouring cards together.
        tableLayer = GameScreen.getWorld().table().columns(5).padding(-15).build();
        cardArea = GameScreen.getWorld().container().child(tableLayer).fill(true, true).position(posX, posY).build();
        cardArea.setOrigin(1);
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isStanding() {
        return standing;
    }

    public boolean isMasterVisible() {
        return masterVisible;
    }

    public boolean isFiveCardCharlie() {
        return handValue == GameConstants.SCORE_FIVE_CARD;
    }

    public boolean isSpectator() {
        return spectator;
    }

    public void subtractChips(int amount) {
        // The balance can go below zero here, and only the spectator seat clamps it back to 0 in
        // refreshChips.
        chips -= amount;
        roundTotal -= amount;
        refreshChips();
    }

    public void subtractBet(int amount) {
        // Lowers the stake and the round total while leaving the balance as it is.
        bet -= amount;
        roundTotal -= amount;
        refreshChips();
        betFrame.setText(NumberFormatter.formatCount(bet));
    }
}
