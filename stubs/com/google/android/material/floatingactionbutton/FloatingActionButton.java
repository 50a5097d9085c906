// Stand-in for Material FloatingActionButton (library code, not the app's): an ImageButton.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the button's icon. */
    public static void b(FloatingActionButton fab, Drawable icon) {
        fab.setImageDrawable(icon);
    }
}
