/*
 * Stand-in for the colour-wheel dialog library, which no registry reached here serves; written
 * from this app's calls alone.
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
