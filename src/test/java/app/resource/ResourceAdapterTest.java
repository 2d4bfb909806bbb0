/*
 * Tests the two resource adapters: the secondary one writes a file under a temporary folder and
 * reads it back, and the primary one reads an asset bundled with the tests. The secondary test
 * points the static Resources.instance at the temporary folder. The field below records the
 * registry before each test, and restore puts it back after each one, so later tests do not
 * inherit the temporary folder.
 */
package app.resource;

import static org.junit.Assert.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import assets.Resource;
import registry.Resources;

public class ResourceAdapterTest {

  @Rule
  public TemporaryFolder storage = new TemporaryFolder();

  /**
   * JUnit builds a new test object for each test, so this holds the registry as it stood before
   * that test changed it.
   */
  private final Resources original = Resources.instance;

  @After
  public void restore() {
    Resources.instance = original;
  }

  /**
   * Reads the whole stream as UTF-8 text, and the try-with-resources closes it even if reading
   * fails.
   */
  private static String text(Resource resource) throws IOException {
    try (InputStream in = resource.read()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  @Test
  public void secondaryFileIsWrittenAndReadBack() throws IOException {
    Resources.instance = new Resources(storage.getRoot());
    // The output stream must be closed before the read below, so the written bytes are complete
    // when they are read back.
    Resource save = new SecondaryResourceAdapter().load("save.json");
    try (OutputStream out = save.write()) {
      out.write("{\"balance\":5}".getBytes(StandardCharsets.UTF_8));
    }
    // A second adapter loads the file again, so the check does not go through the Resource that
    // did the writing.
    assertEquals("{\"balance\":5}", text(new SecondaryResourceAdapter().load("save.json")));
  }

  @Test
  public void primaryResourceIsReadFromTheBundledAssets() throws IOException {
    Resource probe = new PrimaryResourceAdapter().load("probe.txt");
    assertEquals("probe", text(probe));
  }
}
