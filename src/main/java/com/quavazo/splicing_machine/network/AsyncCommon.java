/*
 * Sends one JSON object as the body of an HTTP POST on a background thread and hands the reply to
 * an AsyncCompleteListener on the UI thread. onPreExecute shows a spinner the user cannot dismiss.
 * doInBackground writes the object and reads the whole reply into one string. onPostExecute gets
 * that string, passes it to the listener with the caller's type code, then closes the spinner. Any
 * error during the request leaves the result null.
 */
package com.quavazo.splicing_machine.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

public class AsyncCommon extends AsyncTask<String, Void, String> {

    AsyncCompleteListener mCallback;
    JSONObject ob;
    private ProgressDialog mProgressDialog;
    private Context mContext;
    private String TAG = AsyncCommon.class.getName();
    /**
     * Passed back unchanged to onTaskComplete, so one listener can tell which request a reply
     * belongs to.
     */
    private int mType;

    public AsyncCommon(Context context, JSONObject jsonObject, AsyncCompleteListener callback, int type) {
        this.mContext = context;
        this.ob = jsonObject;
        this.mCallback = callback;
        this.mType = type;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {

        String response = null;

        try {
            // params[0] is the endpoint and any further arguments are ignored; with no arguments
            // the index error lands in the last catch and the result stays null.
            URL url = new URL(params[0]);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            try {
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);

                Log.d(TAG, "Async Task Type : " + mType);
                Log.d(TAG, "Async Task JSON : " + ob.toString());

                // The body is written and closed before getInputStream waits for the reply; an
                // HTTP error status makes getInputStream throw IOException, which is caught just
                // below, so the result stays null.
                OutputStreamWriter wr = new OutputStreamWriter(urlConnection.getOutputStream());
                wr.write(ob.toString());
                wr.flush();
                wr.close();

                // read in response data
                InputStream ip = new BufferedInputStream(urlConnection.getInputStream());
                response = readStream(ip);

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                urlConnection.disconnect();
            }
        } catch (MalformedURLException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // The listener runs before the spinner is closed, and only when the request went through;
        // a failure is told here, so no form reports it as sent or clears what was typed.
        if (s == null)
            Toast.makeText(mContext, "Not sent. Please check your internet connection and try again.", Toast.LENGTH_LONG).show();
        else
            mCallback.onTaskComplete(this.mType, s);

        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.cancel();

        Log.d(TAG, "Async Task response : " + s);
    }

    /**
     * Joins the reply's lines with no separator, so line breaks are dropped; if reading fails
     * partway, the text read so far is returned rather than null.
     */
    private String readStream(InputStream in) {

        BufferedReader reader = null;

        StringBuilder builder = new StringBuilder();
        reader = new BufferedReader(new InputStreamReader(in));

        String line;
        try {
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        return builder.toString();
    }
}
