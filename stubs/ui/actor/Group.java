// Stand-in for the game engine's grid group: children in rows of `columns` cells (one column when
// 0), each cell the size of the largest child, padding between cells.
package ui.actor;

import app.scene.Widget;
import ui.widget.ContainerLayout;

public class Group extends ContainerLayout {
    final int columns;
    final int rows;
    float padding;

    public Group(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
    }

    public void setPadding(float padding) {
        this.padding = padding;
    }

    public void add(Widget w) {
        addActor(w);
        layout();
    }

    public void layout() {
        int count = getChildren().size;
        int perRow = columns > 0 ? columns : 1;
        float cellWidth = 0;
        float cellHeight = 0;
        for (int i = 0; i < count; i++) {
            cellWidth = Math.max(cellWidth, getChild(i).getWidth());
            cellHeight = Math.max(cellHeight, getChild(i).getHeight());
        }
        for (int i = 0; i < count; i++) {
            getChild(i).setPosition(i % perRow * (cellWidth + padding), i / perRow * (cellHeight + padding));
        }
        int rowCount = (count + perRow - 1) / perRow;
        setSize(Math.min(count, perRow) * (cellWidth + padding) - padding, rowCount * (cellHeight + padding) - padding);
    }
}
