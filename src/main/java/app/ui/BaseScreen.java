package app.ui;

import app.core.ResourceLoader;
import game.screen.GameStage;
import model.Screen;
import scene.DataEvent;
import ui.actor.ActorBase;

/**
 * A panel of the game with the stage, the resource loader and the saved data it shows.
 */
public class BaseScreen extends ActorBase {
    protected final GameStage stage;
    protected final ResourceLoader loader;
    protected final Screen screen;

    public BaseScreen(GameStage stage, ResourceLoader loader, Screen screen) {
        this.stage = stage;
        this.loader = loader;
        this.screen = screen;
    }

    /**
     * Starts the layout afresh; subclasses add their widgets after calling it.
     */
    public void buildLayout(ActorBase screen) {
        screen.clearChildren();
    }

    public void setOverlayShown(boolean shown) {
        setVisible(shown);
    }

    protected void onDataLoaded(DataEvent event) {
    }

    @Override
    public void refresh() {
        onDataLoaded(new DataEvent());
    }
}
