/*
 * Shows a dashboard of four tappable rows and, on a tap, either opens a separate activity or swaps
 * a child fragment into the frame in place of the row list. onCreateView inflates the layout,
 * keeps the child fragment manager and the main list, and registers this fragment as the click
 * listener for every row; onClick then picks the target by view id. Fragment targets hide the main
 * list before the replace, and nothing in this class makes it visible again.
 */
package com.quavazo.splicing_machine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DashboardFragment extends android.support.v4.app.Fragment implements View.OnClickListener {

	private FragmentManager fragmentManager;

	private LinearLayout z1c_layout, E1c_layout, t01evs_layout,
			E1mm2_layout;
	private LinearLayout mainLayout;
	private ImageView i1, i2, i3, i4, i5;
	private TextView t1, t2, t3, t4, t5;
	private String fragmentTag;

	String videoURL = "http://www.videohost.example/uploads/app/fibera.wmv";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.dashboard, container, false);

		// The child manager places the chosen fragments inside this fragment's own frame rather
		// than in the host activity's container.
		fragmentManager = getChildFragmentManager();

		mainLayout = v.findViewById(R.id.main_ll);
		z1c_layout = v.findViewById(R.id.z1c_layout);
		z1c_layout.setOnClickListener(this);

		E1c_layout = v.findViewById(R.id.E1c_layout);
		E1c_layout.setOnClickListener(this);

		t01evs_layout = v.findViewById(R.id.t01evs_layout);
		t01evs_layout.setOnClickListener(this);

		E1mm2_layout = v.findViewById(R.id.E1mm2_layout);
		E1mm2_layout.setOnClickListener(this);

		return v;

	}

	@Override
	public void onClick(View v) {

		// Stays null for the activity row and for unknown ids, and the null check below uses that
		// to skip the transaction.
		Class fragmentClass = null;
		Fragment fragment = null;

		switch (v.getId()) {

		case R.id.z1c_layout:
			// This is the only row that starts an activity, so fragmentClass stays null and no
			// transaction follows.
			fragmentTag = "TYPE Z1C";
			Intent i = new Intent(getActivity(), Z1CActivity.class);
			startActivity(i);
			break;

		case R.id.E1c_layout:
			fragmentTag = "Fragment81c";
			fragmentClass = com.quavazo.splicing_machine.Fragment81c.class;
			break;

		case R.id.t01evs_layout:
			// The three fragment rows share one tag, so a tag lookup cannot tell which of them is
			// showing.
			fragmentTag = "Fragment81c";
			fragmentClass = com.quavazo.splicing_machine.T400SFragment.class;
			break;
			
		case R.id.E1mm2_layout:
			fragmentTag = "Fragment81c";
			fragmentClass = com.quavazo.splicing_machine.E1M12Fragment.class;
			break;


		default:
			break;
		}

		if (fragmentClass != null) {

			try {

				// Reflective creation needs a public no-argument constructor on the target class.
				fragment = (Fragment) fragmentClass.newInstance();

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Hiding the row list lets the replaced frame take the space.
			mainLayout.setVisibility(View.GONE);
			fragmentManager.beginTransaction()
					.replace(R.id.frame, fragment, fragmentTag).commit();
		}
	}

}
