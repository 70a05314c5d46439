package com.quatafen.augustphotoframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.augustphotoeditor.august_15.photo.editor.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.util.ArrayList;

import unnamed.ShareData;
import unnamed.SharedData;

/**
 * Grid of the files saved in SharedData.folderName. Tapping one passes its bitmap and URI through
 * ShareData to the share screen.
 */
public class Activity_SaveImageView_august extends Activity {
    /**
     * Shared by the activity and its inner ImageAdapter. Holds absolute paths in listFiles order,
     * which is not guaranteed to be sorted.
     */
    public ArrayList<String> paths;
    public ImageAdapter imageAdapter;
    public ImageView emptyImgView;
    public int index;
    public AdView adView;

    public final void loadBannerAd() {
        // The banner is added to R.id.banner_container, so this must run after setContentView.
        this.adView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Banner Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        adView.loadAd();
    }

    public Activity_SaveImageView_august() {
        this.paths = new ArrayList<>();
    }

    // Runs when we hit the phone's back button, it sends a close broadcast and quits the activity
    @Override
    public void onBackPressed() {
        this.sendBroadcast(new Intent("ACTION_CLOSE"));
        finish();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_savesimageview_august);

            loadBannerAd();
        // Pull the grid view we'll populate
        GridView lvphotos = this.findViewById(R.id.LaGridviews_aug);

        // Find the empty-state image
        emptyImgView = this.findViewById(R.id.La_ImgSave_aug);

        // Create and set the image adapter
        imageAdapter = new ImageAdapter(this);
        lvphotos.setAdapter(imageAdapter);

        // On image (cell) click
        lvphotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set the index of where we last clicked
                index = position;
            }
        });

        // Grab the photos
        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
        // Create the folder first, so a fresh install lists an empty directory.
        File folder = new File(extStorageDirectory + "/" + SharedData.folderName);
        folder.mkdirs();
        String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + SharedData.folderName;
        File targetDirectory = new File(folderPath);
        // listFiles returns null when the path is not a readable directory, hence the null check
        // below.
        File[] files = targetDirectory.listFiles();

        // Loop through each file in the directory and add its path to our array list
        if (files != null) {
            // Every entry is listed with no filter by file type.
            for (File file : files)
                imageAdapter.addPath(file.getAbsolutePath());
        }

        // If we actually populated the array list then let's hide the empty image
        if (!paths.isEmpty())
            emptyImgView.setVisibility(View.GONE);

            // Otherwise display the empty image
        else
            emptyImgView.setVisibility(View.VISIBLE);
    }

    // Image adapter for our grid view
    public class ImageAdapter extends BaseAdapter {
        public Context context;

        public ImageAdapter(Context context) {
            this.context = context;
        }

        // Adds a path to the list of photos
        public void addPath(String photoPath) {
            paths.add(photoPath);
        }

        // Returns the number of photos we have in our list
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        @SuppressLint("InlinedApi")
        public View getView(final int position, View grid, ViewGroup parent) {
            // Create a new image view
            ImageView imageView;

            // If we don't have a view then set it to a centered crop and set the
            // layout parameters
            if (grid == null) {
                imageView = new ImageView(context);
                // Each cell has a fixed height of 300 px, and its width follows the grid column.
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.WRAP_CONTENT, 300);
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(8, 8, 8, 8);
            }

            // Otherwise just cast our view to an imageview
            else
                imageView = (ImageView) grid;

            // Decode the file path and set the bitmap
            final Bitmap bitmap = BitmapFactory.decodeFile(paths.get(position));
            // The file is decoded again on every bind, including for recycled views. The click
            // handler below keeps this exact bitmap.
            imageView.setImageBitmap(bitmap);

            // Let's make a simple onclick that starts a new activity with the full image
            imageView.setOnClickListener(new View.OnClickListener() {

                @SuppressLint("NewApi")
                public void onClick(View v) {
                    // Initialize an intent to open the share screen and an animation
                    Intent intent = new Intent(getApplicationContext(), Activity_ShareImageView_august.class);

                    // The share screen reads the picked image from these static fields, so they
                    // must be set before startActivity.
                    ShareData.bitmap = bitmap;
                    ShareData.imageUri = Uri.fromFile(new File(paths.get(position))).toString();

                    android.app.ActivityOptions options;
                    Bundle bndlanimation;
                    // makeCustomAnimation needs API 16, hence the NewApi suppression.
                    options = android.app.ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation1, R.anim.animation2);
                    bndlanimation = options.toBundle();
                    startActivity(intent, bndlanimation);
                }
            });
            return imageView;
        }
    }
}
