package com.quavazo.splicing_machine;

import com.quavazo.splicing_machine.activities.T400SActivity;

/**
 * The Type-82C page, laid out and wired as T400SActivity's.
 */
public class EightyOneCActivity extends T400SActivity {
    public static final String BROCHURE = "http://www.fusion-tools.example/uploads/product/pdf/Type-82C-brochure.pdf";

    public EightyOneCActivity() {
        super(R.layout.type82c, BROCHURE);
    }
}
