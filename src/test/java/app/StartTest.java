/*
 * Starts the game and checks three things: the home screen's texts in walk order, that the stage
 * shares the game world, and that the daily button keeps pulsing in scale.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.screen.GameScreen;
import ui.frame.TextFrame;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void homeScreenShowsAfterLoading() {
        Driver d = new Driver();
        System.out.println("Home screen shows " + d.texts() + " on " + d.shown(TextFrame.class, b -> true).size() + " buttons");
        assertEquals(List.of("10000", "Chơi Ngay", "Đánh giá", "Xếp hạng"), d.texts());
        assertSame(GameScreen.getWorld(), GameScreen.getStage().world);
        // The daily button pulses between 1x and 1.1x, still after the 3 s of the start.
        TextFrame daily = d.imageButton("btn_daily");
        TreeSet<Float> scales = new TreeSet<>();
        for (int i = 0; i < 12; i++) {
            d.idle(50);
            scales.add(daily.getScaleX());
        }
        // Twelve samples 50 ms apart must give more than five distinct scales, which shows ongoing
        // motion, and each sample must stay within 1 to 1.1, with a small float tolerance.
        assertTrue(scales.toString(), scales.size() > 5 && scales.first() >= 1f && scales.last() <= 1.1f + 1e-4f);
    }
}
