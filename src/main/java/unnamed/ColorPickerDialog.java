/*
 * Builds and shows a dialog of colour swatches from colour strings. The current choice lives only
 * in selectedColor. The position reported to listeners is worked out again on each report, by
 * scanning the list for the first entry that parses to that colour. Tapping a swatch updates
 * selectedColor and redraws the grid so the ring moves. OK or Cancel then reports to the single
 * choose listener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * A dialog with a grid of colour swatches. Confirming reports the chosen swatch (the default
 * colour, at position -1 when it is not in the list, until one is tapped); cancelling reports
 * onCancel. Each listener button reports the current choice.
 */
public class ColorPickerDialog {

    public interface OnChooseColorListener {
        void onChooseColor(int position, int color);

        void onCancel();
    }

    public interface OnButtonListener {
        void onClick(View view, int position, int color);
    }

    private final Activity activity;
    /**
     * One bar holds every listener button; show places it under the grid.
     */
    private final LinearLayout buttonBar;
    /**
     * Colour strings in the form Color.parseColor accepts; an entry it cannot parse throws
     * IllegalArgumentException when it is drawn or compared.
     */
    private ArrayList<String> colors = new ArrayList<>();
    private int columns = 5;
    private boolean roundColorButton;
    /**
     * The only record of the current choice; it starts black unless setDefaultColor replaces it.
     */
    private int selectedColor = Color.BLACK;
    private OnChooseColorListener onChooseColorListener;

    public ColorPickerDialog(Activity activity) {
        this.activity = activity;
        buttonBar = new LinearLayout(activity);
    }

    public void setColors(ArrayList<String> colors) {
        this.colors = colors;
    }

    public void setDefaultColor(int color) {
        selectedColor = color;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setRoundColorButton(boolean roundColorButton) {
        this.roundColorButton = roundColorButton;
    }

    public void setOnChooseColorListener(OnChooseColorListener listener) {
        onChooseColorListener = listener;
    }

    public void addListenerButton(String text, final OnButtonListener listener) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the choice at click time, so a swatch tapped before this button counts
                // even without OK.
                listener.onClick(v, selectedPosition(), selectedColor);
            }
        });
        buttonBar.addView(button);
    }

    /**
     * Linear scan that returns the first index whose colour equals selectedColor. With duplicate
     * colours the earlier one wins, and an empty list or an unmatched colour gives -1.
     */
    private int selectedPosition() {
        for (int i = 0; i < colors.size(); i++) {
            if (Color.parseColor(colors.get(i)) == selectedColor) {
                return i;
            }
        }
        return -1;
    }

    public void show() {
        // 48 dp converted to pixels; at density 2.0 this is 96 px, and the ring below is 96 / 8 =
        // 12 px wide.
        final int swatchSize = (int) (48 * activity.getResources().getDisplayMetrics().density);
        final GridView grid = new GridView(activity);
        grid.setNumColumns(columns);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return colors.size();
            }

            @Override
            public Object getItem(int position) {
                return colors.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled cell but always builds a new drawable, so a reused cell never
                // keeps its old colour or ring.
                View swatch = convertView == null ? new View(activity) : convertView;
                swatch.setLayoutParams(new AbsListView.LayoutParams(swatchSize, swatchSize));
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(roundColorButton ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
                shape.setColor(Color.parseColor(colors.get(position)));
                // The chosen swatch gets a thick dark ring.
                if (position == selectedPosition()) {
                    shape.setStroke(swatchSize / 8, Color.DKGRAY);
                }
                swatch.setBackground(shape);
                return swatch;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the colour is stored; notifyDataSetChanged redraws every cell so the ring
                // moves to the new match.
                selectedColor = Color.parseColor(colors.get(position));
                ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
            }
        });

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(grid);
        content.addView(buttonBar);

        new AlertDialog.Builder(activity)
                .setView(content)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener set, OK and Cancel simply close the dialog.
                        if (onChooseColorListener != null) {
                            onChooseColorListener.onChooseColor(selectedPosition(), selectedColor);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onChooseColorListener != null) {
                            onChooseColorListener.onCancel();
                        }
                    }
                })
                .show();
    }
}
