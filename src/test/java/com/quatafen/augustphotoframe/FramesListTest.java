/*
 * Covers the frame list, reached from the launcher through the menu's start button, and exposes
 * openFrames and openEditor as navigation helpers. Each helper call walks the whole path again
 * from a fresh launcher. The first test checks that the list holds 16 frames and that tapping
 * position 2 opens the editor with that index and the na7 frame image. The second test feeds
 * denied results into the storage permission callback. If a rationale should be shown, Yes asks
 * again with code 102. If not, Yes opens the app details settings for this package.
 */
package com.quatafen.augustphotoframe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.augustphotoeditor.august_15.photo.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FramesListTest {

    static MainActivity openFrames() {
        Splash menu = MenuTest.openMenu();
        menu.findViewById(R.id.phstart_aug).performClick();
        // The cast fails the test if the start button opens any screen other than the frame list.
        return (MainActivity) Screens.next(menu);
    }

    /** Taps frame {@code position} in the list and returns the editor that it opens. */
    static Activity_ImageEdit_august openEditor(int position) {
        MainActivity frames = openFrames();
        RecyclerView list = frames.findViewById(R.id.larecycler_view);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // only frames visible after setup can be tapped, and a far position throws
        // NullPointerException here.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return (Activity_ImageEdit_august) Screens.next(frames);
    }

    @Test
    public void tappingAFrameOpensTheEditorWithThatFrame() {
        RecyclerView list = openFrames().findViewById(R.id.larecycler_view);
        assertEquals(16, list.getAdapter().getItemCount());

        Activity_ImageEdit_august editor = openEditor(2);
        // The default of -1 makes a missing "data" extra fail, and the image resource ties
        // position 2 to na7.
        assertEquals(2, editor.getIntent().getIntExtra("data", -1));
        ImageView frame = editor.findViewById(R.id.laImage_aug);
        assertEquals(R.drawable.na7, shadowOf(frame.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void deniedStoragePermissionAsksAgainOrOpensSettings() {
        MainActivity frames = openFrames();
        ShadowActivity.PermissionsRequest request = shadowOf(frames).getLastRequestedPermission();
        // The list screen makes this request on start, with code 102 and the same array that the
        // activity exposes.
        assertEquals(102, request.requestCode);
        assertArrayEquals(MainActivity.permissions, request.requestedPermissions);

        shadowOf(frames.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // Each -1 equals PackageManager.PERMISSION_DENIED, and the rationale flag set just above
        // decides which branch the dialog's Yes takes.
        frames.onRequestPermissionsResult(102, MainActivity.permissions, new int[] {-1, -1, -1});
        clickYes();
        // assertNotSame shows that Yes recorded a new request instead of leaving the startup one
        // in place.
        assertNotSame(request, shadowOf(frames).getLastRequestedPermission());
        assertEquals(102, shadowOf(frames).getLastRequestedPermission().requestCode);

        shadowOf(frames.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        frames.onRequestPermissionsResult(102, MainActivity.permissions, new int[] {-1, -1, -1});
        clickYes();
        // With the rationale off, Yes goes through startActivityForResult, so the intent is read
        // from the for-result queue.
        Intent settings = shadowOf(frames).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + frames.getPackageName(), settings.getDataString());
    }

    /**
     * Idling runs any work that the button's handler posted before the next assertion reads state.
     */
    private static void clickYes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }
}
