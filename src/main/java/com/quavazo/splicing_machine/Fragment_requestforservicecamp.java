/*
 * Collects a service request from a form of name, mobile number, email, city, state and request
 * text, and posts it as JSON once the submit button passes validation. onCreateView binds the
 * views and fills the state list. The click handler checks the required fields and calls
 * sendRequest, which builds the payload in createJsonForRequest and hands it to AsyncCommon with
 * this fragment as listener. AsyncCommon reports back through onTaskComplete, which shows a
 * confirmation and clears the text fields.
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

/**
 * Implements AsyncCompleteListener so that the network task started in sendRequest can call
 * onTaskComplete on this instance.
 */
public class Fragment_requestforservicecamp extends Fragment implements AsyncCompleteListener {
    /**
     * These are bound in onCreateView and read again by createJsonForRequest and onTaskComplete,
     * so those methods rely on the view having been created.
     */
    Spinner stateSpinner;
    EditText requestFor;
    Button submit;
    EditText name, email, number, city;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_requestforservicecamp,container,false);
        String REQFORSPINNER[] = { "Service Center", "Service Camp" };
        // Entries appear in the spinner in this order, and the selected string itself is what gets
        // sent as the state value.
        final String STATE[] = { "Andaman and Nicobar Islands",
                "Andhra Pradesh", "Arunachal Pradesh", "Assam",
                "Bihar", "Chandigarh", "Chhattisgarh",
                "Dadra and Nagar Haveli", "Daman and Diu", "Delhi", "Goa",
                "Gujarat", "Haryana", "Himachal Pradesh", "Jammu and Kashmir",
                "Jharkhand", "Karnataka", "Kerala", "Lakshadweep",
                "Madhya Pradesh", "Maharashtra", "Manipur", "Meghalaya",
                "Mizoram", "Nagaland", "Orissa", "Pondicherry", "Punjab",
                "Rajasthan", "Sikkim", "Tamil Nadu", "Telangana", "Tripura",
                "Uttaranchal", "Uttar Pradesh", "West Bengal" };
        submit = view.findViewById(R.id.submit);
        name = view.findViewById(R.id.nameedit);
        email = view.findViewById(R.id.emailedit);
        number = view.findViewById(R.id.contactedit);
        city = view.findViewById(R.id.cityedit);
        stateSpinner = view.findViewById(R.id.statespinner);
        requestFor = view.findViewById(R.id.reqforspinner);

        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(
                getActivity(), R.layout.spinnertextcolor, STATE);
        // The same row layout serves both the closed spinner and its drop-down list.
        adapter1.setDropDownViewResource(R.layout.spinnertextcolor);
        stateSpinner.setAdapter(adapter1);

        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Every empty required field gets its own error, so the user sees all problems at
                // once; each one calls requestFocus, so focus ends on the last empty field
                // checked.
                boolean valid = true;
                if (name.getText().toString().length() == 0) {
                    name.setError("Please Enter your name");
                    name.requestFocus();
                    valid = false;
                }
                if (number.getText().toString().length() == 0) {
                    number.setError("Please Enter Mobile No");
                    number.requestFocus();
                    valid = false;
                }
                // An empty city stops the send on its own; otherwise sending also needs name and
                // number to have passed. Email and the request text are not checked and may go out
                // empty.
                if (city.getText().toString().length() == 0) {
                    city.setError("Please Enter your City");
                    city.requestFocus();
                } else if (valid) {
                    sendRequest();
                }

            }
        });
        return view;
    }

    /**
     * Request code 1 is passed to AsyncCommon together with this listener; any exception while
     * building or starting the task is only printed, so nothing is sent and the user sees no
     * message.
     */
    protected void sendRequest() {
        Log.i("Send request", "");
        try {
            AsyncCommon asyncTask = new AsyncCommon(getActivity(),
                    createJsonForRequest(), this, 1);
            asyncTask.execute(AppConstant.URL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keys come from AppConstant and every value is sent as a plain string; if a put throws, the
     * returned object holds only the keys added before it.
     */
    private JSONObject createJsonForRequest() {
        JSONObject ob = new JSONObject();
        try {
            ob.put(AppConstant.name, name.getText().toString());
            ob.put(AppConstant.contactNo, number.getText().toString());
            ob.put(AppConstant.email, email.getText().toString());
            ob.put(AppConstant.place, city.getText().toString());
            // With a non-empty adapter the spinner starts on its first entry, so this yields a
            // state even if the user never opens the list.
            ob.put(AppConstant.state, stateSpinner.getSelectedItem().toString());
            ob.put(AppConstant.request_for, requestFor.getText().toString());
            ob.put(AppConstant.type, AppConstant.requestForType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ob;
    }

    /**
     * The confirmation is shown for whatever response arrives, without checking requestCode.
     */
    @Override
    public void onTaskComplete(int requestCode, String response) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle(Html.fromHtml("<font color='#0000'>"+"Your Request has been Submitted Successfully.We will contact you Soon."+"</font>"));
        alert.setPositiveButton("OK", null);
        alert.show();
        // Only the text fields are reset; the state spinner keeps its current choice.
        name.setText("");
        email.setText("");
        number.setText("");
        city.setText("");
        requestFor.setText("");

    }
}
