/*
 * Shows a list of service centres, each with a call button that dials a fixed number. onCreate
 * finds twelve buttons and gives each a listener that passes its own number string to mobnocall,
 * which either starts the call or asks for the phone-call permission. delhi_call_btn is a local
 * variable, while the other buttons are fields. The Up arrow closes the activity.
 */
package com.quavazo.splicing_machine.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.quavazo.splicing_machine.R;

public class ServiceCenterListActivity extends AppCompatActivity {

    String mobno;
    /**
     * Each field holds one call button found in onCreate. They are read only there, to attach
     * listeners.
     */
    ImageView invas_kolkata_call_btn,gujrat_call_btn,jammu_call_btn,kolkatta_call_btn,hyderabad_call_btn,invas_chennai_call_btn ,invas_mumbai_call_btn,invas_banglore_call_btn;
    ImageView invas_gurgaon_call_btn,kerla_call_btn,sei_call_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_servicecenter);


        // Every id here must exist in fragment_servicecenter, because the listeners are attached
        // without null checks and a missing view throws.
        ImageView delhi_call_btn = findViewById(R.id.delhi_call_btn);
         gujrat_call_btn = findViewById(R.id.gujrat_call_btn);
         jammu_call_btn = findViewById(R.id.jammu_call_btn);
        kolkatta_call_btn = findViewById(R.id.kolkatta_call_btn);
        hyderabad_call_btn = findViewById(R.id.hyderabad_call_btn);
        invas_kolkata_call_btn=findViewById(R.id.invas_kolkata_call_btn);
        invas_chennai_call_btn=findViewById(R.id.invas_chennai_call_btn);
        invas_mumbai_call_btn=findViewById(R.id.invas_mumbai_call_btn);
        invas_banglore_call_btn=findViewById(R.id.invas_banglore_call_btn);
        invas_gurgaon_call_btn=findViewById(R.id.invas_gurgaon_call_btn);
        kerla_call_btn=findViewById(R.id.kerla_call_btn);
        sei_call_button=findViewById(R.id.sei_call_btn);

        // getSupportActionBar() returns null when the theme has no action bar, so this screen
        // needs a theme that provides one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        delhi_call_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each listener hard-codes its own number, so changing a centre's number means
                // editing the string inside that centre's listener.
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
        kolkatta_call_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobnocall("5550100004");

            }
        });
        hyderabad_call_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobnocall("5550100005");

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

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate arrives as android.R.id.home, and finish() closes this
        // screen. Every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * ACTION_CALL places the call without a dialer confirmation and needs the CALL_PHONE
     * permission, which must be declared in the manifest to be granted at all. Without the grant
     * the tap asks for it, and the next tap places the call. The argument is returned unchanged,
     * and the callers ignore it.
     */
    public String mobnocall(String mobno) {

        Intent callIntent = new Intent(Intent.ACTION_CALL);
        // The tel: URI is built from the argument exactly as given, with no trimming or
        // reformatting of the digits.
        callIntent.setData(Uri.parse("tel:" + mobno));
        // The permission is checked on every tap because the user can revoke it at any time in
        // system settings.
        if (ActivityCompat.checkSelfPermission(this,Manifest.permission.CALL_PHONE)== PackageManager.PERMISSION_GRANTED)
        {
            startActivity(callIntent);
        }
        else
        {
            // Request code 1 identifies this request in any permission-result callback.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        }
        return mobno;
    }
}
