package game.screen;

import actors.ActorBase;

/**
 * GameStage creates it at the render context's width and height.
 */
public class ButtonActor extends ActorBase {

	public ButtonActor(float width, float height) {
		super(width, height);
	}
}
