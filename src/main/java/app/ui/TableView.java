package app.ui;

import app.common.GameConstants;
import app.core.ResourceLoader;
import app.game.GameTable;
import game.blackjack.BlackjackTable;
import game.screen.GameScreen;
import game.screen.GameStage;
import model.Screen;
import ui.actor.ActorBase;
import ui.frame.TextFrame;
import ui.widget.TextLabel;

/**
 * The user's controls at the table: bet chips, deal, hit, stand, leave, and the balance. It has no
 * size of its own, so only its controls take touches and the seats under it stay reachable.
 */
public class TableView extends BaseScreen {
    TextLabel balanceLabel;
    TextLabel resultLabel;
    TextFrame dealButton;
    TextFrame hitButton;
    TextFrame standButton;
    ActorBase chips;
    boolean inRound;
    boolean roundPlayed;

    public TableView(GameStage stage, ResourceLoader loader, Screen screen) {
        super(stage, loader, screen);
        this.buildLayout(this);
    }

    @Override
    public void buildLayout(ActorBase screen) {
        super.buildLayout(screen);
        float width = GameScreen.getScreenHeight();
        float height = GameScreen.getScreenWidth();
        balanceLabel = loader.newLabel().font("font").text("").place(screen, 20, 20, 10).build();
        resultLabel = loader.newLabel().font("font").text("").place(screen, width / 2 - 100, height / 2 - 200, 10).build();
        TextFrame leaveButton = button("btn_dark", "Rời phòng", width - 20, 20, 18);
        dealButton = button("btn_dealing_card", "Chia bài", width - 20, height - 20, 20);
        hitButton = button("Button", "Rút", width - 20, height - 120, 20);
        standButton = button("Button", "Dừng", width - 160, height - 120, 20);
        chips = new ActorBase();
        addChild(chips, 0, 0, 10);
        for (int i = 0; i < GameConstants.CHIP_DENOMINATIONS.size(); i++) {
            int value = GameConstants.CHIP_DENOMINATIONS.get(i);
            loader.newButton().region("chip_" + (i + 1)).place(chips, 20 + 60 * i, height - 20, 12).build()
                    .setOnClick(() -> bet(value));
        }
        leaveButton.setOnClick(() -> GameTable.getInstance().toggleExit());
        dealButton.setOnClick(this::deal);
        hitButton.setOnClick(this::hit);
        standButton.setOnClick(this::stand);
        refresh();
    }

    private TextFrame button(String region, String text, float x, float y, int align) {
        return (TextFrame) loader.newButton().region(region).text(text, "font", 0.7f).anchor(0, 0, 1)
                .place(this, x, y, align).build();
    }

    /**
     * Readies the next round: the bets and the deal open, the turn controls close. The dealer's
     * seat takes no bet, so its chips stay closed.
     */
    @Override
    public void refresh() {
        inRound = false;
        chips.setVisible(!GameTable.getInstance().getUserPlayer().isMasterVisible());
        dealButton.setVisible(true);
        hitButton.setVisible(false);
        standButton.setVisible(false);
        showBalance();
    }

    void showBalance() {
        balanceLabel.setText(screen.player.balance + " $");
    }

    /**
     * The table of the last round stays in view until the next bet or deal clears it.
     */
    void clearLastRound() {
        if (roundPlayed) {
            roundPlayed = false;
            resultLabel.setText("");
            GameTable.getInstance().resetTable();
        }
    }

    void bet(int value) {
        if (inRound) return;
        clearLastRound();
        GameTable.getInstance().updateBet(value);
        showBalance();
    }

    void deal() {
        if (inRound) return;
        clearLastRound();
        inRound = true;
        roundPlayed = true;
        chips.setVisible(false);
        dealButton.setVisible(false);
        GameTable.getInstance().placeComputerBets();
        GameTable.getInstance().dealInitialCards();
    }

    /**
     * The turn controls close while the card is dealt, and open again when it lands.
     */
    void hit() {
        hitButton.setVisible(false);
        standButton.setVisible(false);
        GameTable.getInstance().hitUser();
    }

    void stand() {
        hitButton.setVisible(false);
        standButton.setVisible(false);
        GameTable.getInstance().getUserPlayer().setStanding(true);
        GameTable.getInstance().nextTurn();
    }

    /**
     * The user's turn at a seat: hit, and stand once the hand may stand.
     */
    public void setPlayerHighlight(boolean value) {
        showHit();
        standButton.setVisible(value);
    }

    /**
     * The user's turn as dealer: hit, and once the hand may be checked, the seats' own buttons.
     */
    public void setMasterHighlight(boolean value) {
        showHit();
        if (value) {
            GameTable.getInstance().resetHands();
        }
    }

    /**
     * A hand of five cards takes no more.
     */
    private void showHit() {
        hitButton.setVisible(GameTable.getInstance().getUserPlayer().getCardCount() < 5);
    }

    /**
     * Shows what the user's seat won or lost this round.
     */
    public void showWinEffect() {
        BlackjackTable user = GameTable.getInstance().getUserPlayer();
        int total = user.getRoundTotal();
        resultLabel.setText((total > 0 ? "+" : "") + total + " $");
        showBalance();
    }
}
