package unnamed;

import com.augustphotoeditor.august_15.photo.editor.R;

/** The editor's tools, each with the label and icon that its row shows. */
public enum ToolType {
    /**
     * Declaration order is the row order in ToolsAdapter: rows 0 to 3 are text, eraser, emoji and
     * sticker.
     */
    a_TEXT(R.string.a_text, R.drawable.ic_text),
    a_ERASER(R.string.a_eraser, R.drawable.ic_eraser),
    a_EMOJI(R.string.a_emojis, R.drawable.ic_emoji),
    a_STICKER(R.string.a_sticker, R.drawable.ic_sticker);

    public final int label;
    public final int icon;

    ToolType(int label, int icon) {
        this.label = label;
        this.icon = icon;
    }
}
