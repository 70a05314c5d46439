package unnamed;

import android.graphics.Bitmap;

/**
 * The image that the share screen shows and sends. imageUri holds the URI as a string, which
 * Uri.parse turns back into the image's URI.
 */
public class ShareData {

    /**
     * Static, so the values outlive any one screen; bitmap and imageUri are null until a screen
     * sets them.
     */
    public static Bitmap bitmap;
    public static String imageUri;
    public static String shareText = "https://play.google.com/store/apps/details?id=com.augustphotoeditor.august_15.photo.editor";
    public static String author = "quatafen";
}
