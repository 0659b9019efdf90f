/*
 * Shows the services layout and turns four of its cards into launchers, each starting its own
 * activity: nearby service centres, the service centre list, a service request form and help
 * videos. The fragment keeps no state; each tap builds an explicit Intent with no extras from the
 * hosting activity.
 */
package com.quavazo.splicing_machine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quavazo.splicing_machine.activities.HelpVideosActivity;
import com.quavazo.splicing_machine.activities.NearByServiceCenterActivity;
import com.quavazo.splicing_machine.activities.RequestForServiceCenterActivity;
import com.quavazo.splicing_machine.activities.ServiceCenterListActivity;

public class ServicesCardViewFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_services_for,container,false);

        // setOnClickListener is called on each lookup result directly, so every id used here must
        // exist in fragment_services_for or this method throws.
        RelativeLayout nearbylayout = view.findViewById(R.id.nearby_view);
        nearbylayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nearby = new Intent(getActivity(), NearByServiceCenterActivity.class);
                startActivity(nearby);
            }
        });
        RelativeLayout servicecenterlayout = view.findViewById(R.id.service_center_list);
        servicecenterlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent service_center_list = new Intent(getActivity(), ServiceCenterListActivity.class);
                startActivity(service_center_list);
            }
        });
        RelativeLayout reqforservicelayout = view.findViewById(R.id.reqforservicecenter);
        reqforservicelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent servicecenter = new Intent(getActivity(), RequestForServiceCenterActivity.class);
                startActivity(servicecenter);
            }
        });

        RelativeLayout helpvideoslayout = view.findViewById(R.id.operationalvideos);
        helpvideoslayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent operationalvideos = new Intent(getActivity(), HelpVideosActivity.class);
                startActivity(operationalvideos);
            }
        });



        return view;
    }
}
