/*
 * Hosts two fragments in myworkContainer and swaps them through show on each button press,
 * starting with Davida in onCreate.
 */
package com.video.musicc.micka;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.video.musicc.R;

/**
 * My work: the saved videos (Davida) first; two buttons switch between them and the audio
 * files (melissa).
 */
public class Yvette extends AppCompatActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywork);
        findViewById(R.id.btnVideos).setOnClickListener(this);
        findViewById(R.id.btnAudios).setOnClickListener(this);
        show(new Davida());
    }

    @Override
    public void onClick(View view) {
        // Any view other than btnVideos gives melissa. Each press builds a new fragment, even when
        // the same kind is already showing.
        show(view.getId() == R.id.btnVideos ? new Davida() : new melissa());
    }

    private void show(Fragment fragment) {
        // replace removes whatever fragment the container held, and commit applies the change on a
        // later pass of the main thread.
        getSupportFragmentManager().beginTransaction().replace(R.id.myworkContainer, fragment).commit();
    }
}
