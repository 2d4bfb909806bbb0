/*
 * Loads the game's images and font from the bundled assets and hands them to widget builders by
 * name. loadAssetList fills a queue from assets.txt. Each isFinished call then loads one texture,
 * and getProgress reports the share done. populateCaches must run once the queue is empty, because
 * the lookup methods read only the region and font caches it fills. Sounds play only while the
 * stored mute setting is off.
 */
package app.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.preferences.PreferenceStore;
import app.render.Drawable;
import app.resource.PrimaryResourceAdapter;
import app.text.Font;
import app.text.Texture;
import app.text.TextureRegion;
import audio.Sound;
import model.Screen;
import ui.actor.ActorBase;
import ui.builder.ButtonBuilder;
import ui.builder.CheckBoxBuilder;
import ui.builder.GridBuilder;
import ui.builder.ImageBuilder;
import ui.builder.LabelBuilder;
import ui.builder.ResourceProvider;
import ui.builder.StackBuilder;

/**
 * Loads the game's art and font from the bundled assets and hands out the widget builders. The
 * images are loaded one per isFinished() call, so loading spreads over the first frames.
 */
public class ResourceLoader implements ResourceProvider {
    public final PreferenceStore settings;
    final Screen pool;
    final PrimaryResourceAdapter assets = new PrimaryResourceAdapter();
    final List<String> queue = new ArrayList<>();
    final Map<String, Texture> textures = new HashMap<>();
    final Map<String, TextureRegion> regions = new HashMap<>();
    final Map<String, Font> fonts = new HashMap<>();
    int total;

    public ResourceLoader(PreferenceStore settings, Screen pool) {
        this.settings = settings;
        this.pool = pool;
    }

    /**
     * Queues every image named in assets.txt, one name a line.
     */
    public void loadAssetList(boolean debug) {
        // assets.txt is read as UTF-8 with one image name a line, and each name later loads
        // "<name>.png". An unreadable list ends start-up with an unchecked exception.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(assets.load("assets.txt").read(), StandardCharsets.UTF_8))) {
            for (String name; (name = in.readLine()) != null; ) {
                queue.add(name);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        total = queue.size();
    }

    /**
     * Loads the next queued image, and tells whether none is left.
     */
    public boolean isFinished() {
        // With an empty queue nothing is loaded and true comes back at once.
        if (!queue.isEmpty()) {
            String name = queue.remove(0);
            textures.put(name, new Texture(assets.load(name + ".png")));
        }
        return queue.isEmpty();
    }

    public float getProgress() {
        // With nothing queued, progress is 1. Otherwise it is the loaded share: with 3 of 12 names
        // left, 1 - 3/12 = 0.75.
        return total == 0 ? 1 : 1 - queue.size() / (float) total;
    }

    /**
     * Only textures already loaded get a region, so this must follow the last isFinished call. The
     * font is registered under the style name "font".
     */
    public void populateCaches() {
        for (Map.Entry<String, Texture> e : textures.entrySet()) {
            regions.put(e.getKey(), new TextureRegion(e.getValue()));
        }
        fonts.put("font", new Font(assets.load("font.ttf")));
    }

    public void playSound(String name) {
        // The mute setting is read on every call, not cached.
        if (!settings.isMuted()) {
            Sound.play(name);
        }
    }

    @Override
    public Font loadStyle(String style) {
        // Only "font" is registered, by populateCaches; any other style, or a call made before
        // that, gives null.
        return fonts.get(style);
    }

    @Override
    public TextureRegion loadRegion(String name) {
        return regions.get(name);
    }

    @Override
    public Drawable loadTexture(String name) {
        TextureRegion region = regions.get(name);
        // An unknown name gives null rather than an empty drawable.
        return region == null ? null : new Drawable(region);
    }

    public ButtonBuilder newButton() {
        return ButtonBuilder.create(this, null);
    }

    /**
     * frame, label, table and container are aliases of the matching new* builders.
     */
    public ButtonBuilder frame() {
        return newButton();
    }

    public ImageBuilder newImage() {
        return ImageBuilder.create(this);
    }

    public LabelBuilder newLabel() {
        return LabelBuilder.create(this, null);
    }

    public LabelBuilder label() {
        return newLabel();
    }

    public GridBuilder newList() {
        return new GridBuilder();
    }

    public GridBuilder table() {
        return newList();
    }

    public StackBuilder newContainer() {
        return StackBuilder.create();
    }

    public StackBuilder container() {
        return newContainer();
    }

    public ActorBase createSprite(float width, float height) {
        return new ActorBase(width, height);
    }

    public CheckBoxBuilder newCheckBox() {
        return CheckBoxBuilder.create(this);
    }
}
