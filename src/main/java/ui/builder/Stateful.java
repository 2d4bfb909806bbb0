/*
 * Empty marker type, held by WidgetBuilder as stateListener.
 */
package ui.builder;

import app.scene.Widget;

public interface Stateful<T extends Widget> {
}
