/*
 * Tests the package helper against the shadow package manager. One other package is installed that
 * requests and holds one permission. The tests cover permission checks for the caller and for a
 * package, lookups of info, label and icon, instant-app detection for the caller, and matching a
 * uid to its package.
 */
package app.permission;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.util.Pair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageHelperTest {

  private static final String OTHER = "com.example.cards";

  private Application app;
  private PackageHelper helper;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    helper = new PackageHelper(app);
    PackageInfo info = new PackageInfo();
    info.packageName = OTHER;
    info.requestedPermissions = new String[] {Manifest.permission.INTERNET};
    // This flag marks the requested permission as granted, so the package holds INTERNET and never
    // asked for CAMERA.
    info.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = OTHER;
    // The label is set directly, so no resource lookup is needed to read it.
    info.applicationInfo.nonLocalizedLabel = "Cards";
    shadowOf(app.getPackageManager()).installPackage(info);
  }

  @Test
  public void checksPermissionsOfTheCallerAndOfAPackage() {
    assertEquals(PackageManager.PERMISSION_DENIED, helper.checkCallerPermission(Manifest.permission.CAMERA));
    // The caller is this app, so granting the permission to the application changes the result.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    assertEquals(PackageManager.PERMISSION_GRANTED, helper.checkCallerPermission(Manifest.permission.CAMERA));
    assertEquals(PackageManager.PERMISSION_GRANTED, helper.checkPackagePermission(Manifest.permission.INTERNET, OTHER));
    assertEquals(PackageManager.PERMISSION_DENIED, helper.checkPackagePermission(Manifest.permission.CAMERA, OTHER));
  }

  @Test
  public void looksUpPackageInfoLabelAndIcon() throws Exception {
    assertEquals(OTHER, helper.getAppInfo(OTHER, 0).packageName);
    assertEquals(OTHER, helper.getPackageInfo(OTHER, 0).packageName);
    assertEquals("Cards", helper.getAppLabel(OTHER).toString());
    Pair<CharSequence, Drawable> labelAndIcon = helper.getAppLabelAndIcon(OTHER);
    assertEquals("Cards", labelAndIcon.first.toString());
    assertNotNull(labelAndIcon.second);
    // An unknown package name makes the lookup throw instead of returning a value.
    assertThrows(PackageManager.NameNotFoundException.class, () -> helper.getAppLabel("com.example.none"));
  }

  @Test
  public void callerInSameProcessIsInstantOnlyWhenThisAppIs() throws Exception {
    assertFalse(helper.isCallerInstantApp());
    PackageInfo own = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
    // Marking this app's own package as instant and installing it again is what makes the caller,
    // running in this process, count as instant.
    own.applicationInfo.privateFlags |= ApplicationInfo.PRIVATE_FLAG_INSTANT;
    shadowOf(app.getPackageManager()).installPackage(own);
    assertTrue(helper.isCallerInstantApp());
  }

  @Test
  public void packageOfUidMatchesOnlyTheUidsOwnPackage() {
    assertTrue(helper.isPackageOfUid(Process.myUid(), app.getPackageName()));
    // A uid other than this process's does not match this app's package.
    assertFalse(helper.isPackageOfUid(Process.myUid() + 1, app.getPackageName()));
  }
}
