/*
 * Fills three text views with the service centre picked for the device's position, or puts a
 * message in the name view when no centre can be picked. Creation either runs the lookup at once,
 * when fine location is already granted, or asks for that permission and leaves the lookup to the
 * permission callback. The lookup goes from a last known fix, to the state the Geocoder reports
 * for it, to NearByCenterUtils, which picks a centre from that state's entry in its map.
 */
package com.quavazo.splicing_machine;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavazo.splicing_machine.models.NearByCenter;
import com.quavazo.splicing_machine.util.NearByCenterUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Finds the service centre nearest to the device's last known location, among the centres of the
 * state that the Geocoder names for it.
 */
public class NearByCenterFragment extends Fragment {

    /**
     * Request code matched in onRequestPermissionsResult; a result carrying any other code is
     * ignored there.
     */
    private static final int LOCATION_REQUEST = 1;
    private TextView name, address, phone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby, container, false);
        name = view.findViewById(R.id.centre_name);
        address = view.findViewById(R.id.centre_address);
        phone = view.findViewById(R.id.centre_phone);
        // When this check fails, nothing is looked up until the user answers the request below.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            showNearByCenter();
        } else {
            // The fragment's own requestPermissions is used so the answer arrives in this
            // fragment's onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST);
        }
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array means the request was cancelled; that and a denial both leave the
        // views as inflated.
        if (requestCode == LOCATION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showNearByCenter();
        }
    }

    /**
     * Reached only after the permission check passes or a grant arrives, so the location calls run
     * with the permission held.
     */
    @SuppressWarnings("MissingPermission")
    private void showNearByCenter() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // A GPS fix is preferred and the network provider is the fallback; with neither, the
        // method stops early.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            name.setText("Your location is not available");
            return;
        }
        String state = null;
        try {
            // At most one address is asked for; an IOException or an empty result leaves state
            // null.
            List<Address> addresses = new Geocoder(getActivity(), Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                state = addresses.get(0).getAdminArea();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs before the map is consulted, on every lookup.
        NearByCenterUtils.addServiceCenters();
        // A null state, or one with no key in the map, ends here with a message naming the state
        // when it is known.
        if (state == null || !NearByCenterUtils.map.containsKey(state)) {
            name.setText("No service centre found in " + (state == null ? "your state" : state));
            return;
        }
        NearByCenter center = NearByCenterUtils.getNearByCenter(state, location);
        name.setText(center.getName());
        address.setText(center.getAddress());
        phone.setText(center.getPhone());
    }
}
