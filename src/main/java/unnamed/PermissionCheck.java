/*
 * Asks ContextCompat whether the app already holds one permission, without showing any prompt to
 * the user.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class PermissionCheck {

    /** Returns 0 (granted) or -1 (denied). */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
