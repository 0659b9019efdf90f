/*
 * Gives every product page fragment the same behaviour: a subclass passes a layout resource and a
 * brochure address, and onCreateView inflates that layout and wires its brochure and Buy Now
 * buttons.
 */
package com.quavazo.splicing_machine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment form of a product activity: the same page layout, the brochure button opening the
 * model's PDF and Buy Now opening the enquiry screen.
 */
public class ProductFragment extends Fragment {

    private final int layout;
    private final String brochure;

    /**
     * Protected, so only subclasses construct it; each shown subclass supplies the public
     * no-argument constructor that fragment recreation needs.
     */
    protected ProductFragment(int layout, String brochure) {
        this.layout = layout;
        this.brochure = brochure;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layout, container, false);
        // Each layout passed in must contain both button1 and buynow, or findViewById returns null
        // here.
        view.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(brochure)));
            }
        });
        view.findViewById(R.id.buynow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), EnquiryActivity.class));
            }
        });
        return view;
    }
}
