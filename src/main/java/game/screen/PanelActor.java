package game.screen;

import ui.actor.ActorBase;

/**
 * Panel actor sized through ActorBase. GameStage refreshes it via refreshPanel.
 */
public class PanelActor extends ActorBase {

	public PanelActor(float width, float height) {
		super(width, height);
	}
}
