package com.quavazo.splicing_machine;

import com.quavazo.splicing_machine.activities.E1M12Activity;

/**
 * The Type-81M12 page as a fragment.
 */
public class E1M12Fragment extends ProductFragment {

    public E1M12Fragment() {
        super(R.layout.type81m12, E1M12Activity.BROCHURE);
    }
}
