/*
 * Main activity that hosts fragments in MainContainer and starts with Liesse. On Back, the Liesse
 * screen may show a rating dialog or close, while any other fragment is swapped back to a new
 * Liesse. SelectVideo reaches this activity through the static activity field and opens a video
 * picker. The picked URI returns through onActivityResult into CheriaKella, and the static Cat
 * value picks Thalia, zebunissa or Micheline as the next screen.
 */
package com.video.musicc.AriaGenaelle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.video.musicc.Larissa.Liesse;
import com.video.musicc.LocalBaseActivity;
import com.video.musicc.R;
import com.video.musicc.aigre.Thalia;
import com.video.musicc.aliemery.CheriaKella;
import com.video.musicc.aliemery.cynthia;
import com.video.musicc.janviere.Micheline;
import com.video.musicc.lyndajovianni.zebunissa;

public class guelda extends LocalBaseActivity
{
    /**
     * Matches the picker result in onActivityResult to the request made by SelectVideo.
     */
    private static final int REQUEST_TAKE_GALLERY_VIDEO = 100;

    /**
     * Set in onCreate and cleared in onDestroy; SelectVideo uses it, so it only works while this
     * activity exists.
     */
    public static AppCompatActivity activity;
    /**
     * Chooses the screen opened after a pick: 1 opens Thalia, 2 opens zebunissa, 3 opens
     * Micheline; any other value, such as 0, opens nothing.
     */
    public static int  Cat;
    boolean flag = false;
    /**
     * Static, so each new guelda's onCreate replaces it for every reader; onBackPressed reads it.
     */
    static cynthia objPref;
    float finalratings = 5f;

    @Override
    public void onBackPressed()
    {
        // The fragment currently shown in MainContainer decides what Back does.
        Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.MainContainer);
        FragmentManager fragmentManager = getSupportFragmentManager();
        try
        {
            if (myFragment instanceof Liesse)
            {
                // The dialog is shown while the counter is at most 10; for example, 10 shows it
                // and 11 closes the activity directly.
                if (objPref.getisRatingDialog() <= 10)
                {
                    // Only the remind-later callback is overridden here, and it finishes the
                    // activity.
                    showRatingDialog(guelda.this, false, new OnRateListner()
                    {
                        @Override
                        public void onReminderLater()
                        {
                            finish();
                        }
                    });
                } else
                {
                    finish();
                }
            } else
            {

                // Any non-Liesse fragment is replaced by a fresh Liesse, so Back from a sub-screen
                // returns to the start screen instead of leaving.
                Liesse home = new Liesse();
                fragmentManager.beginTransaction().replace(R.id.MainContainer, home).commit();

            }
        } catch (Exception e)
        {
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Assigned early so that SelectVideo can be used once this activity has been created.
        activity = guelda.this;


        Liesse fragment = new Liesse();
        getSupportFragmentManager().beginTransaction().replace(R.id.MainContainer, fragment).commit();
        objPref = new cynthia(guelda.this);

    }


    @Override
    protected void onDestroy()
    {
        // A newer guelda may already have replaced the reference; only this one's is dropped.
        if (activity == this)
        {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {


        // Cancelled or failed picks skip straight to the super call.
        if (resultCode == RESULT_OK)
        {
            if (requestCode == REQUEST_TAKE_GALLERY_VIDEO)
            {
                CheriaKella.selectedVideoUri = data.getData();
                // Both shared fields receive the same picked URI.
                CheriaKella.selectedVideoUri1 = data.getData();
                // A result without a URI leaves the path null, which shows the invalid-video message.
                String selectedVideoPath = CheriaKella.selectedVideoUri == null ? null : CheriaKella.selectedVideoUri.toString();

                if (selectedVideoPath != null)
                {
                    // Runs before the switch, so this activity closes even when Cat matches no
                    // case.
                    finish();
                    switch (Cat)
                    {
                        case 1:
                            Intent intent = new Intent(guelda.this,Thalia.class);
                            // Each target screen receives "Audionname" with the value "VIDEO".
                            intent.putExtra("Audionname", "VIDEO");
                            startActivity(intent);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);

                            break;
                        case 2:
                            Intent intent1 = new Intent(guelda.this,zebunissa.class);
                            intent1.putExtra("Audionname", "VIDEO");
                            startActivity(intent1);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);

                            break;
                        case 3:
                            Intent intent2 = new Intent(guelda.this,Micheline.class);
                            intent2.putExtra("Audionname", "VIDEO");
                            startActivity(intent2);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);

                            break;

                    }

                } else
                {
                    Toast.makeText(guelda.this, "InValid Video", Toast.LENGTH_SHORT).show();
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public static void SelectVideo()
    {

        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(Intent.createChooser(intent, "Select Video"), REQUEST_TAKE_GALLERY_VIDEO);


    }
}
