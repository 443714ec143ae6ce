// Stand-in for the PackageList that React Native's autolinking generates at app build time:
// this build autolinks nothing, so the list holds the core package alone.
package com.facebook.react;

import com.facebook.react.shell.MainReactPackage;

import java.util.ArrayList;
import java.util.List;

public class PackageList {
  public PackageList(ReactNativeHost host) {
  }

  public List<ReactPackage> getPackages() {
    List<ReactPackage> packages = new ArrayList<>();
    packages.add(new MainReactPackage());
    return packages;
  }
}
