/*
 * Base for screens switched by GameScreen.openScreen, which fills in stage, world and pool before
 * calling init. render and resize then drive that shared stage and its viewport.
 */
package game.screen;

import app.core.ResourceLoader;

import model.Screen;

import engine.ScreenAdapter;

public abstract class ScreenBase extends ScreenAdapter {
	protected ResourceLoader world;
	public String name;
	protected GameStage stage;
	protected Screen pool;

	@Override
	public void render(float delta) {
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height);
	}

	public abstract void init(NavParams params);

	public void openScreen(NavParams params, String name) {
		GameScreen.openScreen(params, name);
	}
}
