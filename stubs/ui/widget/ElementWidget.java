// Stand-in for the game engine's layout element: a group laid out by its parent.
package ui.widget;

import app.scene.Layout;

public class ElementWidget extends Layout {
}
