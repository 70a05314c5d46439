/*
 * Wraps the library's PhotoEditor behind a small surface. A Builder configures and builds the
 * library editor, and the wrapper forwards emoji, clear and eraser calls unchanged. The listener
 * setter adapts the library's callbacks to the app's own listener, translating each view type by
 * constant name.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

/** Hands the editor's calls on to the library's PhotoEditor. */
public class PhotoEditorController {

    private final PhotoEditor photoEditor;

    /**
     * Private, so instances come only from Builder.build.
     */
    private PhotoEditorController(PhotoEditor photoEditor) {
        this.photoEditor = photoEditor;
    }

    public void setOnPhotoEditorListener(final OnPhotoEditorListener listener) {
        // The text-edit and source-touch callbacks are received but not handed on.
        photoEditor.setOnPhotoEditorListener(new ja.burhanrashid52.photoeditor.OnPhotoEditorListener() {
            @Override
            public void onEditTextChangeListener(View rootView, String text, int colorCode) {
            }

            @Override
            public void onAddViewListener(ja.burhanrashid52.photoeditor.ViewType viewType, int numberOfAddedViews) {
                // valueOf by name maps, for example, the library's TEXT to this app's TEXT; a
                // library constant with no same-named app constant would throw
                // IllegalArgumentException.
                listener.onAddView(ViewType.valueOf(viewType.name()), numberOfAddedViews);
            }

            @Override
            public void onRemoveViewListener(ja.burhanrashid52.photoeditor.ViewType viewType, int numberOfAddedViews) {
                listener.onRemoveView(ViewType.valueOf(viewType.name()), numberOfAddedViews);
            }

            @Override
            public void onStartViewChangeListener(ja.burhanrashid52.photoeditor.ViewType viewType) {
                listener.onStartViewChange(ViewType.valueOf(viewType.name()));
            }

            @Override
            public void onStopViewChangeListener(ja.burhanrashid52.photoeditor.ViewType viewType) {
                listener.onStopViewChange(ViewType.valueOf(viewType.name()));
            }

            @Override
            public void onTouchSourceImage(MotionEvent event) {
            }
        });
    }

    public void addEmoji(String emojiName) {
        photoEditor.addEmoji(emojiName);
    }

    public void clearAllViews() {
        photoEditor.clearAllViews();
    }

    public void brushEraser() {
        photoEditor.brushEraser();
    }

    public static class Builder {

        private final PhotoEditor.Builder builder;

        /**
         * Creates the library builder at once, so each setter below just configures it and returns
         * this for chaining.
         */
        public Builder(Context context, PhotoEditorView photoEditorView) {
            builder = new PhotoEditor.Builder(context, photoEditorView);
        }

        public Builder setPinchTextScalable(boolean pinchTextScalable) {
            builder.setPinchTextScalable(pinchTextScalable);
            return this;
        }

        /**
         * Builds the library editor and wraps it; the wrapper keeps no other state.
         */
        public PhotoEditorController build() {
            return new PhotoEditorController(builder.build());
        }
    }
}
