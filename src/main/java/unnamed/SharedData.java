package unnamed;

import com.augustphotoeditor.august_15.photo.editor.R;

/**
 * Values that several screens share: the folder under external storage where the editor saves
 * and which My Creation lists, and the stickers that the editor's gallery offers.
 */
public class SharedData {

    /**
     * A folder name only; callers join it to the external storage directory.
     */
    public static String folderName = "PhotoFrame";

    /**
     * StickerAdapter shows these in array order, so this order sets the gallery positions.
     */
    public static int[] stickers = new int[] {
            R.drawable.sticker1,
            R.drawable.sticker2,
            R.drawable.sticker3,
            R.drawable.sticker4,
            R.drawable.sticker5
    };
}
