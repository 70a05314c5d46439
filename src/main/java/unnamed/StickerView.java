/*
 * Frames a picture, inset by a 12 dp margin, with a red X square at the top-left corner that
 * removes the sticker from its parent. Touches are handled here. Movement beyond the touch slop
 * drags the view by changing its translation, while a gesture that stays within the slop counts as
 * a tap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One sticker: its picture and a control in the corner that removes it. One finger drags it, and
 * a tap that does not move reaches its click listener and shows the control again.
 */
public class StickerView extends FrameLayout {

    /** The picture of the sticker made last; the editor sets its drawable right after creating it. */
    public static ImageView imageView;

    private final TextView removeControl;
    /**
     * The system distance in pixels that a finger may wander before a gesture counts as a drag.
     */
    private final int touchSlop;
    /**
     * Where the gesture began, in raw screen pixels, and the translation at that moment; moves are
     * applied relative to these.
     */
    private float downX, downY, startTranslationX, startTranslationY;
    private boolean dragged;

    public StickerView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        imageView = new ImageView(context);
        // The 12 dp inset lets the 24 dp control, sitting at the frame's corner, overlap the
        // picture's corner.
        int margin = (int) (12 * getResources().getDisplayMetrics().density);
        LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageParams.setMargins(margin, margin, margin, margin);
        addView(imageView, imageParams);

        removeControl = new TextView(context);
        removeControl.setText("X");
        removeControl.setTextColor(Color.WHITE);
        removeControl.setBackgroundColor(Color.RED);
        removeControl.setGravity(Gravity.CENTER);
        addView(removeControl, new LayoutParams(2 * margin, 2 * margin));
        removeControl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(StickerView.this);
            }
        });
    }

    public void hideControls() {
        removeControl.setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Returning true claims the gesture, so the following move and up events come here.
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates stay fixed while the view itself moves; down at (40, 40) and a
                // move to (90, 70) give dx 50 and dy 30.
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once dragged is set it stays set, so a finger drifting back inside the slop
                // keeps dragging.
                if (dragged || Math.hypot(dx, dy) > touchSlop) {
                    dragged = true;
                    setTranslationX(startTranslationX + dx);
                    setTranslationY(startTranslationY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    removeControl.setVisibility(VISIBLE);
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
