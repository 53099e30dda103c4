/*
 * Builds the text content for a sticker: the first getMainView call creates one
 * AutoResizeTextView, caches it and returns it on every later call. The text, color and font
 * setters all work on that cached view, so getMainView must run before them; setColor and setFont
 * use it with no null check. setFont turns a display name into a typeface from one of Utility's
 * font loaders. For text stickers the base view's flip control is hidden.
 */
package myapp.coffeemugphotoframe.stickerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import myapp.coffeemugphotoframe.utils.Utility;

public class StickerTextView extends StickerView {

    /**
     * Null until getMainView builds it; after that, the same view is shared by the base sticker
     * and by every setter here.
     */
    private AutoResizeTextView tv_main;

    public StickerTextView(Context context, OnTouchSticker onTouchSticker) {
        super(context, onTouchSticker);
    }

    public StickerTextView(Context context, AttributeSet attrs, OnTouchSticker onTouchSticker) {
        super(context, attrs, onTouchSticker);
    }

    public StickerTextView(Context context, AttributeSet attrs, int defStyleAttr, OnTouchSticker onTouchSticker) {
        super(context, attrs, defStyleAttr, onTouchSticker);
    }

    @Override
    public View getMainView() {
        // Returning the cached instance keeps later calls from making a second view that would
        // drop the text, color and font already set.
        if (tv_main != null) return tv_main;
        tv_main = new AutoResizeTextView(getContext());
        // Starts the text at size 300; setMinTextSize below puts the lower bound at 30.
        tv_main.setTextSize(300);
        tv_main.setGravity(Gravity.CENTER);
        tv_main.setMinTextSize(30);
        tv_main.setShadowLayer(4, 0, 0, Color.BLACK);
        tv_main.setLines(2);
        // Filling the parent on both axes makes the text area take the whole sticker frame,
        // centred within it.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        tv_main.setLayoutParams(lp);
        // The flip image may not exist yet when this runs, so it is hidden only when present.
        if (getImageViewFlip() != null) {
            getImageViewFlip().setVisibility(View.INVISIBLE);
        }
        return tv_main;
    }

    public void setText(String text) {
        if (this.tv_main != null) {
            this.tv_main.setText(text);
        }
        // Text with a line break, such as "Happy\nBirthday", is capped at two lines.
        if (text.contains("\n")) {
            this.tv_main.setMaxLines(2);
        }
    }

    public String getText() {
        if (this.tv_main != null) {
            // The stored CharSequence is turned into a String for callers.
            return this.tv_main.getText().toString();
        }
        // Returns null, not an empty string, when the main view has not been built yet.
        return null;
    }

    public void setColor(int color) {
        this.tv_main.setTextColor(color);
    }

    /**
     * Each name is matched without regard to case, so "bira" selects the same font as "Bira". A
     * name with no match leaves the current typeface unchanged. A null name throws
     * NullPointerException at the first comparison.
     */
    public void setFont(String font) {
        if (font.equalsIgnoreCase("Call Me")) {
            this.tv_main.setTypeface(Utility.GetFont1(this.getContext()));
        }
        if (font.equalsIgnoreCase("Love Me Forever")) {
            this.tv_main.setTypeface(Utility.GetFont2(this.getContext()));
        }
        if (font.equalsIgnoreCase("Love Ness Two")) {
            this.tv_main.setTypeface(Utility.GetFont3(this.getContext()));
        }
        if (font.equalsIgnoreCase("Outline Medium")) {
            this.tv_main.setTypeface(Utility.GetFont4(this.getContext()));
        }
        if (font.equalsIgnoreCase("Kinkie")) {
            this.tv_main.setTypeface(Utility.GetFont5(this.getContext()));
        }
        if (font.equalsIgnoreCase("Gretoon Highlight")) {
            this.tv_main.setTypeface(Utility.GetFont6(this.getContext()));
        }
        if (font.equalsIgnoreCase("Dancing Script")) {
            this.tv_main.setTypeface(Utility.GetFont7(this.getContext()));
        }
        if (font.equalsIgnoreCase("KBCCurious Soul")) {
            this.tv_main.setTypeface(Utility.GetFont8(this.getContext()));
        }
        if (font.equalsIgnoreCase("Clear Line")) {
            this.tv_main.setTypeface(Utility.GetFont9(this.getContext()));
        }
        if (font.equalsIgnoreCase("Bira")) {
            this.tv_main.setTypeface(Utility.GetFont10(this.getContext()));
        }
        if (font.equalsIgnoreCase("Florence")) {
            this.tv_main.setTypeface(Utility.GetFont11(this.getContext()));
        }
        if (font.equalsIgnoreCase("Deadly Inked")) {
            this.tv_main.setTypeface(Utility.GetFont12(this.getContext()));
        }
        if (font.equalsIgnoreCase("Daniel")) {
            this.tv_main.setTypeface(Utility.GetFont13(this.getContext()));
        }
        if (font.equalsIgnoreCase("Carolingia")) {
            this.tv_main.setTypeface(Utility.GetFont14(this.getContext()));
        }
        if (font.equalsIgnoreCase("Blazed")) {
            this.tv_main.setTypeface(Utility.GetFont15(this.getContext()));
        }
        if (font.equalsIgnoreCase("A Yummy Apology")) {
            this.tv_main.setTypeface(Utility.GetFont16(this.getContext()));
        }
        if (font.equalsIgnoreCase("Autograf")) {
            this.tv_main.setTypeface(Utility.GetFont17(this.getContext()));
        }
        if (font.equalsIgnoreCase("Ardeco")) {
            this.tv_main.setTypeface(Utility.GetFont18(this.getContext()));
        }
        if (font.equalsIgnoreCase("Another Shabby")) {
            this.tv_main.setTypeface(Utility.GetFont19(this.getContext()));
        }
        if (font.equalsIgnoreCase("Alex Brush")) {
            this.tv_main.setTypeface(Utility.GetFont20(this.getContext()));
        }
    }

    /**
     * Divides pixels by the display's scaledDensity, so 60 px at a scaledDensity of 3 gives 20 sp.
     */
    public static float pixelsToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
    }

    /**
     * Adds no behavior of its own and passes the scale direction straight to the base class.
     */
    @Override
    protected void onScaling(boolean scaleUp) {
        super.onScaling(scaleUp);
    }
}
