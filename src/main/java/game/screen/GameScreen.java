/*
 * Application listener that builds the shared renderer, stage, asset pool and resource loader,
 * then switches between cached ScreenBase instances. Its static helpers reach the running instance
 * by casting Engine.app.getScreen() to GameScreen, so they work only while that cast holds. create
 * wires up input and loads assets. render shows loading progress until the resource loader
 * finishes. openScreen hands the shared stage, world and pool to the chosen screen before
 * initializing it.
 */
package game.screen;

import graphics.Game;

import app.core.DateUtils;
import app.core.ResourceLoader;
import app.core.PassThroughInput;
import app.game.UiFacade;
import app.preferences.Config;
import app.preferences.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Screen;

import loader.ScreenLoader;

import engine.ApplicationListener;
import engine.Engine;
import engine.InputAdapter;
import engine.InputMultiplexer;
import engine.Transition;

import collection.IntKeyMap;

import events.Listener;

import render.Renderer;

public abstract class GameScreen extends ApplicationListener {
	float originY;
	float originX;
	protected GameStage stage;
	List<Listener> items;
	float width;
	float height;
	Renderer renderer;
	Game game;
	String name;
	boolean debug;
	IntKeyMap<String> screenKeys;
	Map<String, ScreenBase> screenCache;
	UiFacade controller;
	PreferenceStore settings;
	Config config;
	ResourceLoader world;
	ScreenLoader<Screen> assetLoader;
	Screen pool;
	boolean loading = true;

	public GameScreen(PreferenceStore settings, Config config, float originX, float originY, float width, float height, String name, boolean debug) {
		this.config = config;
		this.settings = settings;
		this.width = width;
		this.height = height;
		this.originX = originX;
		this.originY = originY;
		this.name = name;
		this.debug = debug;
		items = new ArrayList<>();
	}

	/**
	 * Registers a screen by name and binds the key code to that name, so pressing the key in
	 * create's handler opens the screen. A reused name replaces the earlier screen.
	 */
	public static void putScreen(int hotKey, String name, ScreenBase screen) {
		GameScreen gameScreen = (GameScreen) Engine.app.getScreen();
		gameScreen.screenCache.put(name, screen);
		gameScreen.screenKeys.put(hotKey, name);
	}

	public static ResourceLoader getWorld() {
		return ((GameScreen) Engine.app.getScreen()).world;
	}

	public static ResourceLoader getResources() {
		return getWorld();
	}

	public static float getScreenWidth() {
		return getStage().getViewport().getWorldWidth();
	}

	public static float getScreenHeight() {
		return getStage().getViewport().getWorldHeight();
	}

	public static PreferenceStore getSettings() {
		return ((GameScreen) Engine.app.getScreen()).settings;
	}

	public static GameStage getStage() {
		return ((GameScreen) Engine.app.getScreen()).stage;
	}

	public static Screen getPool() {
		return ((GameScreen) Engine.app.getScreen()).pool;
	}

	public static UiFacade getController() {
		return ((GameScreen) Engine.app.getScreen()).controller;
	}

	public static void openScreen(NavParams params, String name) {
		GameScreen gameScreen = (GameScreen) Engine.app.getScreen();

		Transition transition = gameScreen.getTransition();
		// The stage is reset before the new screen is wired in, so init builds on freshly laid-out
		// fixed actors.
		gameScreen.stage.reset();

		if (transition != null) {
			transition.finish();
		}

		ScreenBase screen = gameScreen.screenCache.get(name);
		// An unknown name still sets currentScreen, to null, and skips initialization.
		gameScreen.currentScreen = screen;
		if (screen != null) {
			GameStage stage = screen.stage = gameScreen.stage;
			screen.world = gameScreen.world;
			screen.pool = gameScreen.pool;
			stage.screen = screen;
			// init runs only after stage, world and pool are assigned. resize then applies the
			// current window size.
			screen.init(params);
			screen.resize(Engine.graphics.getWidth(), Engine.graphics.getHeight());
		}
	}

	@Override
	public void resize(int width, int height) {
		this.stage.getViewport().update(width, height);
		super.resize(width, height);
	}

	protected abstract void onUpdate(float progress);

	protected abstract void onLoaded();

	protected abstract void initScene();

	@Override
	public void create() {
		game = new Game();
		game.setDebug(debug);
		renderer = new Renderer(this.originX, this.originY, this.width, this.height, this.game);
		stage = new GameStage(renderer);
		renderer.init();

		// The pool is loaded before input and the resource loader are set up, because the stage
		// and ResourceLoader both receive it.
		assetLoader = new ScreenLoader<>(1.0F, name, Screen.newRegistry(), Screen.class);
		pool = assetLoader.load();

		InputMultiplexer mux = new InputMultiplexer();
		mux.addProcessor(new PassThroughInput());
		mux.addProcessor(new InputAdapter() {
			// Opens the screen bound to the pressed key, if any
			@Override
			public boolean keyDown(int keycode) {
				// screenKeys is read when a key arrives, so the handler consults the map that
				// create assigns further down.
				String nextScreen = screenKeys.get(keycode);
				if (nextScreen != null) {
					GameScreen.openScreen(NavParams.obtainCleared(), nextScreen);
				}

				return super.keyDown(keycode);
			}
		});
		mux.addProcessor(stage);
		Engine.input.setInputProcessor(mux);
		Engine.input.setCatchKey(4, true);
		stage.pool = pool;

		screenCache = new HashMap<>();
		screenKeys = new IntKeyMap<>();
		world = new ResourceLoader(settings, pool);
		stage.world = world;
		controller = new UiFacade(stage, world, pool);

		initScene();

		world.loadAssetList(debug);

		long today = System.currentTimeMillis();
		// A positive day count between now and the stored last-opened time resets pool.loader. The
		// stored time is then overwritten with now.
		if (DateUtils.daysBetween(today, pool.settings.lastOpened) > 0) {
			pool.loader.reset();
		}

		pool.settings.lastOpened = today;
	}

	@Override
	public void render() {
		Engine.gl.setClearColor(0.09803922F, 0.08235294F, 0.16470589F, 1.0F);
		Engine.gl.clear(16384);
		if (loading) {
			if (world.isFinished()) {
				world.populateCaches();
				// loading is cleared before onLoaded is called, so this branch runs on a single
				// frame. Later frames only call super.render.
				loading = false;
				onLoaded();
			} else {
				float delta = Engine.graphics.getDeltaTime();

				onUpdate(world.getProgress());

				stage.act(delta);
				stage.draw();
			}
		}

		super.render();
	}

	@Override
	public void pause() {
		super.pause();
		// assetLoader is null if create never ran.
		if (assetLoader != null) {
			assetLoader.dispose();
		}
	}
}
