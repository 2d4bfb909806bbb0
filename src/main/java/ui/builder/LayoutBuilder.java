/*
 * Adds nothing to ElementBuilder except narrowing T to ContainerLayout types.
 */
package ui.builder;

import ui.widget.ContainerLayout;

public abstract class LayoutBuilder<T extends ContainerLayout> extends ElementBuilder<T> {
}
