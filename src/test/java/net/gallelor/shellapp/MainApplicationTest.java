/*
 * Starts the real MainApplication under Robolectric, collects the packages its host returns and
 * builds the app's own native modules, then drives each module and checks what the platform
 * records: started intents, promise results, constants and dialogs. The @Before step fills
 * packageNames and modules with a fresh BridgeReactContext for every test, so no test sees another
 * test's activity or splash state.
 */
package net.gallelor.shellapp;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.*;
import android.net.Uri;

import com.facebook.react.*;
import com.facebook.react.bridge.*;

import java.lang.reflect.Method;
import java.util.*;

import net.gallelor.shellapp.modules.buildconfig.BuildConfigManagerModule;
import net.gallelor.shellapp.modules.externalurl.AndroidExternalURLHandler;
import net.gallelor.shellapp.modules.splashscreen.SplashScreenModule;
import net.gallelor.shellapp.modules.tracking.ReferrerModule;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
  private static final String URL = "https://example.org/page";
  private MainApplication app;
  private BridgeReactContext context;
  private List<String> packageNames = new ArrayList<>();
  /**
   * Modules keyed by their getName, the name JS uses; only packages from the app's own namespace
   * contribute entries.
   */
  private Map<String, NativeModule> modules = new HashMap<>();

  /** Does React Native's part: asks the host for its packages and creates their modules. */
  @Before
  public void startApp() throws Exception {
    app = (MainApplication) RuntimeEnvironment.getApplication();
    // getPackages is protected on ReactNativeHost, so reflection is needed to call it from outside
    // the host.
    Method getPackages = ReactNativeHost.class.getDeclaredMethod("getPackages");
    getPackages.setAccessible(true);
    context = new BridgeReactContext(app);
    for (ReactPackage pkg : (List<ReactPackage>) getPackages.invoke(app.getReactNativeHost())) {
      packageNames.add(pkg.getClass().getSimpleName());
      // MainReactPackage is listed but its modules are not created, which keeps the core modules
      // out of the map.
      if (pkg.getClass().getName().startsWith("net.gallelor")) {
        for (NativeModule module : (List<NativeModule>) pkg.createNativeModules(context)) {
          modules.put(module.getName(), module);
        }
      }
    }
  }

  @Test
  public void startRegistersAutolinkedThenAppPackages() {
    // Order matters: the autolinked core package comes first, then the app packages in factory
    // order.
    assertEquals(List.of("MainReactPackage", "BuildConfigManagerPackage", "SplashScreenPackage",
        "ReferrerPackage", "ExternalUrlPackage"), packageNames);
    assertEquals(Set.of("AndroidExternalURLHandler", "ReferrerModule", "BuildConfigManager", "SplashScreen"),
        modules.keySet());
  }

  private void openUrl(String url) {
    ((AndroidExternalURLHandler) modules.get("AndroidExternalURLHandler")).openInExternalBrowser(url);
  }

  @Test
  public void openUrlTargetsChrome() {
    openUrl(URL);
    // Robolectric does not check by default that an activity resolves, so the first launch is
    // recorded as made; the final null shows that only one launch happened.
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals(Uri.parse(URL), started.getData());
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    assertEquals("com.android.chrome", started.getPackage());
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void openUrlFallsBackToAnyBrowserWithoutChrome() {
    // With activity checking on and no activity for the fixed browser package, only the VIEW
    // resolver added below can handle the URL, and the test expects a launch with no package set.
    shadowOf(app).checkActivities(true);
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new ActivityInfo();
    browser.activityInfo.packageName = "browser";
    shadowOf(app.getPackageManager())
        .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)), browser);
    openUrl(URL);
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(Uri.parse(URL), started.getData());
    assertNull(started.getPackage());
  }

  @Test
  public void openUrlOnlyLogsWhenNothingOpensIt() {
    shadowOf(app).checkActivities(true);
    openUrl(URL);
    // Passes only if neither call, with an unresolvable URL or with null, throws out of the
    // module.
    openUrl(null);
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  private Promise getReferrer(Activity activity) {
    if (activity != null) {
      // Resuming the activity makes it the context's current activity; passing null leaves none,
      // since each test has a fresh context.
      context.onHostResume(activity);
    }
    Promise promise = mock(Promise.class);
    ((ReferrerModule) modules.get("ReferrerModule")).getReferrerUrl(promise);
    return promise;
  }

  @Test
  public void referrerRejectsWithoutActivityElseResolvesReferrerOrNull() {
    verify(getReferrer(null)).reject(eq("Got null activity"), anyString());

    Intent intent = new Intent().putExtra(Intent.EXTRA_REFERRER, Uri.parse(URL));
    verify(getReferrer(Robolectric.buildActivity(Activity.class, intent).setup().get())).resolve(URL);

    Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
    // With no referrer extras and the private mReferrer field cleared, Activity.getReferrer has
    // nothing to return, so null is expected.
    ReflectionHelpers.setField(plain, "mReferrer", null);
    verify(getReferrer(plain)).resolve(null);
  }

  @Test
  public void buildConfigComesFromManifest() {
    Map<String, Object> constants = ((BuildConfigManagerModule) modules.get("BuildConfigManager")).getConstants();
    assertEquals("net.gallelor.shellapp", constants.get("APPLICATION_ID"));
    assertEquals("1.0", constants.get("VERSION_NAME"));
    assertEquals(1, constants.get("VERSION_CODE"));
    assertEquals(false, constants.get("DEBUG"));
  }

  @Test
  public void splashShowsOverActivityAndHides() {
    SplashScreenModule splash = (SplashScreenModule) modules.get("SplashScreen");
    // Hide before any show and show with no activity must both be no-ops; idling the main looper
    // runs the UI-thread work the module queued.
    splash.hide();
    splash.show();
    ShadowLooper.idleMainLooper();
    assertNull(ShadowDialog.getLatestDialog());

    context.onHostResume(Robolectric.buildActivity(Activity.class).setup().get());
    splash.show();
    ShadowLooper.idleMainLooper();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    splash.hide();
    ShadowLooper.idleMainLooper();
    assertFalse(dialog.isShowing());
  }
}
