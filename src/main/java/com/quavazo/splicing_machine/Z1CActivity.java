package com.quavazo.splicing_machine;

import com.quavazo.splicing_machine.activities.T400SActivity;

/**
 * The Z1C page, laid out and wired as T400SActivity's.
 */
public class Z1CActivity extends T400SActivity {
    public static final String BROCHURE = "http://www.fusion-tools.example/uploads/product/pdf/Z1C-brochure.pdf";

    public Z1CActivity() {
        super(R.layout.z1c, BROCHURE);
    }
}
