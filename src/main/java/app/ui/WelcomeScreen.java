package app.ui;

import app.common.GameConstants;
import game.screen.NavParams;
import game.screen.ScreenBase;

/**
 * The "welcome" screen: the home menu, with the player-count dialog ready for Play.
 */
public class WelcomeScreen extends ScreenBase {

    @Override
    public void init(NavParams params) {
        HomeScreen home = new HomeScreen(stage, world, pool);
        stage.drawHeader(home, 0, 0, 1);
        stage.setActor(GameConstants.ActorKey.HOME_SCREEN, home);
        stage.setActor(GameConstants.ActorKey.PLAYER_COUNT, new PlayerCountScreen(stage, world, pool));
    }
}
