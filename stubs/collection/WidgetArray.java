// Stand-in for the game engine's array of a widget's children: n is the size.
package w2;

import java.util.ArrayList;

import app.scene.Widget;

public class a_2 {
    public int n;
    final ArrayList<Widget> items = new ArrayList<>();

    public Widget get(int i) {
        return items.get(i);
    }

    public void add(Widget w) {
        items.add(w);
        n = items.size();
    }

    public void remove(Widget w) {
        items.remove(w);
        n = items.size();
    }

    public void insert(int i, Widget w) {
        items.add(Math.max(0, Math.min(i, n)), w);
        n = items.size();
    }

    public Widget[] toArray() {
        return items.toArray(new Widget[0]);
    }
}
