/*
 * Supplies an ImageView, fitted inside the border, as the sticker's main view.
 */
package myapp.coffeemugphotoframe.stickerview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * A sticker that shows a drawable; its flip handle mirrors the image.
 */
public class StickerImageView extends StickerView {

    /**
     * Must keep no initializer: the superclass constructor assigns it through getMainView, and an
     * initializer would run afterwards and clear it.
     */
    private ImageView iv_main;

    public StickerImageView(Context context, OnTouchSticker onTouchSticker) {
        super(context, onTouchSticker);
    }

    @Override
    public View getMainView() {
        if (iv_main == null) {
            iv_main = new ImageView(getContext());
            iv_main.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        return iv_main;
    }

    /**
     * Only usable once construction has built iv_main.
     */
    public void setImageResource(int resId) {
        iv_main.setImageResource(resId);
    }
}
