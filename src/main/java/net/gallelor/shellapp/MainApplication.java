/*
 * Supplies React Native with its host: developer support is off, and the package list comes from a
 * CustomPackagesFactory.
 */
package net.gallelor.shellapp;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import java.util.List;

import net.gallelor.shellapp.modules.CustomPackagesFactory;

public class MainApplication extends Application implements ReactApplication {
  private final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
    @Override
    public boolean getUseDeveloperSupport() {
      return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
      // Here this is the anonymous host, not the Application, so the factory is built from the
      // ReactNativeHost.
      return new CustomPackagesFactory(this).getPackages();
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return reactNativeHost;
  }
}
