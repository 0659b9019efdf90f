/*
 * Holds one service centre's phone, name, address and position; all four are set by the
 * constructor and only read afterwards, as no setters exist.
 */
package com.quavazo.splicing_machine.models;

import com.google.android.gms.maps.model.LatLng;

/**
 * A service centre: its phone number, name, postal address and position.
 */
public class NearByCenter {

    private String phone;
    private String name;
    private String address;
    /**
     * Latitude and longitude of the centre as one LatLng pair.
     */
    private LatLng latLng;

    public NearByCenter(String phone, String name, String address, LatLng latLng) {
        this.phone = phone;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
