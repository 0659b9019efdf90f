/*
 * Lets the user pick a single-fiber splicer from three tappable rows in fragment_single_fiber.
 * Each row starts its own activity through an explicit intent with no extras: z1c opens
 * Z1CActivity, e1c opens EightyOneCActivity, and t400s opens T400SActivity. No fragment state is
 * read or written while this happens.
 */
package com.quavazo.splicing_machine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quavazo.splicing_machine.activities.T400SActivity;
import com.quavazo.splicing_machine.adapters.SplicerPagerAdapter;

public class SplicersSingleFiberFragment extends Fragment{
	private SplicerPagerAdapter mSplicerPagerAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		
		View view = inflater.inflate(R.layout.fragment_single_fiber, container, false);
		
		// All three ids must be present in the layout, because the listeners below are attached
		// without null checks.
		RelativeLayout z1c = view.findViewById(R.id.z1c);
		RelativeLayout e1c = view.findViewById(R.id.e1c);
		RelativeLayout t400s = view.findViewById(R.id.t400s);

		z1c.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(),Z1CActivity.class));
			}
		});
		e1c.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(),EightyOneCActivity.class));
			}
		});
		t400s.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(),T400SActivity.class));
			}
		});
		return view;
	}
}
