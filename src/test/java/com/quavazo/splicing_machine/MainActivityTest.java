/*
 * Starts MainActivity through Screens and checks its startup layout, the update dialog driven by
 * AppUpdater's store version, the drawer's headers, icons and nested model list, where each drawer
 * row and model leads, the share intent, the exit confirmation and the options menu. Screens
 * helpers open the activity and tap rows, so tests here work on the activity's views and fragment
 * manager.
 */
package com.quavazo.splicing_machine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.javiersantos.appupdater.AppUpdater;
import com.quavazo.splicing_machine.fragments.HelpVideosFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set by start; the helpers below read it, so start must run first in each test.
     */
    private MainActivity activity;

    private MainActivity start() {
        activity = Screens.startMain();
        return activity;
    }

    private ExpandableListView drawerList() {
        return activity.findViewById(R.id.navigationmenu);
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private void tapRow(int row) {
        Screens.tapRow(activity, row);
    }

    /**
     * The store version is static, so it is cleared to keep one test's update from showing in the
     * next.
     */
    @After
    public void resetStore() {
        AppUpdater.setStoreVersion(null);
    }

    @Test
    public void startShowsToolbarDrawerAndDashboard() {
        start();
        // Toolbar and content frame must share one parent.
        assertSame(activity.findViewById(R.id.toolbar).getParent(), activity.findViewById(R.id.frame).getParent());
        assertNotNull(activity.getSupportActionBar());
        assertTrue(shown() instanceof DashboardFragment);
        // 13 header rows; with no store version set, startup shows no dialog.
        assertEquals(13, drawerList().getExpandableListAdapter().getGroupCount());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void updateDialogShowsOnlyWhenTheStoreIsNewer() {
        // Store version 1.0 gives no dialog while 1.0.1 gives the update dialog; each start builds
        // a fresh activity.
        AppUpdater.setStoreVersion("1.0");
        start();
        assertNull(ShadowDialog.getLatestDialog());

        AppUpdater.setStoreVersion("1.0.1");
        start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New Update Available!!",
                ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .startsWith("A new & improved version"));
    }

    @Test
    public void drawerListsTheHeadersWithIconsAndTheNestedModels() {
        start();
        String[] names = {"Home", "Splicer Purchase", "Splicer Service", "Nearby Service Centre",
                "List of Service Centres", "Request for Service", "Help & Support", "Operational Help Videos",
                "Our Company", "User Query", "Others", "User FeedBack Form", "Share App"};
        int[] icons = {R.drawable.homeicon, R.drawable.ic_menu_gallery, R.drawable.ic_menu_gallery, R.drawable.nearby,
                R.drawable.services, R.drawable.request, R.drawable.services, R.drawable.videos, R.drawable.home,
                R.drawable.inquiry, R.drawable.services, R.drawable.feedback, R.drawable.share};
        ExpandableListView list = drawerList();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int i = 0; i < names.length; i++) {
            View row = adapter.getGroupView(i, false, null, list);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.submenu)).getText().toString());
            ImageView icon = row.findViewById(R.id.iconimage);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            // Rows 2, 6 and 10 are section bands: icon hidden and an opaque ColorDrawable of
            // 0xFF0F4D92 as background; every other row shows its icon.
            boolean band = i == 2 || i == 6 || i == 10;
            assertEquals(band ? View.GONE : View.VISIBLE, icon.getVisibility());
            assertEquals(band, row.findViewById(R.id.headerId).getBackground() instanceof ColorDrawable
                    && ((ColorDrawable) row.findViewById(R.id.headerId).getBackground()).getColor() == 0xFF0F4D92);
            // Only row 1 has a child, and that child is the nested list of models.
            assertEquals(i == 1 ? 1 : 0, adapter.getChildrenCount(i));
        }

        tapRow(1);
        assertTrue(list.isGroupExpanded(1));
        View nestedList = adapter.getChildView(1, 0, true, null, list);
        // The nested list is as wide as the drawer list's inner width, its width less both
        // paddings.
        assertEquals(list.getWidth() - list.getPaddingLeft() - list.getPaddingRight(), nestedList.getWidth());
        ExpandableListAdapter nested = ((ExpandableListView) nestedList).getExpandableListAdapter();
        // Two families; after the family label, each array holds its model rows, three and two.
        assertEquals(2, nested.getGroupCount());
        String[][] models = {{"SINGLE FIBER SPLICER", "Type-82C", "Z1C", "T400S"},
                {"RIBBON FIBER SPLICER", "Type-81M12", "Type-201eM4"}};
        for (int g = 0; g < 2; g++) {
            View row = nested.getGroupView(g, false, null, list);
            assertEquals(models[g][0], ((TextView) row.findViewById(R.id.submenu)).getText().toString());
            assertEquals(models[g].length - 1, nested.getChildrenCount(g));
            for (int c = 0; c < models[g].length - 1; c++) {
                View child = nested.getChildView(g, c, false, null, list);
                assertEquals(models[g][c + 1], ((TextView) child.findViewById(R.id.submenu)).getText().toString());
            }
        }
    }

    @Test
    public void drawerRowsShowTheirScreensAndCloseTheDrawer() {
        start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Each row is paired by index with the fragment class it must show; ending on row 0
        // returns to the dashboard.
        int[] rows = {3, 4, 5, 7, 8, 9, 11, 0};
        Class<?>[] screens = {NearByCenterFragment.class, FragmentServicecenter.class,
                Fragment_requestforservicecamp.class, HelpVideosFragment.class, AboutUsFragment.class,
                EnquiryFragment.class, FeedbackFragment.class, DashboardFragment.class};
        for (int i = 0; i < rows.length; i++) {
            // Opening without animation makes isDrawerOpen true at once; each tap must then close
            // it.
            drawer.openDrawer(GravityCompat.START, false);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            tapRow(rows[i]);
            assertEquals(screens[i], shown().getClass());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void shareRowSendsTheStoreLink() {
        start();
        // Row 12 sends plain text carrying the app's store page address.
        tapRow(12);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.quavazo.splicing_machine"));
    }

    @Test
    public void nestedModelsOpenTheirPagesAndSetTheTitle() {
        start();
        tapRow(1);
        ExpandableListView list = drawerList();
        ExpandableListView nested = (ExpandableListView) list.getExpandableListAdapter().getChildView(1, 0, true, null, list);
        Object[][] children = {{0, 0, "Type-82C", Fragment81c.class}, {0, 1, "Z1C", z1c.class},
                {0, 2, "T400S", T400SFragment.class}, {1, 0, "Type-81M12", E1M12Fragment.class},
                {1, 1, "Type-201eM4", Type201Fragment.class}};
        for (Object[] child : children) {
            int g = (Integer) child[0], c = (Integer) child[1];
            // A child has a flat position only while its group is expanded, so the group is
            // expanded before the packed position is converted for performItemClick.
            nested.expandGroup(g);
            int flat = nested.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
            nested.performItemClick(null, flat, c);
            // Idling runs the posted fragment change before the shown fragment and title are read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(child[3], shown().getClass());
            assertEquals(child[2], activity.getTitle().toString());
        }
    }

    @Test
    public void backAsksBeforeFinishing() {
        start();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to Exit ?",
                ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        // The negative button keeps the activity; the positive one finishes it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsIsConsumedAndOtherItemsPassOnlyWithCallPermission() {
        start();
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        // Settings returns true; another item returns true without CALL_PHONE and false once that
        // permission is granted.
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
        assertTrue(activity.onOptionsItemSelected(menu.add(0, 42, 0, "Other")));

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        assertFalse(activity.onOptionsItemSelected(menu.add(0, 43, 0, "Other")));
    }
}
