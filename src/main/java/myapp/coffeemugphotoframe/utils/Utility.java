/*
 * Static helpers: one turns a picked image's Uri into a file path, and the rest hand out the app's
 * twenty asset fonts. Fonts are loaded on first request and cached in a static map keyed by name,
 * so later calls get the same Typeface object without reading the asset again.
 */
package myapp.coffeemugphotoframe.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.HashMap;
import java.util.Map;

public class Utility {
    /**
     * Lives for the whole process and is never cleared.
     */
    private static final Map<String, Typeface> fonts = new HashMap<>();

    /**
     * The file path of a picked image: MediaStore's DATA column for a content Uri, null when it
     * has no such row, and the path itself for a file Uri.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (!"content".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // Only the DATA column is requested; a null cursor means the provider gave no answer, and
        // the method returns null.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        // The finally block closes the cursor on every path, including when getColumnIndexOrThrow
        // throws for a provider without a DATA column.
        try {
            // Only the first row is read; an empty result gives null.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(projection[0])) : null;
        } finally {
            cursor.close();
        }
    }

    /** Loads assets/fonts/NAME.ttf once and keeps it. */
    private static Typeface font(Context context, String name) {
        Typeface typeface = fonts.get(name);
        if (typeface == null) {
            // GetFont1 passes "CallMe", so this reads assets/fonts/CallMe.ttf and caches it under
            // "CallMe".
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf");
            fonts.put(name, typeface);
        }
        return typeface;
    }

    /**
     * Each numbered getter passes one fixed asset name; the number only picks the font.
     */
    public static Typeface GetFont1(Context context) {
        return font(context, "CallMe");
    }

    public static Typeface GetFont2(Context context) {
        return font(context, "LoveMeForever");
    }

    public static Typeface GetFont3(Context context) {
        return font(context, "LoveNessTwo");
    }

    public static Typeface GetFont4(Context context) {
        return font(context, "OutlineMedium");
    }

    public static Typeface GetFont5(Context context) {
        return font(context, "Kinkie");
    }

    public static Typeface GetFont6(Context context) {
        return font(context, "GretoonHighlight");
    }

    public static Typeface GetFont7(Context context) {
        return font(context, "DancingScript");
    }

    public static Typeface GetFont8(Context context) {
        return font(context, "KBCCuriousSoul");
    }

    public static Typeface GetFont9(Context context) {
        return font(context, "ClearLine");
    }

    public static Typeface GetFont10(Context context) {
        return font(context, "Bira");
    }

    public static Typeface GetFont11(Context context) {
        return font(context, "Florence");
    }

    public static Typeface GetFont12(Context context) {
        return font(context, "DeadlyInked");
    }

    public static Typeface GetFont13(Context context) {
        return font(context, "Daniel");
    }

    public static Typeface GetFont14(Context context) {
        return font(context, "Carolingia");
    }

    public static Typeface GetFont15(Context context) {
        return font(context, "Blazed");
    }

    public static Typeface GetFont16(Context context) {
        return font(context, "AYummyApology");
    }

    public static Typeface GetFont17(Context context) {
        return font(context, "Autograf");
    }

    public static Typeface GetFont18(Context context) {
        return font(context, "Ardeco");
    }

    public static Typeface GetFont19(Context context) {
        return font(context, "AnotherShabby");
    }

    public static Typeface GetFont20(Context context) {
        return font(context, "AlexBrush");
    }
}
