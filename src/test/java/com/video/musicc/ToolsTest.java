/*
 * Robolectric tests for the home screen's video pickers and for three tools that save a new video:
 * Thalia adds a picked audio track, zebunissa removes the sound and Micheline draws typed text.
 * Inputs are made, and outputs checked, with the real ffmpeg and ffprobe programs, which must be
 * on the PATH; the tools' own calls reach the same ffmpeg through the FFmpeg stub. A test sets
 * CheriaKella.selectedVideoUri with pickVideo before it builds a tool. save then clicks the tool's
 * save button, waits for the player launch and gives the path of the file written into
 * Fides.AppFolder.
 */
package com.video.musicc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.video.musicc.Alleria.Fides;
import com.video.musicc.AriaGenaelle.guelda;
import com.video.musicc.AriaGenaelle.ineza;
import com.video.musicc.aigre.Thalia;
import com.video.musicc.aliemery.CheriaKella;
import com.video.musicc.janviere.Micheline;
import com.video.musicc.lyndajovianni.zebunissa;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * Gives each test a fresh folder for its inputs, deleted when the test ends.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Runs a command line, which must succeed, and gives what it printed. */
    static byte[] run(String... command) throws Exception {
        // Errors go straight to the test's own stderr; only stdout is captured.
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // stdout is read to the end before waitFor, so a large output such as a raw frame cannot
        // fill the pipe and stall the process.
        byte[] out = process.getInputStream().readAllBytes();
        // A nonzero exit fails the test, with the command in the message.
        assertEquals(Arrays.toString(command), 0, process.waitFor());
        return out;
    }

    /**
     * csv=p=0 prints only the value for each matching stream. With no such stream ffprobe prints
     * nothing, so the result is the empty string, which the mute test relies on.
     */
    static String probe(String file, String streams, String entry) throws Exception {
        return new String(run("ffprobe", "-v", "error", "-select_streams", streams, "-show_entries",
                "stream=" + entry, "-of", "csv=p=0", file)).trim();
    }

    /**
     * Decodes the first frame to raw 8-bit gray on stdout, one byte per pixel. A 320x240 frame
     * gives 76,800 bytes, so equal lengths mean equal frame sizes.
     */
    static byte[] firstFrame(String file) throws Exception {
        return run("ffmpeg", "-v", "error", "-i", file, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", "-");
    }

    /** Makes a 2 s test video with sound and picks it for the tools. */
    File pickVideo() throws Exception {
        File video = new File(folder.getRoot(), "picked.mp4");
        // lavfi makes both inputs: a 320x240, 25 fps test pattern and a sine tone, each 2 s long.
        // -y overwrites any earlier file of that name.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25:duration=2",
                "-f", "lavfi", "-i", "sine=duration=2", "-pix_fmt", "yuv420p", video.getPath());
        // The tests set this static before building a tool, as home does after a pick.
        CheriaKella.selectedVideoUri = Uri.fromFile(video);
        return video;
    }

    /** Saves with the tool and gives the file that it then opens in ineza. */
    static String save(Activity tool) throws Exception {
        tool.findViewById(R.id.btnSave).performClick();
        // The launch does not follow the click at once, so Await.until polls. peek leaves the
        // Intent in place for the get below.
        Await.until(() -> shadowOf(tool).peekNextStartedActivity() != null);
        Intent player = shadowOf(tool).getNextStartedActivity();
        assertEquals(ineza.class.getName(), player.getComponent().getClassName());
        String path = player.getStringExtra("FilePath");
        // The saved file must be an .mp4 inside the app folder, and the path goes into the failure
        // message.
        assertTrue(path, path.startsWith(Fides.AppFolder + "/") && path.endsWith(".mp4"));
        return path;
    }

    @Test
    public void eachPickerButtonOpensItsToolWithThePickedVideo() {
        guelda home = HomeTest.home();
        home.findViewById(R.id.img_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.imgMute).performClick();
        // The picker result carries no data, which home must reject with a toast while staying
        // open.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        assertEquals("InValid Video", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // The two arrays pair each picker button with the tool it must open, by index.
        int[] buttons = {R.id.imgAddAudio, R.id.imgMute, R.id.imgWaterMark};
        Class<?>[] tools = {Thalia.class, zebunissa.class, Micheline.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent chooser = shadowOf(home).getNextStartedActivity();
            // Each button starts a chooser whose wrapped Intent asks for any video.
            Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            assertEquals("video/*", pick.getType());
            // Each button gets a different Uri, so a value left from the previous pass cannot
            // satisfy the check on selectedVideoUri.
            Uri video = Uri.parse("content://media/video/" + i);
            shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(video));
            assertEquals(tools[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertEquals(video, CheriaKella.selectedVideoUri);
        }
    }

    @Test
    public void addAudioPutsThePickedAudioOnTheVideo() throws Exception {
        pickVideo();
        File audio = new File(folder.getRoot(), "picked.mp3");
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=880:duration=1", audio.getPath());
        Thalia tool = Robolectric.buildActivity(Thalia.class).setup().get();
        tool.findViewById(R.id.btnSave).performClick();
        // Saving before an audio file is picked must show this toast.
        assertEquals("Pick an audio file first", ShadowToast.getTextOfLatestToast());

        tool.findViewById(R.id.btnPickAudio).performClick();
        Intent chooser = shadowOf(tool).getNextStartedActivity();
        assertEquals("audio/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        shadowOf(tool).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(audio)));
        String saved = save(tool);
        // The picked audio is 1 s long and the video's own tone 2 s, so an AAC track of about 1.0
        // s (within 0.1) shows that the picked audio was used.
        assertEquals("aac", probe(saved, "a", "codec_name"));
        assertEquals(1.0, Double.parseDouble(probe(saved, "a", "duration")), 0.1);
    }

    @Test
    public void muteSavesTheVideoWithoutSound() throws Exception {
        File video = pickVideo();
        String saved = save(Robolectric.buildActivity(zebunissa.class).setup().get());
        // The input is first checked to have sound, so the empty result for the saved file shows
        // the audio stream was removed, not absent from the start.
        assertEquals("audio", probe(video.getPath(), "a", "codec_type"));
        assertEquals("", probe(saved, "a", "codec_type"));
        assertEquals("video", probe(saved, "v", "codec_type"));
    }

    @Test
    public void watermarkDrawsTheTypedTextOnTheVideo() throws Exception {
        File video = pickVideo();
        Micheline tool = Robolectric.buildActivity(Micheline.class).setup().get();
        tool.findViewById(R.id.btnSave).performClick();
        assertEquals("Type the watermark text first", ShadowToast.getTextOfLatestToast());

        ((EditText) tool.findViewById(R.id.edtText)).setText("It's 100%: ok");
        String saved = save(tool);
        byte[] before = firstFrame(video.getPath());
        byte[] after = firstFrame(saved);
        // The same frame size with different pixels means something was drawn on the picture.
        assertEquals(before.length, after.length);
        assertFalse(Arrays.equals(before, after));
    }

    @Test
    public void aFailedSaveSaysSoAndLeavesNoFile() throws Exception {
        // An empty .txt file is given as the picked video, so ffmpeg cannot read it and the save
        // fails.
        File notVideo = folder.newFile("notes.txt");
        CheriaKella.selectedVideoUri = Uri.fromFile(notVideo);
        new File(Fides.AppFolder).mkdirs();
        // mkdirs keeps list() from giving null. The listing taken now may hold files from other
        // tests; it is compared after the failure to show that nothing was left behind.
        String[] saved = new File(Fides.AppFolder).list();
        zebunissa tool = Robolectric.buildActivity(zebunissa.class).setup().get();
        tool.findViewById(R.id.btnSave).performClick();
        // Waits until the failure toast appears, since the save ends later than the click.
        Await.until(() -> "Could not save the video".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(saved, new File(Fides.AppFolder).list());
        // The tool stays open after a failed save.
        assertFalse(tool.isFinishing());
    }
}
