/*
 * Shows a static screen: the fragment only inflates the fragment_quavazo_vs_fujikura layout and
 * adds no listeners, arguments or state of its own.
 */
package com.quavazo.splicing_machine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class QuavazoVsFujikuraFragment extends Fragment {

	public QuavazoVsFujikuraFragment() {}
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState)
	{
		
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View view = inflater.inflate(R.layout.fragment_quavazo_vs_fujikura, container, false);
		
		
		return view;
	}
}
