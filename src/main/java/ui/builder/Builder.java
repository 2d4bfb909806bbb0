/*
 * Single-method contract in which build returns one finished widget of type T.
 */
package ui.builder;

import app.scene.Widget;

public interface Builder<T extends Widget> {
    T build();
}
