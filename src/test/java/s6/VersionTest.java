/*
 * Tests Version: ordering by major, then minor, then patch, equality and hash against CURRENT,
 * which is 1.5.30, the "major.minor.patch" text, and the range 0 to 255 for each component.
 */
package s6;

import static org.junit.Assert.*;

import org.junit.Test;

public class VersionTest {

  @Test
  public void ordersByMajorThenMinorThenPatch() {
    // High minor and patch values never outweigh a higher major: 1.255.255 sorts before 2.0.0.
    assertTrue(new Version(1, 255, 255).compareTo(new Version(2, 0, 0)) < 0);
    assertTrue(new Version(1, 4, 255).compareTo(new Version(1, 5, 0)) < 0);
    assertTrue(new Version(1, 5, 31).compareTo(new Version(1, 5, 30)) > 0);
    assertEquals(0, new Version(1, 5, 30).compareTo(Version.CURRENT));
  }

  @Test
  public void equalVersionsShareTheirHash() {
    assertEquals(new Version(1, 5, 30), Version.CURRENT);
    assertEquals(new Version(1, 5, 30).hashCode(), Version.CURRENT.hashCode());
    assertEquals("1.5.30", Version.CURRENT.toString());
    assertNotEquals(new Version(1, 5, 29), Version.CURRENT);
    // A String with the same text is not equal to a Version.
    assertNotEquals(Version.CURRENT, "1.5.30");
  }

  @Test
  public void componentsOutOfRangeAreRejected() {
    // Both ends of the range, 0 and 255, are accepted.
    new Version(255, 0, 255);
    // 256 and -1 are refused, each checked in a different component.
    assertThrows(IllegalArgumentException.class, () -> new Version(256, 0, 0));
    assertThrows(IllegalArgumentException.class, () -> new Version(0, -1, 0));
    assertThrows(IllegalArgumentException.class, () -> new Version(0, 0, 256));
  }
}
