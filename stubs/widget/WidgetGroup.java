// Stand-in for the game engine's stage: a root group the size of the world, stage-level actions,
// and input: a touch goes to the topmost visible, touchable widget under it; on touch-up the
// listeners of that widget and its parents get touchUp, and clicked when the touch also ends over
// their widget. It draws nothing.
package widget;

import java.util.ArrayList;

import app.render.ClickListener;
import app.scene.Action;
import app.scene.Layout;
import app.scene.Widget;
import engine.InputAdapter;
import math.Point;
import render.RenderContext;
import render.Viewport;
import scene.InputEvent;

public class WidgetGroup extends InputAdapter {
    final RenderContext context;
    final Layout root = new Layout() {
        @Override
        public WidgetGroup getStage() {
            return WidgetGroup.this;
        }
    };
    Widget pressed;

    public WidgetGroup(RenderContext context) {
        this.context = context;
        root.setSize(getStageWidth(), getStageHeight());
    }

    public Viewport getViewport() {
        return context.getViewport();
    }

    public float getStageWidth() {
        return getViewport().getWorldWidth();
    }

    public float getStageHeight() {
        return getViewport().getWorldHeight();
    }

    public Layout getRoot() {
        return root;
    }

    public void addActor(Widget w) {
        root.addActor(w);
    }

    /** Removes every widget and stage-level action. */
    public void reset() {
        root.clearChildren();
        root.clearActions();
    }

    public void addAction(Action action) {
        root.addAction(action);
    }

    public void act(float delta) {
        root.act(delta);
    }

    public void draw() {
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        Point p = getViewport().toWorld(screenX, screenY);
        pressed = root.hit(p.x, p.y);
        return pressed != null;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        Widget target = pressed;
        pressed = null;
        if (target == null) {
            return false;
        }
        Point p = getViewport().toWorld(screenX, screenY);
        Widget over = root.hit(p.x, p.y);
        InputEvent event = new InputEvent();
        for (Widget w = target; w != null; w = w.getParent()) {
            Point local = w.stageToLocal(new Point(p.x, p.y));
            for (ClickListener l : new ArrayList<>(w.getListeners())) {
                l.touchUp(event, local.x, local.y);
                if (isSelfOrParent(w, over)) {
                    l.clicked(event, local.x, local.y);
                }
            }
        }
        return true;
    }

    private static boolean isSelfOrParent(Widget w, Widget of) {
        for (; of != null; of = of.getParent()) {
            if (of == w) {
                return true;
            }
        }
        return false;
    }
}
