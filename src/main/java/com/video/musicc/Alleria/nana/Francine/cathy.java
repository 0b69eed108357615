/*
 * Callback that receives a time, its maximum and a float scale.
 */
package com.video.musicc.Alleria.nana.Francine;

public interface cathy {
    void updateProgress(final int time, final int max, final float scale);
}
