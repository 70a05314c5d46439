/*
 * Robolectric tests that drive the editor, opened on frame 0, through its tool rows, dialogs and
 * buttons. Helpers tap rows or grid items and then let queued main-thread work run via
 * Screens.idle. Other helpers feed activity results back to the editor and find views by type. The
 * tests cover photo import from camera and gallery, text stickers with font and colour, sticker
 * drag and removal, emoji, eraser and saving.
 */
package com.quatafen.augustphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.augustphotoeditor.august_15.photo.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import ja.burhanrashid52.photoeditor.DrawingView;
import unnamed.BitmapView;
import unnamed.SharedData;
import unnamed.StickerView;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * JUnit creates a new test instance for each method, so every test starts from its own fresh
     * editor.
     */
    private final Activity_ImageEdit_august editor = FramesListTest.openEditor(0);

    private void tapTool(int row) {
        RecyclerView tools = editor.findViewById(R.id.laConstraintTool_aug);
        // Row numbers follow ToolType order: 0 text, 1 eraser, 2 emoji, 3 sticker.
        tools.findViewHolderForAdapterPosition(row).itemView.performClick();
        Screens.idle();
    }

    private ViewGroup view(int id) {
        return editor.findViewById(id);
    }

    private static void tapItem(AdapterView<?> list, int position) {
        // Needs the child to be laid out already; position doubles as the id, matching adapters
        // whose getItemId returns the position.
        list.performItemClick(list.getChildAt(position), position, position);
        Screens.idle();
    }

    private void returnResult(int buttonId, int resultCode, Intent data) {
        editor.findViewById(buttonId).performClick();
        // Clicks the button that launches an activity for result, then delivers the given result
        // against that launched intent.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), resultCode, data);
    }

    @Test
    public void cameraAndGalleryPhotosGoBehindTheFrameAndCancelChangesNothing() throws Exception {
        ViewGroup photo = view(R.id.laChange_aug);
        // A cancelled pick must leave the photo container empty.
        returnResult(R.id.laGallery_aug, Activity.RESULT_CANCELED, null);
        assertEquals(0, photo.getChildCount());

        Bitmap picture = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        // Camera results carry the picture as the data extra, and it becomes one BitmapView.
        returnResult(R.id.laCamera_aug, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        assertEquals(1, photo.getChildCount());
        assertTrue(photo.getChildAt(0) instanceof BitmapView);

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The gallery URI is served from PNG bytes registered on the content resolver, so decoding
        // works without a real media store.
        shadowOf(editor.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        View cameraPhoto = photo.getChildAt(0);
        returnResult(R.id.laGallery_aug, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(1, photo.getChildCount());
        // The count stays 1 and the child is a new view, so a new photo replaces the old one
        // instead of stacking on top of it.
        assertTrue(photo.getChildAt(0) instanceof BitmapView && photo.getChildAt(0) != cameraPhoto);
    }

    @Test
    public void textToolAddsATextStickerInTheChosenFontAndColour() {
        tapTool(0);
        // Choosing a font while the text is empty shows the toast and adds no sticker.
        tapItem((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.aug_Lists_item11), 0);
        assertEquals("Add Text", ShadowToast.getTextOfLatestToast());
        assertEquals(0, view(R.id.laPhotoSortr_aug).getChildCount());

        tapTool(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.augs_Edits_Text)).setText("Hello");
        dialog.findViewById(R.id.augs_Text_Colors).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Taps swatch 4 in the picker; OK must then store that colour in the editor's textColor.
        tapItem(find(picker.getWindow().getDecorView(), GridView.class), 4);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals(Color.parseColor("#FF042AFD"), editor.textColor);

        tapItem((GridView) dialog.findViewById(R.id.aug_Lists_item11), 3);
        // With text set, picking font 3 adds a StickerView whose id is 1000.
        assertTrue(view(R.id.laPhotoSortr_aug).findViewById(1000) instanceof StickerView);
        assertEquals(View.VISIBLE, view(R.id.laPhotoSortr_aug).getVisibility());
    }

    /** The first view of that type in the tree under {@code root}. */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // Searches depth-first with children in index order, and returns null if nothing under
        // root matches.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void stickerToolTogglesTheGalleryAndATapAddsAStickerThatMovesAndCanBeRemoved() {
        View gallery = editor.findViewById(R.id.laGridViewGallery_aug);
        ViewGroup stickers = view(R.id.laPhotoSortr_aug);
        tapTool(3);
        assertEquals(View.VISIBLE, gallery.getVisibility());
        tapItem((AdapterView<?>) gallery, 1);
        StickerView sticker = (StickerView) stickers.getChildAt(0);
        assertEquals(1000, sticker.getId());
        // Index 1 is the remove control, since StickerView adds it after the picture.
        View removeControl = sticker.getChildAt(1);

        // A click on the sticker container hides both the gallery and the sticker's remove
        // control.
        stickers.performClick();
        assertEquals(View.GONE, gallery.getVisibility());
        assertEquals(View.GONE, removeControl.getVisibility());

        tapTool(3);
        // Down and up at the same point never pass the slop, so the gesture counts as a tap.
        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sticker, MotionEvent.ACTION_UP, 10, 10);
        assertEquals("a tap reaches the sticker's click listener", View.GONE, gallery.getVisibility());
        assertEquals(View.VISIBLE, removeControl.getVisibility());

        touch(sticker, MotionEvent.ACTION_DOWN, 40, 40);
        // A raw movement of (50, 30) from the down point becomes the sticker's translation.
        touch(sticker, MotionEvent.ACTION_MOVE, 90, 70);
        touch(sticker, MotionEvent.ACTION_UP, 90, 70);
        assertEquals(50f, sticker.getTranslationX(), 0.01f);
        assertEquals(30f, sticker.getTranslationY(), 0.01f);

        removeControl.performClick();
        assertEquals(0, stickers.getChildCount());

        tapTool(3);
        assertEquals(View.VISIBLE, gallery.getVisibility());
        tapTool(3);
        assertEquals(View.GONE, gallery.getVisibility());
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0; the event is recycled after dispatch to
        // return it to the pool.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void emojiToolAddsThePickedEmoji() {
        ViewGroup photoEditorView = view(R.id.laPhotoEditorView_aug);
        int before = photoEditorView.getChildCount();
        tapTool(2);
        Dialog sheet = editor.emojiDialog.getDialog();
        assertTrue(sheet.isShowing());
        tapItem(find(sheet.getWindow().getDecorView(), GridView.class), 0);
        // The emoji is added as one more child of the photo editor view.
        assertEquals(before + 1, photoEditorView.getChildCount());
        assertEquals("Emoji", ((TextView) editor.findViewById(R.id.latxtTool_aug)).getText().toString());
        // The sheet dismisses itself after a pick, so the fragment is no longer added.
        assertFalse(editor.emojiDialog.isAdded());
    }

    @Test
    public void eraserToolTurnsOnTheEditorsEraser() {
        tapTool(1);
        DrawingView drawing = find(view(R.id.laPhotoEditorView_aug), DrawingView.class);
        // The library's eraser mode runs through its drawing view, which must now be enabled.
        assertTrue(drawing.isDrawingEnabled());
        assertEquals("Eraser", ((TextView) editor.findViewById(R.id.latxtTool_aug)).getText().toString());
    }

    @Test
    public void saveWritesTheImageAndTellsTheMediaScanner() {
        editor.findViewById(R.id.laSave_aug).performClick();
        File[] saved = new File(android.os.Environment.getExternalStorageDirectory(), SharedData.folderName).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        // The first broadcast must be the media scan request for exactly the saved file.
        Intent scan = shadowOf(editor.getApplication()).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
        assertEquals("Successfully Save", ShadowToast.getTextOfLatestToast());
    }
}
