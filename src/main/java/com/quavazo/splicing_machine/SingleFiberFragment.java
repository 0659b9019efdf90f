/*
 * Shows the single-fiber splicer layout and makes three of its rows open model-specific activities
 * for Z1C, for the row wired to EightyOneCActivity, and for T400S. Each tap starts its activity
 * with a plain explicit Intent and no extras.
 */
package com.quavazo.splicing_machine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quavazo.splicing_machine.activities.T400SActivity;

public class SingleFiberFragment extends Fragment {


    /**
     * A public no-argument constructor lets the framework recreate the fragment.
     */
    public SingleFiberFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_single_fiber, container, false);
        LinearLayout z1c = view.findViewById(R.id.z1c_layout);
        z1c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Z1CActivity.class);
                startActivity(intent);
            }
        });

        // The row with id E1c_layout is the one that opens EightyOneCActivity.
        LinearLayout eightytwoc = view.findViewById(R.id.E1c_layout);
        eightytwoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), EightyOneCActivity.class);
                startActivity(intent);
            }
        });

        // The row with id t01evs_layout opens T400SActivity, imported from the activities package.
        LinearLayout T400s = view.findViewById(R.id.t01evs_layout);
        T400s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), T400SActivity.class);
                startActivity(intent);
            }
        });

        return view;
    }
}
