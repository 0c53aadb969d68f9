/*
 * Stand-in for the colour-wheel dialog library, which no registry reached here serves; written
 * from this app's calls alone.
 */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
