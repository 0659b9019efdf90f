/*
 * Drives the enquiry, feedback and service-request forms, each both as its own activity and as a
 * drawer screen of MainActivity, by filling fields and pressing submit under Robolectric. Each
 * test posts to an EnquiryServer on a free local port, with AppConstant.URL pointed at it before
 * the test and restored after. A paused executor holds the forms' background posts until submit
 * runs them, then the main looper is idled so the result callbacks fire. Checks cover the exact
 * key set and values of the single post, the toast or dialog shown, validation errors, and which
 * fields get cleared.
 */
package com.quavazo.splicing_machine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.quavazo.splicing_machine.activities.RequestForServiceCenterActivity;
import com.quavazo.splicing_machine.util.AppConstant;

import enquiry.EnquiryServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/** The forms, filled as a user would, post to the enquiry server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    /**
     * Read when JUnit builds the instance for each test, before the URL is redirected, so it holds
     * the value to restore.
     */
    private final String defaultUrl = AppConstant.URL;
    private EnquiryServer server;
    private PausedExecutorService executor;
    private Activity activity;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which port() then reports for the URL.
        server = new EnquiryServer(0);
        AppConstant.URL = "http://127.0.0.1:" + server.port() + EnquiryServer.PATH;
        executor = new PausedExecutorService();
        // AsyncTask work goes to this executor and waits there until runAll.
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    @After
    public void stopServer() {
        server.stop();
        AppConstant.URL = defaultUrl;
    }

    /** Opens a drawer row of MainActivity, as a user opens the form. */
    private void openFromDrawer(int row) {
        // Rows as in MainActivity's drawer: 5 opens the service request, 9 the enquiry and 11 the
        // feedback screen.
        activity = Screens.openFromDrawer(row);
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private void fill(int id, String text) {
        field(id).setText(text);
    }

    private void pickState(int position) {
        ((Spinner) activity.findViewById(R.id.statespinner)).setSelection(position);
    }

    /** The state picker offers each state once, Andhra Pradesh among them. */
    private void assertEachStateOnce() {
        Spinner states = activity.findViewById(R.id.statespinner);
        // HashSet.add returns false for a repeat, so the loop fails at the first state listed
        // twice.
        Set<Object> offered = new HashSet<>();
        for (int i = 0; i < states.getCount(); i++) {
            assertTrue(offered.add(states.getItemAtPosition(i)));
        }
        assertTrue(offered.contains("Andhra Pradesh"));
    }

    /** Submits, lets the background post run, then lets the main looper deliver its result. */
    private void submit() {
        // Order matters: the click queues the post, runAll sends it, and idling the main looper
        // delivers the outcome that shows the toast or dialog; skipping either step leaves nothing
        // to assert.
        activity.findViewById(R.id.submit).performClick();
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JSONObject onlyPost(String... keys) throws Exception {
        // Exactly one request must have arrived, and its key set must then match the given names
        // exactly, neither more nor fewer.
        assertEquals(1, server.received().size());
        JSONObject post = server.received().get(0);
        Set<String> names = new HashSet<>();
        for (Iterator<String> it = post.keys(); it.hasNext(); ) {
            names.add(it.next());
        }
        assertEquals(new HashSet<>(Arrays.asList(keys)), names);
        return post;
    }

    private static String dialogTitle() {
        // The most recent dialog; its title is read from the appcompat alert title view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
    }

    private void assertCleared(int... ids) {
        for (int id : ids) {
            assertEquals("", field(id).getText().toString());
        }
    }

    @Test
    public void enquiryActivityPostsAndToasts() throws Exception {
        activity = Robolectric.buildActivity(EnquiryActivity.class).setup().get();
        fill(R.id.nameedit, "Asha");
        fill(R.id.emailedit, "asha@example.com");
        fill(R.id.mobileedit, "5550100100");
        fill(R.id.cityedit, "Pune");
        assertEachStateOnce();
        // Position 20 is expected to post Maharashtra as the state.
        pickState(20);
        fill(R.id.enquiryedit, "Price of the Z1C?");
        submit();

        JSONObject post = onlyPost("name", "contactNo", "email", "place", "state", "feedback", "type");
        assertEquals("Asha", post.getString("name"));
        assertEquals("5550100100", post.getString("contactNo"));
        assertEquals("Pune", post.getString("place"));
        assertEquals("Maharashtra", post.getString("state"));
        assertEquals("Price of the Z1C?", post.getString("feedback"));
        assertEquals("enquiry", post.getString("type"));
        assertEquals("Enquiry Submitted Successfully", ShadowToast.getTextOfLatestToast());
        // Name, email, mobile and query are emptied after success, but the city keeps its text.
        assertCleared(R.id.nameedit, R.id.emailedit, R.id.mobileedit, R.id.enquiryedit);
        assertEquals("Pune", field(R.id.cityedit).getText().toString());
    }

    @Test
    public void enquiryFragmentPostsAndShowsItsDialog() throws Exception {
        openFromDrawer(9);
        fill(R.id.nameedit, "Ravi");
        fill(R.id.mobileedit, "5550100200");
        fill(R.id.cityedit, "Delhi");
        assertEachStateOnce();
        pickState(9);
        fill(R.id.enquiryedit, "Demo please");
        submit();

        // Email was never filled, yet its key is still posted.
        JSONObject post = onlyPost("name", "contactNo", "email", "place", "state", "feedback", "type");
        assertEquals("Delhi", post.getString("state"));
        assertEquals("enquiry", post.getString("type"));
        assertTrue(dialogTitle().startsWith("Your Query Has been Submitted"));
        assertCleared(R.id.nameedit, R.id.emailedit, R.id.mobileedit, R.id.enquiryedit);
    }

    /**
     * Only the first empty field is flagged per submit, in the order name, mobile, query, and
     * nothing is posted; city and email are not required.
     */
    @Test
    public void enquiryFlagsTheFirstEmptyRequiredFieldAndPostsNothing() {
        activity = Robolectric.buildActivity(EnquiryActivity.class).setup().get();
        submit();
        assertNotNull(field(R.id.nameedit).getError());
        assertNull(field(R.id.mobileedit).getError());

        fill(R.id.nameedit, "Asha");
        submit();
        assertNotNull(field(R.id.mobileedit).getError());
        assertNull(field(R.id.enquiryedit).getError());

        fill(R.id.mobileedit, "5550100100");
        submit();
        assertEquals("Please Enter your Query", field(R.id.enquiryedit).getError().toString());
        assertTrue(server.received().isEmpty());
    }

    @Test
    public void feedbackPostsWithTheRating() throws Exception {
        openFromDrawer(11);
        fill(R.id.nameedit, "Meena");
        fill(R.id.contactedit, "5550100300");
        fill(R.id.emailedit, "meena@example.com");
        fill(R.id.cityedit, "Chennai");
        assertEachStateOnce();
        pickState(30);
        fill(R.id.feedbackedit, "Fast splices");
        ((RatingBar) activity.findViewById(R.id.ratingBar)).setRating(3.5f);
        submit();

        JSONObject post = onlyPost("name", "contactNo", "email", "place", "state", "feedback", "rating", "type");
        assertEquals("Tamil Nadu", post.getString("state"));
        assertEquals("Fast splices", post.getString("feedback"));
        assertEquals("3.5", post.getString("rating"));
        assertEquals("feedback", post.getString("type"));
        assertEquals("Thanks for your Feedback.", dialogTitle());
        // Name, email and number are cleared while the feedback text stays.
        assertCleared(R.id.nameedit, R.id.emailedit, R.id.contactedit);
        assertEquals("Fast splices", field(R.id.feedbackedit).getText().toString());
    }

    @Test
    public void feedbackNeedsANumber() {
        // With only the name filled, the missing number is the error shown.
        openFromDrawer(11);
        fill(R.id.nameedit, "Meena");
        submit();
        assertEquals("Please Enter Mobile No", field(R.id.contactedit).getError().toString());
        assertTrue(server.received().isEmpty());
    }

    @Test
    public void serviceRequestFragmentPostsAndClears() throws Exception {
        openFromDrawer(5);
        fill(R.id.nameedit, "Kiran");
        fill(R.id.emailedit, "kiran@example.com");
        fill(R.id.contactedit, "5550100400");
        fill(R.id.cityedit, "Kochi");
        assertEachStateOnce();
        pickState(17);
        fill(R.id.reqforspinner, "Service Camp");
        submit();

        JSONObject post = onlyPost("name", "contactNo", "email", "place", "state", "request_for", "type");
        assertEquals("Kerala", post.getString("state"));
        assertEquals("Service Camp", post.getString("request_for"));
        assertEquals("service_center_request", post.getString("type"));
        assertTrue(dialogTitle().startsWith("Your Request has been Submitted"));
        // Unlike the enquiry forms, this one also clears the city and the request field.
        assertCleared(R.id.nameedit, R.id.emailedit, R.id.contactedit, R.id.cityedit, R.id.reqforspinner);
    }

    @Test
    public void serviceRequestActivityPostsAndClears() throws Exception {
        activity = Robolectric.buildActivity(RequestForServiceCenterActivity.class).setup().get();
        fill(R.id.nameedit, "Kiran");
        fill(R.id.contactedit, "5550100400");
        fill(R.id.cityedit, "Surat");
        assertEachStateOnce();
        pickState(11);
        fill(R.id.reqforspinner, "Service Center");
        submit();

        JSONObject post = onlyPost("name", "contactNo", "email", "place", "state", "request_for", "type");
        assertEquals("Gujarat", post.getString("state"));
        assertEquals("service_center_request", post.getString("type"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertCleared(R.id.nameedit, R.id.contactedit, R.id.cityedit, R.id.reqforspinner);
    }

    /**
     * Here every empty required field is flagged in one submit, and filling two of the three still
     * posts nothing.
     */
    @Test
    public void serviceRequestFlagsEveryEmptyRequiredField() {
        openFromDrawer(5);
        submit();
        assertNotNull(field(R.id.nameedit).getError());
        assertNotNull(field(R.id.contactedit).getError());
        assertNotNull(field(R.id.cityedit).getError());

        fill(R.id.nameedit, "Kiran");
        fill(R.id.contactedit, "5550100400");
        submit();
        assertTrue(server.received().isEmpty());
    }

    @Test
    public void aFailedPostKeepsTheEntriesAndClaimsNoSuccess() {
        // Stopping the server first makes every post fail.
        server.stop();
        // Mixes activity classes and drawer rows; the instanceof check picks how each form is
        // opened.
        Object[] forms = {EnquiryActivity.class, 9, 11, 5, RequestForServiceCenterActivity.class};
        for (Object form : forms) {
            if (form instanceof Integer) {
                openFromDrawer((Integer) form);
            } else {
                activity = Robolectric.buildActivity((Class<? extends Activity>) form).setup().get();
            }
            for (int id : new int[]{R.id.nameedit, R.id.mobileedit, R.id.contactedit, R.id.cityedit, R.id.enquiryedit}) {
                // Each form has only some of these ids, so only the fields present are filled.
                if (activity.findViewById(id) != null) {
                    fill(id, "Kept");
                }
            }
            // Clears earlier dialogs so the check below sees only what this submit shows.
            ShadowDialog.reset();
            submit();
            assertEquals("Kept", field(R.id.nameedit).getText().toString());
            assertEquals("Not sent. Please check your internet connection and try again.",
                    ShadowToast.getTextOfLatestToast());
            // No AlertDialog appears, so no success dialog claims the form was sent.
            assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        }
    }
}
