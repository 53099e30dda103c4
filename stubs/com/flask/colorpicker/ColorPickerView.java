/*
 * Replacement for the colour picker library (com.flask.colorpicker), which no registry here
 * serves, with the members this app calls: a dialog in which the user picks one of `density` hues
 * on a wheel, or types it in a hex field.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/** The wheel: density hues round a circle, the selected colour in its middle. */
public class ColorPickerView extends View {

    /** FLOWER draws each hue as a dot, CIRCLE as a segment of a ring. */
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private final WHEEL_TYPE wheelType;
    private final int density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedColor;
    private OnColorSelectedListener onColorSelectedListener;

    public ColorPickerView(Context context, WHEEL_TYPE wheelType, int density, int initialColor) {
        super(context);
        this.wheelType = wheelType;
        this.density = density;
        this.selectedColor = initialColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** Shows a colour given otherwise than by a tap, without reporting it. */
    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        onColorSelectedListener = listener;
    }

    private int hue(int step) {
        return Color.HSVToColor(new float[]{step * 360f / density, 1f, 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.75f;
        float dot = (float) (Math.PI * radius / density);
        paint.setStyle(wheelType == WHEEL_TYPE.CIRCLE ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(dot);
        RectF ring = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        for (int i = 0; i < density; i++) {
            paint.setColor(hue(i));
            double angle = Math.toRadians(i * 360.0 / density);
            if (wheelType == WHEEL_TYPE.CIRCLE) {
                canvas.drawArc(ring, i * 360f / density - 180f / density, 360f / density, false, paint);
            } else {
                canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), dot * 0.8f, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(selectedColor);
        canvas.drawCircle(cx, cy, radius / 2, paint);
        // Outlined, so that a white or clear pick still shows.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(cx, cy, radius / 2, paint);
    }

    /** A touch picks the hue nearest its direction from the middle. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
            int step = (int) Math.round((angle + 360) % 360 * density / 360) % density;
            setSelectedColor(hue(step));
            if (onColorSelectedListener != null) {
                onColorSelectedListener.onColorSelected(selectedColor);
            }
        }
        return true;
    }
}
