/*
 * Registers one native module, AndroidExternalURLHandler, with React Native and provides no view
 * managers.
 */
package net.gallelor.shellapp.modules.externalurl;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExternalUrlPackage implements ReactPackage {
  @Override
  public List createNativeModules(ReactApplicationContext reactContext) {
    List mod = new ArrayList();
    // The handler is built with the React context passed to this call.
    mod.add(new AndroidExternalURLHandler(reactContext));
    return mod;
  }

  @Override
  public List createViewManagers(ReactApplicationContext reactContext) {

    // An empty list means this package adds no native UI components.
    return Collections.emptyList();
  }
}
