/*
 * Lists the help videos and opens a tapped one in an outside video player. onCreate checks
 * connectivity, binds a HelpVideosAdapter over helpVideosList and fills that list through
 * addVideos. When offline, it also shows a dialog that can send the user to system settings. Both
 * branches build the same list, so the videos appear whether or not a network is present. A tap
 * uses the row position to index helpVideosList, so the list order and the adapter order must stay
 * the same.
 */
package com.quavazo.splicing_machine.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavazo.splicing_machine.R;
import com.quavazo.splicing_machine.adapters.HelpVideosAdapter;
import com.quavazo.splicing_machine.fragments.HelpVideosFragment;
import com.quavazo.splicing_machine.models.HelpVideos;

import java.util.ArrayList;
import java.util.List;

public class HelpVideosActivity extends AppCompatActivity {

	private TextView vidlist;
	/**
	 * Shared by the adapter and the click handler. Entries are only ever appended, in the order
	 * addVideos gives them.
	 */
	List<HelpVideos> helpVideosList = new ArrayList<HelpVideos>();

	/**
	 * Returns a fresh HelpVideosFragment on each call. The activity builds its own list without
	 * it.
	 */
	public static HelpVideosFragment newInstance() {

		return new HelpVideosFragment();
	}

	/**
	 * Appends 21 title and URL pairs on every call, so a second call would list each video twice.
	 * onCreate calls it exactly once on either path.
	 */
	public void addVideos() {
		helpVideosList.add(new HelpVideos("Adjusting the Monitor Angle","http://www.fiber-videos.example/uploads/SplicersApp/Adjusting_the_Monitor_Angle.mp4"));
		helpVideosList.add(new HelpVideos("Changing to Fiber Holder System from Fiber Coating","http://www.fiber-videos.example/uploads/SplicersApp/Changingto_Fiber_Holder_System_from_Fiber_Coating.mp4"));
		helpVideosList.add(new HelpVideos("Charging the Battery Pack","http://www.fiber-videos.example/uploads/SplicersApp/Charging_the_Battery_Pack.mp4"));
		helpVideosList.add(new HelpVideos("Checking the Battery Level","http://www.fiber-videos.example/uploads/SplicersApp/Checking_the_Battery_Level.mp4"));
		helpVideosList.add(new HelpVideos("Cleaning the Bare Fiber","http://www.fiber-videos.example/uploads/SplicersApp/Cleaning_the_Bare_Fiber.mp4"));
		helpVideosList.add(new HelpVideos("Cleaning the Bare Fiber Pads","http://www.fiber-videos.example/uploads/SplicersApp/Cleaning_Bare_Fiber_Pads.mp4"));
		helpVideosList.add(new HelpVideos("Cleaning Heat Shrink Oven","http://www.fiber-videos.example/uploads/SplicersApp/Cleaning_Heat_Shrink_Oven.mp4"));
		helpVideosList.add(new HelpVideos("Cleaning LEDs","http://www.fiber-videos.example/uploads/SplicersApp/Cleaning_LEDs.mp4"));
		helpVideosList.add(new HelpVideos("Cleaning Microscope Lens Prrotection Glass","http://www.fiber-videos.example/uploads/SplicersApp/Cleaning_Microscope_Lens_Protection_Glass.mp4"));
		helpVideosList.add(new HelpVideos("Cleaning V Grooves","http://www.fiber-videos.example/uploads/SplicersApp/CleaningV_grooves.mp4"));
		helpVideosList.add(new HelpVideos("Connecting the AC Adapter","http://www.fiber-videos.example/uploads/SplicersApp/Connecting_the_AC_Adapter.mp4"));
		helpVideosList.add(new HelpVideos("Fiber Type and Protection Sleeve Settings","http://www.fiber-videos.example/uploads/SplicersApp/Fiber_Type_and_Protection_Sleeve_Settings.mp4"));
		helpVideosList.add(new HelpVideos("Disengaging the Fiber Clamps from the Hood","http://www.fiber-videos.example/uploads/SplicersApp/Disengaging_the_Fiber_Clamps_from_the_Hood.mp4"));
		helpVideosList.add(new HelpVideos("Inserting the Fiber into the Splicer","http://www.fiber-videos.example/uploads/SplicersApp/inserting_the_fiber_into_the_splicer.mp4"));
		helpVideosList.add(new HelpVideos("Installing the Battery Pack","http://www.fiber-videos.example/uploads/SplicersApp/Installing_the_Battery_Pack.mp4"));
		helpVideosList.add(new HelpVideos("Performing an Arc Test","http://www.fiber-videos.example/uploads/SplicersApp/Performing_an_Arc_Test.mp4"));
		helpVideosList.add(new HelpVideos("Performing Self Inspection","http://www.fiber-videos.example/uploads/SplicersApp/Performing_Self_Inspection.mp4"));
		helpVideosList.add(new HelpVideos("Protecting the Fiber","http://www.fiber-videos.example/uploads/SplicersApp/Protecting_the_Fiber.mp4"));
		helpVideosList.add(new HelpVideos("Replacing Electrodes","http://www.fiber-videos.example/uploads/SplicersApp/Replacing_Electrodes.mp4"));
		helpVideosList.add(new HelpVideos("Stripping the Fiber Coating","http://www.fiber-videos.example/uploads/SplicersApp/Stripping_the_Fiber_Coating.mp4"));
		helpVideosList.add(new HelpVideos("Using the Tray on the Case","http://www.fiber-videos.example/uploads/SplicersApp/Using_the_Tray_on_the_Case.mp4"));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.helpvideos);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The list view's id is Stripping, and it must exist in the helpvideos layout.
		final ListView listView = findViewById(R.id.Stripping);
		// The branches differ only in their toast and in the offline dialog. The adapter and the
		// list are set up the same way in each.
		if(isNetworkStatusAvialable (getApplicationContext())) {
			Toast.makeText(getApplicationContext(),"internet avialable", Toast.LENGTH_SHORT).show();

			final HelpVideosAdapter adapter = new HelpVideosAdapter(HelpVideosActivity.this, R.layout.listviewhelpvideos, helpVideosList);
			listView.setAdapter(adapter);
			addVideos();
		}
		else{
			Toast.makeText(getApplicationContext(),"internet is not avialable", Toast.LENGTH_SHORT).show();
			final HelpVideosAdapter adapter = new HelpVideosAdapter(HelpVideosActivity.this, R.layout.listviewhelpvideos, helpVideosList);
			listView.setAdapter(adapter);
			addVideos();
			// The dialog is built only when there is no connected network. Its positive button
			// closes the dialog before opening settings, and its negative button just closes it.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(Html.fromHtml("<font color='#0000'>No internet connection....Please Check Your Internet connection</font>"));
			builder.setPositiveButton(Html.fromHtml("<font color='#0000'>Ok</font>"), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int arg1) {
					dialog.cancel();
					// Opens the top-level settings screen.
					startActivity(new Intent(Settings.ACTION_SETTINGS));
				}

			})

					.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
			builder.create();
			builder.show();
		}




		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The HelpVideos item at this position is shown as its toString() text in a toast
				// before playback starts.
				String value = listView.getItemAtPosition(position).toString();
				Toast.makeText(HelpVideosActivity.this, value, Toast.LENGTH_SHORT).show();
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setDataAndType(Uri.parse(helpVideosList.get(position).getUrl()), "video/*");
				startActivity(i);


}
		});


}

	/**
	 * Returns true only when the connectivity service exists, an active network is reported, and
	 * that network is connected. A null at any step gives false. Because the method is static, it
	 * needs nothing but a Context.
	 */
	public static boolean isNetworkStatusAvialable (Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null)
		{
			NetworkInfo netInfos = connectivityManager.getActiveNetworkInfo();
			if(netInfos != null)
				if(netInfos.isConnected())
					return true;
		}
		return false;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The Up arrow enabled in onCreate arrives as android.R.id.home. Finishing returns to
		// whichever activity lies beneath this one, and every other item goes to the superclass.
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}
	}
