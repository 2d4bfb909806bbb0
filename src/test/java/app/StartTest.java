package app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void homeScreenShowsAfterLoading() {
        Driver d = new Driver();
        System.out.println(d.texts());
        assertTrue(d.texts().contains("Chơi Ngay"));
    }
}
