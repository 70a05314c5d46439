/*
 * Lists every ToolType as one centred row with its icon drawn above its text, and passes the
 * tapped tool to the listener given at construction.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One row per tool, its icon above its label; a tap selects the tool. */
public class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.ViewHolder> {

    public interface OnToolSelectedListener {
        void onToolSelected(ToolType toolType);
    }

    private final OnToolSelectedListener listener;

    public ToolsAdapter(OnToolSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER);
        row.setPadding(4, 8, 4, 8);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position indexes ToolType.values() in declaration order, so row 0 is text, 1 eraser, 2
        // emoji and 3 sticker; reordering the enum reorders the rows.
        final ToolType toolType = ToolType.values()[position];
        TextView row = (TextView) holder.itemView;
        row.setText(toolType.label);
        // The icon goes in the top slot at its intrinsic size, which puts it above the label.
        row.setCompoundDrawablesWithIntrinsicBounds(0, toolType.icon, 0, 0);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is never checked for null, so the adapter needs one before any row
                // is tapped.
                listener.onToolSelected(toolType);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ToolType.values().length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
