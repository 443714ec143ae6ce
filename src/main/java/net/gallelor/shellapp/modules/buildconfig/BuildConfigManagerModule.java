/*
 * Exposes the installed package's id, version name, version code and debuggable flag to JS as
 * constants of the module registered as BuildConfigManager, read from PackageManager on each
 * getConstants call.
 */
package net.gallelor.shellapp.modules.buildconfig;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

/**
 * Module that hands JS the app's build config, read from the installed package
 */
public class BuildConfigManagerModule extends ReactContextBaseJavaModule {
  public BuildConfigManagerModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "BuildConfigManager";
  }

  @Override
  public Map<String, Object> getConstants() {
    ReactApplicationContext context = getReactApplicationContext();
    Map<String, Object> constants = new HashMap<>();
    try {
      // Flags 0 asks for no extra sections; the lookup names the running app's own package, and a
      // NameNotFoundException is rethrown unchecked.
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      constants.put("APPLICATION_ID", info.packageName);
      constants.put("VERSION_NAME", info.versionName);
      constants.put("VERSION_CODE", info.versionCode);
      // Masks the debuggable bit from the manifest flags, so any nonzero result gives true and a
      // non-debuggable build reports false.
      constants.put("DEBUG", (info.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    } catch (PackageManager.NameNotFoundException ex) {
      throw new RuntimeException(ex);
    }
    return constants;
  }
}
