package com.quatafen.augustphotoframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.augustphotoeditor.august_15.photo.editor.R;

import unnamed.ShareData;

public class Activity_ShareImageView_august extends Activity implements View.OnClickListener{

    public ImageView previewImage, shareButton;

    public ImageView whatsappButton, facebookButton, hikeButton;
    private Handler mhandler = new Handler();

    /**
     * Finds the three app buttons and points all of them at onClick below, which tells them apart
     * by view id. It must run after setContentView, or findViewById returns null.
     */
    public final void bindShareButtons() {
        whatsappButton = findViewById(R.id.s_wtsapp);
        whatsappButton.setOnClickListener(this);

        facebookButton = findViewById(R.id.s_fb);
        facebookButton.setOnClickListener(this);

        hikeButton = findViewById(R.id.s_Hik);
        hikeButton.setOnClickListener(this);

    }

    @SuppressLint("NewApi") @Override
    public void onBackPressed() {
        // Broadcasts ACTION_CLOSE so any receiver registered for it can react, then finishes
        // without calling super.
        Intent intent = new Intent("ACTION_CLOSE");
        sendBroadcast(intent);
        finish();
    }

    @SuppressLint("WrongConstant") @Override
    public void onClick(View view)
    {
        // The intent is built before the switch, so every button sends the same image stream and
        // only the target package differs. An id not in the switch builds the intent and starts
        // nothing.
        Uri uri;
        uri = Uri.parse(ShareData.imageUri);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);

        switch (view.getId())
        {
            case R.id.s_Hik:

                try
                {
                    // Pinning the package sends straight to that one app with no chooser. If it is
                    // not installed, startActivity throws ActivityNotFoundException and the catch
                    // shows a toast instead.
                    share.setPackage("com.bsb.hike");
                    startActivity(share);
                }
                catch (Exception e)
                {
                    Toast.makeText(this,"Hike not installed",Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.s_fb:
                try
                {
                    share.setPackage("com.facebook.katana");
                    startActivity(share);
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Facebook not installed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.s_wtsapp:
                try
                {
                    share.setPackage("com.whatsapp");
                    startActivity(share);
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "WhatsApp not installed", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @SuppressLint("NewApi") @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shareimageview_august);

        bindShareButtons();

        previewImage = findViewById(R.id.laefull_aug);
        shareButton = findViewById(R.id.hanuman_esShare1);

        // A null bitmap leaves the preview empty and only warns with a toast; the share buttons
        // are still wired and still try to send.
        Bitmap bitmap = ShareData.bitmap;
        if (bitmap != null) {
            previewImage.setImageBitmap(bitmap);
        } else {
            Toast.makeText(getApplicationContext(), "Image Not Loaded...", Toast.LENGTH_SHORT).show();
        }

        Bundle bndlanimation =
                ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation3, R.anim.animation4).toBundle();

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)

            {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                Uri uri = Uri.parse(ShareData.imageUri);
                shareIntent.setType("image/*");
                // EXTRA_TEXT joins ShareData.shareText and ShareData.author around a fixed label,
                // for receiving apps that accept a caption alongside the image.
                shareIntent.putExtra(Intent.EXTRA_TEXT, ShareData.shareText + " Create By : " + ShareData.author);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                Intent chooserIntent = Intent.createChooser(shareIntent, "Share Image using");
                Toast.makeText(getApplicationContext(),"Share Image",Toast.LENGTH_SHORT).show();
                startActivity(chooserIntent);

            }
        });

    }
}
