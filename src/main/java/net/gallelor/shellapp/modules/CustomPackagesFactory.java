package net.gallelor.shellapp.modules;

import com.facebook.react.PackageList;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import java.util.List;

import net.gallelor.shellapp.modules.buildconfig.BuildConfigManagerPackage;
import net.gallelor.shellapp.modules.externalurl.ExternalUrlPackage;
import net.gallelor.shellapp.modules.splashscreen.SplashScreenPackage;
import net.gallelor.shellapp.modules.tracking.ReferrerPackage;

public class CustomPackagesFactory {
  private List<ReactPackage> packages;

  public CustomPackagesFactory(ReactNativeHost host) {
    /*
     * We are getting the default packages from the native host.
     * We're also adding native packages to enable our custom native logic
     */
    this.packages = new PackageList(host).getPackages();
    // The custom packages are appended to the autolinked list itself, so they always come after
    // the autolinked packages.
    this.packages.add(new BuildConfigManagerPackage());
    this.packages.add(new SplashScreenPackage());
    this.packages.add(new ReferrerPackage());
    this.packages.add(new ExternalUrlPackage());
  }

  /**
   * This is the same list built in the constructor, not a copy, so a caller that changes it
   * changes it for every later caller.
   */
  public List<ReactPackage> getPackages() {
    return packages;
  }
}
