/*
 * Listener whose four callbacks each receive a Princiachrisse target, an integer percent and a
 * float position scale, for seek start, ongoing seek, seek stop and creation.
 */
package com.video.musicc.Alleria.nana.Francine;

import com.video.musicc.Alleria.nana.Alida.Princiachrisse;

public interface constance {

  void onSeek(final Princiachrisse target, final int percent, final float positionScale);

  void onSeekStop(final Princiachrisse target, final int percent, final float positionScale);

  void onSeekStart(final Princiachrisse target, final int percent, final float positionScale);

  void onCreate(final Princiachrisse target, final int percent, final float positionScale);

}
