/*
 * Shows the company profile screen: the activity only sets the companyprofile layout and has no
 * behaviour of its own.
 */
package com.quavazo.splicing_machine;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class companyprofile extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.companyprofile);
    }
}
