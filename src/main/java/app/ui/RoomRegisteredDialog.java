/*
 * Builds a confirmation panel with a translucent backdrop, a wrapped message and one confirm
 * button. It stays hidden until showRegistrationStatus picks the message and shows it.
 */
package app.ui;

import app.core.ResourceLoader;
import game.screen.GameScreen;
import game.screen.GameStage;
import model.Screen;
import ui.widget.TextLabel;
import ui.actor.ActorBase;
import ui.frame.TextFrame;

/**
 * Notice shown after the player signs up to leave, or cancels that request. Pressing the button
 * closes it through the controller.
 */
public class RoomRegisteredDialog extends BaseScreen {
    TextLabel messageLabel;

    public RoomRegisteredDialog(GameStage stage, ResourceLoader loader, Screen screen) {
        super(stage, loader, screen);
        this.buildLayout(this);
        // Starts hidden and also clears the stage-wide overlay.
        resetState();
    }

    /**
     * Closing goes through the shared controller instead of hiding this panel directly.
     */
    private static void closeDialog() {
        GameScreen.getController().closeDialog();
    }

    @Override
    public void buildLayout(ActorBase screen) {
        super.buildLayout(screen);
        screen.setSize(610, 410);

        loader.newImage().tint("FFFFFF", 0.8f)
                .size(GameScreen.getScreenHeight(), GameScreen.getScreenWidth())
                .place(screen, 0, 0, 1)
                .build();


        loader.newImage().texture("pn").
                place(screen, 0, 0, 1).
                build();

        messageLabel = loader.newLabel().text("")
                .font("font")
                .wrap(true)
                .place(this,0,0,1)
                .build();
        messageLabel.setSize(500,200);
        messageLabel.setText("Đã đăng ký rời phòng!\n Bạn sẽ thoát sau khi ván chơi kết thúc!");
        // Centers the 500-wide label horizontally; with the 610 panel width its x is 305 - 250 =
        // 55.
        messageLabel.setX(screen.getWidth() /2 - messageLabel.getWidth() /2);

        TextFrame button = loader.newButton()
                .region("btn_dark")
                .text("Đồng ý", "font", 1f)
                .anchor( 0, 0,1)
                .place(screen,0,20,5)
                .build();

        button.setOnClick(()-> closeDialog());

    }

     public void resetState(){
        this.setOverlayShown(false);
        this.stage.hideOverlay();
     }


     /**
      * true selects the registered message and false the cancelled one; in both cases the panel is
      * then shown.
      */
     public void showRegistrationStatus(boolean isRegistered){
        messageLabel.setText(isRegistered ?
                "Đã đăng ký rời phòng!\n Bạn sẽ thoát sau khi ván chơi kết thúc!"
                : "Đã hủy đăng ký rời phòng!!");
         this.setOverlayShown(true);
     }

}
