/*
 * Collects a service request form and sends it as JSON. The submit button checks name, city and
 * mobile number. Only when all three are non-empty does sendRequest build a JSONObject from the
 * fields and the chosen state, then hand it to AsyncCommon with this activity as its
 * AsyncCompleteListener. When onTaskComplete is called back, a confirmation dialog appears and the
 * text fields are cleared for the next request.
 */
package com.quavazo.splicing_machine.activities;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.quavazo.splicing_machine.R;
import com.quavazo.splicing_machine.network.AsyncCommon;
import com.quavazo.splicing_machine.network.AsyncCompleteListener;
import com.quavazo.splicing_machine.util.AppConstant;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestForServiceCenterActivity extends AppCompatActivity implements AsyncCompleteListener {
    Button submit;
    Spinner stateSpinner;
    EditText name,email,number,city,requestFor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_requestforservicecamp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String[] ss = {"Service Center", "Service Camp"};
        // With these 36 entries the state spinner starts on the first one, so getSelectedItem in
        // createJsonForRequest has a value even if the user never opens it.
        String[] state = {"Andaman and Nicobar Islands","Andhra Pradesh","Arunachal Pradesh","Assam","Bihar","Chandigarh","Chhattisgarh","Dadra and Nagar Haveli","Daman and Diu","Delhi","Goa","Gujarat","Haryana","Himachal Pradesh","Jammu and Kashmir","Jharkhand","Karnataka","Kerala","Lakshadweep","Madhya Pradesh","Maharashtra","Manipur","Meghalaya","Mizoram","Nagaland","Orissa","Pondicherry","Punjab","Rajasthan","Sikkim","Tamil Nadu","Telangana","Tripura","Uttaranchal","Uttar Pradesh","West Bengal"};
        submit=findViewById(R.id.submit);
        name=findViewById(R.id.nameedit);
        email=findViewById(R.id.emailedit);
        number=findViewById(R.id.contactedit);
        city=findViewById(R.id.cityedit);
        stateSpinner=findViewById(R.id.statespinner);
        // requestFor is read as an EditText, so the view with id reqforspinner must be a text
        // field in this layout.
        requestFor =findViewById(R.id.reqforspinner);

        // Application of the Array to the Spinner;

        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,state);
        adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        stateSpinner.setAdapter(adapter1);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every check runs even after an earlier one fails, so all empty fields show their
                // errors at once. The last requestFocus call wins: if name and number are both
                // empty, focus lands on number.
                boolean valid = true;

                if (name.getText().toString().length() == 0) {

                    name.setError("Please Enter your name");
                    name.requestFocus();
                    valid = false;

                }
                if(city.getText().toString().length() == 0) {

                    city.setError("Please Enter your Query");
                    city.requestFocus();
                    valid = false;

                }


                // This check does not clear valid; it blocks the send through the else branch
                // instead. Example: name "A", city empty, number filled leaves valid false, so
                // nothing is sent. Email is never checked and may be empty.
                if(number.getText().toString().length() == 0) {

                    number.setError("Please Enter Mobile No");
                    number.requestFocus();
                }
                else if (valid)
                    sendRequest();
            }
        });

    }

    /**
     * Exceptions thrown while creating or executing the task are printed to the log and not
     * rethrown.
     */
    protected void sendRequest() {
        Log.i("Send request", "");
        try {
            // Request type 1 is passed to AsyncCommon along with this activity as listener.
            // onTaskComplete receives a type but does not branch on it.
            AsyncCommon asyncTask = new AsyncCommon(RequestForServiceCenterActivity.this, createJsonForRequest(), this, 1);
            asyncTask.execute(AppConstant.URL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Keys come from AppConstant, and type is always AppConstant.requestForType. A JSONException
     * stops the remaining puts, and the partly filled object is still returned.
     */
    private JSONObject createJsonForRequest() {
        JSONObject ob = new JSONObject();
        try {
            ob.put(AppConstant.name, name.getText().toString());
            ob.put(AppConstant.contactNo,number.getText().toString());
            ob.put(AppConstant.email, email.getText().toString());
            ob.put(AppConstant.place, city.getText().toString());
            ob.put(AppConstant.state, stateSpinner.getSelectedItem().toString());
            ob.put(AppConstant.request_for, requestFor.getText().toString());
            ob.put(AppConstant.type, AppConstant.requestForType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ob;
    }


    @Override
    public void onTaskComplete(int type, String result) {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Your Request has been Submitted Successfully.We will contact you Soon.");
        alert.setPositiveButton("OK", null);
        alert.show();
        name.setText("");
        email.setText("");
        number.setText("");
        city.setText("");
        requestFor.setText("");



    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
