/*
 * Builds a Group grid from a column count, row count and padding, then applies the common widget
 * properties. columns, rows and padding start at zero, and reset does not clear them, so a reused
 * GridBuilder keeps earlier values.
 */
package ui.builder;

import ui.actor.Group;

public class GridBuilder extends LayoutBuilder<Group> {
    private int columns;
    private int rows;
    private float padding;

    public GridBuilder() {

        // No create method exists here, so the constructor sets the WidgetBuilder defaults.
        reset();
    }

    @Override
    public Group build() {
        Group group = new Group(columns, rows);
        group.setPadding(padding);
        applyTo(group);
        return group;
    }

    public GridBuilder columns(int columns) {
        this.columns = columns;
        return this;
    }

    public GridBuilder padding(float padding) {
        this.padding = padding;
        return this;
    }

    public GridBuilder setRows(int rows) {
        this.rows = rows;
        return this;
    }
}
