package app;

import app.preferences.Config;
import app.preferences.PreferenceStore;
import app.ui.PlayScreen;
import app.ui.WelcomeScreen;
import game.screen.GameScreen;
import game.screen.NavParams;

/**
 * The game: a square 1280 world with the "welcome" and "play" screens. The Back key opens
 * "welcome".
 */
public class BlackjackGame extends GameScreen {

    public BlackjackGame(PreferenceStore settings, Config config) {
        super(settings, config, 0, 0, 1280, 1280, "xidach", false);
    }

    @Override
    protected void initScene() {
        putScreen(4, "welcome", new WelcomeScreen());
        putScreen(-1, "play", new PlayScreen());
    }

    @Override
    protected void onLoaded() {
        openScreen(NavParams.obtainCleared(), "welcome");
    }

    @Override
    protected void onUpdate(float progress) {
        // The stand-in renderer draws no loading bar; loading shows once the home screen opens.
    }
}
