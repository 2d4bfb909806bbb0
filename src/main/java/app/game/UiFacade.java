/*
 * Gives the game code one place to reach screen widgets. Each method looks up an actor on the
 * stage by its key and casts it, and the overlay methods draw the actor before updating it. Most
 * lookups do nothing when the actor is missing. getTableView, setHighlight and refreshTable use
 * the table view without that check.
 */
package app.game;

import app.common.GameConstants;

import app.core.ResourceLoader;

import app.ui.BaseScreen;
import app.ui.HomeScreen;
import app.ui.PlayerCountScreen;
import app.ui.RoomRegisteredDialog;
import app.ui.SpeedPanel;
import app.ui.StarEffect;
import app.ui.TableView;

import model.Screen;

import game.blackjack.BlackjackTable;
import game.screen.GameStage;

public class UiFacade {
    GameStage stage;
    ResourceLoader audio;
    Screen assets;

    public UiFacade(GameStage stage, ResourceLoader audio, Screen assets) {
        this.stage = stage;
        this.audio = audio;
        this.assets = assets;
    }


    public TableView getTableView() {
        return (TableView) stage.getActor(GameConstants.ActorKey.TABLE_VIEW);
    }

    /**
     * Resets the registration dialog's state, if the dialog exists.
     */
    public void closeDialog() {
        RoomRegisteredDialog dialog = (RoomRegisteredDialog) stage.getActor(GameConstants.ActorKey.REGISTER_DIALOG);
        if (dialog != null) dialog.resetState();
    }

    /**
     * Draws the speed panel and sets its speed. Nothing happens when the panel is missing.
     */
    public void setSpeed(int gameSpeed) {
        SpeedPanel hud = (SpeedPanel) stage.getActor(GameConstants.ActorKey.SPEED_PANEL);
        if (hud != null) {
            stage.drawOverlay(hud, 0, 0, 1);
            hud.setSpeed(gameSpeed);
        }
    }
    /**
     * Draws the star effect and plays it with onDone. When no star effect is registered, onDone is
     * never run.
     */
    public void playThen(Runnable onDone){
        StarEffect star = (StarEffect) stage.getActor(GameConstants.ActorKey.STAR_EFFECT);
        if (star != null) {
            stage.drawOverlay(star, 0, 0, 1);
            star.play(onDone);
        }
    }

    public void showExitRegistration(boolean registered){
        RoomRegisteredDialog dialog = (RoomRegisteredDialog) stage.getActor(GameConstants.ActorKey.REGISTER_DIALOG);
        if (dialog != null) {
            stage.drawOverlay(dialog, 0, 0, 1);
            dialog.showRegistrationStatus(registered);
        }
    }
    /**
     * Draws the player-count overlay and refreshes its balance label.
     */
    public void showPlayerCount(){
        PlayerCountScreen bar = (PlayerCountScreen) stage.getActor(GameConstants.ActorKey.PLAYER_COUNT);
        if (bar != null) {
            stage.drawOverlay(bar, 0, 0, 1);
            bar.updateBalanceLabel();
        }
    }
    /**
     * The highlight goes to the dealer's area when the seat shows the dealer hand, and to the
     * player's area otherwise.
     */
    public void setHighlight(BlackjackTable player, boolean value){
        boolean isMaster = player.isMasterVisible();
        TableView table = (TableView) stage.getActor(GameConstants.ActorKey.TABLE_VIEW);
        if (isMaster) {
            table.setMasterHighlight(value);
        } else {
            table.setPlayerHighlight(value);
        }
    }

    public void refreshTable(){
        ((TableView) stage.getActor(GameConstants.ActorKey.TABLE_VIEW)).refresh();
    }

    /**
     * The home screen while it shows the balance, or null.
     */
    public BaseScreen getCurrentScreen() {
        HomeScreen home = (HomeScreen) stage.getActor(GameConstants.ActorKey.HOME_SCREEN);
        // A home screen that is not attached to any stage counts as not showing, so null is
        // returned.
        return home != null && home.getStage() != null ? home : null;
    }

    public void showBalance(){
        HomeScreen home = (HomeScreen) stage.getActor(GameConstants.ActorKey.HOME_SCREEN);
        if (home != null) home.showBalance();
    }
}
