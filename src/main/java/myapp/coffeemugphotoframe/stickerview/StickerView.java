package myapp.coffeemugphotoframe.stickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import myapp.coffeemugphotoframe.R;

/**
 * A sticker laid on the photo: its main view inside a border, with handles at three corners to
 * delete it, flip it and scale and rotate it. Dragging the sticker moves it. Touching it first
 * tells OnTouchSticker, which hides the handles of every sticker, then shows its own.
 */
public abstract class StickerView extends FrameLayout {
    /** Each step of the scale handle grows or shrinks the sticker by this factor. */
    private static final float SCALE_STEP = 1.05f;
    private static final int SIZE_DP = 180;
    private static final int HANDLE_DP = 30;

    public interface OnTouchSticker {
        void onTouchedSticker();
    }

    private final OnTouchSticker onTouchSticker;
    private FrameLayout border;
    private GradientDrawable borderDrawable;
    private ImageView iv_delete, iv_flip, iv_scale;
    /** False where the subclass hid the flip handle while building its main view. */
    private boolean flipShown;
    private int handleSize;
    private float downX, downY;
    private boolean moved;

    public StickerView(Context context, OnTouchSticker onTouchSticker) {
        this(context, null, onTouchSticker);
    }

    public StickerView(Context context, AttributeSet attrs, OnTouchSticker onTouchSticker) {
        this(context, attrs, 0, onTouchSticker);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr, OnTouchSticker onTouchSticker) {
        super(context, attrs, defStyleAttr);
        this.onTouchSticker = onTouchSticker;
        float density = getResources().getDisplayMetrics().density;
        handleSize = (int) (HANDLE_DP * density);
        int size = (int) (SIZE_DP * density);
        setLayoutParams(new LayoutParams(size, size, Gravity.CENTER));

        // The handles exist before the main view is built, so that it can hide the flip handle.
        iv_delete = handle(R.drawable.handle_delete, "Delete", Gravity.TOP | Gravity.LEFT);
        iv_flip = handle(R.drawable.handle_flip, "Flip", Gravity.TOP | Gravity.RIGHT);
        iv_scale = handle(R.drawable.handle_scale, "Scale", Gravity.BOTTOM | Gravity.RIGHT);

        border = new FrameLayout(context);
        borderDrawable = new GradientDrawable();
        borderDrawable.setStroke((int) (2 * density), Color.WHITE, 6 * density, 4 * density);
        border.addView(getMainView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutParams borderParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        borderParams.setMargins(handleSize / 2, handleSize / 2, handleSize / 2, handleSize / 2);
        addView(border, borderParams);
        addView(iv_delete);
        addView(iv_flip);
        addView(iv_scale);
        flipShown = iv_flip.getVisibility() == VISIBLE;

        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(StickerView.this);
            }
        });
        iv_flip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainView().setScaleX(-getMainView().getScaleX());
            }
        });
        iv_scale.setOnTouchListener(new ScaleTouch());
        setControlItemsHidden(false);
    }

    private ImageView handle(int drawable, String description, int gravity) {
        ImageView handle = new ImageView(getContext());
        handle.setImageResource(drawable);
        handle.setContentDescription(description);
        handle.setLayoutParams(new LayoutParams(handleSize, handleSize, gravity));
        return handle;
    }

    /** The view the sticker shows; called while the sticker is built, and after. */
    public abstract View getMainView();

    public ImageView getImageViewFlip() {
        return iv_flip;
    }

    /** Hides or shows the border and the handles, as before a save or on a touch. */
    public void setControlItemsHidden(boolean isHidden) {
        int visibility = isHidden ? INVISIBLE : VISIBLE;
        iv_delete.setVisibility(visibility);
        iv_scale.setVisibility(visibility);
        if (flipShown) {
            iv_flip.setVisibility(visibility);
        }
        border.setBackground(isHidden ? null : borderDrawable);
    }

    /** One step of the scale handle: the sticker grows or shrinks about its centre. */
    protected void onScaling(boolean scaleUp) {
        ViewGroup.LayoutParams params = getLayoutParams();
        float factor = scaleUp ? SCALE_STEP : 1 / SCALE_STEP;
        params.width = Math.max(3 * handleSize, Math.round(params.width * factor));
        params.height = Math.max(3 * handleSize, Math.round(params.height * factor));
        setLayoutParams(params);
    }

    /** Dragging moves the sticker; a touch that does not move is a click. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (onTouchSticker != null) {
                    onTouchSticker.onTouchedSticker();
                }
                setControlItemsHidden(false);
                downX = event.getRawX() - getTranslationX();
                downY = event.getRawY() - getTranslationY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX() - downX;
                float y = event.getRawY() - downY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                moved |= Math.abs(x - getTranslationX()) > slop || Math.abs(y - getTranslationY()) > slop;
                if (moved) {
                    setTranslationX(x);
                    setTranslationY(y);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The scale handle: the sticker turns with the finger about its centre, and grows or shrinks
     * a step each time the finger's distance from the centre changes by that step.
     */
    private class ScaleTouch implements OnTouchListener {
        private float lastDistance, startAngle, startRotation;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int[] parent = new int[2];
            ((View) getParent()).getLocationOnScreen(parent);
            float dx = event.getRawX() - (parent[0] + getLeft() + getTranslationX() + getWidth() / 2f);
            float dy = event.getRawY() - (parent[1] + getTop() + getTranslationY() + getHeight() / 2f);
            float distance = (float) Math.hypot(dx, dy);
            float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastDistance = distance;
                    startAngle = angle;
                    startRotation = getRotation();
                    break;
                case MotionEvent.ACTION_MOVE:
                    setRotation(startRotation + angle - startAngle);
                    if (distance > lastDistance * SCALE_STEP) {
                        onScaling(true);
                        lastDistance = distance;
                    } else if (distance * SCALE_STEP < lastDistance) {
                        onScaling(false);
                        lastDistance = distance;
                    }
                    break;
            }
            return true;
        }
    }
}
