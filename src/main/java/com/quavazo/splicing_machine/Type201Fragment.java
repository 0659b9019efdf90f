package com.quavazo.splicing_machine;

import com.quavazo.splicing_machine.activities.T201eM4;

/**
 * The Type-201eM4 page as a fragment.
 */
public class Type201Fragment extends ProductFragment {

    public Type201Fragment() {
        super(R.layout.type201em4, T201eM4.BROCHURE);
    }
}
