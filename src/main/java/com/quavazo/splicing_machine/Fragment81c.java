package com.quavazo.splicing_machine;

/**
 * The Type-82C page as a fragment.
 */
public class Fragment81c extends ProductFragment {

    public Fragment81c() {
        super(R.layout.type82c, EightyOneCActivity.BROCHURE);
    }
}
