package app.ui;

import app.core.ResourceLoader;
import game.screen.GameStage;
import model.Screen;
import actions.ActionFactory;
import ui.widget.ImageWidget;

/**
 * A star that grows and shrinks once over the table, then leaves the overlay.
 */
public class StarEffect extends BaseScreen {
    final ImageWidget star;

    public StarEffect(GameStage stage, ResourceLoader loader, Screen screen) {
        super(stage, loader, screen);
        star = loader.newImage().region("star").build();
        star.setOrigin(1);
        addChild(star, 0, 0, 1);
    }

    /**
     * Runs the animation, then onDone.
     */
    public void play(Runnable onDone) {
        star.clearActions();
        star.setScale(0, 0);
        star.addAction(ActionFactory.sequence(
                ActionFactory.scaleTo(1.2f, 1.2f, 0.3f),
                ActionFactory.scaleTo(1f, 1f, 0.3f),
                ActionFactory.run(() -> {
                    stage.hideOverlay();
                    onDone.run();
                })));
    }
}
