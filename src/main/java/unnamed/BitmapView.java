/*
 * Wraps a given bitmap in an image view that fills its whole parent.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

/** The picked photo, filling its container under the frame. */
public class BitmapView extends ImageView {

    public BitmapView(Context context, Bitmap bitmap) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Centre-crop scales the bitmap to cover the container and trims the overflow instead of
        // stretching it.
        setScaleType(ScaleType.CENTER_CROP);
        setImageBitmap(bitmap);
    }
}
