/*
 * Root widget group holding five fixed actors (button, header, two icons, panel), two stage-sized
 * frame buffers and a map from int keys to actors. GameScreen creates it and gives it the pool and
 * world. reset restores the fixed actors' size, state and layout, then adds them again in the same
 * order. The draw and refresh helpers switch the icon and panel states around drawing.
 */
package game.screen;

import graphics.PixmapFormats;

import app.core.ResourceLoader;

import drawing.ActorList;

import model.Screen;

import buffer.FrameBuffer;

import math.Point;

import app.scene.Widget;
import widget.WidgetGroup;
import app.scene.WidgetState;

import ui.actor.ActorBase;

import collection.IntKeyMap;

import render.RenderContext;

public class GameStage extends WidgetGroup {
	private static final Point TEMP_POINT = new Point();
	private final FrameBuffer bufferA;
	private final FrameBuffer bufferB;
	public IconActor iconRight;
	public IconActor iconLeft;
	public ButtonActor buttons;
	public HeaderActor header;
	public PanelActor panel;

	private final ActorList batch = new ActorList();
	public Screen pool;
	public ResourceLoader world;
	public ScreenBase screen;
	public IntKeyMap<ActorBase> actors;

	GameStage(RenderContext context) {
		super(context);

		this.header = new HeaderActor(context.getWidth(), context.getHeight());
		this.buttons = new ButtonActor(context.getWidth(), context.getHeight());
		this.iconLeft = new IconActor(context.getWidth(), context.getHeight());
		this.iconRight = new IconActor(context.getWidth(), context.getHeight());
		this.panel = new PanelActor(context.getWidth(), context.getHeight());
		this.bufferA = new FrameBuffer(PixmapFormats.PixelFormat.RGBA8888, (int) this.getStageWidth(), (int) this.getStageHeight(), false);
		this.bufferB = new FrameBuffer(PixmapFormats.PixelFormat.RGBA8888, (int) this.getStageWidth(), (int) this.getStageHeight(), false);
		this.actors = new IntKeyMap<>();
		// Only iconLeft starts disabled here. reset also disables iconRight and the panel.
		this.iconLeft.setState(WidgetState.disabled);

		this.addActor(buttons);
		this.addActor(header);
		this.addActor(iconLeft);
		this.addActor(iconRight);
		this.addActor(panel);
	}

	/**
	 * Maps a point given relative to the widget's aligned anchor into stage coordinates,
	 * reusing a shared point instance.
	 */
	public static Point transformPoint(Widget drawer, float x, float y, int align) {
		// The local point is the anchor cell minus the origin plus the offset. For example, cellX
		// 100, x 5 and originX 20 give 85 before toStage.
		return drawer.toStage(TEMP_POINT.get().set(drawer.getCellX(align) + x - drawer.getOriginX(), drawer.getCellY(align) + y - drawer.getOriginY()));
	}

	@Override
	public void reset() {
		super.reset();
		this.header.setSize(this.getStageWidth(), this.getStageHeight());
		this.header.layout();
		this.buttons.layout();
		this.iconRight.setState(WidgetState.disabled);
		this.iconRight.setSize(this.getStageWidth(), this.getStageHeight());
		this.iconRight.layout();
		this.refreshPanel();
		this.iconLeft.setState(WidgetState.disabled);
		// Adds the fixed actors in the constructor's order, keeping buttons first and panel last
		// among them.
		this.addActor(buttons);
		this.addActor(header);
		this.addActor(iconLeft);
		this.addActor(iconRight);
		this.addActor(panel);
	}

	public void setActor(int key, ActorBase actor) {
		this.actors.put(key, actor);
	}

	public void drawOverlay(Widget widget, float x, float y, int align) {
		// iconRight stays enabled after drawing until hideOverlay or reset disables it.
		this.iconRight.setState(WidgetState.enabled);
		this.iconRight.draw(widget, x, y, align);
	}

	public void drawHeader(Widget widget, float x, float y, int align) {
		this.header.draw(widget, x, y, align);
	}

	public void refreshIcon() {
		this.iconLeft.setState(WidgetState.disabled);
		this.iconLeft.refresh();
		this.iconLeft.layout();
		this.iconLeft.invalidate();
	}

	public void refreshPanel() {
		this.panel.setState(WidgetState.disabled);
		// The panel is resized to the full stage before refresh and layout.
		this.panel.setSize(this.getStageWidth(), this.getStageHeight());
		this.panel.refresh();
		this.panel.layout();
	}

	public void hideOverlay() {
		// Lays out before disabling, the reverse of drawOverlay's enable-then-draw order.
		this.iconRight.layout();
		this.iconRight.setState(WidgetState.disabled);
	}

	public ActorBase getActor(int key) {
		return this.actors.get(key);
	}
}
