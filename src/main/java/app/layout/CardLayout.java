/*
 * Lays out blackjack table cells for the current mode, where the mode is also the number of cells.
 * Call setMode before loadCells: loadCells reads that mode's "x:y" positions, chooses the master
 * index, then builds each cell in order through buildCell, which sets it up, wires its deal button
 * and places it. Each deal button goes through commitCell, which passes the cell to the listener
 * only once the dealer's hand value reaches 15.
 */
package app.layout;

import java.util.ArrayList;
import java.util.List;

import data.LayoutData;

import app.common.GameUtils;

import math.RandomUtil;
import math.Point;

import app.game.GameTable;

import ui.actor.ActorBase;

import game.blackjack.BlackjackTable;
import app.listener.PlayerCheckListener;
import game.screen.GameScreen;

import app.common.GameConstants;

public class CardLayout extends ActorBase {

    /**
     * Sets both how many cells are built and which layout entry is read; getSpacing, isGapIndex
     * and isOffsetIndex all branch on it.
     */
    private int mode = 6;
    private final List<Point> labels = new ArrayList<>();
    private final List<BlackjackTable> cells = new ArrayList<>();
    private int masterIndex = 0;

    /**
     * Index 0 and the mode's gap index are placed at x 0 using the parsed y. Every other cell uses
     * the parsed x, with y set to getSpacing() for offset indexes or to minus a sixth of the
     * height otherwise.
     */
    private BlackjackTable buildCell(int index, float x, float y, PlayerCheckListener callback) {
        BlackjackTable cell = new BlackjackTable();
        boolean isFirst = index == 0;
        boolean isMaster = index == masterIndex;
        cell.setOrigin(1);
        cell.setupTable(isFirst,isMaster, index);
        cell.setStatusText(GameUtils.formatStatus(null));
        queueCell(cell, callback);
        if (index==0) {
            addActorAt(cell, 0.0f, y, 5);
        } else if (isGapIndex(index)) {
            addActorAt(cell, 0.0f, y, 3);
        } else {
            addActorAt(cell, x, isOffsetIndex(index) ? getSpacing() : (-getHeight()/6f), 9);
        }
        return cell;
    }

    private static void commitCell(BlackjackTable cell, PlayerCheckListener callback) {
        // Below 15 a click does nothing and the button stays visible, so the same cell can be
        // committed later.
        int handValue = GameTable.getInstance().getDealer().getHandValue();
        if (handValue >= 15) {
            cell.hideDealButton();
            callback.onPlayerChecked(cell);
        }
    }

    public List<BlackjackTable> getCells() {
        return cells;
    }

    public float getSpacing() {
        // With a height of 800, mode 6 gives 100 and mode 5 gives 200; every other mode gives 0.
        if (mode==6) return getHeight()/8f;
        if (mode==5) return getHeight()/4f;
        if (mode==3|| mode==4) return 0f;
        return 0f;
    }

    public int getMode() {
        return mode;
    }
    public void applySize() {
        resize(GameScreen.getScreenHeight(),GameScreen.getScreenWidth());
        setOrigin(1);
    }

    public void queueCell(BlackjackTable cell, PlayerCheckListener callback) {
        cell.getDealButton().setOnClick(() -> commitCell(cell, callback));
    }

    public boolean isGapIndex(int index) {
        if (mode == 2 && index == 1) return true;
        if (mode == 3 && index == 2) return true;
        if (mode == 4 && index == 2) return true;
        if (mode == 6 && index == 3) return true;
        return false;
    }

    public boolean isOffsetIndex(int index) {
        if (mode == 3 && index == 1) return true;
        if (mode == 4 && (index == 1 || index == 3)) return true;
        if (mode == 5 && (index == 2 || index == 3)) return true;
        if (mode == 6 && (index == 2 || index == 4)) return true;
        return false;
    }

    public void refreshCells() {
        for (BlackjackTable cell : this.cells)
            cell.resetTable();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void loadCells(PlayerCheckListener callback) {
        List<String> positions = LayoutData.layouts.get(this.mode).positions;
        if (!GameConstants.isMaster) {
            // Outside master mode the dealer role goes to a randomly chosen cell drawn from a
            // range starting at 1, so it is not cell 0.
            this.masterIndex = RandomUtil.randomInt(1,this.mode-1);
        } else {
            // Here the first cell is also the dealer's.
            this.masterIndex = 0;
        }

        // Positions must hold at least mode entries, each containing a colon; a shorter list or a
        // malformed entry throws here.
        for (int i = 0; i < this.mode; i++) {
            // Each entry is stored as "x:y"
            String[] pos = positions.get(i).split(":");
            BlackjackTable cell = buildCell(i, Float.parseFloat(pos[0]), Float.parseFloat(pos[1]), callback);
            cell.moveBetFrame();
            // Each cell's label anchor sits at a shared horizontal offset from a point on the
            // cell, and is stored in the same order as cells.
            this.labels.add(new Point(cell.getX(16) +  GameConstants.labelOffsetX, cell.getY(1)));
            this.cells.add(cell);
        }
    }

}
