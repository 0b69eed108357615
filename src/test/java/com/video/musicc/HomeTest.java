/*
 * Robolectric tests of the splash and home flows. serve starts a local HTTP server that answers
 * every request with the given json and counts the requests. splashToHome launches Ella and waits
 * until it starts guelda, storeApps puts one row in AllApp, and home builds guelda and runs its
 * looper. Each test combines these helpers and checks the database, the started intents, the
 * fragments and the dialogs. @After stops any server a test left running.
 */
package com.video.musicc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.video.musicc.AriaGenaelle.Ella;
import com.video.musicc.AriaGenaelle.guelda;
import com.video.musicc.Larissa.Liesse;
import com.video.musicc.Larissa.cathie;
import com.video.musicc.Larissa.yasmina;
import com.video.musicc.Lysenerree.ChadiaPapyonne;
import com.video.musicc.Lysenerree.GloriaCoeil.Anitha;
import com.video.musicc.aliemery.CheriaKella;
import com.video.musicc.aliemery.cynthia;
import com.video.musicc.micka.Yvette;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Two more_app entries. Their order lets a test check that the second stored row is Ringtones.
     */
    static final String APPS = "{\"more_app\":["
            + "{\"application_name\":\"Photo Frames\",\"short_description\":\"Frames\",\"logo\":\"https://logo.invalid/1.png\","
            + "\"download\":\"10K\",\"rating\":\"4.5\",\"package_name\":\"com.example.frames\"},"
            + "{\"application_name\":\"Ringtones\",\"short_description\":\"Tones\",\"logo\":\"https://logo.invalid/2.png\","
            + "\"download\":\"5K\",\"rating\":\"4.1\",\"package_name\":\"com.example.tones\"}]}";

    /**
     * Lets a test prove that the splash fetched exactly once, or never.
     */
    final Context context = RuntimeEnvironment.getApplication();
    final AtomicInteger requests = new AtomicInteger();
    HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Points the settings URL at a server of this test's own, on 127.0.0.1, that answers json. */
    void serve(final String json) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context matches every path, so the /settings path set below is answered too.
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            // The length is sent up front, so the client reads exactly the body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Replacing the static URL makes the splash in this process fetch from this server.
        CheriaKella.SettingUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/settings";
    }

    /** Launches the splash and waits until it has started guelda. */
    static Intent splashToHome() throws Exception {
        final Ella ella = Robolectric.buildActivity(Ella.class).setup().get();
        // The splash works on other threads, so Await runs the looper until the splash has asked
        // to start an activity.
        Await.until(() -> shadowOf(ella).peekNextStartedActivity() != null);
        // The splash finishes itself once it has moved on.
        assertTrue(ella.isFinishing());
        Intent home = shadowOf(ella).getNextStartedActivity();
        assertEquals(guelda.class.getName(), home.getComponent().getClassName());
        return home;
    }

    static void storeApps(Context context) throws Exception {
        // Reading first makes DatabaseAdapter create the file and the AllApp table, so the insert
        // below has a table to go into.
        new DatabaseAdapter(context).getAppdata();
        // A separate connection, closed after the insert, so later reads see the row.
        SQLiteDatabase db = context.openOrCreateDatabase(DatabaseAdapter.DATABASE_NAME, 0, null);
        db.execSQL("INSERT INTO AllApp VALUES ('Photo Frames', 'Frames', '', '10K', '4.5', 'com.example.frames')");
        db.close();
    }

    static guelda home() {
        guelda home = Robolectric.buildActivity(guelda.class).setup().get();
        // Runs 1100 ms of the main looper clock, so work guelda queues while starting has run
        // before the test looks at the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return home;
    }

    @Test
    public void splashStoresTheAppsAndOpensHome() throws Exception {
        serve(APPS);
        splashToHome();
        // Exactly one request per splash launch.
        assertEquals(1, requests.get());
        // Index 1 is the second json entry, so the rows are stored in json order.
        assertEquals("Ringtones", new DatabaseAdapter(context).getAppdata().get(1).AppName);
        // The splash also starts Anitha as a service.
        assertEquals(Anitha.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void splashGoesHomeWhenMoreAppIsEmptyOrMissing() throws Exception {
        // An empty list and a missing key both still lead to guelda, and nothing is stored.
        serve("{\"more_app\":[]}");
        splashToHome();
        // The new server gets a new port, so serve sets SettingUrl again.
        server.stop(0);
        serve("{}");
        splashToHome();
        assertEquals(0, new DatabaseAdapter(context).getAppdata().size());
    }

    @Test
    public void splashSkipsTheFetchOfflineOrWithAppsStored() throws Exception {
        serve(APPS);
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // With no active network Owen reports offline, so the splash must go home without a fetch.
        shadowOf(manager).setActiveNetworkInfo(null);
        splashToHome();
        assertEquals(0, new DatabaseAdapter(context).getAppdata().size());
        shadowOf(manager).setActiveNetworkInfo(online);
        // With the network back and a row already stored, the splash must still skip the fetch, so
        // requests stays 0 across both launches.
        storeApps(context);
        splashToHome();
        assertEquals(0, requests.get());
    }

    @Test
    public void homeShowsTheStoredAppsInAGridAndABanner() throws Exception {
        storeApps(context);
        guelda home = home();
        RecyclerView grid = home.findViewById(R.id.MoreAppRecyclerView);
        // One stored row gives one grid item, whose name comes from the row.
        assertEquals(1, grid.getAdapter().getItemCount());
        TextView name = grid.getChildAt(0).findViewById(R.id.txtAppName);
        assertEquals("Photo Frames", name.getText().toString());
        // The banner container holds exactly one view, the one displayFBBanner adds.
        assertEquals(1, ((RelativeLayout) home.findViewById(R.id.adViewContainer)).getChildCount());
        // A tap opens the store page for the row's package name.
        grid.getChildAt(0).performClick();
        assertEquals("market://details?id=com.example.frames",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void backOnHomeAsksForARatingUntilRatedOrPutOffTenTimes() {
        guelda home = home();
        // The count starts at 0, so back shows the rating dialog.
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Later raises the count to 1 and lets home finish.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // idle runs the work the click queued before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, new cynthia(home).getisRatingDialog());
        assertTrue(home.isFinishing());

        guelda again = home();
        // On a second home, Rate opens this app's own store page and sets the count above 10.
        again.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.video.musicc", shadowOf(again).getNextStartedActivity().getDataString());
        assertTrue(new cynthia(context).getisRatingDialog() > 10);

        // Keeps the latest dialog so the last check can show that no new one appears.
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        guelda last = home();
        last.onBackPressed();
        // With the count above 10, back finishes home at once, and the latest dialog is still the
        // earlier one.
        assertTrue(last.isFinishing());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void startShowsThePickerAndBackReturnsHome() {
        guelda home = home();
        // Start puts yasmina in MainContainer.
        home.findViewById(R.id.img_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.MainContainer) instanceof yasmina);
        // Back first returns MainContainer to Liesse instead of finishing home.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.MainContainer) instanceof Liesse);
        assertFalse(home.isFinishing());
    }

    @Test
    public void moreAppsListsTheStoredAppsOrOpensTheStore() throws Exception {
        guelda home = home();
        // With no stored rows, the button opens a store search.
        home.findViewById(R.id.img_ad).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith("market://search"));
        storeApps(context);
        // Once a row is stored, the same button starts ChadiaPapyonne instead. Its intent is then
        // used to build that screen and tap the first row.
        home.findViewById(R.id.img_ad).performClick();
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(ChadiaPapyonne.class.getName(), more.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(ChadiaPapyonne.class, more).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // ChadiaPapyonne's RecyclerView is the first child of the content frame.
        RecyclerView apps = (RecyclerView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        apps.getChildAt(0).performClick();
        assertEquals("market://details?id=com.example.frames", shadowOf(list).getNextStartedActivity().getDataString());
    }

    @Test
    public void privacyAndMyWorkOpenAfterTheInterstitial() {
        guelda home = home();
        // Privacy shows cathie in MainContainer, with its WebView loaded from a fixed policy page
        // and the title set to Privacy Policy.
        home.findViewById(R.id.img_privacy).performClick();
        // idle runs the work the click queued before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.MainContainer) instanceof cathie);
        WebView page = home.findViewById(R.id.webView);
        assertEquals("https://policy.example/home", shadowOf(page).getLastLoadedUrl());
        assertEquals("Privacy Policy", home.getTitle());

        // Back leaves the privacy page before My work is tried.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // My work starts Yvette as a separate activity rather than as a fragment.
        home.findViewById(R.id.img_mywork).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Yvette.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
