/*
 * Lists service centres, each with an image button that places a phone call to a fixed number.
 * onCreateView looks up every button and attaches a listener that passes that button's number to
 * mobnocall. mobnocall builds an ACTION_CALL intent with a tel: URI and starts it only when
 * CALL_PHONE is granted. Nothing is stored between taps, so each tap checks the permission again.
 */
package com.quavazo.splicing_machine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class FragmentServicecenter  extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

   // Buttons are locals because after wiring only their listeners are needed, and no field keeps
   // them.
   View view =  inflater.inflate(R.layout.fragment_servicecenter, container, false);
   ImageView    delhi_call_btn = view.findViewById(R.id.delhi_call_btn);
   ImageView    gujrat_call_btn = view.findViewById(R.id.gujrat_call_btn);
   ImageView    jammu_call_btn = view.findViewById(R.id.jammu_call_btn);
   ImageView    kolkatta_call_btn = view.findViewById(R.id.kolkatta_call_btn);
   ImageView    hyderabad_call_btn = view.findViewById(R.id.hyderabad_call_btn);
   ImageView    invas_kolkata_call_btn = view.findViewById(R.id.invas_kolkata_call_btn);
   ImageView    invas_chennai_call_btn = view.findViewById(R.id.invas_chennai_call_btn);
   ImageView    invas_mumbai_call_btn = view.findViewById(R.id.invas_mumbai_call_btn);
   ImageView    invas_banglore_call_btn = view.findViewById(R.id.invas_banglore_call_btn);
   ImageView    invas_gurgaon_call_btn = view.findViewById(R.id.invas_gurgaon_call_btn);
   ImageView    kerla_call_btn = view.findViewById(R.id.kerla_call_btn);
   ImageView    sei_call_button = view.findViewById(R.id.sei_call_btn);

        // Each listener holds its own number literal, so changing one centre's number means
        // editing only its listener.
        delhi_call_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobnocall("5550100001");
            }

        });

        gujrat_call_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobnocall("5550100002");
            }
        });
        jammu_call_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobnocall("5550100003");
            }
        });
        hyderabad_call_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobnocall("5550100004");
            }
        });
        // A view holds a single click listener, so this one takes the place of the one set above
        // on the same button and dials the same number.
        jammu_call_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobnocall("5550100003");
            }
        });
        kolkatta_call_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobnocall("5550100005");
            }
        });
        // This also replaces the earlier listener on this button, and the number stays the same.
        hyderabad_call_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobnocall("5550100004");
            }
        });
        invas_kolkata_call_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobnocall("5550100006");
            }
        });
        invas_chennai_call_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobnocall("5550100007");
            }
        });
        invas_mumbai_call_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobnocall("5550100008");
            }
        });
        invas_banglore_call_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The string goes to mobnocall as written and is placed after the tel: prefix
                // there.
                mobnocall("5550000010");
            }
        });
        invas_gurgaon_call_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobnocall("5550100009");
            }
        });
        kerla_call_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobnocall("5550100010");
            }
        });
        sei_call_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobnocall("5550100011 ");
            }
        });

        return view;
    }
    /**
     * Builds the call intent, checks the permission, and then either calls or asks for the
     * permission; it returns the number it was given.
     */
    public String mobnocall(String number) {
        // ACTION_CALL starts the call without a dialer step, which is why CALL_PHONE must be
        // granted before startActivity.
        Intent intent = new Intent(Intent.ACTION_CALL);
        // The number is appended to tel: as given, with no formatting or checks.
        intent.setData(Uri.parse("tel:" + number));
        // If the permission is not granted yet, the tap asks for it and the next tap calls.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            // Starting from the fragment needs it to be attached, which holds during a click on
            // its own view.
            startActivity(intent);
        } else {
            // Request code 1 comes back to this fragment's onRequestPermissionsResult, which this
            // class does not override.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
        }
        return number;

    }
}
