/*
 * Builds the main menu and routes its taps to handler methods. The menu has a background, a logo,
 * a tappable wallet label, three stacked menu buttons and a daily button that pulses without end.
 * The rank and daily panels are created and attached as children. The play handler checks whether
 * the player can afford a round, then asks the shared controller for either the player-count
 * screen or the balance screen. The wallet label first shows the bare balance; later updates on
 * tap, on data load or through showBalance add a " $" suffix.
 */
package app.ui;

import app.core.ResourceLoader;
import game.screen.GameScreen;
import game.screen.GameStage;
import threading.UiThread;
import model.Screen;
import app.common.GameConstants;
import scene.DataEvent;
import actions.ActionFactory;
import ui.actor.ActorBase;
import ui.frame.TextFrame;

public class HomeScreen extends BaseScreen {
    TextFrame playButton;
    TextFrame rateButton;
    TextFrame rankButton;
    TextFrame dailyButton;
    TextFrame walletLabel;
    RankScreen rankScreen;
    DailyScreen dailyScreen;
    ActorBase buttonPanel = null;

    /**
     * The layout is built in the constructor, so every widget and child panel exists once
     * construction returns.
     */
    public HomeScreen(GameStage stage, ResourceLoader loader, Screen screen) {
        super(stage, loader, screen);
        this.buildLayout(this);
    }

    /**
     * Asks the player model to refresh against the default bet before reading the balance, so the
     * label shows the value after that refresh.
     */
    private void refreshBalance() {
        this.screen.player.refresh(GameConstants.defaultBet());
        this.walletLabel.setText(this.screen.player.balance + " $");
    }

    @Override
    public void buildLayout(ActorBase screen) {
        super.buildLayout(screen);
        screen.setSize(GameScreen.getScreenHeight(), GameScreen.getScreenWidth());

        GameScreen.getWorld().newImage().texture("bg_main")
                .place(screen, 0, 0, 1)
                .build();
        GameScreen.getWorld().newImage().texture("Logo")
                .place(screen, 60, 150, 3)
                .build();

        // Khởi tạo và gán vào biến lớp
        this.walletLabel = loader.newButton()
                .region("Home_wallet")
                .text("" + this.screen.player.balance, "font",0.8f)
                .anchor(80,0,9)
                .place(screen, 0, 60, 17)
                .build();

        buildMenuButtons();

        // Kích hoạt click
        walletLabel.setOnClick(this::onWalletTapped);

        // The daily button pulses by scaling to 1.1 over 0.3 s and back to 1 over 0.3 s, a 0.6 s
        // cycle repeated forever.
        this.dailyButton = loader.newButton()
                .region("btn_daily")
                .place( screen, 20,60, 9)
                .build();

        dailyButton.setAlignment(1);

        // animation
        dailyButton.addAction(ActionFactory.repeat(
                ActionFactory.sequence(
                        ActionFactory.scaleTo(1.1f, 1.1f, 0.3f),
                        ActionFactory.scaleTo(1f, 1f, 0.3f)
                )
        ));


        // Sự kiện click
        dailyButton.setOnClick(this::onDailyClicked);


        // The rank panel is closed before it is attached, so it stays hidden until onRankClicked
        // opens it.
        this.rankScreen = new RankScreen(stage, loader, this.screen);
        rankScreen.buildLayout(rankScreen);
        rankScreen.closeBoard();
        addChild(rankScreen,0.0f,0.0f,1);

        // The daily panel's balance label is filled in before the panel is attached as a child.
        dailyScreen = new DailyScreen(stage, loader, this.screen);
        dailyScreen.buildLayout(dailyScreen);
        dailyScreen.updateBalanceLabel();
        addChild(dailyScreen,0.0f,0.0f,1);

    }

    /**
     * Posts the refresh to the UI thread instead of running it inside the click callback.
     */
    void onWalletTapped() {
        UiThread.post(()->this.refreshBalance());

    }

    /**
     * The rate button only saves the loader's settings.
     */
    void onRateClicked() {
        loader.settings.save();
    }

    /**
     * The buttons are stacked 120 units apart (y 140, 260, 380) inside a 720x500 panel, and that
     * panel is placed at a y offset of -130 on this screen.
     */
    void buildMenuButtons() {

        // -------------------- Builder nút --------------------
        buttonPanel = new ActorBase();
        buttonPanel.setSize(720, 500);
       addChild(buttonPanel,0.0f, -130,1);

        playButton = loader.newButton()
                .region("Button_big")
                .text("Chơi Ngay","font", 0.8f)
                .anchor( 0, 0, 1)
                .place(buttonPanel, 0, 140, 3)
                .build();

        rateButton = loader.newButton()
                .region("Button_big")
                .text("Đánh giá","font", 0.8f)
                .anchor( 0, 0, 1)
                .place(buttonPanel, 0, 260, 3)
                .build();

        rankButton = loader.newButton()
                .region("Button_big")
                .text("Xếp hạng","font", 0.8f)
                .anchor( 0, 0, 1)
                .place(buttonPanel, 0, 380, 3)
                .build();

        playButton.setOnClick(this::onPlayClicked);
        rateButton.setOnClick(this::onRateClicked);
        rankButton.setOnClick(this::onRankClicked);


    }

    void onDailyClicked() {
        System.out.println("show daily");
        dailyScreen.show();
    }

    void onRankClicked() {
        System.out.println("show rank");
        rankScreen.openBoard();
    }

    /**
     * A player who cannot afford a round is sent to the balance screen instead of the player-count
     * screen.
     */
    void onPlayClicked(){
        if (screen.player.canAfford()) {
            GameScreen.getController().showPlayerCount();
        }
        else {
            GameScreen.getController().showBalance();
        }
    }

    public void showBalance() {
        walletLabel.setText(this.screen.player.balance + " $");
    }

    @Override
    protected void onDataLoaded(DataEvent event) {
        super.onDataLoaded(event);
        // A null event leaves the label untouched; any other event redraws it with the current
        // balance.
        if (event != null)   showBalance();

    }
}
