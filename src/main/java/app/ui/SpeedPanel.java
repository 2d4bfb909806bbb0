/*
 * Small panel whose one label shows the game speed as a multiplier. It starts with empty text, and
 * setSpeed(2) shows "x2".
 */
package app.ui;

import app.core.ResourceLoader;
import game.screen.GameStage;
import model.Screen;
import ui.widget.TextLabel;

/**
 * Shows the game speed.
 */
public class SpeedPanel extends BaseScreen {
    final TextLabel speedLabel;

    public SpeedPanel(GameStage stage, ResourceLoader loader, Screen screen) {
        super(stage, loader, screen);
        speedLabel = loader.newLabel().font("font").text("").build();
        addChild(speedLabel, 0, 0, 1);
    }

    public void setSpeed(int speed) {
        speedLabel.setText("x" + speed);
    }
}
