/*
 * Shows a fixed list of help videos and opens the chosen one in an external video app.
 * onCreateView binds a HelpVideosAdapter to helpVideosList and fills that same list through
 * addVideos. It also connects item taps to an ACTION_VIEW intent that carries the entry's URL. A
 * tapped row's position indexes helpVideosList directly, because the adapter and the fragment
 * share one list object. The connectivity check changes only the feedback: both branches show a
 * toast and build the same list, and the offline branch also shows a dialog that offers the system
 * settings. isNetworkStatusAvialable is static and needs only a Context.
 */
package com.quavazo.splicing_machine.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavazo.splicing_machine.R;
import com.quavazo.splicing_machine.adapters.HelpVideosAdapter;
import com.quavazo.splicing_machine.models.HelpVideos;

import java.util.ArrayList;
import java.util.List;

public class HelpVideosFragment extends Fragment {

    private TextView vidlist;
    /**
     * Shared by reference with the adapter, so the order of this list is the order of the rows and
     * the index used on a tap.
     */
    List<HelpVideos> helpVideosList = new ArrayList<>();

    public static HelpVideosFragment newInstance() {
        return new HelpVideosFragment();
    }

    /**
     * Fills the list with the 21 entries. The list is a field that outlives the view, so it is
     * emptied first and a second onCreateView does not add them again.
     */
    public void addVideos() {
        helpVideosList.clear();
        // Entries are added in display order: position 0 is this first video and position 20 is
        // the last.
        helpVideosList.add(new HelpVideos("Adjusting the Monitor Angle", "http://www.fusion-tools.example/uploads/SplicersApp/Adjusting_the_Monitor_Angle.mp4"));
        helpVideosList.add(new HelpVideos("Changing to Fiber Holder System from Fiber Coating", "http://www.fusion-tools.example/uploads/SplicersApp/Changingto_Fiber_Holder_System_from_Fiber_Coating.mp4"));
        helpVideosList.add(new HelpVideos("Charging the Battery Pack", "http://www.fusion-tools.example/uploads/SplicersApp/Charging_the_Battery_Pack.mp4"));
        helpVideosList.add(new HelpVideos("Checking the Battery Level", "http://www.fusion-tools.example/uploads/SplicersApp/Checking_the_Battery_Level.mp4"));
        helpVideosList.add(new HelpVideos("Cleaning the Bare Fiber", "http://www.fusion-tools.example/uploads/SplicersApp/Cleaning_the_Bare_Fiber.mp4"));
        helpVideosList.add(new HelpVideos("Cleaning the Bare Fiber Pads", "http://www.fusion-tools.example/uploads/SplicersApp/Cleaning_Bare_Fiber_Pads.mp4"));
        helpVideosList.add(new HelpVideos("Cleaning Heat Shink Oven", "http://www.fusion-tools.example/uploads/SplicersApp/Cleaning_Heat_Shrink_Oven.mp4"));
        helpVideosList.add(new HelpVideos("Cleaning LEDs", "http://www.fusion-tools.example/uploads/SplicersApp/Cleaning_LEDs.mp4"));
        helpVideosList.add(new HelpVideos("Cleaning Microscope Lens Prrotection Glass", "http://www.fusion-tools.example/uploads/SplicersApp/Cleaning_Microscope_Lens_Protection_Glass.mp4"));
        helpVideosList.add(new HelpVideos("Cleaning V Grooves", "http://www.fusion-tools.example/uploads/SplicersApp/CleaningV_grooves.mp4"));
        helpVideosList.add(new HelpVideos("Connecting the AC Adapter", "http://www.fusion-tools.example/uploads/SplicersApp/Connecting_the_AC_Adapter.mp4"));
        helpVideosList.add(new HelpVideos("Fiber Type and Protection Sleeve Settings", "http://www.fusion-tools.example/uploads/SplicersApp/Fiber_Type_and_Protection_Sleeve_Settings.mp4"));
        helpVideosList.add(new HelpVideos("Disengaging the Fiber Clamps from the Hood", "http://www.fusion-tools.example/uploads/SplicersApp/Disengaging_the_Fiber_Clamps_from_the_Hood.mp4"));
        helpVideosList.add(new HelpVideos("Inserting the Fiber into the Splicer", "http://www.fusion-tools.example/uploads/SplicersApp/inserting_the_fiber_into_the_splicer.mp4"));
        helpVideosList.add(new HelpVideos("Installing the Battery Pack", "http://www.fusion-tools.example/uploads/SplicersApp/Installing_the_Battery_Pack.mp4"));
        helpVideosList.add(new HelpVideos("Performing an Arc Test", "http://www.fusion-tools.example/uploads/SplicersApp/Performing_an_Arc_Test.mp4"));
        helpVideosList.add(new HelpVideos("Performing Self Inspection", "http://www.fusion-tools.example/uploads/SplicersApp/Performing_Self_Inspection.mp4"));
        helpVideosList.add(new HelpVideos("Protecting the Fiber", "http://www.fusion-tools.example/uploads/SplicersApp/Protecting_the_Fiber.mp4"));
        helpVideosList.add(new HelpVideos("Replacing Electrodes", "http://www.fusion-tools.example/uploads/SplicersApp/Replacing_Electrodes.mp4"));
        helpVideosList.add(new HelpVideos("Stripping the Fiber Coating", "http://www.fusion-tools.example/uploads/SplicersApp/Stripping_the_Fiber_Coating.mp4"));
        helpVideosList.add(new HelpVideos("Using the Tray on the Case", "http://www.fusion-tools.example/uploads/SplicersApp/Using_the_Tray_on_the_Case.mp4"));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.helpvideos, container, false);
        final ListView listView = v.findViewById(R.id.Stripping);
         // getContext is non-null here, since onCreateView runs while the fragment is attached.
         if(isNetworkStatusAvialable (getContext())) {
             Toast.makeText(getContext(), "internet avialable", Toast.LENGTH_SHORT).show();
            // The adapter receives the field itself, not a copy, so the entries addVideos adds
            // next are the ones it shows.
            HelpVideosAdapter adapter = new HelpVideosAdapter(getContext(), R.layout.listviewhelpvideos, helpVideosList);
            listView.setAdapter(adapter);
             addVideos();
        }
         else
         {
            Toast.makeText(getContext(), "not avialable", Toast.LENGTH_SHORT).show();
             // Offline, the list is built exactly as when online, so the titles stay browsable;
             // only playing a video needs the network.
             HelpVideosAdapter adapter = new HelpVideosAdapter(getContext(), R.layout.listviewhelpvideos, helpVideosList);
             listView.setAdapter(adapter);
             addVideos();
             AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
             // Html.fromHtml turns the font tag into styled text for the dialog title and the
             // positive button.
             builder.setTitle(Html.fromHtml("<font color='#0000'>No internet connection....Please Check Your Internet connection</font>"));
             builder.setPositiveButton(Html.fromHtml("<font color='#0000'>Ok</font>"),
                     new DialogInterface.OnClickListener() {
                         public void onClick(DialogInterface dialog,
                                             @SuppressWarnings("unused") int arg1) {

                             dialog.cancel();
                             // The dialog is dismissed before the device's general Settings screen
                             // opens, so the user can turn on a connection.
                             startActivity(new Intent(Settings.ACTION_SETTINGS));
                         }
                     })
                     .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                         public void onClick(DialogInterface dialog, int which) {
                             // The negative button only closes the dialog and leaves the fragment
                             // and its list as they are.
                             dialog.cancel();
                         }
                     });
             builder.create();
             builder.show(); //show alert in Android;
         }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Shows the row item's toString as a short toast before the player opens.
                String value = listView.getItemAtPosition(position).toString();
                Toast.makeText(getContext(), value, Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(helpVideosList.get(position).getUrl()), "video/*");
                    startActivity(intent);

           }
        });
        return v;
    }
    /**
     * Returns true only when a ConnectivityManager exists, it reports an active network, and that
     * network is connected; each other case returns false.
     */
    public static boolean isNetworkStatusAvialable (Context context) {

        // getSystemService can return null, so that case is checked and counts as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {

            // getActiveNetworkInfo returns null when there is no default network, and that also
            // counts as offline.
            NetworkInfo netInfos = connectivityManager.getActiveNetworkInfo();
            if (netInfos != null)
                if (netInfos.isConnected())
                    return true;

        }
        return false;
    }


}
