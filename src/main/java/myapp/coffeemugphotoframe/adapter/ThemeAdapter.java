/*
 * Adapts FrameModel effects to StickerAdapter by passing only their thumbnail ids in list order,
 * so a grid position matches the effect's index in themeList.
 */
package myapp.coffeemugphotoframe.adapter;

import android.content.Context;

import java.util.ArrayList;

import myapp.coffeemugphotoframe.custom.FrameModel;

/**
 * Shows the thumbnail of each effect.
 */
public class ThemeAdapter extends StickerAdapter {

    public ThemeAdapter(Context context, ArrayList<FrameModel> themeList) {
        super(context, thumbnails(themeList));
    }

    private static ArrayList<Integer> thumbnails(ArrayList<FrameModel> themeList) {
        ArrayList<Integer> thumbnails = new ArrayList<>();
        for (FrameModel model : themeList) {
            thumbnails.add(model.getThumbId());
        }
        return thumbnails;
    }
}
