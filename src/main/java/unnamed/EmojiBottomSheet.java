/*
 * Shows a dialog with no title, docked to the bottom edge, holding a five-column grid of strings
 * from the emojis array resource. A tap hands the tapped string to the listener, if one is set,
 * and then dismisses the fragment.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.fragment.app.DialogFragment;

import com.augustphotoeditor.august_15.photo.editor.R;

/** A sheet at the bottom of the screen with a grid of emoji; a tap picks one and closes it. */
public class EmojiBottomSheet extends DialogFragment {

    public interface EmojiListener {
        void onEmojiSelected(String emojiUnicode);
    }

    private EmojiListener emojiListener;

    public void setEmojiListener(EmojiListener emojiListener) {
        this.emojiListener = emojiListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The array is final so the click handler can map the tapped position straight to its
        // string.
        final String[] emojis = getResources().getStringArray(R.array.emojis);
        GridView grid = new GridView(requireContext());
        grid.setNumColumns(5);
        grid.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, emojis));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (emojiListener != null) {
                    emojiListener.onEmojiSelected(emojis[position]);
                }
                dismiss();
            }
        });

        Dialog dialog = new Dialog(requireContext());
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(grid);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Set after setContentView so the window spans the full width and is only as tall as the
        // grid.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
