/*
 * Keeps a static table from state names to lists of service centers and, for a state and a device
 * location, picks the center nearest by Location.distanceTo. addServiceCenters fills the shared
 * map and returns it. getNearByCenter only reads that map, so addServiceCenters must run first.
 * getNearByCenter uses isNearByLocation1 to compare each candidate with the best so far. The map
 * is a public static field that all callers share and may change.
 */
package com.quavazo.splicing_machine.util;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.quavazo.splicing_machine.models.NearByCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class NearByCenterUtils {

    /**
     * Keys compare case-insensitively but not space-insensitively. "RAJASTHAN" finds the
     * "Rajasthan" list, but "uttarpradesh" does not find "uttar pradesh".
     */
    public static TreeMap<String, List<NearByCenter>> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    /**
     * Puts one list per state key into map and returns that same map object, which then holds
     * these 30 keys plus any others code has added. Lists are built fresh on each call, and put
     * replaces the value of an existing key, so a second call swaps in new lists rather than
     * growing them. Keys compare case-insensitively, so a later key differing only in case would
     * replace the value while the key keeps its first spelling.
     */
    public static TreeMap<String, List<NearByCenter>> addServiceCenters() {


        // Each list is a new ArrayList and each entry a new NearByCenter, so lists that show the
        // same center hold separate objects; changing one leaves the others as they were.
        List<NearByCenter> gujratList = new ArrayList<>();
        gujratList.add(new NearByCenter("5550000001", "Alpha Fiber Pvt Ltd",
                "Alpha Fiber Pvt Ltd \n Unit 1, Sample Road, Ahmedabad-000001, Gujrat, India ",
                new LatLng(23.0332826, 72.5687949)));
        // Lookups must use this spelling, in any letter case; the differing spelling inside the
        // address text plays no part in finding the list.
        map.put("gujarat", gujratList);

        List<NearByCenter> haryanaList = new ArrayList<>();
        // The address strings embed \n for line breaks and keep their leading and trailing spaces,
        // so whatever displays them gets those breaks and spaces exactly as written.
        haryanaList.add(new NearByCenter("5550000002", "Beta Supply",
                "Beta Supply Pvt. Ltd, \nUnit 2, Sample Road" +
                        " \nGurugram,Haryana 000002",
                new LatLng(28.4797519, 77.0797704)));
        haryanaList.add(new NearByCenter("5550000003", "Gamma Systems",
                "Gamma Systems Pvt Ltd \n " +
                        " Unit 3, Sample Road, Gurgaon-000003," +
                        " Haryana, INDIA",
                new LatLng(28.4519116, 77.0701763)));
        // List order matters to getNearByCenter: the first entry is the starting best, and on an
        // exact distance tie an earlier entry wins. Here the Beta Supply entry starts as best,
        // while the delhi list below starts from this Alpha Fiber entry.
        haryanaList.add(new NearByCenter("555000004", "Alpha Fiber Pvt Ltd",
                "Alpha Fiber Pvt Ltd " +
                        "Unit 4, Sample Road, Delhi-000004",
                new LatLng(28.6978186, 77.1369035)));
        map.put("haryana", haryanaList);

        List<NearByCenter> delhiList = new ArrayList<>();
        delhiList.add(new NearByCenter("555000004", "Alpha Fiber Pvt Ltd",
                "Alpha Fiber Pvt Ltd " +
                        "Unit 4, Sample Road, Delhi-000004",
                new LatLng(28.6978186, 77.1369035)));
        delhiList.add(new NearByCenter("5550000002", "Beta Supply",
                "Beta Supply Pvt. Ltd, \nUnit 2, Sample Road " +
                        "\nGurugram,Haryana 000002",
                new LatLng(28.4797519, 77.0797704)));
        delhiList.add(new NearByCenter("5550000003", "Gamma Systems",
                "Gamma Systems Pvt Ltd \n " +
                        " Unit 3, Sample Road, Gurgaon-000003," +
                        " Haryana, INDIA",
                new LatLng(28.4519116, 77.0701763)));
        // The delhi, punjab, Rajasthan, Uttarakhand, uttar pradesh, bihar, chandigarh, himachal
        // pradesh and Madhya Pradesh lists hold the same three centers in the same order, so for
        // one location they all give the same result. The haryana list holds those centers in
        // another order, and its result can differ from theirs only on an exact tie.
        map.put("delhi", delhiList);

        List<NearByCenter> punjabList = new ArrayList<>();
        punjabList.add(new NearByCenter("555000004", "Alpha Fiber Pvt Ltd",
                "Alpha Fiber Pvt Ltd " +
                        "Unit 4, Sample Road, Delhi-000004",
                new LatLng(28.6978186, 77.1369035)));
        punjabList.add(new NearByCenter("5550000002", "Beta Supply",
                "Beta Supply Pvt. Ltd, \nUnit 2, Sample Road " +
                        "\nGurugram,Haryana 000002",
                new LatLng(28.4797519, 77.0797704)));
        punjabList.add(new NearByCenter("5550000003", "Gamma Systems",
                "Gamma Systems Pvt Ltd \n " +
                        " Unit 3, Sample Road, Gurgaon-000003," +
                        " Haryana, INDIA",
                new LatLng(28.4519116, 77.0701763)));
        map.put("punjab", punjabList);

        List<NearByCenter> jaipurList = new ArrayList<>();
        jaipurList.add(new NearByCenter("555000004", "Alpha Fiber Pvt Ltd",
                "Alpha Fiber Pvt Ltd " +
                        "Unit 4, Sample Road, Delhi-000004",
                new LatLng(28.6978186, 77.1369035)));
        jaipurList.add(new NearByCenter("5550000002", "Beta Supply",
                "Beta Supply Pvt. Ltd, \nUnit 2, Sample Road " +
                        "\nGurugram,Haryana 000002",
                new LatLng(28.4797519, 77.0797704)));
        jaipurList.add(new NearByCenter("5550000003", "Gamma Systems",
                "Gamma Systems Pvt Ltd \n " +
                        " Unit 3, Sample Road, Gurgaon-000003," +
                        " Haryana, INDIA",
                new LatLng(28.4519116, 77.0701763)));
        map.put("Rajasthan", jaipurList);

        List<NearByCenter> uttaranchalList = new ArrayList<>();
        uttaranchalList.add(new NearByCenter("555000004", "Alpha Fiber Pvt Ltd",
                "Alpha Fiber Pvt Ltd " +
                        "Unit 4, Sample Road, Delhi-000004",
                new LatLng(28.6978186, 77.1369035)));
        uttaranchalList.add(new NearByCenter("5550000002", "Beta Supply",
                "Beta Supply Pvt. Ltd, \nUnit 2, Sample Road " +
                        "\nGurugram,Haryana 000002",
                new LatLng(28.4797519, 77.0797704)));
        uttaranchalList.add(new NearByCenter("5550000003", "Gamma Systems",
                "Gamma Systems Pvt Ltd \n " +
                        " Unit 3, Sample Road, Gurgaon-000003," +
                        " Haryana, INDIA",
                new LatLng(28.4519116, 77.0701763)));
        map.put("Uttarakhand", uttaranchalList);

        List<NearByCenter> uttarpradeshList = new ArrayList<>();
        uttarpradeshList.add(new NearByCenter("555000004", "Alpha Fiber Pvt Ltd",
                "Alpha Fiber Pvt Ltd " +
                        "Unit 4, Sample Road, Delhi-000004",
                new LatLng(28.6978186, 77.1369035)));
        uttarpradeshList.add(new NearByCenter("5550000002", "Beta Supply",
                "Beta Supply Pvt. Ltd, \nUnit 2, Sample Road " +
                        "\nGurugram,Haryana 000002",
                new LatLng(28.4797519, 77.0797704)));
        uttarpradeshList.add(new NearByCenter("5550000003", "Gamma Systems",
                "Gamma Systems Pvt Ltd \n " +
                        " Unit 3, Sample Road, Gurgaon-000003," +
                        " Haryana, INDIA",
                new LatLng(28.4519116, 77.0701763)));
        map.put("uttar pradesh", uttarpradeshList);

        List<NearByCenter> biharList = new ArrayList<>();
        biharList.add(new NearByCenter("555000004", "Alpha Fiber Pvt Ltd",
                "Alpha Fiber Pvt Ltd " +
                        "Unit 4, Sample Road, Delhi-000004",
                new LatLng(28.6978186, 77.1369035)));
        biharList.add(new NearByCenter("5550000002", "Beta Supply",
                "Beta Supply Pvt. Ltd, \nUnit 2, Sample Road " +
                        "\nGurugram,Haryana 000002",
                new LatLng(28.4797519, 77.0797704)));
        biharList.add(new NearByCenter("5550000003", "Gamma Systems",
                "Gamma Systems Pvt Ltd \n " +
                        " Unit 3, Sample Road, Gurgaon-000003," +
                        " Haryana, INDIA",
                new LatLng(28.4519116, 77.0701763)));
        map.put("bihar", biharList);

        List<NearByCenter> chandigarhList = new ArrayList<>();
        chandigarhList.add(new NearByCenter("555000004", "Alpha Fiber Pvt Ltd",
                "Alpha Fiber Pvt Ltd " +
                        "Unit 4, Sample Road, Delhi-000004",
                new LatLng(28.6978186, 77.1369035)));
        chandigarhList.add(new NearByCenter("5550000002", "Beta Supply",
                "Beta Supply Pvt. Ltd, \nUnit 2, Sample Road " +
                        "\nGurugram,Haryana 000002",
                new LatLng(28.4797519, 77.0797704)));
        chandigarhList.add(new NearByCenter("5550000003", "Gamma Systems",
                "Gamma Systems Pvt Ltd \n " +
                        " Unit 3, Sample Road, Gurgaon-000003," +
                        " Haryana, INDIA",
                new LatLng(28.4519116, 77.0701763)));
        map.put("chandigarh", chandigarhList);

        List<NearByCenter> himachalList = new ArrayList<>();
        himachalList.add(new NearByCenter("555000004", "Alpha Fiber Pvt Ltd",
                "Alpha Fiber Pvt Ltd " +
                        "Unit 4, Sample Road, Delhi-000004",
                new LatLng(28.6978186, 77.1369035)));
        himachalList.add(new NearByCenter("5550000002", "Beta Supply",
                "Beta Supply Pvt. Ltd, \nUnit 2, Sample Road " +
                        "\nGurugram,Haryana 000002",
                new LatLng(28.4797519, 77.0797704)));
        himachalList.add(new NearByCenter("5550000003", "Gamma Systems",
                "Gamma Systems Pvt Ltd \n " +
                        " Unit 3, Sample Road, Gurgaon-000003," +
                        " Haryana, INDIA",
                new LatLng(28.4519116, 77.0701763)));
        // Two-word keys such as this one, Madhya Pradesh and Jammu and Kashmir need their spaces
        // exactly as written; a double or trailing space is a different key, and map.get then
        // returns null.
        map.put("himachal pradesh", himachalList);

        List<NearByCenter> madhyalist = new ArrayList<>();
        madhyalist.add(new NearByCenter("555000004", "Alpha Fiber Pvt Ltd",
                "Alpha Fiber Pvt Ltd " +
                        "Unit 4, Sample Road, Delhi-000004",
                new LatLng(28.6978186, 77.1369035)));
        madhyalist.add(new NearByCenter("5550000002", "Beta Supply",
                "Beta Supply Pvt. Ltd, \nUnit 2, Sample Road " +
                        "\nGurugram,Haryana 000002",
                new LatLng(28.4797519, 77.0797704)));
        madhyalist.add(new NearByCenter("5550000003", "Gamma Systems",
                "Gamma Systems Pvt Ltd \n " +
                        " Unit 3, Sample Road, Gurgaon-000003," +
                        " Haryana, INDIA",
                new LatLng(28.4519116, 77.0701763)));
        map.put("Madhya Pradesh", madhyalist);
        // This list and each one after it holds a single center, so getNearByCenter returns that
        // entry through its size-one branch without using the location.
        List<NearByCenter> jammuList = new ArrayList<>();
        jammuList.add(new NearByCenter("55500000005", "Alpha Fiber Pvt Ltd",
                "Alpha Fiber Pvt Ltd " +
                        "Unit 5, Sample Road, Jammu-000005  ",
                new LatLng(32.7244602, 74.8617611)));
        map.put("Jammu and Kashmir", jammuList);
        List<NearByCenter> hydrabaadList = new ArrayList<>();
        hydrabaadList.add(new NearByCenter("5550000006", "Gamma Systems",
                "Gamma  Systems Pvt Ltd  " +
                        "Unit 6, Sample Road, Hyderabad, Telangana- 000006",
                new LatLng(17.4237097, 78.456758)));
        // Telangana and Andhra Pradesh map to equal single entries, so either key returns a center
        // at the same coordinates.
        map.put("Telangana", hydrabaadList);
        List<NearByCenter> AndhraPradeshList = new ArrayList<>();
        AndhraPradeshList.add(new NearByCenter("5550000006", "Gamma Systems",
                "Gamma  Systems Pvt Ltd  " +
                        "Unit 6, Sample Road, Hyderabad, Telangana- 000006",
                new LatLng(17.4237097, 78.456758)));
        map.put("Andhra Pradesh", AndhraPradeshList);
        // West Bengal and the ten keys after it, up to Nagaland, each map to one entry at the same
        // coordinates; only the sikkim entry differs, by a double space in its name.
        List<NearByCenter> westbangalList = new ArrayList<>();
        westbangalList.add(new NearByCenter("5550000007", "Gamma Systems Pvt Ltd",
                " Gamma Systems Pvt Ltd  " +
                        "Unit 7, Sample Road, Kolkata - 000007",
                new LatLng(22.5552546, 88.3549856)));
        map.put("West Bengal", westbangalList);
        List<NearByCenter> sikkimlList = new ArrayList<>();
        sikkimlList.add(new NearByCenter("5550000007", "Gamma  Systems Pvt Ltd",
                " Gamma Systems Pvt Ltd " +
                        "Unit 7, Sample Road, Kolkata - 000007",
                new LatLng(22.5552546, 88.3549856)));
        map.put("sikkim", sikkimlList);
        List<NearByCenter> AssamList = new ArrayList<>();
        AssamList.add(new NearByCenter("5550000007", "Gamma Systems Pvt Ltd",
                " Gamma Systems Pvt Ltd  " +
                        "Unit 7, Sample Road, Kolkata - 000007",
                new LatLng(22.5552546, 88.3549856)));
        map.put("Assam", AssamList);
        List<NearByCenter> MizoramList = new ArrayList<>();
        MizoramList.add(new NearByCenter("5550000007", "Gamma Systems Pvt Ltd",
                " Gamma Systems Pvt Ltd  " +
                        "Unit 7, Sample Road, Kolkata - 000007",
                new LatLng(22.5552546, 88.3549856)));
        map.put("Mizoram", MizoramList);
        List<NearByCenter> TripuraList = new ArrayList<>();
        TripuraList.add(new NearByCenter("5550000007", "Gamma Systems Pvt Ltd",
                " Gamma Systems Pvt Ltd  " +
                        "Unit 7, Sample Road, Kolkata - 000007",
                new LatLng(22.5552546, 88.3549856)));
        map.put("Tripura", TripuraList);
        List<NearByCenter> ManipurList = new ArrayList<>();
        ManipurList.add(new NearByCenter("5550000007", "Gamma Systems Pvt Ltd",
                " Gamma Systems Pvt Ltd  " +
                        "Unit 7, Sample Road, Kolkata - 000007",
                new LatLng(22.5552546, 88.3549856)));
        map.put("Manipur", ManipurList);
        List<NearByCenter> ArunachalList = new ArrayList<>();
        ArunachalList.add(new NearByCenter("5550000007", "Gamma Systems Pvt Ltd",
                " Gamma Systems Pvt Ltd  " +
                        "Unit 7, Sample Road, Kolkata - 000007",
                new LatLng(22.5552546, 88.3549856)));
        map.put("Arunachal Pradesh", ArunachalList);
        List<NearByCenter> PatnaList = new ArrayList<>();
        PatnaList.add(new NearByCenter("5550000007", "Gamma Systems Pvt Ltd",
                " Gamma Systems Pvt Ltd  " +
                        "Unit 7, Sample Road, Kolkata - 000007",
                new LatLng(22.5552546, 88.3549856)));
        map.put("Patna", PatnaList);
        List<NearByCenter> JharkhandList = new ArrayList<>();
        JharkhandList.add(new NearByCenter("5550000007", "Gamma Systems Pvt Ltd",
                " Gamma Systems Pvt Ltd  " +
                        "Unit 7, Sample Road, Kolkata - 000007",
                new LatLng(22.5552546, 88.3549856)));
        map.put("Jharkhand", JharkhandList);
        List<NearByCenter> OdishaList = new ArrayList<>();
        OdishaList.add(new NearByCenter("5550000007", "Gamma Systems Pvt Ltd",
                " Gamma Systems Pvt Ltd  " +
                        "Unit 7, Sample Road, Kolkata - 000007",
                new LatLng(22.5552546, 88.3549856)));
        map.put("Odisha", OdishaList);
        List<NearByCenter> NagalandList = new ArrayList<>();
        NagalandList.add(new NearByCenter("5550000007", "Gamma Systems Pvt Ltd",
                " Gamma Systems Pvt Ltd  " +
                        "Unit 7, Sample Road, Kolkata - 000007",
                new LatLng(22.5552546, 88.3549856)));
        map.put("Nagaland", NagalandList);

        List<NearByCenter> tamilnaduList = new ArrayList<>();
        tamilnaduList.add(new NearByCenter("5550000008", "Gamma Systems Pvt Ltd",
                "Gamma Systems Pvt Ltd  " +
                        "Unit 8, Sample Road,"
                        + " Chennai \u2013 000008",
                new LatLng(13.0559123, 80.1645312)));
        map.put("Tamil Nadu", tamilnaduList);

        List<NearByCenter> maharashtraList = new ArrayList<>();
        maharashtraList.add(new NearByCenter("5550000009", "Gamma Systems Pvt Ltd",
                "Gamma Systems Pvt Ltd  " +
                        "Unit 9, Sample Road "
                        + " Navi Mumbai - 000009 India ",
                new LatLng(19.1700433, 72.9318293)));
        map.put("maharashtra", maharashtraList);
        List<NearByCenter> ChhattisgarhList = new ArrayList<>();
        // Chhattisgarh gets an entry equal to the maharashtra one, so both keys return the same
        // single center.
        ChhattisgarhList.add(new NearByCenter("5550000009", "Gamma Systems Pvt Ltd",
                "Gamma Systems Pvt Ltd  " +
                        "Unit 9, Sample Road "
                        + " Navi Mumbai - 000009 India ",
                new LatLng(19.1700433, 72.9318293)));
        map.put("Chhattisgarh", ChhattisgarhList);
        List<NearByCenter> karnatakaList = new ArrayList<>();
        // These coordinates carry four decimal places, where most others carry seven;
        // getNearByCenter compares whatever is stored.
        karnatakaList.add(new NearByCenter("5550000010", "Gamma Systems Pvt Ltd",
                "Gamma Systems Pvt Ltd Unit 10,\n" +
                        "Sample Road,\n" +
                        "Bangalore, Karnataka-000010, INDIA ",
                new LatLng(12.9716, 77.5946)));
        map.put("karnataka", karnatakaList);
        List<NearByCenter> kerlalist = new ArrayList<>();
        // The address begins and ends with an escaped double quote and ends with a newline, so
        // those characters are part of the text shown.
        kerlalist.add(new NearByCenter("5550000011", "Delta Service Works Pvt. Ltd.",
                "\"Delta Service Works Pvt. Ltd.\n" +
                        "Unit 11, Sample Road, Ernakulam, Kerala, 000011, India\"\n",
                new LatLng(9.9816, 76.2999)));
        map.put("kerala", kerlalist);
        // Returns the shared map itself, so a caller that changes the returned map changes what
        // getNearByCenter reads.
        return map;
    }

    /**
     * Returns true only when l1 is strictly closer to currentLoc than l2, both measured by
     * Location.distanceTo in meters. Each distance is computed twice, once for the debug log under
     * an empty tag and once for the comparison.
     */
    public static boolean isNearByLocation1(Location currentLoc, Location l1, Location l2) {
        Log.d("", "Distance from Loc1 : " + currentLoc.distanceTo(l1));
        Log.d("", "Distance from Loc2 :  " + currentLoc.distanceTo(l2));
        return (currentLoc.distanceTo(l1) < currentLoc.distanceTo(l2));
    }

    /**
     * Returns the center of the given state key nearest to cur_loc. The key must be in map with a
     * non-empty list, so addServiceCenters must have run first. For an unknown key, map.get
     * returns null and the call throws.
     */
    public static NearByCenter getNearByCenter(String state, Location cur_loc) {

        NearByCenter nearByCenter;
        // A single entry is returned at once; the loop would pick the same entry anyway, because a
        // center compared with itself is never strictly closer.
        if (map.get(state).size() == 1)
            nearByCenter = map.get(state).get(0);

        else {

            // Every center of the state is compared with the nearest found so far; ties keep the
            // earlier one.
            nearByCenter = map.get(state).get(0);
            // l2 is made once and reset at each step to the coordinates of the current best, so it
            // always matches nearByCenter when compared; l1 is rebuilt for each candidate.
            Location l2 = new Location("loc2");
            // Example: for the haryana key and a location at 28.6978186, 77.1369035, the start is
            // the Beta Supply entry, about 25 km away. The first step compares it with itself and
            // keeps it. The Gamma Systems entry, about 28 km away, is farther and skipped. The
            // Alpha Fiber entry, 0 m away, replaces it, so Alpha Fiber is returned.
            for (NearByCenter center : map.get(state)) {
                Location l1 = new Location("loc1");
                l1.setLatitude(center.getLatLng().latitude);
                l1.setLongitude(center.getLatLng().longitude);
                l2.setLatitude(nearByCenter.getLatLng().latitude);
                l2.setLongitude(nearByCenter.getLatLng().longitude);
                if (isNearByLocation1(cur_loc, l1, l2))
                    nearByCenter = center;
            }
        }

        // The returned object is the one stored in the list, not a copy, so changes made to it
        // show up in later lookups.
        return nearByCenter;
    }
}
