/*
 * Builds a RecyclerView in code as the whole screen and fills it through SettingAdapter1 with the
 * rows DatabaseAdapter reads, in table order.
 */
package com.video.musicc.Lysenerree;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.video.musicc.DatabaseAdapter;
import com.video.musicc.SettingAdapter1;

/**
 * More apps: lists the stored apps; a tap opens that app's store page.
 */
public class ChadiaPapyonne extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The database is read on the main thread at each create, and an empty table gives an
        // empty list.
        list.setAdapter(new SettingAdapter1(this, new DatabaseAdapter(this).getAppdata()));
        setContentView(list);
    }
}
