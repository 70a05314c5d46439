/*
 * Supplies the sticker Gallery with one square image cell per drawable id, in array order; getItem
 * returns the id itself.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/** The editor's sticker gallery: one image per sticker drawable. */
public class StickerAdapter extends BaseAdapter {

    public Context context;
    public int[] stickers;

    public StickerAdapter(Context context, int[] stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    @Override
    public int getCount() {
        return stickers.length;
    }

    @Override
    public Object getItem(int position) {
        return stickers[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
        // 80 dp in pixels, so cells keep the same physical size; at density 1.5 this is 120 px.
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        // Gallery.LayoutParams matches the Gallery parent; it is set on every bind, so recycled
        // cells get it as well.
        imageView.setLayoutParams(new Gallery.LayoutParams(size, size));
        imageView.setImageResource(stickers[position]);
        return imageView;
    }
}
