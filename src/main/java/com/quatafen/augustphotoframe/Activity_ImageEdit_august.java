/*
 * Lets the user put a camera or gallery picture under one of sixteen frame drawables, add text and
 * image stickers or emoji on top, and save the composed view as a PNG under SharedData.folderName.
 * onCreate binds the views, loads an interstitial ad, fills the tool list and builds the
 * PhotoEditorController. The views must be bound before any handler runs. Tool picks then go
 * through onToolSelected to the text dialog, the eraser, the emoji sheet or the sticker gallery.
 * Each sticker is a StickerView added to stickerLayout with an id taken from nextViewId. textColor
 * and textInput are shared between the text dialog, the color picker and createTextSticker.
 */
package com.quatafen.augustphotoframe;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.augustphotoeditor.august_15.photo.editor.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.BitmapView;
import unnamed.ColorPickerDialog;
import unnamed.EmojiBottomSheet;
import unnamed.FontAdapter;
import unnamed.OnPhotoEditorListener;
import unnamed.PhotoEditorController;
import unnamed.SharedData;
import unnamed.StickerAdapter;
import unnamed.StickerView;
import unnamed.ToolType;
import unnamed.ToolsAdapter;
import unnamed.ViewType;

public class Activity_ImageEdit_august extends BaseActivity implements OnPhotoEditorListener, View.OnClickListener, EmojiBottomSheet.EmojiListener, ToolsAdapter.OnToolSelectedListener {

    /**
     * Frame drawables chosen by the "data" intent extra, so valid indexes run from 0 to 15.
     */
    public Integer[] photoFrames = {R.drawable.na5, R.drawable.na6, R.drawable.na7, R.drawable.na8, R.drawable.na9, R.drawable.na10, R.drawable.na11,
            R.drawable.na12, R.drawable.na13, R.drawable.na14, R.drawable.na15, R.drawable.na16, R.drawable.na17, R.drawable.na18, R.drawable.na19, R.drawable.na20
    };
    public InterstitialAd interstitialAd;
    public ImageView photoView;
    public TextView toolLabel;
    public RecyclerView toolRecyclerView;
    /**
     * Built at field init with this activity as its listener, so picks arrive in onToolSelected.
     */
    public ToolsAdapter toolAdapter = new ToolsAdapter(this);
    public RelativeLayout stickerLayout;
    public Gallery stickerGallery;
    public RelativeLayout changeContainer;
    /**
     * Holds the last picture placed in changeContainer; each new camera or gallery result replaces
     * it.
     */
    public BitmapView currentEditView;
    public ViewGroup drawingContainer;
    public EditText textInput;
    public Button textColorButton;
    /**
     * Next id for a sticker view: each sticker takes the current value and bumps it, so ids go
     * 1000, 1001, 1002 and so on.
     */
    public int nextViewId = 1000;
    /**
     * Text color for new text stickers; starts white and is changed only by the color picker.
     */
    public int textColor = Color.WHITE;
    public PhotoEditorView photoEditorView;
    public PhotoEditorController photoEditor;
    /**
     * Font asset names indexed by position; FontAdapter gets the same array, so a grid position in
     * the text dialog maps straight to an entry here.
     */
    public String[] textFonts = {"k.TTF", "m.TTF", "f.ttf", "b.ttf", "c.ttf", "n.OTF", "o.TTF", "j.TTF", "e.TTF", "g.TTF", "d.TTF", "l.TTF", "a.ttf", "h.TTF"};
    public EmojiBottomSheet emojiDialog;
    /**
     * Index into photoFrames from the launching intent; without the extra it is 1, the second
     * frame.
     */
    public int selectedImageIndex;
    public static final String TAG = Activity_ImageEdit_august.class.getSimpleName();

    /**
     * Renders the text once into a bitmap at size 100 and shows it as an image sticker, so the
     * sticker scales as a picture and not as live text. Any failure is swallowed and adds no
     * sticker.
     */
    public final void createTextSticker(String inputText, int fontIndex) {
        try {
            Typeface tf = Typeface.createFromAsset(getAssets(), textFonts[fontIndex]);
            Paint textPaint = new Paint();
            textPaint.setTextSize(100);
            textPaint.setTypeface(tf);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setColor(textColor);
            float textWidth = textPaint.measureText(inputText);
            // Width is the measured text width rounded to the nearest pixel, e.g. 240.3 becomes
            // 240.
            int imageWidth = (int) (textWidth + 0.5f);
            // Height starts as the ascent above the baseline; ascent is negative, so it is
            // negated, e.g. -92.8 gives 93.
            int imageHeight = (int) ((-textPaint.ascent()) + 0.5f);
            // The descent and 50 extra pixels are added below, e.g. 93 + 24.4 + 50 = 167.4, cast
            // to 167.
            imageHeight = (int) (imageHeight + textPaint.descent() + 50);
            Bitmap textBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
            // Text is drawn at x 0 with its baseline at the rounded ascent, e.g. y = 93, so the
            // tallest glyphs touch the top edge.
            new Canvas(textBitmap).drawText(inputText, 0, (int) (0.5f + (-textPaint.ascent())), textPaint);
            BitmapDrawable textDrawable = new BitmapDrawable(getResources(), textBitmap);
            // The layout is made visible before a sticker is added to it.
            if (stickerLayout.getVisibility() == View.GONE) {
                stickerLayout.setVisibility(View.VISIBLE);
            }
            StickerView textStickerView = new StickerView(this);
            StickerView.imageView.setImageDrawable(textDrawable);
            stickerLayout.addView(textStickerView);
            // The post-increment keeps each sticker's id unique within this activity.
            int i = nextViewId;
            nextViewId = i + 1;
            textStickerView.setId(i);
            // Tapping a sticker only hides the sticker gallery; it does not change the sticker.
            textStickerView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    stickerGallery.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Rebinds the gallery to SharedData.stickers each call. Each tap adds a new StickerView
     * showing the tapped drawable, so the same sticker can be added many times.
     */
    public final void showStickers() {
        StickerAdapter adapter = new StickerAdapter(this, SharedData.stickers);
        stickerGallery.setAdapter(adapter);
        stickerGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
                if (stickerLayout.getVisibility() == View.GONE) {
                    stickerLayout.setVisibility(View.VISIBLE);
                }
                StickerView stickerView = new StickerView(Activity_ImageEdit_august.this);
                // The gallery position indexes SharedData.stickers directly, the same array given
                // to the adapter.
                StickerView.imageView.setImageResource(SharedData.stickers[position]);
                stickerLayout.addView(stickerView);
                int i = nextViewId;
                nextViewId = i + 1;
                stickerView.setId(i);
                stickerView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        stickerGallery.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Opens a full-screen translucent dialog for typing text and picking a font. Picking a font is
     * what creates the sticker. Errors while building the dialog are swallowed.
     */
    public final void showTextDialog() {
        try {
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.textdialog_august);
            // textInput is rebound to each new dialog; showColorPicker writes to it, so the picker
            // must be reached only from this dialog.
            textInput = dialog.findViewById(R.id.augs_Edits_Text);
            textColorButton = dialog.findViewById(R.id.augs_Text_Colors);
            // Starts the field in the current textColor, so a color picked earlier carries over.
            textInput.setTextColor(this.textColor);
            textColorButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    showColorPicker();
                }
            });
            GridView gridView = dialog.findViewById(R.id.aug_Lists_item11);
            gridView.setAdapter(new FontAdapter(this, textFonts));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
                    // With empty text only a toast is shown and no sticker is made.
                    if (textInput.getText().toString().equals("")) {
                        Toast.makeText(Activity_ImageEdit_august.this, "Add Text", Toast.LENGTH_SHORT).show();
                    } else {
                        createTextSticker(textInput.getText().toString(), position);
                    }
                    if (stickerLayout.getVisibility() == View.GONE) {
                        stickerLayout.setVisibility(View.VISIBLE);
                    }
                    // The dialog closes after any font tap, whether or not a sticker was made.
                    dialog.cancel();
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Binds the editor view, tool label and tool list, and routes the camera, gallery, save and
     * back buttons to onClick.
     */
    public final void initViews() {
        this.photoEditorView = findViewById(R.id.laPhotoEditorView_aug);
        this.toolLabel = findViewById(R.id.latxtTool_aug);
        this.toolRecyclerView = findViewById(R.id.laConstraintTool_aug);
        findViewById(R.id.laCamera_aug).setOnClickListener(this);
        findViewById(R.id.laGallery_aug).setOnClickListener(this);
        findViewById(R.id.laSave_aug).setOnClickListener(this);
        findViewById(R.id.Back_august).setOnClickListener(this);
    }

    /**
     * The editor listener callbacks here and below only log their arguments.
     */
    @Override
    public void onRemoveView(ViewType viewType, int numberOfAddedViews) {
        Log.d(TAG, "onRemoveViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    // Hides the controls of every sticker on the sticker layout
    public void removeTextStickers() {
        // Children that are not StickerView are skipped. This runs when the sticker layout's
        // background is tapped.
        for (int i = 0; i < stickerLayout.getChildCount(); i++) {
            if (stickerLayout.getChildAt(i) instanceof StickerView) {
                ((StickerView) stickerLayout.getChildAt(i)).hideControls();
            }
        }
    }

    /**
     * Creates the interstitial and starts loading it at once, so one may be ready by the first
     * save.
     */
    public final void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Interstitial Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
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

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Loads a fresh ad after each dismissal, since a shown interstitial cannot be
                // shown again.
                interstitialAd.loadAd();
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Opens a five-column grid of round color buttons. A chosen color goes both to the open
     * dialog's text field and to textColor for the next sticker.
     */
    public void showColorPicker() {

        ColorPickerDialog colorPicker = new ColorPickerDialog(Activity_ImageEdit_august.this);
        // The first sixteen entries carry an alpha byte and the last four are plain RGB;
        // Color.parseColor accepts both forms.
        ArrayList<String> colors = new ArrayList<>();
        colors.add("#FFFD1504");
        colors.add("#FFFF0057");
        colors.add("#FFD402F8");
        colors.add("#FF5D04FA");
        colors.add("#FF042AFD");
        colors.add("#FF028FFF");
        colors.add("#FF02B0FF");
        colors.add("#FF03DEFA");
        colors.add("#FFFF3D00");
        colors.add("#FFFF9800");
        colors.add("#FFFFC107");
        colors.add("#FFFBE204");
        colors.add("#FFE8FF02");
        colors.add("#FF8BFF03");
        colors.add("#FF05FB0F");
        colors.add("#FF02F6DF");
        colors.add("#AF593E");
        colors.add("#C5E17A");
        colors.add("#01A368");
        colors.add("#FF861F");
        // Color.parseColor turns the hex string into an int, which the picker uses as its starting
        // selection.
        colorPicker.setDefaultColor(Color.parseColor("#f84c44"));
        colorPicker.setColors(colors);
        colorPicker.setColumns(5);
        colorPicker.setRoundColorButton(true);
        colorPicker.setOnChooseColorListener(new ColorPickerDialog.OnChooseColorListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onChooseColor(int position, int color) {
                        // Colors the typed text at once, so the user sees the choice before
                        // picking a font.
                        textInput.setTextColor(color);
                        textColor = color;
                        Log.d("position", "" + position);
                    }
                });
        // The extra button only logs the position it reports.
        colorPicker.addListenerButton("newButton", new ColorPickerDialog.OnButtonListener() {
                    @Override
                    public void onClick(View view, int position, int color) {
                        Log.d("position", "" + position);
                    }
                });
        colorPicker.show();

    }

    @Override
    public void onEmojiSelected(String emojiUnicode) {
        // Emoji go through the PhotoEditorController onto photoEditorView, not onto stickerLayout
        // like the other stickers.
        photoEditor.addEmoji(emojiUnicode);
        toolLabel.setText(R.string.a_emojis);
    }

    /**
     * Captures the drawing cache of the view group at R.id.relative and writes it as a PNG in
     * SharedData.folderName on external storage.
     */
    public final void saveDrawingToFile() {
        Toast.makeText(getApplicationContext(), "Successfully Save", Toast.LENGTH_LONG).show();
        try {
            // The drawing cache must be on before getDrawingCache returns a bitmap of the current
            // view.
            drawingContainer.setDrawingCacheEnabled(true);
            Bitmap bitmap = drawingContainer.getDrawingCache();
            FileOutputStream fileOutputStream = null;
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            // mkdirs creates the folder and any missing parents and does nothing if it already
            // exists.
            File file = new File(extStorageDirectory + "/" + SharedData.folderName);
            file.mkdirs();
            // The current time in milliseconds gives each save its own file name.
            File imageFile = new File(file, "Cake " + System.currentTimeMillis() + ".png");
            String path = imageFile.getPath();
            // Any existing file at the path is removed before a new one is created.
            if (imageFile.exists()) {
                imageFile.delete();
            }
            try {
                if (!imageFile.exists()) {
                    imageFile.createNewFile();
                }
                fileOutputStream = new FileOutputStream(imageFile);
                // PNG output is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 10, fileOutputStream);
                fileOutputStream.close();
                drawingContainer.setDrawingCacheEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Asks the media scanner to index the new file so other apps can see it.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(new File(path)));
            sendBroadcast(mediaScanIntent);
        } catch (OutOfMemoryError e2) {
            Toast.makeText(getApplicationContext(), "Out Of Memory", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStartViewChange(ViewType viewType) {
        Log.d(TAG, "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    public final void showLoadedInterstitial() {
        // Nothing shows until the ad has loaded, so a save before loading finishes goes ahead
        // without an ad.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onStopViewChange(ViewType viewType) {
        Log.d(TAG, "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onAddView(ViewType viewType, int numberOfAddedViews) {
        Log.d(TAG, "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing.
        if (resultCode == RESULT_OK) {
            // 52 is the camera request and 53 the gallery request, both sent from onClick.
            if (requestCode == 52) {

                photoEditor.clearAllViews();
                // ACTION_IMAGE_CAPTURE without an output URI returns a small bitmap in the "data"
                // extra.
                Bitmap pic = (Bitmap) data.getExtras().get("data");
                stickerGallery.setVisibility(View.GONE);
                changeContainer.removeAllViews();
                // Both branches clear the editor's added views and swap the only child of
                // changeContainer for a BitmapView of the new picture.
                currentEditView = new BitmapView(this, pic);
                changeContainer.addView(currentEditView);
            } else if (requestCode == 53) {
                try {
                    photoEditor.clearAllViews();


                    Uri uri = data.getData();
                    // Decodes the full image behind the content URI; an IOException leaves the
                    // current picture in place.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    stickerGallery.setVisibility(View.GONE);
                    changeContainer.removeAllViews();
                    currentEditView = new BitmapView(this, bitmap);
                    changeContainer.addView(currentEditView);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The save button lands here only until onCreate replaces its listener.
        switch (view.getId()) {
            case R.id.Back_august:
                onBackPressed();
                break;
            case R.id.laCamera_aug:
                // Request code 52 marks a camera result in onActivityResult.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 52);
                return;
            case R.id.laGallery_aug:
                Intent i = new Intent();
                i.setType("image/*");
                i.setAction(Intent.ACTION_GET_CONTENT);
                // Wrapped in a chooser so the user can pick any app that returns an image; request
                // code 53.
                startActivityForResult(Intent.createChooser(i, "Select Picture"), 53);
                return;
            case R.id.laSave_aug:
                saveDrawingToFile();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_edit_august);
        initViews();
        loadInterstitialAd();
                // These views must be bound before any sticker, tool or save handler runs, since
                // they use them without null checks.
                this.changeContainer = findViewById(R.id.laChange_aug);
                stickerLayout = findViewById(R.id.laPhotoSortr_aug);
                this.stickerGallery = findViewById(R.id.laGridViewGallery_aug);
                this.drawingContainer = findViewById(R.id.relative);
                photoView = findViewById(R.id.laImage_aug);
                // Picks the frame drawn in photoView; it must fall within 0 to 15.
                this.selectedImageIndex = getIntent().getIntExtra("data", 1);
                this.photoView.setImageResource(this.photoFrames[this.selectedImageIndex]);
                // Replaces the listener set in initViews, so the save button shows a loaded ad
                // first and then saves.
                findViewById(R.id.laSave_aug).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        showLoadedInterstitial();
                        saveDrawingToFile();
                        drawingContainer.setDrawingCacheEnabled(true);
                        drawingContainer.getDrawingCache();
                    }
                });
            Typeface.createFromAsset(getAssets(), "beyond_wonderland.ttf");
            // The emoji sheet reports picks back to onEmojiSelected.
            this.emojiDialog = new EmojiBottomSheet();
            this.emojiDialog.setEmojiListener(this);
            LinearLayoutManager layoutManager;
            // Tools are listed vertically.
            layoutManager = new LinearLayoutManager(Activity_ImageEdit_august.this, LinearLayoutManager.VERTICAL, false);
            this.toolRecyclerView.setLayoutManager(layoutManager);
            this.toolRecyclerView.setAdapter(this.toolAdapter);
            PhotoEditorController.Builder builder;
            // Pinch-scalable text is turned on for text added through the editor.
            builder = new PhotoEditorController.Builder(this, this.photoEditorView);
            builder.setPinchTextScalable(true);
            this.photoEditor = builder.build();
            this.photoEditor.setOnPhotoEditorListener(this);
            // Tapping the empty sticker area hides the controls of every sticker and closes the
            // sticker gallery.
            this.stickerLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    removeTextStickers();
                    stickerGallery.setVisibility(View.GONE);
                }
            });
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
            } else {
                new File(getFilesDir(), "temp_photo.jpg");
            }
    }

    @Override
    public void onDestroy() {
        // The ad is released before the activity is torn down.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            public void run() {
            }
        }, 2000);

    }

    @Override
    public void onToolSelected(ToolType toolType) {
        // Each case returns at once; tool types not listed do nothing.
        switch (toolType) {
            case a_TEXT:
                showTextDialog();
                stickerGallery.setVisibility(View.GONE);
                return;
            // Switches the editor brush to erasing and labels the tool.
            case a_ERASER:
                photoEditor.brushEraser();
                toolLabel.setText(R.string.a_eraser);
                return;
            // Shows the emoji bottom sheet; the pick comes back in onEmojiSelected.
            case a_EMOJI:
                this.emojiDialog.show(getSupportFragmentManager(), this.emojiDialog.getTag());
                return;
            // The sticker tool toggles the gallery: if hidden it is rebound and shown, otherwise
            // it is hidden.
            case a_STICKER:
                showStickers();
                if (this.stickerGallery.getVisibility() == View.GONE) {
                    showStickers();
                    this.stickerGallery.setVisibility(View.VISIBLE);
                    return;
                }
                this.stickerGallery.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
