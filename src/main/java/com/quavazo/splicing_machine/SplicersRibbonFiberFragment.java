/*
 * Lets the user pick a ribbon-fiber splicer from two tappable rows in fragment_ribbon_fiber.
 * Tapping m12 starts E1M12Activity and tapping em4 starts T201eM4, each through an explicit intent
 * with no extras. The fragment keeps no state between taps, so each tap is handled on its own.
 */
package com.quavazo.splicing_machine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quavazo.splicing_machine.activities.E1M12Activity;
import com.quavazo.splicing_machine.activities.T201eM4;

public class SplicersRibbonFiberFragment extends Fragment{

	public SplicersRibbonFiberFragment(){}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_ribbon_fiber, container, false);

		// Both ids must exist in fragment_ribbon_fiber; a missing id gives null here, and the
		// setOnClickListener call below then throws.
		RelativeLayout m12 = view.findViewById(R.id.m12);
		RelativeLayout em4 = view.findViewById(R.id.em4);

		m12.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(),E1M12Activity.class));
			}
		});
		em4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(),T201eM4.class));
			}
		});
		
		return view;
	}
}
