/*
 * Replacement for the colour picker library (com.flask.colorpicker), which no registry here
 * serves, with the members this app calls: a dialog in which the user picks one of `density` hues
 * on a wheel, or types it in a hex field.
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
