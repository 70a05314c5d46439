/*
 * Shows the main screen: a banner ad, a horizontal list of frame drawables fed to ImageAdapter,
 * and a storage permission check. onCreate loads the banner, requests write, read and camera
 * permissions if write storage isn't granted, stores the screen width in the static screenWidth,
 * then binds the list. The permission answer returns in onRequestPermissionsResult, which opens
 * showPermissionDialog when the first result is denied. That dialog either requests again or sends
 * the user to this app's system settings. onDestroy releases the banner.
 */
package com.quatafen.augustphotoframe;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.augustphotoeditor.august_15.photo.editor.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import unnamed.ImageAdapter;
import unnamed.PermissionCheck;
import unnamed.PermissionUtils;

public class MainActivity extends Activity
{

    /**
     * Only this permission decides whether a request is needed. It is also the first entry of
     * permissions, so grantResults[0] below refers to it.
     */
    public static String writeStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Requested together under code 102; the order matters because only index 0 is checked in the
     * result.
     */
    public static String[] permissions = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA };
    public AdView bannerAd;
    public Activity activity = this;
    public RecyclerView recyclerView;
    public ImageAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Static, so it holds the width in pixels from the most recent onCreate and can be read
     * without an instance; it is 0 until then.
     */
    public static int screenWidth;
    /**
     * Drawable resource ids, passed unchanged to ImageAdapter in onCreate.
     */
    public int[] imageIds = new int[] {
            R.drawable.na5,
            R.drawable.na6,
            R.drawable.na7,
            R.drawable.na8,
            R.drawable.na9,
            R.drawable.na10,
            R.drawable.na11,
            R.drawable.na12,
            R.drawable.na13,
            R.drawable.na14,
            R.drawable.na15,
            R.drawable.na16,
            R.drawable.na17,
            R.drawable.na18,
            R.drawable.na19,
            R.drawable.na20
    };

    public boolean checkStoragePermission()
    {
        // Any result but granted starts a request with code 102; the answer arrives in
        // onRequestPermissionsResult.
        if (PermissionCheck.checkSelfPermission(this, writeStoragePermission) != PackageManager.PERMISSION_GRANTED)
        {
            PermissionUtils.requestPermissions(this, permissions, 102);
            return false;
        }
        return true;
    }

    /**
     * Chooses between two dialogs by shouldShowRequestPermissionRationale on write storage. True,
     * as after a plain denial, offers Yes to request all three permissions again with code 102.
     * False, as after the user blocks further prompts, offers to open this app's system details
     * page, where the permission can be granted by hand.
     */
    public void showPermissionDialog()
    {
        AlertDialog.Builder alertDialog;
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, writeStoragePermission)) {
            alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(getString(R.string.permission_denied));
            alertDialog.setMessage(getString(R.string.permission_storage_save));
            alertDialog.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which)
                {
                    PermissionUtils.requestPermissions(MainActivity.this.activity, MainActivity.permissions, 102);
                }
            });
            alertDialog.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i)
                {
                }
            });
            alertDialog.show();
            // Returning here keeps the settings dialog below from also opening.
            return;
        }
        alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.permission_denied));
        alertDialog.setMessage(getString(R.string.permission_storage_save_settings));
        alertDialog.setPositiveButton(getString(R.string.goToSettings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package: URI makes the settings screen open on this app's own details rather
                // than a general list.
                intent.setData(Uri.fromParts("package", MainActivity.this.getPackageName(), null));
                // Started with the same request code 102 as the permission request.
                MainActivity.this.startActivityForResult(intent, 102);
            }
        });
        alertDialog.setNegativeButton(getString(R.string.cancel), null);
        alertDialog.show();
    }

    public final void loadBannerAd()
    {

        // Each onCreate builds a new banner; onDestroy destroys it.
        bannerAd = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);

        // The layout must contain banner_container as a LinearLayout. The banner is added before
        // loading, so it fills in once the ad arrives.
        LinearLayout adContainer = findViewById(R.id.banner_container);

        adContainer.addView(bannerAd);

        bannerAd.setAdListener(new AdListener() {
            @Override public void onError(Ad ad, AdError adError)
            {
                // Load failures are only logged; the empty banner stays in the container.
                Log.e("Banner Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
            }

            @Override public void onAdLoaded(Ad ad)
            {

            }

            @Override public void onAdClicked(Ad ad)
            {

            }

            @Override public void onLoggingImpression(Ad ad)
            {

            }
        });

        bannerAd.loadAd();

    }

    @Override
    public void onBackPressed()
    {

        // Same close path as the share screen: broadcast ACTION_CLOSE, then finish without calling
        // super.
        Intent intent = new Intent("ACTION_CLOSE");
        sendBroadcast(intent);

        finish();

    }

    @Override
    public void onDestroy()
    {
        // The null check covers a destroy that happens before loadBannerAd has run.
        if (bannerAd != null)
        {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        loadBannerAd();
        // The boolean result is not used here; a denial is handled when the answer comes back in
        // onRequestPermissionsResult.
        checkStoragePermission();
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics on the default display fills metrics with the window size in pixels; the
        // height is only logged.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        // Logs at ASSERT level with the height folded into the tag and the width as the message,
        // e.g. tag hight1920 and message width1080.
        Log.println(Log.ASSERT, "hight" + height, "width" + screenWidth);
        recyclerView = findViewById(R.id.larecycler_view);
        adapter = new ImageAdapter(this, imageIds);
        // The frames scroll sideways.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requestedPermissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, requestedPermissions, grantResults);
        // An empty result array arrives when the request is interrupted, and nothing is done then.
        // requestCode is not checked, so any permission result reaches this logic.
        if (grantResults.length <= 0)
        {
            return;
        }
        // Only the first result, write storage, is checked. Denying read storage or camera alone
        // opens no dialog.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED)
        {
            showPermissionDialog();
        }
    }
}
