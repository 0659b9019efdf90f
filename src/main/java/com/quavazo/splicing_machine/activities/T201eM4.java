package com.quavazo.splicing_machine.activities;

import com.quavazo.splicing_machine.R;

/**
 * The Type-201eM4 page, laid out and wired as T400SActivity's.
 */
public class T201eM4 extends T400SActivity {
    public static final String BROCHURE = "http://www.fusion-tools.example/uploads/product/pdf/Type-201eM4-brochure.pdf";

    public T201eM4() {
        super(R.layout.type201em4, BROCHURE);
    }
}
