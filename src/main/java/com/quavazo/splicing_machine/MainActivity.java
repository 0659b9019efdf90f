/*
 * Hosts the app's main screen: a toolbar, a navigation drawer whose menu is an expandable list,
 * and a frame where the chosen fragment is shown. prepareListData and prepareChildListData build
 * two menu data sets, which go with a separately created CustExpListview into
 * ParentExpandableListAdapter. Clicks on top-level groups are matched by position to a fragment
 * class or to a share intent, while clicks on children of the nested list pick a splicer model's
 * fragment; both replace the contents of R.id.frame and close the drawer. The Dashboard is loaded
 * on start, and Back asks for confirmation before finishing.
 */
package com.quavazo.splicing_machine;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import com.github.javiersantos.appupdater.AppUpdater;
import com.quavazo.splicing_machine.adapters.ParentExpandableListAdapter;
import com.quavazo.splicing_machine.customeViews.CustExpListview;
import com.quavazo.splicing_machine.fragments.HelpVideosFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Drawer positions are tied to list order, so reordering the entries in prepareListData or
 * prepareChildListData means changing the matching switch cases too.
 */
public class MainActivity extends AppCompatActivity {

    private Toolbar toolbar;
    ExpandableListView expandableList;
    private FragmentManager fragmentManager;
    /**
     * Tag for the next fragment transaction, written by both click handlers; a case that sets none
     * reuses the last stored value.
     */
    private String fragmentTag;
    int currentFragmentId;
    CustExpListview customExpandableList;

    /**
     * Top-level drawer entries; an entry's index in this list is the groupPosition tested in
     * onGroupClick.
     */
    List<ExpandedMenuModel> listDataHeader;
    HashMap<ExpandedMenuModel, List<String>> listDataChild;
    ParentExpandableListAdapter mMenuAdapter;
    /**
     * Second set of groups with their model-name children, used by the nested list whose child
     * clicks are handled in onChildClick.
     */
    List<ExpandedMenuModel> listDataHeader2;
    HashMap<ExpandedMenuModel, List<String>> listDataChild2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //Update the App
        AppUpdater appUpdater=new AppUpdater(this);
        // AppUpdater checks for a newer release of the app and shows its dialog with the title and
        // text set here; start() begins that check.
        appUpdater.setTitleOnUpdateAvailable("New Update Available!!");
        appUpdater.setContentOnUpdateAvailable("A new & improved version of Application is available.Get the new version free of charge.");
        appUpdater.start();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        fragmentManager = getSupportFragmentManager();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation button to the drawer, and syncState makes the
        // icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);

        expandableList = findViewById(R.id.navigationmenu);
        // Built in code rather than found in the layout, then handed to the adapter; its
        // child-click listener below is the one that reacts to model picks.
        customExpandableList = new CustExpListview(MainActivity.this);
        prepareListData();
        prepareChildListData();
        mMenuAdapter = new ParentExpandableListAdapter(MainActivity.this,listDataHeader, listDataChild,expandableList,listDataHeader2, listDataChild2,customExpandableList);
        expandableList.setAdapter(mMenuAdapter);
        // Removes the default expand arrow next to each group.
        expandableList.setGroupIndicator(null);
        expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            public boolean onGroupClick(ExpandableListView parent, View clickedView, int groupPosition, long id) {
                Fragment fragment = null;
                Class fragmentClass = null;
                // Cases follow the header order: 0 Home, 3 Nearby Service Centre, 4 List of
                // Service Centres, 5 Request for Service, 7 Help Videos, 8 Our Company, 9 User
                // Query, 11 Feedback, 12 Share App. Positions 1, 2, 6 and 10 have no case, so no
                // fragment is replaced and the drawer stays open.
                switch (groupPosition) {
                    case 0:
                        fragmentTag = "DashboardFragment";
                        fragmentClass = DashboardFragment.class;
                        toolbar.setTitle("Quavazo Splicer For India");
                        break;

                    case 3:
                        fragmentTag = "Near by service centre";
                        fragmentClass = NearByCenterFragment.class;
                        toolbar.setTitle("Quavazo Splicer For India");
                        break;
                    case 4:
                        fragmentTag = "Service Centers List";
                        fragmentClass = FragmentServicecenter.class;
                        toolbar.setTitle("Quavazo Splicer For India");
                        break;
                    case 5:
                        fragmentTag = "Request for Service ";
                        fragmentClass = Fragment_requestforservicecamp.class;
                        toolbar.setTitle("Quavazo Splicer For India");
                        break;
                    // No tag is set here, so the fragment is added under whatever fragmentTag held
                    // from the previous selection.
                    case 7:
                        fragmentClass = HelpVideosFragment.class;
                        toolbar.setTitle("Quavazo Splicer For India");
                        break;

                    case 8:
                        fragmentTag = "Our Company";
                        fragmentClass = AboutUsFragment.class;
                        toolbar.setTitle("Quavazo Splicer For India");
                        break;

                    case 9:
                        fragmentTag = "Query";
                        fragmentClass = EnquiryFragment.class;
                        toolbar.setTitle("Quavazo Splicer For India");

                        break;

                    case 11:
                        fragmentTag = "FeedBack Form";
                        fragmentClass = FeedbackFragment.class;
                        toolbar.setTitle("Quavazo Splicer For India");

                        break;
                    // Starts a plain-text ACTION_SEND for another app to handle; fragmentClass
                    // stays null, so the frame and the drawer are left as they are.
                    case 12: // ShareApp App Button
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT,"Hey check out our company app at: https://play.google.com/store/apps/details?id=com.quavazo.splicing_machine");
                        sendIntent.setType("text/plain");
                        startActivity(sendIntent);
                        break;
                }
                if (fragmentClass != null) {
                    try {
                        // newInstance needs each fragment class to have a public no-argument
                        // constructor.
                        fragment = (Fragment) fragmentClass.newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    fragmentManager.beginTransaction().replace(R.id.frame, fragment,fragmentTag).commit();
                    ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
                }
                // Returning false leaves the click to the list's default handling, so groups that
                // have children still expand or collapse.
                return false;
            }
        });

        customExpandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
        {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Converts the group and child pair to a flat row index so that row can be shown
                // as checked.
                int index = parent.getFlatListPosition(CustExpListview.getPackedPositionForChild(groupPosition, childPosition));
                parent.setItemChecked(index, true);
                Log.d("", "Group pos " +groupPosition);
                Log.d("", "Child clicked " +childPosition);

                Fragment fragment = null;
                Class fragmentClass = null;
                // groupPosition here counts the nested groups from prepareChildListData: 0 is
                // single-fiber with children 0 Type-82C, 1 Z1C and 2 T400S, and 1 is ribbon with 0
                // Type-81M12 and 1 Type-201eM4. The cases must follow those list orders.
                if (groupPosition == 0){
                    switch (childPosition) {
                        case 0:
                            fragmentTag = "Type-82C";
                            fragmentClass = Fragment81c.class;
                            toolbar.setTitle("Quavazo Splicer For India");
                            break;

                        case 1:
                            fragmentTag = "Quavazo Splicer For India";
                            fragmentClass = z1c.class;
                            toolbar.setTitle("Quavazo Splicer For India");
                            break;

                        case 2:
                            fragmentTag = "Quavazo Splicer For India";
                            fragmentClass = T400SFragment.class;
                            toolbar.setTitle("Quavazo Splicer For India");
                            break;
                    }
                }else if (groupPosition == 1){
                    switch (childPosition){
                        case 0:
                            fragmentTag = "Quavazo Splicer For India";
                            fragmentClass = E1M12Fragment.class;
                            toolbar.setTitle("Quavazo Splicer For India");
                            break;

                        case 1:
                            fragmentTag = "Quavazo Splicer For India";
                            fragmentClass = Type201Fragment.class;
                            toolbar.setTitle("Quavazo Splicer For India");

                            break;
                    }

                }

                try {
                    fragment = (Fragment) fragmentClass.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                FragmentManager fragmentManager = getSupportFragmentManager();
                // Unlike the group handler, this replace passes no tag, so the fragmentTag set
                // above goes unused.
                fragmentManager.beginTransaction().replace(R.id.frame, fragment).commit();

                // The child's text, such as "Z1C", becomes the activity title.
                String title = parent.getExpandableListAdapter().getChild(groupPosition, childPosition).toString();
                setTitle(title);

                ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
                // True marks the child click as handled.
                return true;
            }
        });
        // Runs on every onCreate, so the Dashboard is the first screen, stored under the same tag
        // that group 0 uses.
        fragmentManager.beginTransaction().replace(R.id.frame, new DashboardFragment(),"DashboardFragment").commit();
    }

    /**
     * Only headers are added; listDataChild is left empty, so none of these groups has children in
     * this map.
     */
    private void prepareListData() {
        listDataHeader = new ArrayList<ExpandedMenuModel>();
        listDataChild = new HashMap<ExpandedMenuModel, List<String>>();

        ExpandedMenuModel expandedMenuModel1 = new ExpandedMenuModel();
        expandedMenuModel1.setIconName("Home");
        expandedMenuModel1.setIconImg(R.drawable.homeicon);
        listDataHeader.add(expandedMenuModel1);

        ExpandedMenuModel item1 = new ExpandedMenuModel();
        item1.setIconName("Splicer Purchase");
        item1.setIconImg(R.drawable.ic_menu_gallery);
        listDataHeader.add(item1);

        ExpandedMenuModel item2 = new ExpandedMenuModel();
        item2.setIconName("Splicer Service");
        item2.setIconImg(R.drawable.ic_menu_gallery);
        listDataHeader.add(item2);


        ExpandedMenuModel item6 = new ExpandedMenuModel();
        item6.setIconName("Nearby Service Centre");
        item6.setIconImg(R.drawable.nearby);
        listDataHeader.add(item6);


        ExpandedMenuModel item8 = new ExpandedMenuModel();
        item8.setIconName("List of Service Centres");
        item8.setIconImg(R.drawable.services);
        listDataHeader.add(item8);


        ExpandedMenuModel item3 = new ExpandedMenuModel();
        item3.setIconName("Request for Service");
        item3.setIconImg(R.drawable.request);
        listDataHeader.add(item3);

        ExpandedMenuModel item4 = new ExpandedMenuModel();
        item4.setIconName("Help & Support");
        item4.setIconImg(R.drawable.services);
        listDataHeader.add(item4);

        ExpandedMenuModel expandedMenuModel = new ExpandedMenuModel();
        expandedMenuModel.setIconName("Operational Help Videos");
        expandedMenuModel.setIconImg(R.drawable.videos);
        listDataHeader.add(expandedMenuModel);

        ExpandedMenuModel item5 = new ExpandedMenuModel();
        item5.setIconName("Our Company");
        item5.setIconImg(R.drawable.home);
        listDataHeader.add(item5);

        ExpandedMenuModel item9 = new ExpandedMenuModel();
        item9.setIconName("User Query");
        item9.setIconImg(R.drawable.inquiry);
        listDataHeader.add(item9);

        ExpandedMenuModel item13 = new ExpandedMenuModel();
        item13.setIconName("Others");
        item13.setIconImg(R.drawable.services);
        listDataHeader.add(item13);

        ExpandedMenuModel item12 = new ExpandedMenuModel();
        item12.setIconName("User FeedBack Form");
        item12.setIconImg(R.drawable.feedback);
        listDataHeader.add(item12);

        ExpandedMenuModel item20 = new ExpandedMenuModel();
        item20.setIconName("Share App");
        item20.setIconImg(R.drawable.share);
        listDataHeader.add(item20);

    }

    /**
     * Builds the two splicer categories and their model lists; each list is keyed by the same
     * header object stored in listDataHeader2.
     */
    private void prepareChildListData() {
        listDataHeader2 = new ArrayList<ExpandedMenuModel>();
        listDataChild2 = new HashMap<ExpandedMenuModel, List<String>>();
        ExpandedMenuModel item2 = new ExpandedMenuModel();
        item2.setIconName("SINGLE FIBER SPLICER");
        item2.setIconImg(R.drawable.ic_menu_gallery);
        listDataHeader2.add(item2);

        ExpandedMenuModel item9 = new ExpandedMenuModel();
        item9.setIconName("RIBBON FIBER SPLICER");
        item9.setIconImg(R.drawable.feedback);
        listDataHeader2.add(item9);

// Adding child data
        List<String> Single_fiber_splicing = new ArrayList<String>();
        Single_fiber_splicing.add("Type-82C");
        Single_fiber_splicing.add("Z1C");
        Single_fiber_splicing.add("T400S");

        List<String> Ribbon_fiber_splicing = new ArrayList<String>();
        Ribbon_fiber_splicing.add("Type-81M12");
        Ribbon_fiber_splicing.add("Type-201eM4");

        // Child order here sets childPosition in onChildClick; for example "T400S" at index 2 of
        // the first list opens T400SFragment.
        listDataChild2.put(listDataHeader2.get(0), Single_fiber_splicing); // Header, Child data
        listDataChild2.put(listDataHeader2.get(1), Ribbon_fiber_splicing); // Header, Child data


    }

    /**
     * Replaces the default Back behaviour: Back never pops fragments here and only asks whether to
     * exit.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle(Html.fromHtml("<font color='#0000'>"+"Do you want to Exit ?"+"</font>"));
        builder.setPositiveButton(Html.fromHtml("<font color='#0000'>"+"Ok"+"</font>"),new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finish() closes this activity.
                finish();
            }
        });
        builder.setNegativeButton(Html.fromHtml("<font color='#0000'>"+"Cancel"+"</font>"),new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create();
        builder.show();

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The settings item is consumed with no action.
        if (id == R.id.action_settings) {
            return true;
        }

        // Other items reach the default handling only when CALL_PHONE is granted; otherwise they
        // are consumed and nothing happens.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            return super.onOptionsItemSelected(item);
        } else {
            return true;
        }

    }


}
