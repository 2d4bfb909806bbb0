/*
 * Drives the launcher activity for tests. The constructor starts it and lets three seconds of
 * main-looper time pass. Queries walk the stage's visible widget tree to find labels and buttons.
 * tap() converts a widget's centre from stage units to screen pixels and sends a down and an up
 * touch to the activity's content view. Time passes only when idle() advances the main looper's
 * clock, so tests call it between actions.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.scene.Layout;
import app.scene.Widget;
import engine.Engine;
import game.screen.GameScreen;
import math.Point;
import app.text.TextureRegion;
import ui.frame.TextFrame;
import ui.widget.ImageWidget;
import ui.widget.TextLabel;

/**
 * Runs the game from its launcher activity, as a user does: frames pass, and taps go to the
 * activity's view at the screen position of a widget.
 */
public class Driver {
    public final ActivityController<LauncherActivity> controller;

    public Driver() {
        controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        // Lets the start-up frames run so the first screen is in place before a test queries it.
        idle(3000);
    }

    public void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Every widget on the stage that shows, parents before children. */
    public List<Widget> shown() {
        List<Widget> out = new ArrayList<>();
        collect(GameScreen.getStage().getRoot(), out);
        return out;
    }

    private static void collect(Widget w, List<Widget> out) {
        // A hidden widget prunes its whole subtree, so the children of a hidden layout are never
        // listed, even if they are visible themselves.
        if (!w.isVisible()) return;
        out.add(w);
        if (w instanceof Layout) {
            for (Widget c : ((Layout) w).getChildren().toArray()) collect(c, out);
        }
    }

    public <T extends Widget> List<T> shown(Class<T> type, Predicate<T> test) {
        List<T> out = new ArrayList<>();
        for (Widget w : shown()) if (type.isInstance(w) && test.test(type.cast(w))) out.add(type.cast(w));
        return out;
    }

    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (TextLabel l : shown(TextLabel.class, l -> true)) out.add(l.getText().toString());
        return out;
    }

    /** The shown button whose label reads text. */
    public TextFrame button(String text) {
        List<TextFrame> found = shown(TextFrame.class, b -> {
            for (TextLabel l : new Driver.Children(b).labels()) if (l.getText().toString().equals(text)) return true;
            return false;
        });
        if (found.isEmpty()) throw new AssertionError("no button " + text + " in " + texts());
        // When several buttons match, the one the walk reached last is returned, so a later or
        // deeper button wins over an earlier one with the same label.
        return found.get(found.size() - 1);
    }

    /** The shown button drawn with the named image, for buttons without a label. */
    public TextFrame imageButton(String region) {
        TextureRegion r = GameScreen.getWorld().loadRegion(region);
        List<TextFrame> found = shown(TextFrame.class,
                b -> b.getChildren().size > 0 && b.getChild(0) instanceof ImageWidget && ((ImageWidget) b.getChild(0)).getRegion() == r);
        if (found.isEmpty()) throw new AssertionError("no button " + region + " in " + texts());
        return found.get(found.size() - 1);
    }

    /** Taps the middle of the widget on the screen. */
    public void tap(Widget w) {
        Point p = w.toStage(new Point(w.getWidth() / 2, w.getHeight() / 2));
        // Stage units are scaled to pixels by the ratio of screen size to stage size; for example,
        // x 400 on an 800-wide stage shown on a 1600-pixel screen taps at x 800.
        float sx = p.x * Engine.graphics.getWidth() / GameScreen.getStage().getStageWidth();
        float sy = p.y * Engine.graphics.getHeight() / GameScreen.getStage().getStageHeight();
        View view = ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a click; idle(50) then lets a frame
        // handle it.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, sx, sy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, sx, sy, 0));
        idle(50);
    }

    public void tap(String text) {
        tap(button(text));
    }

    static class Children {
        final Layout layout;

        Children(Layout layout) {
            this.layout = layout;
        }

        List<TextLabel> labels() {
            List<TextLabel> out = new ArrayList<>();
            for (Widget c : layout.getChildren().toArray()) if (c instanceof TextLabel) out.add((TextLabel) c);
            return out;
        }
    }
}
