/*
 * Lists the app's saved media and formats text for display. listAllVideo and listAllAudio both go
 * through listFiles, which reads one folder, sorts it and keeps regular files with a given suffix.
 * substringBetween and milliSecondsToTimer share no state. AppFolder is the output folder the
 * video tools write into, and it is computed once, when the class loads.
 */
package com.video.musicc.Alleria;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * The folder where the tools save their work, and helpers for the lists of it.
 */
public class Fides {
    /**
     * Built from the external storage root during static initialisation. It is a mutable static,
     * so any code can repoint it for every later reader.
     */
    public static String AppFolder = Environment.getExternalStorageDirectory() + "/OMusicArt/Gallery";

    /**
     * The .mp4 files of folder, sorted by path so that row positions match from call to call.
     */
    public static ArrayList<String> listAllVideo(String folder) {
        return listFiles(folder, ".mp4");
    }

    /**
     * The .mp3 files of folder, sorted like listAllVideo.
     */
    public static ArrayList<String> listAllAudio(String folder) {
        return listFiles(folder, ".mp3");
    }

    private static ArrayList<String> listFiles(String folder, String extension) {
        ArrayList<String> paths = new ArrayList<>();
        // listFiles returns null when the folder is missing or is not a directory, and the
        // returned list then stays empty.
        File[] files = new File(folder).listFiles();
        if (files != null) {
            // File compares by its path text, so case counts and Z sorts before a.
            Arrays.sort(files);
            for (File file : files) {
                // The suffix check is case-sensitive, so clip.MP4 is left out, and a folder with a
                // matching name is skipped.
                if (file.isFile() && file.getName().endsWith(extension)) {
                    paths.add(file.getPath());
                }
            }
        }
        return paths;
    }

    /**
     * The text between the first open and the next close after it, or null where either is
     * missing.
     */
    public static String substringBetween(String str, String open, String close) {
        int start = str.indexOf(open);
        if (start == -1) {
            return null;
        }
        // close is searched only after the end of open, so equal delimiters work: with both as a
        // quote, 'x' gives start 0, end 2 and the result x.
        int end = str.indexOf(close, start + open.length());
        return end == -1 ? null : str.substring(start + open.length(), end);
    }

    /**
     * Formats a duration as m:ss, or h:mm:ss from one hour up.
     */
    public static String milliSecondsToTimer(long milliseconds) {
        // Each unit is taken from what remains after the unit above it. 3725000 ms gives hours 1,
        // minutes 2 and seconds 5, so 1:02:05, and 65000 ms gives 1:05.
        long hours = milliseconds / 3600000;
        long minutes = milliseconds % 3600000 / 60000;
        long seconds = milliseconds % 60000 / 1000;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}
