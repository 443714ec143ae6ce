/*
 * Lets JS cover the current activity with a black full-screen dialog and remove it again; both
 * calls run their work on the UI thread, where the single splash field is read and written.
 */
package net.gallelor.shellapp.modules.splashscreen;

import android.app.Activity;
import android.app.Dialog;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;

/**
 * Module that covers the current activity with a plain full-screen splash dialog
 */
public class SplashScreenModule extends ReactContextBaseJavaModule {
  private Dialog splash;

  public SplashScreenModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "SplashScreen";
  }

  @ReactMethod
  public void show() {
    UiThreadUtil.runOnUiThread(() -> {
      Activity activity = getCurrentActivity();
      // Does nothing without a foreground activity, and a second show while a dialog is up keeps
      // the first one.
      if (activity == null || splash != null) {
        return;
      }
      splash = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
      splash.show();
    });
  }

  @ReactMethod
  public void hide() {
    UiThreadUtil.runOnUiThread(() -> {
      if (splash != null) {
        splash.dismiss();
        splash = null;
      }
    });
  }
}
