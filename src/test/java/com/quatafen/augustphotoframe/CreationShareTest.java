/*
 * Robolectric tests that walk from the menu into My Creation and the share screen. They write
 * small PNG files into the shared save folder. Then they check the grid count and the empty-state
 * image, the targeted and chooser send intents, and the toast shown when the target app cannot be
 * resolved. They also check that pressing back on three screens finishes each one and broadcasts a
 * close action.
 */
package com.quatafen.augustphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.augustphotoeditor.august_15.photo.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import unnamed.SharedData;

@RunWith(RobolectricTestRunner.class)
public class CreationShareTest {

    /**
     * Clicking the menu's creation button starts the next screen; Screens.next returns that
     * activity for the test to drive.
     */
    static Activity_SaveImageView_august openMyCreation() {
        Splash menu = MenuTest.openMenu();
        menu.findViewById(R.id.phmycreation_aug).performClick();
        return (Activity_SaveImageView_august) Screens.next(menu);
    }

    /**
     * Writes a 4 by 4 PNG so the share screen's preview width can later be checked against 4.
     */
    static File saveImage(String name) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), SharedData.folderName);
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void emptyFolderShowsTheEmptyImage() {
        Activity_SaveImageView_august creation = openMyCreation();
        // With nothing saved by this test, the grid is empty and the placeholder image stays
        // visible.
        assertEquals(0, ((GridView) creation.findViewById(R.id.LaGridviews_aug)).getCount());
        assertEquals(View.VISIBLE, creation.findViewById(R.id.La_ImgSave_aug).getVisibility());
    }

    @Test
    public void savedImageOpensTheShareScreenThatSendsIt() throws Exception {
        File saved = saveImage("one.png");
        Activity_SaveImageView_august creation = openMyCreation();
        GridView grid = creation.findViewById(R.id.LaGridviews_aug);
        assertEquals(1, grid.getCount());
        assertEquals(View.GONE, creation.findViewById(R.id.La_ImgSave_aug).getVisibility());

        // Child 0 is the one saved file; its click must start the share screen for that file.
        grid.getChildAt(0).performClick();
        Activity_ShareImageView_august share = (Activity_ShareImageView_august) Screens.next(creation);
        assertEquals(4, ((BitmapDrawable) share.previewImage.getDrawable()).getBitmap().getWidth());

        share.findViewById(R.id.s_wtsapp).performClick();
        Intent send = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals("com.whatsapp", send.getPackage());
        // The stream extra must be the file URI of the saved image, which proves the path travels
        // from the grid to the share intent.
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));

        share.findViewById(R.id.hanuman_esShare1).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, so the checks run on that inner
        // intent.
        Intent shareAll = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", shareAll.getType());
        assertEquals(Uri.fromFile(saved), shareAll.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(shareAll.getStringExtra(Intent.EXTRA_TEXT).endsWith(" Create By : quatafen"));

        // With activity checks on, Robolectric makes starting an unresolvable intent throw, so the
        // targeted send falls back to a toast.
        shadowOf(share.getApplication()).checkActivities(true);
        share.findViewById(R.id.s_wtsapp).performClick();
        assertEquals("WhatsApp not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backBroadcastsCloseAndFinishes() throws Exception {
        saveImage("one.png");
        Activity_SaveImageView_august creation = openMyCreation();
        ((GridView) creation.findViewById(R.id.LaGridviews_aug)).getChildAt(0).performClick();
        Activity share = Screens.next(creation);
        for (Activity screen : new Activity[] {FramesListTest.openFrames(), creation, share}) {
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // One close broadcast is expected per back press, across the frames list, creation and
        // share screens.
        assertEquals(3, broadcasts.stream().filter(i -> "ACTION_CLOSE".equals(i.getAction())).count());
    }
}
