/*
 * Robolectric tests of the two players. ineza is started with a path and its VideoView is checked.
 * gloria is started on a path registered with the shadow player, and its visualizer is then fed a
 * fixed waveform to check that Nella receives it.
 */
package com.video.musicc.AriaGenaelle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.audiofx.Visualizer;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.video.musicc.AriaGenaelle.Mariette.Nella;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    @Test
    public void inezaStartsTheVideoWithControls() {
        Intent intent = new Intent().putExtra("FilePath", "/sdcard/OMusicArt/Gallery/Mute_1.mp4");
        ineza player = Robolectric.buildActivity(ineza.class, intent).setup().get();
        // The VideoView is the first and only child of the content frame.
        VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("/sdcard/OMusicArt/Gallery/Mute_1.mp4", shadowOf(video).getVideoPath());
        // START shows that start() was called on the view.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void gloriaPlaysTheAudioAndHandsItsWaveformToNella() throws Exception {
        String path = "/sdcard/OMusicArt/Gallery/song.mp3";
        // The shadow player prepares only a source it knows. This registers the path with a 5000
        // ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));
        gloria player = Robolectric.buildActivity(gloria.class, new Intent().putExtra("FilePath", path)).setup().get();
        // mediaPlayer and visualizer are package-visible fields of gloria, which the test reads
        // directly.
        assertEquals(true, player.mediaPlayer.isPlaying());

        ShadowVisualizer visualizer = shadowOf(player.visualizer);
        // Every capture will hand the listener a waveform made entirely of 7s.
        visualizer.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getWaveForm(byte[] waveform) {
                Arrays.fill(waveform, (byte) 7);
                return Visualizer.SUCCESS;
            }
        });
        // Delivers one capture to gloria's listener, which passes it to Nella.
        visualizer.triggerDataCapture();
        // mBytes is private in Nella, so reflection reads what Nella last received.
        Field bytes = Nella.class.getDeclaredField("mBytes");
        bytes.setAccessible(true);
        byte[] drawn = (byte[]) bytes.get(((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0));
        // Sized from what Nella holds, so the check does not depend on the capture size.
        byte[] expected = new byte[drawn.length];
        Arrays.fill(expected, (byte) 7);
        assertArrayEquals(expected, drawn);
    }
}
