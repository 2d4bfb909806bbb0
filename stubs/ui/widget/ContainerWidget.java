// Stand-in for the game engine's container: holds one layout as its child.
package ui.widget;

public class ContainerWidget extends ElementWidget {
    boolean expandX;
    boolean expandY;
    boolean scrollX;
    boolean scrollY;

    public ContainerWidget(ContainerLayout layout) {
        if (layout != null) {
            addActor(layout);
        }
    }

    public void setExpand(boolean x, boolean y) {
        expandX = x;
        expandY = y;
    }

    public void setScrollable(boolean x, boolean y) {
        scrollX = x;
        scrollY = y;
    }
}
