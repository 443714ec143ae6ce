/*
 * Exposes a React Native method that resolves a promise with the referrer URI of the current
 * activity as a string. getReferrerUrl checks for an activity, then delegates to
 * extractReferrerUrl, which turns any failure into null.
 */
package net.gallelor.shellapp.modules.tracking;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Module to get referrer dynamically
 */
public class ReferrerModule extends ReactContextBaseJavaModule {
  /**
   * Returned by getName; JavaScript looks the module up under this name.
   */
  private final String moduleName = "ReferrerModule";

  public ReferrerModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return moduleName;
  }

  private void log(String message) {
    Log.d("[RG]", message);
  }

  private String extractReferrerUrl(Activity activity) {
    try {
      log("Searching for refer url at activity");

      Uri referrerUrl = activity.getReferrer();

      if (referrerUrl != null) {
        log("Successfully fetched referUrl: " + referrerUrl.toString());
        return referrerUrl.toString();
      }

      // Caught just below, so a null referrer only gets logged and yields null.
      throw new RuntimeException("Got null intent while trying to access referrerUrl");
    } catch (Exception ex) {
      log("Error trying to access intent:" + ex.toString());

      return null;
    }
  }

  @ReactMethod
  public void getReferrerUrl(Promise promise) {
    try {
      Activity activity = getCurrentActivity();

      // Rejection happens only on this path; a missing referrer resolves with null instead.
      if (activity == null) {
        throw new Exception("Got null activity");
      }

      String refUrl = extractReferrerUrl(activity);

      promise.resolve(refUrl);
    } catch (Exception ex) {
      log("Error trying to access intent:" + ex.toString());

      // The exception message is passed as the rejection code and its toString as the message.
      promise.reject(ex.getMessage(), ex.toString());
    }
  }
}
