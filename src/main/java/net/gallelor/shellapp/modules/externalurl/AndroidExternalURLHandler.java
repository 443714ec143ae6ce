package net.gallelor.shellapp.modules.externalurl;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Module that handles opening URLs in an external browser
 */
public class AndroidExternalURLHandler extends ReactContextBaseJavaModule {
    private static final String TAG = "ExternalURLHandler";

    public AndroidExternalURLHandler(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "AndroidExternalURLHandler";
    }

    /**
     * Nothing is returned to JS, so a failed open shows up only in the log.
     */
    @ReactMethod
    public void openInExternalBrowser(String url) {
        try {
            Log.d(TAG, "Opening external URL: " + url);

            // Create the intent to handle the URL
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            // Use FLAG_ACTIVITY_NEW_TASK for opening in external browser
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Try to open with Chrome first if available
            intent.setPackage("com.android.chrome");
            // When Chrome is not installed, startActivity throws, and the intent is sent again
            // with no package so any matching app can take it.
            try {
                getReactApplicationContext().startActivity(intent);
            } catch (Exception e) {
                // If Chrome is not available, use default browser
                intent.setPackage(null);
                // If no app can handle the URL, this throws too; the outer catch only logs it, and
                // a null url ends there as well.
                getReactApplicationContext().startActivity(intent);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error opening URL: " + e.getMessage());
        }
    }
}
