package app.permission;

import android.content.Context;

import platform.SdkVersion;

/**
 * Instant apps exist from O on; below O no app is one.
 */
public class InstantAppCheck {

  public static boolean isInstantApp(Context context) {
    if (SdkVersion.isAtLeastO()) {
      return context.getPackageManager().isInstantApp();
    }
    return false;
  }
}
