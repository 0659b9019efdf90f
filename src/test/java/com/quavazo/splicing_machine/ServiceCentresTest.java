/*
 * Robolectric tests of the service-centre screens: call buttons, service cards and the
 * nearest-centre finder. The call buttons must ask for CALL_PHONE and dial only after it is
 * granted. The service cards must open their screens. The finder must pick a centre from the
 * device's state and position. Permissions are granted on the application, and the device's
 * position is set through placeDevice. The application's LocationManager holds the last GPS fix,
 * and the static StateGeocoder.state holds the state name. Because the finder reads these while
 * its activity is set up, tests set them before building a screen.
 */
package com.quavazo.splicing_machine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.quavazo.splicing_machine.activities.HelpVideosActivity;
import com.quavazo.splicing_machine.activities.NearByServiceCenterActivity;
import com.quavazo.splicing_machine.activities.RequestForServiceCenterActivity;
import com.quavazo.splicing_machine.activities.ServiceCenterListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Registering the shadow here makes every Geocoder in these tests answer through StateGeocoder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServiceCentresTest.StateGeocoder.class)
public class ServiceCentresTest {

    /** The Geocoder names the state that a test sets for any location. */
    @Implements(Geocoder.class)
    public static class StateGeocoder {
        /**
         * Set only by placeDevice; shared by every Geocoder, whatever location it is asked about.
         */
        static String state;

        /**
         * Ignores the coordinates and maxResults and always returns exactly one Address, whose
         * admin area is the state set last.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setAdminArea(state);
            return Collections.singletonList(address);
        }
    }

    /**
     * Twelve buttons in a fixed order; assertCalls pairs CALL_BUTTONS[i] with numbers[i], so a
     * shorter numbers list fails with an index error.
     */
    private static final int[] CALL_BUTTONS = {R.id.delhi_call_btn, R.id.gujrat_call_btn, R.id.jammu_call_btn,
            R.id.kolkatta_call_btn, R.id.hyderabad_call_btn, R.id.invas_kolkata_call_btn, R.id.invas_chennai_call_btn,
            R.id.invas_mumbai_call_btn, R.id.invas_banglore_call_btn, R.id.invas_gurgaon_call_btn, R.id.kerla_call_btn,
            R.id.sei_call_btn};

    private static void grant(String permission) {
        // Granted on the application's shadow, so every activity's later permission checks see it.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    private static void assertCalls(Activity screen, String... numbers) {
        for (int i = 0; i < CALL_BUTTONS.length; i++) {
            screen.findViewById(CALL_BUTTONS[i]).performClick();
            Intent call = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:" + numbers[i], call.getDataString());
        }
    }

    @Test
    public void callButtonsAskForCallPermissionThenDialTheirCentres() {
        // Drawer row 4 shows the centre list inside MainActivity; the activity built next shows
        // the same buttons on its own.
        MainActivity list = Screens.openFromDrawer(4);
        Activity screen = Robolectric.buildActivity(ServiceCenterListActivity.class).setup().get();
        for (int button : CALL_BUTTONS) {
            list.findViewById(button).performClick();
            screen.findViewById(button).performClick();
        }
        for (Activity asked : new Activity[]{list, screen}) {
            // Only the last request is checked, so each screen must have asked for CALL_PHONE
            // alone on its final click.
            assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                    shadowOf(asked).getLastRequestedPermission().requestedPermissions);
            // Drains every intent started before the grant; without this, assertCalls would read
            // those leftovers instead of the dials.
            for (Intent started; (started = shadowOf(asked).getNextStartedActivity()) != null; ) {
                assertNotEquals(Intent.ACTION_CALL, started.getAction());
            }
        }

        grant(Manifest.permission.CALL_PHONE);
        // The list screen dials its fourth and fifth buttons in the opposite order to the
        // standalone screen, so the two expected lists differ there.
        assertCalls(list, "5550100001", "5550100002", "5550100003", "5550100005", "5550100004", "5550100006",
                "5550100007", "5550100008", "5550000010", "5550100009", "5550100010", "5550100011 ");
        assertCalls(screen, "5550100001", "5550100002", "5550100003", "5550100004", "5550100005", "5550100006",
                "5550100007", "5550100008", "5550000010", "5550100009", "5550100010", "5550100011 ");
    }

    @Test
    public void serviceCardsOpenTheirScreens() {
        MainActivity main = Screens.openFromDrawer(0);
        // commitNow puts the cards into MainActivity's view tree at once, so main.findViewById
        // finds them.
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame, new ServicesCardViewFragment()).commitNow();
        int[] cards = {R.id.nearby_view, R.id.service_center_list, R.id.reqforservicecenter, R.id.operationalvideos};
        Class<?>[] screens = {NearByServiceCenterActivity.class, ServiceCenterListActivity.class,
                RequestForServiceCenterActivity.class, HelpVideosActivity.class};
        for (int i = 0; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Sets the state the geocoder reports and the last GPS fix; a NearByServiceCenterActivity
     * built afterwards reads both.
     */
    private static void placeDevice(String state, double latitude, double longitude) {
        StateGeocoder.state = state;
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void finderShowsTheNearestCentreOfTheDevicesState() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        // Rows: state, latitude, longitude, expected centre name and phone. The two Haryana rows
        // expect different centres, so the choice depends on position within a state, not the
        // state alone.
        Object[][] places = {
                {"Delhi", 28.70, 77.13, "Alpha Fiber Pvt Ltd", "555000004"},
                {"Haryana", 28.48, 77.08, "Beta Supply", "5550000002"},
                {"Haryana", 28.99, 77.02, "Alpha Fiber Pvt Ltd", "555000004"},
                {"Tamil Nadu", 13.08, 80.27, "Gamma Systems Pvt Ltd", "5550000008"},
                {"Jammu and Kashmir", 32.73, 74.86, "Alpha Fiber Pvt Ltd", "55500000005"}};
        for (Object[] place : places) {
            placeDevice((String) place[0], (Double) place[1], (Double) place[2]);
            // A new activity per place, because the finder only looks up the location during
            // setup.
            Activity screen = Robolectric.buildActivity(NearByServiceCenterActivity.class).setup().get();
            assertEquals(place[3], shown(screen, R.id.centre_name));
            assertEquals(place[4], shown(screen, R.id.centre_phone));
            // Only checks that some address is shown.
            assertFalse(shown(screen, R.id.centre_address).isEmpty());
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void finderAsksForLocationAndGoesOnOnceGranted() {
        placeDevice("Delhi", 28.70, 77.13);
        MainActivity main = Screens.openFromDrawer(3);
        // Drawer row 3 opens the finder without the location permission, so it must ask for
        // ACCESS_FINE_LOCATION and leave the name empty.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
        assertEquals("", shown(main, R.id.centre_name));

        // Granting before the callback keeps any fresh permission check in the result handler in
        // line with the granted result.
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        // Robolectric does not answer permission requests, so the test calls the result handler
        // itself with the request's own code.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Alpha Fiber Pvt Ltd", shown(main, R.id.centre_name));
    }

    @Test
    public void finderSaysSoForAStateWithoutCentresOrNoLocation() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        // Goa has no centre in the finder, so it names the state in its message instead of a
        // centre.
        placeDevice("Goa", 15.49, 73.82);
        Activity screen = Robolectric.buildActivity(NearByServiceCenterActivity.class).setup().get();
        assertEquals("No service centre found in Goa", shown(screen, R.id.centre_name));

        // Clearing the last GPS fix makes the next finder report that no location is available and
        // show no phone.
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        screen = Robolectric.buildActivity(NearByServiceCenterActivity.class).setup().get();
        assertEquals("Your location is not available", shown(screen, R.id.centre_name));
        assertEquals("", shown(screen, R.id.centre_phone));
    }
}
