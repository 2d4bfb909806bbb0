// Stand-in for the game engine's action factory: timed actions that really elapse in act(delta).
package actions;

import java.util.Arrays;
import java.util.List;

import app.scene.Action;
import app.scene.Widget;
import math.Interpolation;

/**
 * Builds timed actions whose update gets the fraction of the duration elapsed so far, summed from
 * the delta of each act call; a zero or negative duration finishes on its first call. A sequence
 * moves on at most one action per act call, so a run() after a fade fires on the next frame, and
 * time left over from a finished action is not carried on. A parallel stops calling each action
 * once it has finished. A repeat restarts its action each time it finishes and never reports
 * itself done.
 */
public final class ActionFactory {

    /** An action spread over a duration; update gets the fraction done, 0 to 1. */
    static class Timed extends Action {
        final float duration;
        final Interpolation interpolation;
        float time;
        boolean began;

        Timed(float duration, Interpolation interpolation) {
            this.duration = duration;
            this.interpolation = interpolation;
        }

        void begin() {
        }

        void update(float percent) {
        }

        @Override
        public boolean act(float delta) {
            if (!began) {
                began = true;
                begin();
            }
            time += delta;
            float percent = duration <= 0 ? 1 : Math.min(1, time / duration);
            update(interpolation == null ? percent : interpolation.apply(percent));
            return percent >= 1;
        }

        @Override
        public void restart() {
            time = 0;
            began = false;
        }
    }

    /** Runs its actions one after another. */
    static class Sequence extends Action {
        final List<Action> actions;
        int index;

        Sequence(Action... actions) {
            this.actions = Arrays.asList(actions);
        }

        @Override
        public void setTarget(Widget target) {
            super.setTarget(target);
            for (Action a : actions) {
                a.setTarget(target);
            }
        }

        @Override
        public boolean act(float delta) {
            if (index < actions.size() && actions.get(index).act(delta)) {
                index++;
            }
            return index >= actions.size();
        }

        @Override
        public void restart() {
            index = 0;
            for (Action a : actions) {
                a.restart();
            }
        }
    }

    /** Runs its actions together; done when all are. */
    static class Parallel extends Sequence {
        final boolean[] done;

        Parallel(Action... actions) {
            super(actions);
            done = new boolean[actions.length];
        }

        @Override
        public boolean act(float delta) {
            boolean all = true;
            for (int i = 0; i < done.length; i++) {
                done[i] = done[i] || actions.get(i).act(delta);
                all &= done[i];
            }
            return all;
        }

        @Override
        public void restart() {
            super.restart();
            Arrays.fill(done, false);
        }
    }

    public static Action delay(float duration) {
        return new Timed(duration, null);
    }

    public static Action run(Runnable runnable) {
        return new Action() {
            @Override
            public boolean act(float delta) {
                runnable.run();
                return true;
            }
        };
    }

    public static Action sequence(Action... actions) {
        return new Sequence(actions);
    }

    public static Action parallel(Action... actions) {
        return new Parallel(actions);
    }

    public static Action repeat(Action action) {
        return new Sequence(action) {
            @Override
            public boolean act(float delta) {
                if (action.act(delta)) {
                    action.restart();
                }
                return false;
            }
        };
    }

    public static Action moveTo(float x, float y, float duration) {
        return moveToAligned(x, y, 8 | 2, duration);
    }

    public static Action moveToAligned(float x, float y, int align, float duration) {
        return new Timed(duration, null) {
            float startX;
            float startY;

            @Override
            void begin() {
                startX = target.getX(align);
                startY = target.getY(align);
            }

            @Override
            void update(float p) {
                target.setPosition(startX + (x - startX) * p, startY + (y - startY) * p, align);
            }
        };
    }

    public static Action rotateTo(float degrees, float duration, Interpolation interpolation) {
        return new Timed(duration, interpolation) {
            float start;

            @Override
            void begin() {
                start = target.getRotation();
            }

            @Override
            void update(float p) {
                target.setRotation(start + (degrees - start) * p);
            }
        };
    }

    public static Action rotateBy(float degrees, float duration) {
        return new Timed(duration, null) {
            float start;

            @Override
            void begin() {
                start = target.getRotation();
            }

            @Override
            void update(float p) {
                target.setRotation(start + degrees * p);
            }
        };
    }

    public static Action scaleTo(float x, float y, float duration) {
        return new Timed(duration, null) {
            float startX;
            float startY;

            @Override
            void begin() {
                startX = target.getScaleX();
                startY = target.getScaleY();
            }

            @Override
            void update(float p) {
                target.setScale(startX + (x - startX) * p, startY + (y - startY) * p);
            }
        };
    }

    static Action alpha(float alpha, float duration) {
        return new Timed(duration, null) {
            float start;

            @Override
            void begin() {
                start = target.getColor().a;
            }

            @Override
            void update(float p) {
                target.getColor().a = start + (alpha - start) * p;
            }
        };
    }

    public static Action delay(float duration, Action action) {
        return sequence(delay(duration), action);
    }

    public static Action fadeIn(float duration) {
        return alpha(1, duration);
    }

    public static Action fadeOut(float duration) {
        return alpha(0, duration);
    }
}
