/*
 * Full-screen enquiry form that collects name, mobile, email, city, a state from a fixed list and
 * the query text, checks the required fields, and posts them as JSON. The submit listener set in
 * onCreate validates, then sendEnquiry builds the body through createJsonForEnquiry and hands it
 * to AsyncCommon with this activity as the completion listener, and onTaskComplete reports
 * success. The up arrow in the action bar closes the activity through onOptionsItemSelected.
 */
package com.quavazo.splicing_machine;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.quavazo.splicing_machine.network.AsyncCommon;
import com.quavazo.splicing_machine.network.AsyncCompleteListener;
import com.quavazo.splicing_machine.util.AppConstant;

import org.json.JSONException;
import org.json.JSONObject;

public class EnquiryActivity  extends AppCompatActivity implements
        AsyncCompleteListener{

    EditText enquiry;
    Spinner stateSpinner;
    EditText name, email, mobile,city;
    Button submit;
    /**
     * Read once in onCreate, before the user can type, so it holds the layout's initial text and
     * not what is entered later.
     */
    String nametext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_enquiry);
        // The up arrow shown here arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The spinner shows entries in array order and starts at index 0, so an untouched spinner
        // sends the first entry.
        String[] state = {"Andaman and Nicobar Islands", "Andhra Pradesh", "Arunachal Pradesh", "Assam",
                "Bihar", "Chandigarh", "Chhattisgarh", "Dadra and Nagar Haveli", "Daman and Diu", "Delhi", "Goa", "Gujarat", "Haryana",
                "Himachal Pradesh", "Jammu and Kashmir", "Jharkhand", "Karnataka", "Kerala", "Lakshadweep", "Madhya Pradesh",
                "Maharashtra", "Manipur", "Meghalaya", "Mizoram", "Nagaland", "Orissa", "Pondicherry", "Punjab", "Rajasthan",
                "Sikkim", "Tamil Nadu", "Telangana", "Tripura", "Uttaranchal", "Uttar Pradesh", "West Bengal"};


        submit = findViewById(R.id.submit);
            name = findViewById(R.id.nameedit);
            email = findViewById(R.id.emailedit);
            mobile = findViewById(R.id.mobileedit);
            enquiry = findViewById(R.id.enquiryedit);
        city = findViewById(R.id.cityedit);
        stateSpinner = findViewById(R.id.statespinner);

        nametext = name.getText().toString();


        // Closed spinner rows use the platform's simple item layout and open rows the one-line
        // drop-down layout.
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, state);
        adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        stateSpinner.setAdapter(adapter1);


            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Checks run in the order name, mobile, query and stop at the first empty
                    // field, so one error shows per tap. Email and city may be empty, and a field
                    // holding only spaces has a length above 0 and passes.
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


    }
    /**
     * Reads the fields at call time, so it runs only after the click handler has validated them. A
     * failing put is printed and the partly filled object is still returned, so sendEnquiry never
     * sees a JSON exception.
     */
    private JSONObject createJsonForEnquiry(){

        JSONObject ob = new JSONObject();
        try{
            ob.put(AppConstant.name, name.getText().toString());
            ob.put(AppConstant.contactNo, mobile.getText().toString());
            ob.put(AppConstant.email, email.getText().toString());
            ob.put(AppConstant.place, city.getText().toString());
            // The adapter always holds 36 entries, so a selected item exists.
            ob.put(AppConstant.state, stateSpinner.getSelectedItem().toString());
            ob.put(AppConstant.feedback, enquiry.getText().toString());
            // Every value is sent as text; type is fixed to AppConstant.enquiryType for this form.
            ob.put(AppConstant.type, AppConstant.enquiryType);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return ob;

    }
    /**
     * Each valid tap starts a new task, and nothing here blocks a second submit while one is
     * running. This activity is passed both as context and as the listener, with type 1.
     */
    protected void sendEnquiry() {

        Log.i("Send enquiry", "");
        try {

            // Any exception from building or starting the task is printed, and no message reaches
            // the user.
            AsyncCommon asyncTask = new AsyncCommon(this, createJsonForEnquiry(), this, 1);
            asyncTask.execute(AppConstant.URL);
        }catch (Exception e){

            e.printStackTrace();
        }

    }

    /**
     * Called only for a post that went through. Neither type nor result is read, so the toast and
     * field clearing run on every such completion. City and the spinner keep their values.
     */
    @Override
    public void onTaskComplete(int type, String result) {
        Toast.makeText(this, "Enquiry Submitted Successfully", Toast.LENGTH_LONG).show();
        name.setText("");
        email.setText("");
        mobile.setText("");
        enquiry.setText("");


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;

        // Home closes the activity and returns true so the tap counts as handled; other items go
        // to the superclass.
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                 result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;

        }
        return result;
    }
}
