/*
 * Registers ReferrerModule with React Native: each createNativeModules call returns a one-element
 * list holding a new module on the given context, with no view managers.
 */
package net.gallelor.shellapp.modules.tracking;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReferrerPackage implements ReactPackage {
  @Override
  public List createNativeModules(ReactApplicationContext reactContext) {
    List mod = new ArrayList();
    mod.add(new ReferrerModule(reactContext));
    return mod;
  }

  @Override
  public List createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
