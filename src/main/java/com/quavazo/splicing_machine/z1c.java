package com.quavazo.splicing_machine;

/**
 * The Z1C page as a fragment.
 */
public class z1c extends ProductFragment {

    public z1c() {
        super(R.layout.z1c, Z1CActivity.BROCHURE);
    }
}
