/*
 * Feeds a grid with one cell per font asset path; each cell renders a fixed sample word in black
 * at 22 sp in that typeface.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** The text dialog's font grid: one cell per asset font, showing a sample word in it. */
public class FontAdapter extends BaseAdapter {

    public Context context;
    public String[] fonts;

    public FontAdapter(Context context, String[] fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    @Override
    public int getCount() {
        return fonts.length;
    }

    @Override
    public Object getItem(int position) {
        return fonts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are cast back to TextView, which holds because this adapter only ever
        // creates TextViews.
        TextView cell = convertView == null ? new TextView(context) : (TextView) convertView;
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(8, 24, 8, 24);
        cell.setTextSize(22);
        cell.setTextColor(Color.BLACK);
        cell.setText("Text");
        // Loads the typeface from the assets folder on every bind; a path with no matching asset
        // makes this call throw.
        cell.setTypeface(Typeface.createFromAsset(context.getAssets(), fonts[position]));
        return cell;
    }
}
