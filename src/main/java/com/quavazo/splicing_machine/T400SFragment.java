package com.quavazo.splicing_machine;

import com.quavazo.splicing_machine.activities.T400SActivity;

/**
 * The T400S page as a fragment.
 */
public class T400SFragment extends ProductFragment {

    public T400SFragment() {
        super(R.layout.t400s, T400SActivity.BROCHURE);
    }
}
