/*
 * Runs in native graphics mode so that drawing the window's view gives real pixels for the
 * screenshot. The settings server must be up, and CheriaKella.SettingUrl pointed at it, before
 * HomeTest.splashToHome runs. The server is stopped before home is built, so home gets no answer
 * from it.
 */
package com.video.musicc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.video.musicc.AriaGenaelle.guelda;
import com.video.musicc.aliemery.CheriaKella;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import settings.SettingsServer;

/**
 * The host's part of a start, run by the README's start command and not by the tests: serves the
 * settings stand-in, launches the splash, opens home from the splash's Intent, prints the apps in
 * the home grid and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        HttpServer server = SettingsServer.start(Paths.get("stubs/server/settings/settings.json"));
        // The server was bound to port 0, so the real port is read back from its address.
        CheriaKella.SettingUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/settings";
        Intent intent = HomeTest.splashToHome();
        server.stop(0);
        guelda home = Robolectric.buildActivity(guelda.class, intent).setup().get();
        // Runs the main-looper tasks due within the next 1.1 s, so delayed work is done before the
        // grid is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        RecyclerView grid = home.findViewById(R.id.MoreAppRecyclerView);
        // getChildCount counts only the rows the RecyclerView has laid out, so apps that are off
        // screen are not printed.
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("Home shows: " + ((TextView) grid.getChildAt(i).findViewById(R.id.txtAppName)).getText());
        }
        View screen = home.getWindow().getDecorView();
        // The decor view must already be laid out, because createBitmap throws for a width or
        // height of 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // PNG is lossless, so the quality of 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/home.png"));
        System.out.println("Screenshot: target/home.png");
    }
}
