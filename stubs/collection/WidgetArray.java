// Stand-in for the game engine's array of a widget's children.
package collection;

import java.util.ArrayList;

import app.scene.Widget;

public class WidgetArray {
    public int size;
    final ArrayList<Widget> items = new ArrayList<>();

    public Widget get(int i) {
        return items.get(i);
    }

    public void add(Widget w) {
        items.add(w);
        size = items.size();
    }

    public void remove(Widget w) {
        items.remove(w);
        size = items.size();
    }

    public void insert(int i, Widget w) {
        // An index below zero or past size is clamped here, where the engine's array throws
        // IndexOutOfBoundsException.
        items.add(Math.max(0, Math.min(i, size)), w);
        size = items.size();
    }

    public Widget[] toArray() {
        return items.toArray(new Widget[0]);
    }
}
