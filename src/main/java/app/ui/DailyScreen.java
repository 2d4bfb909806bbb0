/*
 * Panel that grants a fixed daily bonus. It is built hidden, and show refreshes the balance text
 * and the take button before displaying it. takeBonus adds Screen.Daily.BONUS to the player's
 * balance and sets screen.loader.taken. Once that flag is set, the button hides and further clicks
 * do nothing.
 */
package app.ui;

import app.core.ResourceLoader;
import game.screen.GameScreen;
import game.screen.GameStage;
import model.Screen;
import ui.actor.ActorBase;
import ui.frame.TextFrame;
import ui.widget.TextLabel;

/**
 * The daily bonus panel. The bonus can be taken once until the daily reset.
 */
public class DailyScreen extends BaseScreen {
    TextLabel balanceLabel;
    TextFrame takeButton;

    public DailyScreen(GameStage stage, ResourceLoader loader, Screen screen) {
        super(stage, loader, screen);
        this.buildLayout(this);
        // The panel starts hidden; show() displays it.
        setOverlayShown(false);
    }

    @Override
    public void buildLayout(ActorBase screen) {
        super.buildLayout(screen);
        screen.setSize(610, 410);
        // A translucent white backdrop behind the panel art, sized from the screen dimensions.
        loader.newImage().tint("FFFFFF", 0.8f)
                .size(GameScreen.getScreenHeight(), GameScreen.getScreenWidth())
                .place(screen, 0, 0, 1)
                .build();
        loader.newImage().texture("pn").place(screen, 0, 0, 1).build();
        loader.newLabel().font("font").text("Quà hằng ngày").place(screen, 0, 30, 3).build();
        balanceLabel = loader.newLabel().font("font").text("")
                .place(screen, 30, 120, 10)
                .build();
        takeButton = loader.newButton()
                .region("btn_dark")
                .text("Nhận " + Screen.Daily.BONUS + " $", "font", 0.8f)
                .anchor(0, 0, 1)
                .place(screen, 0, 30, 5)
                .build();
        TextFrame closeButton = loader.newButton()
                .region("close_btn")
                .place(screen, 5, 5, 18)
                .build();
        takeButton.setOnClick(this::takeBonus);
        closeButton.setOnClick(() -> setOverlayShown(false));
    }

    public void updateBalanceLabel() {
        balanceLabel.setText("Tiền của bạn: " + screen.player.balance + " $");
        // The take button shows only while the taken flag is unset.
        takeButton.setVisible(!screen.loader.taken);
    }

    public void show() {
        updateBalanceLabel();
        setOverlayShown(true);
    }

    void takeBonus() {
        // The flag is set before the balance changes, so a second click can't grant the bonus
        // twice.
        if (!screen.loader.taken) {
            screen.loader.taken = true;
            screen.player.balance += Screen.Daily.BONUS;
            updateBalanceLabel();
            // The game's own balance display is updated as well as this panel's label.
            GameScreen.getController().showBalance();
        }
    }
}
