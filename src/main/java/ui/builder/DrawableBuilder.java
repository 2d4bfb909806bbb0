/*
 * Adds nothing to MarginBuilder except narrowing T to ActorBase types.
 */
package ui.builder;

import ui.actor.ActorBase;

public abstract class DrawableBuilder<T extends ActorBase> extends MarginBuilder<T> {
}
