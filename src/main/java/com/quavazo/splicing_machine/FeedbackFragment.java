/*
 * Feedback form fragment that sends name, contact number, email, city, state, free text and a star
 * rating as one JSON object. The submit listener requires only name and number, then sendFeedback
 * builds the body with createJsonForFeedback and posts it through AsyncCommon with this fragment
 * as listener. onTaskComplete shows a thank-you dialog and clears three of the fields.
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
import android.widget.RatingBar;
import android.widget.Spinner;

import com.quavazo.splicing_machine.network.AsyncCommon;
import com.quavazo.splicing_machine.network.AsyncCompleteListener;
import com.quavazo.splicing_machine.util.AppConstant;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackFragment extends Fragment implements
		AsyncCompleteListener{

	EditText city;
	Spinner stateSpinner;
	EditText feedback, email, number, name;
	/**
	 * Its value is read only when the body is built, not when the stars change.
	 */
	RatingBar ratingBar;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_feedbackform, container,
				false);
		

		String[] state = {"Andaman and Nicobar Islands", "Andhra Pradesh", "Arunachal Pradesh", "Assam", 
				"Bihar", "Chandigarh", "Chhattisgarh", "Dadra and Nagar Haveli", "Daman and Diu", "Delhi", "Goa", "Gujarat", "Haryana", 
				"Himachal Pradesh", "Jammu and Kashmir", "Jharkhand", "Karnataka", "Kerala", "Lakshadweep", "Madhya Pradesh", 
				"Maharashtra", "Manipur", "Meghalaya", "Mizoram", "Nagaland", "Orissa", "Pondicherry", "Punjab", "Rajasthan", 
				"Sikkim", "Tamil Nadu", "Telangana", "Tripura", "Uttaranchal", "Uttar Pradesh", "West Bengal"};

		city = v.findViewById(R.id.cityedit);
		stateSpinner = v.findViewById(R.id.statespinner);
		// Kept local because only the listener set below needs it.
		Button submit = v.findViewById(R.id.submit);
		name = v.findViewById(R.id.nameedit);
		number = v.findViewById(R.id.contactedit);
		email = v.findViewById(R.id.emailedit);
		feedback = v.findViewById(R.id.feedbackedit);
		ratingBar = v.findViewById(R.id.ratingBar);
		

		

		// spinnertextcolor serves as both the closed and the open row layout; the list starts at
		// its first state.
		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextcolor, state);
		adapter1.setDropDownViewResource(R.layout.spinnertextcolor);
		stateSpinner.setAdapter(adapter1);
		

		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only name and number are required, checked in that order. Feedback text, email
				// and city may be empty, and the rating may be zero.
				if (name.getText().toString().length() == 0) {
					name.setError("Please Enter your name");
					name.requestFocus();

				} else if (number.getText().toString().length() == 0) {
					number.setError("Please Enter Mobile No");
					number.requestFocus();
				} else {
					sendFeedback();
				}

			}

		});

		return v;
	}

	/**
	 * Posts the JSON through AsyncCommon to AppConstant.URL. Exceptions while starting the task
	 * are only printed.
	 */
	protected void sendFeedback() {

		Log.i("Send feedback", "");
		try {

			AsyncCommon asyncTask = new AsyncCommon(getActivity(), createJsonForFeedback(), this, 1);
			asyncTask.execute(AppConstant.URL);
		}catch (Exception e){
			
			e.printStackTrace();
		}
		
	}

	/**
	 * Same keys as the enquiry body plus AppConstant.rating, with type fixed to
	 * AppConstant.feedbackType. A failing put is printed and the partial object is returned.
	 */
	private JSONObject createJsonForFeedback(){
		
		JSONObject ob = new JSONObject();
		try{
			ob.put(AppConstant.name, name.getText().toString());
			ob.put(AppConstant.contactNo, number.getText().toString());
			ob.put(AppConstant.email, email.getText().toString());
			ob.put(AppConstant.place, city.getText().toString());
			ob.put(AppConstant.state, stateSpinner.getSelectedItem().toString());
			ob.put(AppConstant.feedback, feedback.getText().toString());
			// getRating returns a float that is turned into text, so three and a half stars is
			// sent as "3.5" and no stars as "0.0".
			ob.put(AppConstant.rating, ratingBar.getRating()+"");
			ob.put(AppConstant.type, AppConstant.feedbackType);
		}catch(JSONException e){
			e.printStackTrace();
		}
		return ob;
		
	}

	@Override
	public void onTaskComplete(int type, String result) {
		
		// Needs the fragment attached when the task completes, since the builder takes
		// getActivity.
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

		alert.setTitle(Html
				.fromHtml("<font color='#0000'>Thanks for your Feedback.</font>"));

		alert.setPositiveButton("OK", null);
		alert.show();
		// Only name, email and number are cleared; the feedback text, city, state and rating stay
		// as entered.
		name.setText("");
		email.setText("");
		number.setText("");
	}
	
}
