package com.quavazo.splicing_machine.activities;

import com.quavazo.splicing_machine.R;

/**
 * The Type-81M12 page, laid out and wired as T400SActivity's.
 */
public class E1M12Activity extends T400SActivity {
    public static final String BROCHURE = "http://www.fusion-tools.example/uploads/product/pdf/Type-81M12-brochure.pdf";

    public E1M12Activity() {
        super(R.layout.type81m12, BROCHURE);
    }
}
