/*
 * Checks that the log writer sends each complete line to the log under its tag, holds back a
 * trailing partial line, and writes that line out on flush or close.
 */
package app.log;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogWriterTest {

  private static List<String> logged() {
    List<String> lines = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Game")) {
      lines.add(item.msg);
    }
    return lines;
  }

  @Test
  public void eachLineGoesToTheLogAndFlushAndCloseWriteTheRest() throws Exception {
    LogWriter writer = new LogWriter("Game");
    writer.write("one\ntwo");
    assertEquals(List.of("one"), logged());
    writer.flush();
    // A second flush with nothing pending adds no empty line.
    writer.flush();
    assertEquals(List.of("one", "two"), logged());
    writer.write("three");
    writer.close();
    assertEquals(List.of("one", "two", "three"), logged());
  }
}
