/*
 * Watermark tool. showTool lays out the screen with this as the save handler, onCreate reveals the
 * text field, and a save escapes the text and passes a drawtext filter to saveVideo.
 */
package com.video.musicc.janviere;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.video.musicc.LocalBaseActivity;
import com.video.musicc.R;

/**
 * Watermark: draws the typed text on the picked video.
 */
public class Micheline extends LocalBaseActivity implements View.OnClickListener {
    EditText edtText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTool(this);
        edtText = findViewById(R.id.edtText);
        edtText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Trimmed first, so text made only of spaces counts as empty.
        String text = edtText.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, "Type the watermark text first", Toast.LENGTH_SHORT).show();
            return;
        }
        // The text is escaped for drawtext's options, then for the filter graph; expansion=none
        // keeps a % as it is.
        String option = text.replaceAll("[\\\\':]", "\\\\$0").replaceAll("[\\\\'\\[\\],;]", "\\\\$0");
        // A filter changes the frames, so the video is re-encoded with libx264 in yuv420p while
        // the audio is copied. The text sits 10 px from the top left.
        saveVideo("Text_", null, "-vf", "drawtext=expansion=none:text=" + option
                        + ":x=10:y=10:fontsize=24:fontcolor=white", "-c:v", "libx264", "-preset", "veryfast",
                "-pix_fmt", "yuv420p", "-c:a", "copy");
    }
}
