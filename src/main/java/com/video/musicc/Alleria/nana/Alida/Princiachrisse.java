/*
 * A View that draws nothing itself and has only the two-argument constructor that layout inflation
 * calls.
 */
package com.video.musicc.Alleria.nana.Alida;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The seek target that constance names.
 */
public class Princiachrisse extends View {
    public Princiachrisse(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
