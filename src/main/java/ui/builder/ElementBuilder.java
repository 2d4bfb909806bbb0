/*
 * Adds nothing to MarginBuilder except narrowing T to ElementWidget types.
 */
package ui.builder;

import ui.widget.ElementWidget;

abstract class ElementBuilder<T extends ElementWidget> extends MarginBuilder<T> {
}
