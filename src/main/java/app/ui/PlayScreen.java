/*
 * Builds the play table when the screen opens. A card layout is sized for the configured seat
 * count, and the shared GameTable is bound to it with a fresh RuleSet. Then the controls view and
 * the speed, star and registration overlays are registered on the stage by key.
 */
package app.ui;

import app.common.GameConstants;
import app.game.GameTable;
import app.layout.CardLayout;
import app.rules.RuleSet;
import game.screen.NavParams;
import game.screen.ScreenBase;

/**
 * The "play" screen: the card table with GameConstants.playerCount seats and the user's controls.
 */
public class PlayScreen extends ScreenBase {

    @Override
    public void init(NavParams params) {
        CardLayout layout = new CardLayout();
        layout.setMode(GameConstants.playerCount);
        layout.applySize();
        GameTable table = GameTable.getInstance();
        table.bind(layout, stage, new RuleSet());
        // bind comes first, so setUp runs with this layout, stage and rule set.
        table.setUp();
        TableView view = new TableView(stage, world, pool);
        stage.drawHeader(view, 0, 0, 10);
        stage.setActor(GameConstants.ActorKey.TABLE_VIEW, view);
        stage.setActor(GameConstants.ActorKey.SPEED_PANEL, new SpeedPanel(stage, world, pool));
        stage.setActor(GameConstants.ActorKey.STAR_EFFECT, new StarEffect(stage, world, pool));
        stage.setActor(GameConstants.ActorKey.REGISTER_DIALOG, new RoomRegisteredDialog(stage, world, pool));
    }
}
