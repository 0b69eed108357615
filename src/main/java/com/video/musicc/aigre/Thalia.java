/*
 * Add-audio tool. showTool lays out the screen with this as the save handler, and the extra pick
 * button shares the same onClick. A pick opens a chooser for audio, onActivityResult keeps the
 * chosen Uri, and save passes it to saveVideo as the second ffmpeg input.
 */
package com.video.musicc.aigre;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.video.musicc.LocalBaseActivity;
import com.video.musicc.R;

/**
 * Add audio: puts a picked audio file on the picked video, cut to the shorter of the two.
 */
public class Thalia extends LocalBaseActivity implements View.OnClickListener {
    private static final int REQUEST_TAKE_GALLERY_AUDIO = 101;
    /**
     * Null until a pick returns OK, and save refuses to run while it is null.
     */
    Uri audioUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTool(this);
        View pickAudio = findViewById(R.id.btnPickAudio);
        // Made visible and wired here, since showTool does neither.
        pickAudio.setVisibility(View.VISIBLE);
        pickAudio.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnPickAudio) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("audio/*");
            startActivityForResult(Intent.createChooser(intent, "Select Audio"), REQUEST_TAKE_GALLERY_AUDIO);
        } else if (audioUri == null) {
            Toast.makeText(this, "Pick an audio file first", Toast.LENGTH_SHORT).show();
        } else {
            // Takes the video from input 0 unchanged and the first audio of input 1 encoded as
            // AAC. -shortest ends at the shorter stream, so a 30 s video with 10 s of audio saves
            // as about 10 s.
            saveVideo("Audio_", audioUri, "-map", "0:v:0", "-map", "1:a:0", "-c:v", "copy",
                    "-c:a", "aac", "-shortest");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick leaves any earlier choice in place.
        if (requestCode == REQUEST_TAKE_GALLERY_AUDIO && resultCode == RESULT_OK) {
            audioUri = data.getData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
