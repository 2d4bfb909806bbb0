/*
 * Thin wrapper over a Context and its PackageManager for permission checks, package and
 * application lookups, and questions about the caller's identity. Lookups by package name let
 * PackageManager.NameNotFoundException propagate to the caller. The two identity checks branch on
 * the platform version through SdkVersion, using the newer framework call when it exists and an
 * older fallback otherwise.
 */
package app.permission;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;

import androidx.annotation.RecentlyNonNull;

import android.util.Pair;

import platform.SdkVersion;

public class PackageHelper {

  @RecentlyNonNull
  protected final Context context;

  public PackageHelper(@RecentlyNonNull Context context) {
    this.context = context;
  }

  public int checkCallerPermission(@RecentlyNonNull String permission) {
    // Grants when either the current IPC caller or this app holds the permission, returning
    // PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
    return context.checkCallingOrSelfPermission(permission);
  }

  public int checkPackagePermission(@RecentlyNonNull String permission, @RecentlyNonNull String packageName) {
    return context.getPackageManager().checkPermission(permission, packageName);
  }

  @RecentlyNonNull
  public ApplicationInfo getAppInfo(@RecentlyNonNull String packageName, int flags)
      throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getApplicationInfo(packageName, flags);
  }

  @RecentlyNonNull
  public CharSequence getAppLabel(@RecentlyNonNull String packageName)
      throws PackageManager.NameNotFoundException {
    ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
    return context.getPackageManager().getApplicationLabel(appInfo);
  }

  @RecentlyNonNull
  public Pair<CharSequence, Drawable> getAppLabelAndIcon(@RecentlyNonNull String packageName)
      throws PackageManager.NameNotFoundException {
    ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
    return Pair.create(
      context.getPackageManager().getApplicationLabel(appInfo),
      context.getPackageManager().getApplicationIcon(appInfo));
  }

  @RecentlyNonNull
  public PackageInfo getPackageInfo(@RecentlyNonNull String packageName, int flags)
      throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getPackageInfo(packageName, flags);
  }

  public boolean isCallerInstantApp() {
    // A call from this app's own uid is answered from the local context, with no package lookup.
    if (Binder.getCallingUid() == android.os.Process.myUid()) {
      return InstantAppCheck.isInstantApp(context);
    }
    if (SdkVersion.isAtLeastO()) {
      // On O and later, the calling uid is mapped to a package name. A null name returns false,
      // and so do older versions.
      String packageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
      if (packageName != null) {
        return context.getPackageManager().isInstantApp(packageName);
      } else {
        return false;
      }
    }
    return false;
  }

  // Checks whether the given uid owns the given package.
  @TargetApi(19)
  public final boolean isPackageOfUid(int uid, @RecentlyNonNull String packageName) {
    if (SdkVersion.isAtLeastKitKat()) {
      try {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);

        if (appOpsManager == null) {
          throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
        }

        // checkPackage throws SecurityException when the uid does not own the package, and that
        // becomes false. A missing AppOpsManager throws a NullPointerException, which is not
        // caught here.
        appOpsManager.checkPackage(uid, packageName);
        return true;
      } catch (SecurityException e) {
        return false;
      }
    } else {
      // Before KitKat, this scans the packages registered for the uid. A null list or a null name
      // returns false.
      String[] packages = context.getPackageManager().getPackagesForUid(uid);

      if (packageName != null && packages != null) {
        for (int i = 0; i < packages.length; i++) {
          if (packageName.equals(packages[i])) {
            return true;
          }
        }
      }

      return false;
    }
  }
}
