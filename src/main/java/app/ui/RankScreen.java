/*
 * Scrollable ranking board drawn over a translucent full-screen backdrop. The constructor builds
 * the board and closes it. openBoard shows the board and rebuilds its rows, while a tap on the
 * backdrop or a call to closeBoard hides it. Rows are sprites made by createRankRow and held in a
 * container that scrolls only vertically.
 */
package app.ui;

import app.core.ResourceLoader;
import game.screen.GameScreen;
import game.screen.GameStage;
import model.Screen;
import scene.InputEvent;
import app.scene.Widget;
import ui.widget.ContainerWidget;
import ui.widget.ImageWidget;
import app.render.ClickListener;
import ui.actor.ActorBase;
import ui.actor.Group;

public class RankScreen extends BaseScreen {

    ContainerWidget rankList;
    Group rankContent;
    ImageWidget background;

    public RankScreen(GameStage stage, ResourceLoader loader, Screen screen) {
        super(stage, loader, screen);
        this.buildLayout(this);
        closeBoard();
    }

    @Override
    public void buildLayout(ActorBase screen) {
        super.buildLayout(screen);
        screen.setSize(610, 720);
        this.background = loader.newImage()
                .tint("FFFFFF", 0.8f)
                .size(GameScreen.getScreenHeight(), GameScreen.getScreenWidth())
                .place(screen, 0, 0, 1)
                .build();


        loader.newImage().texture("pn_big").
                place(screen, 0, 0, 1).
                build();

        loader.newButton()
                .region("")
                .text("Bảng xếp hạng","font", 1)
                .anchor( 0, 0, 3)
                .place(screen,0, -100, 3)
                .build();

        // With the 610x720 size set above on this panel, the list is 549 by 648.
        float listWidth = getWidth() * 0.9f;
        float listHeight = getHeight() * 0.9f;

        rankContent = GameScreen.getWorld().newList()
                .build();

        rankList = GameScreen.getWorld().newContainer()
                .content(rankContent) // danh sách nội dung
                .scrollable(false, true)
                .size(listWidth, listHeight)
                .build();

        rankList.setAlignment(1);

        addChild(rankList, 0, 0, 1);

        // Chạm vào nền thì đóng bảng
        background.addListener(new ClickListener( ) {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                closeBoard();
            }
        });

    }

    /**
     * Builds a 450x80 row with a frame image and two labels of fixed width, 150 and 300, added at
     * alignments 9 and 17; both labels show "???".
     */
    public ActorBase createRankRow(String rank, String name) {
        ActorBase rankRow = loader.createSprite(450, 80);
        rankRow.setAlignment(1);

        loader.newImage()
                .texture("frm_rank")
                .place(rankRow, 0, 0, 1)
                .build();



        Widget rankLabel = loader.newLabel().text("???").font("font").build();
        rankLabel.setWidth(150);

        Widget nameLabel = loader.newLabel().text("???").font("font").build();
        nameLabel.setWidth(300);

        rankRow.addChild(rankLabel, 0, 0, 9);

        rankRow.addChild(nameLabel, 0, 0, 17);

        return rankRow;
    }

    /**
     * Each call replaces the rows with 20 new ones and lays the list out again after every add.
     */
    public  void populateRows(){
        rankContent.clearChildren();
        for (int i = 0; i < 20; i++) {
            ActorBase row = createRankRow("", "");
            rankContent.add(row);
            rankContent.layout();

        }
    }


    public void closeBoard() {
        this.setOverlayShown(false);
    }

    /**
     * The board is shown before it is filled, so each open displays a freshly rebuilt set of 20
     * rows.
     */
    public void openBoard() {
        this.setOverlayShown(true);
        populateRows();
    }

}
