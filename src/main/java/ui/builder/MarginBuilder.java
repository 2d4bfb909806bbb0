/*
 * Adds a Margin held by each builder, whose origin and size every reset sets to zero after
 * WidgetBuilder's defaults.
 */
package ui.builder;

import app.math.Margin;
import app.scene.Layout;

abstract class MarginBuilder<T extends Layout> extends WidgetBuilder<T> {
    Margin margin = new Margin(0, 0, 0, 0);

    public MarginBuilder() {
    }

    @Override
    protected void reset() {
        super.reset();
        margin.setOrigin(0, 0);
        margin.setSize(0, 0);
    }

}
