/*
 * The progress bar of the audio players: a SeekBar whose maximum the screens set to the track length in
 * milliseconds and whose progress follows the playing position; dragging it seeks.
 */
package com.miteren.koudai.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

public class PlayerSeekBar extends AppCompatSeekBar {

    public PlayerSeekBar(Context context) {
        super(context);
    }

    public PlayerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
