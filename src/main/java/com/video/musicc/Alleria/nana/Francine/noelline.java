/*
 * Single callback with no arguments, invoked through onVideoPrepared.
 */
package com.video.musicc.Alleria.nana.Francine;

public interface noelline {
  void onVideoPrepared();
}
