// Stand-in for the FFmpeg library that the video tools call on a device: here it hands the same
// argument list to Debian's ffmpeg program and returns its exit code (0 is success).
package com.arthenica.mobileffmpeg;

import java.util.ArrayList;
import java.util.Arrays;

public class FFmpeg {
    public static final int RETURN_CODE_SUCCESS = 0;

    public static int execute(String[] arguments) {
        // Prepends -nostdin and error-only logging, which mobile-ffmpeg does not add.
        ArrayList<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-loglevel", "error"));
        command.addAll(Arrays.asList(arguments));
        try {
            return new ProcessBuilder(command).inheritIO().start().waitFor();
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }
}
