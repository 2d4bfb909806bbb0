/*
 * Icon actor sized through ActorBase. GameStage uses two, left and right.
 */
package game.screen;

import ui.actor.ActorBase;

public class IconActor extends ActorBase {

	public IconActor(float width, float height) {
		super(width, height);
	}
}
