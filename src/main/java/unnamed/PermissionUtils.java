package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class PermissionUtils {

    /** The answer arrives in the activity's onRequestPermissionsResult with this request code. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * True after the user has declined once without choosing not to be asked again; false before
     * the first request.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
