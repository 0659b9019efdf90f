/*
 * Enquiry form as a fragment inside a host activity, with the same required-field checks, the same
 * JSON body posted through AsyncCommon, and a dialog when the post completes. onCreateView
 * inflates fragment_enquiry, fills the state spinner and wires the submit listener. sendEnquiry
 * and createJsonForEnquiry run only after validation, and onTaskComplete clears the text fields.
 * getActivity supplies the context for the adapter, the task and the dialog.
 */
package com.quavazo.splicing_machine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.quavazo.splicing_machine.network.AsyncCommon;
import com.quavazo.splicing_machine.network.AsyncCompleteListener;
import com.quavazo.splicing_machine.util.AppConstant;

import org.json.JSONException;
import org.json.JSONObject;

public class EnquiryFragment extends Fragment implements
		AsyncCompleteListener{

	EditText enquiry;
	Spinner stateSpinner;
	EditText name, email, mobile,city;
	Button submit;
	/**
	 * Read once in onCreateView before any typing, so it keeps the layout's initial name text.
	 */
	String nametext;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_enquiry, container,
				false);
		String[] state = {"Andaman and Nicobar Islands", "Andhra Pradesh", "Arunachal Pradesh", "Assam",
				"Bihar", "Chandigarh", "Chhattisgarh", "Dadra and Nagar Haveli", "Daman and Diu", "Delhi", "Goa", "Gujarat", "Haryana",
				"Himachal Pradesh", "Jammu and Kashmir", "Jharkhand", "Karnataka", "Kerala", "Lakshadweep", "Madhya Pradesh",
				"Maharashtra", "Manipur", "Meghalaya", "Mizoram", "Nagaland", "Orissa", "Pondicherry", "Punjab", "Rajasthan",
				"Sikkim", "Tamil Nadu", "Telangana", "Tripura", "Uttaranchal", "Uttar Pradesh", "West Bengal"};
		
		
		submit = view.findViewById(R.id.submit);
		name = view.findViewById(R.id.nameedit);
		email = view.findViewById(R.id.emailedit);
		mobile = view.findViewById(R.id.mobileedit);
		enquiry = view.findViewById(R.id.enquiryedit);
		city = view.findViewById(R.id.cityedit);
		stateSpinner = view.findViewById(R.id.statespinner);
		nametext = name.getText().toString();

		// spinnertextcolor is used for the closed spinner row.
		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextcolor, state);
		adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		// This second call replaces the drop-down layout set just above, so open rows also use
		// spinnertextcolor.
		adapter1.setDropDownViewResource(R.layout.spinnertextcolor);
		stateSpinner.setAdapter(adapter1);
		

		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Name, mobile and query are required and are checked in that order, one error per
				// tap; email and city may stay empty.
				if (name.getText().toString().length() == 0) {
					name.setError("Please Enter your name");
					name.requestFocus();

				} else if (mobile.getText().toString().length() == 0) {
					mobile.setError("Please Enter Mobile No");
					mobile.requestFocus();
				} else if (enquiry.getText().toString().length() == 0) {
					enquiry.setError("Please Enter your Query");
					enquiry.requestFocus();
				} else {
					sendEnquiry();
				}
				
				
			}

		});
		
		return view;
	}

	/**
	 * Runs only after the listener's checks pass; exceptions while starting the task are printed
	 * and not shown to the user.
	 */
	protected void sendEnquiry() {

		Log.i("Send enquiry", "");
		try {

			AsyncCommon asyncTask = new AsyncCommon(getActivity(), createJsonForEnquiry(), this, 1);
			asyncTask.execute(AppConstant.URL);
		}catch (Exception e){
			
			e.printStackTrace();
		}
	
	}
	
	/**
	 * Builds the body from the current field values, with type fixed to AppConstant.enquiryType. A
	 * failing put is printed and the object built so far is returned.
	 */
	private JSONObject createJsonForEnquiry(){
		
		JSONObject ob = new JSONObject();
		try{
			ob.put(AppConstant.name, name.getText().toString());
			ob.put(AppConstant.contactNo, mobile.getText().toString());
			ob.put(AppConstant.email, email.getText().toString());
			ob.put(AppConstant.place, city.getText().toString());
			ob.put(AppConstant.state, stateSpinner.getSelectedItem().toString());
			ob.put(AppConstant.feedback, enquiry.getText().toString());
			ob.put(AppConstant.type, AppConstant.enquiryType);
		}catch(JSONException e){
			e.printStackTrace();
		}
		return ob;
		
	}
	@Override
	public void onTaskComplete(int type, String result) {
		// Built from getActivity, so the fragment must still be attached when the task completes.
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

		// The title is rendered from HTML so the font tag applies to the message.
		alert.setTitle(Html
				.fromHtml("<font color='#0000'>Your Query Has been Submitted Sucessfully.We will contact you Soon...</font>"));

		// A null listener means OK only closes the dialog.
		alert.setPositiveButton("OK", null);
		alert.show();
		// Name, email, mobile and query are cleared, while city and the selected state keep their
		// values for the next enquiry.
		name.setText("");
		email.setText("");
		mobile.setText("");
		enquiry.setText("");

		
	}
	
}
