/*
 * Checks the help video list in its drawer and activity forms, the offline prompt that offers
 * device settings, the company profile and comparison screens, and the key-driven zoom of
 * ZoomUtils. Shared helpers each assert one screen state, so the same check runs against every
 * form of a screen.
 */
package com.quavazo.splicing_machine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.quavazo.splicing_machine.activities.HelpVideosActivity;
import com.quavazo.splicing_machine.util.ZoomUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HelpAndProfileTest {

    private static void assertVideoList(Activity screen) {
        ListView list = screen.findViewById(R.id.Stripping);
        // 21 videos; the first row's title is read from the adapter's view, the last from the
        // item's toString, which returns the video name.
        assertEquals(21, list.getCount());
        assertEquals("Adjusting the Monitor Angle", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.tv1)).getText().toString());
        assertEquals("Using the Tray on the Case", list.getItemAtPosition(20).toString());

        list.performItemClick(null, 3, 3);
        assertEquals("Checking the Battery Level", ShadowToast.getTextOfLatestToast());
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("video/*", video.getType());
        assertTrue(video.getDataString().endsWith("/SplicersApp/Checking_the_Battery_Level.mp4"));
    }

    @Test
    public void helpVideosListTheTitlesAndPlayTheTappedOne() {
        MainActivity main = Screens.openFromDrawer(7);
        assertVideoList(main);
        Fragment videos = main.getSupportFragmentManager().findFragmentById(R.id.frame);
        // Detaching and attaching rebuilds the fragment's view; the count staying at 21 afterwards
        // shows the list is not filled twice.
        main.getSupportFragmentManager().beginTransaction().detach(videos).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(videos).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertVideoList(main);
        assertVideoList(Robolectric.buildActivity(HelpVideosActivity.class).setup().get());
        // While online, no dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static void assertSettingsOffered(Activity screen) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button opens the system settings, and the list is still filled while
        // offline.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());
        assertEquals(21, ((ListView) screen.findViewById(R.id.Stripping)).getCount());
    }

    @Test
    public void offlineHelpVideosOfferTheSettings() {
        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertSettingsOffered(Screens.openFromDrawer(7));
        assertSettingsOffered(Robolectric.buildActivity(HelpVideosActivity.class).setup().get());
    }

    @Test
    public void companyProfileShowsInTheDrawerAndItsActivity() {
        for (Activity screen : new Activity[]{Screens.openFromDrawer(8),
                Robolectric.buildActivity(companyprofile.class).setup().get()}) {
            assertTrue(Screens.textOf(screen.findViewById(android.R.id.content)).contains("Our Company"));
        }
    }

    @Test
    public void comparisonScreenOpens() {
        MainActivity main = Screens.openFromDrawer(0);
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame, new QuavazoVsFujikuraFragment()).commitNow();
        assertTrue(Screens.textOf(main.findViewById(R.id.frame)).contains("Quavazo vs Fujikura"));
    }

    /** Presses the keys, draws the view and returns where it placed the spec image. */
    private static Rect drawnAfter(ZoomUtils zoom, int... keys) throws Exception {
        // Each key must report as handled.
        for (int key : keys) {
            assertTrue(zoom.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key)));
        }
        zoom.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        // The drawn image is read from the private field image by reflection and must have been
        // created from R.drawable.spec.
        Field image = ZoomUtils.class.getDeclaredField("image");
        image.setAccessible(true);
        Drawable spec = (Drawable) image.get(zoom);
        assertEquals(R.drawable.spec, shadowOf(spec).getCreatedFromResId());
        return spec.getBounds();
    }

    @Test
    public void zoomViewGrowsAndShrinksTheSpecImageDownToItsFloorAndLeavesOtherKeys() throws Exception {
        ZoomUtils zoom = new ZoomUtils(Robolectric.buildActivity(companyprofile.class).setup().get());
        // BACK is not handled here and is left to other handlers.
        assertFalse(zoom.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        zoom.layout(0, 0, 200, 200);
        // In a 200 by 200 view the 40-pixel image is centred at 80 to 120; each UP adds 10 per
        // side (70 to 130), each DOWN removes 10 per side, and from 40 the size stops at 20 (90 to
        // 110) however many DOWNs follow, so one UP returns it to 40. Zoom state carries over
        // between calls on the same view.
        assertEquals(new Rect(80, 80, 120, 120), drawnAfter(zoom));
        assertEquals(new Rect(70, 70, 130, 130), drawnAfter(zoom, KeyEvent.KEYCODE_DPAD_UP));
        assertEquals(new Rect(80, 80, 120, 120), drawnAfter(zoom, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals(new Rect(90, 90, 110, 110), drawnAfter(zoom, KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals(new Rect(80, 80, 120, 120), drawnAfter(zoom, KeyEvent.KEYCODE_DPAD_UP));
    }
}
