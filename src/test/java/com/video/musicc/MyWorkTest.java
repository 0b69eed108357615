/*
 * Robolectric tests for the Yvette screen, which lists the files saved in Fides.AppFolder. Each
 * test starts from an empty folder and writes placeholder files of exact sizes with put. It then
 * builds the screen with openMyWork and drives the list's adapter, buttons and listeners directly.
 * Dialogs are read through ShadowDialog and started activities through the activity's shadow. The
 * folder is on the real disk and is shared with other tests, so it must be cleared before each
 * one.
 */
package com.video.musicc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.video.musicc.Alleria.Fides;
import com.video.musicc.AriaGenaelle.gloria;
import com.video.musicc.AriaGenaelle.ineza;
import com.video.musicc.micka.Yvette;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class MyWorkTest {
    Yvette mywork;
    ListView list;

    @Before
    public void emptyAppFolder() {
        // mkdirs comes first because listFiles gives null for a folder that does not exist, and
        // the loop would then throw.
        File folder = new File(Fides.AppFolder);
        folder.mkdirs();
        // Files left by earlier tests, such as the videos ToolsTest saves into the same folder,
        // would otherwise change the row counts.
        for (File file : folder.listFiles()) {
            file.delete();
        }
    }

    /**
     * Creates a file of exactly the given length without writing any data. The tests check only
     * names, sizes and paths, so the content need not be playable.
     */
    static File put(String name, long bytes) throws Exception {
        File file = new File(Fides.AppFolder, name);
        RandomAccessFile data = new RandomAccessFile(file, "rw");
        data.setLength(bytes);
        data.close();
        return file;
    }

    void openMyWork() {
        // setup() takes the activity through create, start and resume, so the list is filled
        // before the test reads it.
        mywork = Robolectric.buildActivity(Yvette.class).setup().get();
        list = mywork.findViewById(R.id.lstfavouriteVideo);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void myWorkListsTheSavedVideosAndATapPlaysOne() throws Exception {
        File mute = put("Mute_1.mp4", 2048);
        put("Text_2.mp4", 3 * 1024 * 1024 + 4096);
        // The .txt and .mp3 files must stay out of the video list, which is why the count below is
        // 2 and not 4.
        put("notes.txt", 10);
        put("song.mp3", 10);
        openMyWork();
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Mute_1", text(row, R.id.textView1));
        // 2048 bytes shows as 2KB. The second file is 3,149,824 bytes, which is 3 MiB plus 4 KB,
        // and it still shows as 3MB, so the extra 4 KB does not appear in the label.
        assertEquals("2KB", text(row, R.id.txtSize));
        assertEquals("3MB", text(list.getAdapter().getView(1, null, list), R.id.txtSize));

        row.findViewById(R.id.btnShare).performClick();
        // Sharing must hand the file's path to the media scanner; the shadow records every path
        // passed to it.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(mute.getPath()));
        // A file added after the list is built must not change which file row 0 opens, so the tap
        // is checked against the path of Mute_1.
        put("Audio_0.mp4", 2048);
        list.performItemClick(row, 0, 0);
        Intent player = shadowOf(mywork).getNextStartedActivity();
        assertEquals(ineza.class.getName(), player.getComponent().getClassName());
        assertEquals(mute.getPath(), player.getStringExtra("FilePath"));
    }

    @Test
    public void theDeleteButtonAndALongPressAskThenDelete() throws Exception {
        File mute = put("Mute_1.mp4", 2048);
        File text = put("Text_2.mp4", 2048);
        openMyWork();
        list.getAdapter().getView(0, null, list).findViewById(R.id.btnDel).performClick();
        // The delete button asks first through a dialog, and clicking its yesexit view confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesexit).performClick();
        assertFalse(mute.exists());
        assertEquals(1, list.getAdapter().getCount());

        // The long press is sent straight to the listener with a null view, so the listener must
        // work from the position alone.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        // This file is added between the question and the answer and must survive, so the
        // confirmed delete removes only the file picked at long-press time.
        File added = put("Audio_0.mp4", 2048);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the tasks queued on the main looper, so any work the click left pending is done
        // before the file checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(text.exists());
        assertTrue(added.exists());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void theAudioTabListsTheSavedAudioAndATapPlaysIt() throws Exception {
        File song = put("song.mp3", 2048);
        put("Mute_1.mp4", 2048);
        openMyWork();
        mywork.findViewById(R.id.btnAudios).performClick();
        // After the tab switch, the queued work is run and the list is looked up again, so the
        // checks read the list that is now on screen.
        shadowOf(Looper.getMainLooper()).idle();
        list = mywork.findViewById(R.id.lstfavouriteVideo);
        // Only song.mp3 is listed; the .mp4 stays out of the audio tab.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("song", text(row, R.id.textView1));
        // As in the video tab, a file added after the list is built must not change what row 0
        // plays.
        put("a.mp3", 2048);
        list.performItemClick(row, 0, 0);
        Intent player = shadowOf(mywork).getNextStartedActivity();
        assertEquals(gloria.class.getName(), player.getComponent().getClassName());
        assertEquals(song.getPath(), player.getStringExtra("FilePath"));
    }

    @Test
    public void titlesAndTimesFollowFidesRules() {
        assertEquals("Mute_1", Fides.substringBetween(Fides.AppFolder + "/Mute_1.mp4", "/OMusicArt/Gallery/", ".mp4"));
        // With both markers present, the text between them comes back. A path without the folder
        // marker, or with another extension, gives null.
        assertNull(Fides.substringBetween("/sdcard/Movies/Mute_1.mp4", "/OMusicArt/Gallery/", ".mp4"));
        assertNull(Fides.substringBetween(Fides.AppFolder + "/Mute_1.mkv", "/OMusicArt/Gallery/", ".mp4"));
        // 65,000 ms is 65 s, shown as 1:05 with two-digit seconds. 3,723,000 ms is 1 h 2 min 3 s;
        // once hours appear the minutes are padded too, giving 1:02:03.
        assertEquals("1:05", Fides.milliSecondsToTimer(65000));
        assertEquals("1:02:03", Fides.milliSecondsToTimer(3723000));
    }
}
