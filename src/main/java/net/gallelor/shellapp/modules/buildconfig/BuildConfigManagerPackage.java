/*
 * Registers BuildConfigManagerModule with React Native: each createNativeModules call builds one
 * new module on the given context, and the package adds no view managers.
 */
package net.gallelor.shellapp.modules.buildconfig;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BuildConfigManagerPackage implements ReactPackage {
  @Override
  public List createNativeModules(ReactApplicationContext reactContext) {
    List mod = new ArrayList();
    mod.add(new BuildConfigManagerModule(reactContext));
    return mod;
  }

  @Override
  public List createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
