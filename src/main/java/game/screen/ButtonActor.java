/*
 * Stage actor that passes its size to ActorBase. GameStage holds one.
 */
package game.screen;

import ui.actor.ActorBase;

public class ButtonActor extends ActorBase {

	public ButtonActor(float width, float height) {
		super(width, height);
	}
}
