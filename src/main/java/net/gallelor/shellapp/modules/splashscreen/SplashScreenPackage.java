/*
 * Registers SplashScreenModule with React Native: each createNativeModules call builds one new
 * module on the given context, and no view managers are added.
 */
package net.gallelor.shellapp.modules.splashscreen;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SplashScreenPackage implements ReactPackage {
  @Override
  public List createNativeModules(ReactApplicationContext reactContext) {
    List mod = new ArrayList();
    mod.add(new SplashScreenModule(reactContext));
    return mod;
  }

  @Override
  public List createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
