/*
 * Modal panel for choosing a player count from 2 to 6 (default 6) and a master flag, then starting
 * a round. The constructor builds the layout and hides the panel at once; updateBalanceLabel
 * refreshes the balance text and shows the panel again. The plus and minus buttons go through
 * changePlayerCount, which clamps the count and updates its label. The start button copies the
 * count and checkbox state into GameConstants and then opens the play screen.
 */
package app.ui;

import app.core.ResourceLoader;
import game.screen.GameScreen;
import game.screen.GameStage;
import game.screen.NavParams;
import model.Screen;
import app.common.GameConstants;
import scene.InputEvent;
import ui.widget.CheckBox;
import ui.widget.ImageWidget;
import ui.widget.TextLabel;
import app.render.ClickListener;
import ui.actor.ActorBase;
import ui.frame.TextFrame;

public class PlayerCountScreen extends BaseScreen {
    ImageWidget background;
    TextLabel balanceLabel;
    TextLabel playerCountLabel;
    CheckBox masterCheckBox;
    TextFrame increaseButton;
    TextFrame decreaseButton;
    TextFrame startButton;

    /**
     * Starts at 6 to match the initial "6" text of playerCountLabel; changePlayerCount keeps it
     * within 2..6.
     */
    int playerCount = 6;

    public PlayerCountScreen(GameStage stage, ResourceLoader loader, Screen screen) {
        super(stage, loader, screen);
        this.buildLayout(this);
        // The panel starts hidden and clears the stage-wide overlay; it becomes visible only
        // through updateBalanceLabel.
        this.onCloseClicked();
    }

    private void onDecreaseClicked(){
        changePlayerCount(-1);
    }

    private void onIncreaseClicked(){
        changePlayerCount(+1);
    }

    private void onStartClicked(){
        startGame();
    }

    @Override
    public void buildLayout(ActorBase screen) {
        super.buildLayout(screen);
        screen.setSize(610, 410);
        this.background = loader.newImage()
                .tint("FFFFFF", 0.8f)
                .size(GameScreen.getScreenHeight(), GameScreen.getScreenWidth())
                .place(screen, 0, 0, 1)
                .build();

        loader.newImage().texture("pn").
                place(screen, 0, 0, 1).
                build();


        loader.newLabel().font("font")
                .text("Chọn số người chơi")
                .scale(1.1f,1.1f)
                .place(this,0,-100,3)
                .build();

        balanceLabel = loader.newLabel().font("font")
                .text("Tiền của bạn:        "+ this.screen.player.balance)
                .place(this,30,50,10)
                .build();


         TextLabel playerNumberLabel = loader.newLabel().font("font")
                .text("Số người chơi: ")
                .place(this,30,140,10)
                .build();

        // The minus button, count label and plus button run left to right. Each sits 20 units past
        // the right edge of the widget before it, measured once at build time.
        decreaseButton = loader.newButton()
                .region("checkBox")
                .text("-", "font", 1.0f)
                .anchor( 0, 0,1)
                .place(this, playerNumberLabel.getX()+playerNumberLabel.getTextWidth()+20, 135, 10)
                .build();

        playerCountLabel = loader.newLabel().font("font")
                .text("6")
                .place(this,decreaseButton.getX() + decreaseButton.getWidth()+20,140,10)
                .build();

        increaseButton = loader.newButton()
                .region("checkBox")
                .text("+", "font", 1.0f)
                .anchor( 0, 0,1)
                .place(this, playerCountLabel.getX() + playerCountLabel.getTextWidth()+20, 135, 10)
                .build();

        loader.newLabel().font("font")
                .text("Làm nhà cái: ")
                .place(this,35,240,10)
                .build();

        // The checkbox starts checked and lines up with the minus button's x.
        this.masterCheckBox = loader.newCheckBox().checked(true)
.checkedRegion("checkBox_checked").region("checkBox")
                .place(this,decreaseButton.getX(),235,10)
                .build();
        // Only plays a click sound; startGame reads the checked state later.
        masterCheckBox.setChangeListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameScreen.getWorld().playSound("click");
            }
        });

         startButton = loader.newButton()
                .region("btn_dealing_card")
                .text("Bắt đầu", "font", 1f)
                .anchor( 0, 0,1)
                .place(this, 0,10,5)
                .build();

        TextFrame closeButton = loader.newButton()
                .region("close_btn")
                .place( this, 5,5,18)
                .build();

        decreaseButton.setOnClick(() -> this.onDecreaseClicked());
        increaseButton.setOnClick(() -> this.onIncreaseClicked());
        startButton.setOnClick(() -> this.onStartClicked());
        closeButton.setOnClick(this::onCloseClicked);
    }

    // Giới hạn số người chơi trong khoảng 2..6
    void changePlayerCount(int delta){
        // Example: at 6, a +1 gives 7, which is clamped back to 6; at 2, a -1 gives 1, which is
        // clamped to 2. The label always shows the clamped value.
        playerCount += delta;
        if (playerCount > 6) {
            playerCount = 6;
        }
        if (playerCount < 2) {
            playerCount = 2;
        }
        playerCountLabel.setText(playerCount + "");
        System.out.println("change number Player: " + playerCount);
    }

    public void onCloseClicked() {
        this.setOverlayShown(false);
        this.stage.hideOverlay();
    }

    void startGame() {
        // These static fields are the only way the choices are passed on, and both are written
        // before openScreen is called.
        GameConstants.playerCount = this.playerCount;
        System.out.println("total player: "+ this.playerCount);
        System.out.println("is master: "+ masterCheckBox.isChecked());
        GameConstants.isMaster = masterCheckBox.isChecked();
        stage.screen.openScreen(NavParams.obtain("welcome","",0,0.0f,Boolean.TRUE),"play");
    }

    /**
     * The text now carries a "$" suffix, and the panel is shown; this is the method that makes the
     * panel visible.
     */
    public void updateBalanceLabel() {
        balanceLabel.setText("Tiền của bạn:        "+screen.player.balance+"$");
        this.setOverlayShown(true);
    }


}
