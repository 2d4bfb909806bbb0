/*
 * Header actor sized through ActorBase. GameStage draws it via drawHeader.
 */
package game.screen;

import ui.actor.ActorBase;

public class HeaderActor extends ActorBase {

	public HeaderActor(float width, float height) {
		super(width, height);
	}
}
