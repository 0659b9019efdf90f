/*
 * Robolectric tests that each product model is reachable and shows its page. Dashboard tiles,
 * splicer-list rows and a model table drive the checks. Every model is checked both as a
 * standalone activity and as a fragment inside MainActivity's frame. Each page must show the model
 * name as a line of text. Its brochure button must open the model's PDF, and its buy button must
 * open EnquiryActivity. Started intents are read back from the Robolectric shadow in the order the
 * clicks fired them.
 */
package com.quavazo.splicing_machine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.quavazo.splicing_machine.activities.E1M12Activity;
import com.quavazo.splicing_machine.activities.T201eM4;
import com.quavazo.splicing_machine.activities.T400SActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    /**
     * One row per model: the name a page must show, its activity, its fragment, and the PDF file
     * name appended to the brochure URL; productActivities and productFragments both walk these
     * rows by index 0 to 3.
     */
    private static final Object[][] MODELS = {
            {"T400S", T400SActivity.class, T400SFragment.class, "8-T400SEbrocure.pdf"},
            {"Z1C", Z1CActivity.class, z1c.class, "Z1C-brochure.pdf"},
            {"Type-82C", EightyOneCActivity.class, Fragment81c.class, "Type-82C-brochure.pdf"},
            {"Type-81M12", E1M12Activity.class, E1M12Fragment.class, "Type-81M12-brochure.pdf"},
            {"Type-201eM4", T201eM4.class, Type201Fragment.class, "Type-201eM4-brochure.pdf"}};

    /** Puts the fragment in MainActivity's frame, as the drawer does, and returns its view. */
    private static View show(MainActivity main, Fragment fragment) {
        // commitNow runs the replace at once, so the fragment's view exists on the next line;
        // replace also drops the previous page, so only one model is in the frame at a time.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commitNow();
        return fragment.getView();
    }

    private static void assertButtons(Activity host, View page, String pdf) {
        // getNextStartedActivity takes the oldest intent not yet read, so the brochure click must
        // be checked before the buy click; if a click starts nothing, the result is null and the
        // next line fails.
        page.findViewById(R.id.button1).performClick();
        Intent brochure = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, brochure.getAction());
        assertEquals("http://www.fusion-tools.example/uploads/product/pdf/" + pdf, brochure.getDataString());
        page.findViewById(R.id.buynow).performClick();
        assertEquals(EnquiryActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dashboardTilesOpenTheirModels() {
        MainActivity main = Screens.startMain();
        // The Z1C tile starts an activity, unlike the three tiles below, which swap a page into
        // the dashboard itself.
        main.findViewById(R.id.z1c_layout).performClick();
        assertEquals(Z1CActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        int[] tiles = {R.id.E1c_layout, R.id.t01evs_layout, R.id.E1mm2_layout};
        Class<?>[] pages = {Fragment81c.class, T400SFragment.class, E1M12Fragment.class};
        for (int i = 0; i < tiles.length; i++) {
            // A fresh MainActivity per tile, because a tile click hides main_ll and leaves another
            // page in the dashboard's frame.
            main = Screens.startMain();
            Fragment dashboard = main.getSupportFragmentManager().findFragmentById(R.id.frame);
            dashboard.getView().findViewById(tiles[i]).performClick();
            // Lets any work the click posted, such as a fragment commit that is not immediate, run
            // before the child frame is read.
            shadowOf(Looper.getMainLooper()).idle();
            // The page lands in the dashboard's child fragment manager, in a frame that shares the
            // id R.id.frame with MainActivity's own.
            assertEquals(pages[i], dashboard.getChildFragmentManager().findFragmentById(R.id.frame).getClass());
            assertEquals(View.GONE, dashboard.getView().findViewById(R.id.main_ll).getVisibility());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void productActivitiesShowTheirModelAndButtons() {
        for (Object[] model : MODELS) {
            // setup takes the activity through create, start and resume, so its views are laid out
            // before they are searched.
            Activity page = Robolectric.buildActivity((Class<? extends Activity>) model[1]).setup().get();
            View root = page.findViewById(android.R.id.content);
            // The trailing newline makes a view's text end with the model name, e.g. "T400S\n",
            // rather than merely contain it.
            assertTrue(Screens.textOf(root).contains(model[0] + "\n"));
            assertButtons(page, root, (String) model[3]);
            // The home (up) menu item must finish the activity.
            shadowOf(page).clickMenuItem(android.R.id.home);
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void productFragmentsShowTheirModelAndButtons() throws Exception {
        MainActivity main = Screens.startMain();
        for (Object[] model : MODELS) {
            // newInstance needs a public no-argument constructor on each fragment class, hence the
            // throws clause; one MainActivity hosts all five in turn, and its shadow receives
            // their intents.
            View page = show(main, (Fragment) ((Class<?>) model[2]).newInstance());
            assertTrue(Screens.textOf(page).contains(model[0] + "\n"));
            assertButtons(main, page, (String) model[3]);
        }
    }

    @Test
    public void splicerListRowsOpenTheirModels() {
        MainActivity main = Screens.startMain();
        Object[][] rows = {
                {new SingleFiberFragment(), R.id.z1c_layout, Z1CActivity.class},
                {new SingleFiberFragment(), R.id.E1c_layout, EightyOneCActivity.class},
                {new SingleFiberFragment(), R.id.t01evs_layout, T400SActivity.class},
                {new SplicersSingleFiberFragment(), R.id.z1c, Z1CActivity.class},
                {new SplicersSingleFiberFragment(), R.id.e1c, EightyOneCActivity.class},
                {new SplicersSingleFiberFragment(), R.id.t400s, T400SActivity.class},
                {new SplicersRibbonFiberFragment(), R.id.m12, E1M12Activity.class},
                {new SplicersRibbonFiberFragment(), R.id.em4, T201eM4.class}};
        // Each row holds its own fragment instance, so show always puts a fresh fragment in the
        // frame even when a fragment class repeats.
        for (Object[] row : rows) {
            show(main, (Fragment) row[0]).findViewById((Integer) row[1]).performClick();
            assertEquals(((Class<?>) row[2]).getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
