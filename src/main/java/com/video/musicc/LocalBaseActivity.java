/*
 * Shared base for the tool and home screens. showRatingDialog keeps its put-off count in cynthia,
 * and the two ad helpers take their keys from CheriaKella. A tool screen first calls showTool with
 * its save handler, and that handler calls saveVideo with its ffmpeg options. saveVideo copies the
 * picked inputs into the cache through copyToCache, runs ffmpeg on a background thread and hands
 * the result to ineza. showTool and saveVideo both read CheriaKella.selectedVideoUri, so it must
 * be set before a tool opens.
 */
package com.video.musicc;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.video.musicc.Alleria.Fides;
import com.video.musicc.AriaGenaelle.ineza;
import com.video.musicc.aliemery.CheriaKella;
import com.video.musicc.aliemery.cynthia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Base of the app's screens: the rating dialog, the ads, and the video tools' shared work.
 */
public class LocalBaseActivity extends AppCompatActivity {

    /**
     * Called only from the Later button, after the put-off count has been raised.
     */
    public interface OnRateListner {
        void onReminderLater();
    }

    /**
     * Called after the interstitial has closed or has failed to load, so the caller can continue.
     */
    public interface OnAdsListner {
        void onAdsDismissed();
    }

    /**
     * Rate opens this app's store page and stops the dialog for good (a count past 10); later
     * counts one more put-off and calls the listener.
     */
    public void showRatingDialog(final Activity activity, boolean cancelable, final OnRateListner listener) {
        // Every cynthia uses the same preferences file, whatever activity it is given.
        final cynthia pref = new cynthia(activity);
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy it, please rate it on the store.")
                .setCancelable(cancelable)
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 11 is past the limit of 10. HomeTest checks that after Rate, a later
                        // back press on home finishes without a new dialog.
                        pref.setisRatingDialog(11);
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    }
                })
                .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each Later adds one, so the first put-off turns 0 into 1, as HomeTest
                        // asserts.
                        pref.setisRatingDialog(pref.getisRatingDialog() + 1);
                        listener.onReminderLater();
                    }
                })
                .show();
    }

    public void displayFBBanner(Activity activity, RelativeLayout container) {
        // The banner view is added to the container before it loads, so the container holds one
        // child at once, as HomeTest checks.
        AdView adView = new AdView(activity, CheriaKella.FB_BANNER_KEY, AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
    }

    /**
     * Shows an interstitial; the listener runs once it is closed or has failed to load.
     */
    public void displayInterstitialAd(Activity activity, final OnAdsListner listener) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(CheriaKella.AM_INTERSTITIAL_KEY);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shown as soon as it loads, over whatever screen is current.
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load also calls the listener, so the caller goes on even without an ad.
                listener.onAdsDismissed();
            }

            @Override
            public void onAdClosed() {
                listener.onAdsDismissed();
            }
        });
        // The request marks CheriaKella.TestDeviceID as a test device.
        interstitialAd.loadAd(new AdRequest.Builder().addTestDevice(CheriaKella.TestDeviceID).build());
    }

    /**
     * Lays out a video tool: the picked video plays, and the save button calls the tool.
     */
    public void showTool(View.OnClickListener tool) {
        // Replaces the whole content view, so the views a tool looks up afterwards come from this
        // layout.
        setContentView(R.layout.activity_tool);
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setVideoURI(CheriaKella.selectedVideoUri);
        videoView.start();
        // Only the save button gets the listener here. A tool that wires more buttons passes the
        // same listener and tells them apart by id.
        findViewById(R.id.btnSave).setOnClickListener(tool);
    }

    /**
     * Runs ffmpeg off the main thread on the picked video (and audio, when given) with options,
     * into a new .mp4 in Fides.AppFolder named after prefix, then plays it in ineza. A failure
     * says so and leaves no file.
     */
    public void saveVideo(final String prefix, final Uri audio, final String... options) {
        final ProgressDialog progress = ProgressDialog.show(this, null, "Saving video...", true);
        new AsyncTask<Void, Void, File>() {
            @Override
            protected File doInBackground(Void... voids) {
                // mkdirs creates the folder and any missing parents, and does nothing when the
                // folder exists.
                new File(Fides.AppFolder).mkdirs();
                // The name is prefix plus the current time in milliseconds: prefix Mute_ with a
                // clock value of 1 gives Mute_1.mp4.
                File output = new File(Fides.AppFolder, prefix + System.currentTimeMillis() + ".mp4");
                try {
                    // -y lets ffmpeg overwrite the output. The video is input 0 and the audio,
                    // when given, is input 1, which are the indexes Thalia's -map options use.
                    ArrayList<String> args = new ArrayList<>(Arrays.asList("-y", "-i",
                            copyToCache(CheriaKella.selectedVideoUri, "video")));
                    if (audio != null) {
                        args.addAll(Arrays.asList("-i", copyToCache(audio, "audio")));
                    }
                    // Options go after the inputs and before the output path, so ffmpeg applies
                    // them to the output.
                    args.addAll(Arrays.asList(options));
                    args.add(output.getPath());
                    // FFmpeg.execute runs synchronously on this background thread and returns the
                    // exit code. Any code other than success falls through to the delete.
                    if (FFmpeg.execute(args.toArray(new String[0])) == FFmpeg.RETURN_CODE_SUCCESS) {
                        return output;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Reached on an IOException as well as on a failed ffmpeg code.
                output.delete();
                return null;
            }

            @Override
            protected void onPostExecute(File output) {
                // Runs on the main thread, so the dialog can be dismissed and a screen started
                // here.
                progress.dismiss();
                if (output == null) {
                    Toast.makeText(LocalBaseActivity.this, "Could not save the video", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(LocalBaseActivity.this, ineza.class);
                intent.putExtra("FilePath", output.getPath());
                startActivity(intent);
                // Finishing the tool means Back from the player does not return to it.
                finish();
            }
        }.execute();
    }

    /**
     * Copies what uri names (content:// or file://) into the cache folder, since ffmpeg reads
     * paths.
     */
    private String copyToCache(Uri uri, String name) throws IOException {
        // The fixed names video and audio mean each run overwrites the previous copies in the
        // cache.
        File file = new File(getCacheDir(), name);
        InputStream in = getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        // Copies in 64 KiB chunks. read returns -1 at the end of the stream.
        byte[] buffer = new byte[65536];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
        in.close();
        out.close();
        return file.getPath();
    }
}
