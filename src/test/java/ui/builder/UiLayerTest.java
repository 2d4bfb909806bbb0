/*
 * Robolectric tests of the UI builders reached through GameScreen.getWorld(). Each asset listed in
 * assets.txt must load at the width and height stored in its PNG header, and the font must measure
 * text. A container builder must not carry over the previous one's fill settings. Image builders
 * take their source from the last call, parse tint and text colours as hex, and a built button
 * runs its click handler when tapped.
 */
package ui.builder;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.Driver;
import app.core.ResourceLoader;
import app.graphics.Color;
import app.text.Font;
import app.text.TextureRegion;
import game.screen.GameScreen;
import ui.frame.TextFrame;
import ui.widget.ContainerWidget;
import ui.widget.ImageWidget;

@RunWith(RobolectricTestRunner.class)
public class UiLayerTest {

    @Test
    public void listedAssetsLoadAtTheirSizeAndTheFontMeasures() throws IOException {
        new Driver();
        ResourceLoader world = GameScreen.getWorld();
        // Trimming drops a final line break, so the split by any line break (\R) yields no empty
        // name.
        String[] names = new String(getClass().getResourceAsStream("/assets/assets.txt").readAllBytes(),
                StandardCharsets.UTF_8).trim().split("\\R");
        // More than 60 names guards against an empty or cut-off list passing.
        assertTrue(names.length > 60);
        for (String name : names) {
            TextureRegion region = world.loadRegion(name);
            assertNotNull(name, region);
            try (DataInputStream png = new DataInputStream(getClass().getResourceAsStream("/assets/" + name + ".png"))) {
                // A PNG opens with an 8-byte signature, then the IHDR chunk's 4-byte length and
                // 4-byte type. Skipping those 16 bytes leaves the width and height as big-endian
                // ints, which readInt reads.
                png.skipBytes(16);
                assertEquals(name, png.readInt(), region.getRegionWidth());
                assertEquals(name, png.readInt(), region.getRegionHeight());
            }
        }
        Font font = world.loadStyle("font");
        // Longer text must measure wider.
        assertTrue(font.measure("Chơi") > 0 && font.measure("Chơi Ngay") > font.measure("Chơi"));
    }

    @Test
    public void aNewStackDoesNotKeepTheLastOnesFill() throws ReflectiveOperationException {
        new Driver();
        // The fill set here on one container builder must not reach the next container built.
        GameScreen.getWorld().container().fill(true, true).build();
        ContainerWidget stack = GameScreen.getWorld().newContainer().build();
        // expandY is read through reflection because it is not public.
        java.lang.reflect.Field expandY = ContainerWidget.class.getDeclaredField("expandY");
        expandY.setAccessible(true);
        assertFalse(expandY.getBoolean(stack));
    }

    @Test
    public void lastImageSourceWinsAndButtonsRunTheirClick() {
        Driver d = new Driver();
        ResourceLoader world = GameScreen.getWorld();
        TextureRegion card = world.loadRegion("card_0");
        // The region set after the texture wins, and the tint does not clear it. The image holds
        // the same region object that loadRegion returns.
        assertSame(card, world.newImage().texture("pn").tint("FFFFFF", 1).region("card_0").build().getRegion());
        ImageWidget image = world.newImage().region("card_0").texture("pn").build();
        // In the reverse order the texture wins.
        assertSame(world.loadRegion("pn").getTexture(), image.getRegion().getTexture());
        assertEquals(610, image.getWidth(), 0);
        // With the tint given last, the image is built without a region.
        assertNull(world.newImage().region("card_0").tint("FFFFFF", 1).build().getRegion());
        Color tint = world.newImage().tint("FF0000", 1).build().getColor();
        // "FF0000" parses to red 1 and green 0.
        assertTrue(tint.r == 1 && tint.g == 0);
        Color font = world.label().textColor("00FF00").build().getConfig().color;
        assertTrue(font.r == 0 && font.g == 1);
        // A one-element array, so the lambda can change the count.
        int[] clicks = {0};
        TextFrame button = world.newButton().region("Button").text("Thử", "font", 1).anchor(0, 0, 1).build();
        button.setOnClick(() -> clicks[0]++);
        // The button goes on the stage so the tap can hit it.
        GameScreen.getStage().addActor(button);
        d.tap(button);
        assertEquals(1, clicks[0]);
    }
}
