/*
 * Feeds a two-level expandable menu. Top-level rows come from mListDataHeader, and only group 1
 * has a child. That child is the single nested CustExpListview given to the constructor, backed by
 * a separate header list and child map. getGroupView styles each row by its position alone.
 * Positions 2, 6 and 10 become section titles with a filled background and no icon. Other
 * positions are icon rows whose vertical padding depends on where they sit. Row and child ids are
 * plain positions, which is why hasStableIds reports false.
 */
package com.quavazo.splicing_machine.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavazo.splicing_machine.ExpandedMenuModel;
import com.quavazo.splicing_machine.R;
import com.quavazo.splicing_machine.customeViews.CustExpListview;

import java.util.HashMap;
import java.util.List;

public class ParentExpandableListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<ExpandedMenuModel> mListDataHeader;
    /**
     * Maps each top-level header to its child strings; only getChild reads it.
     */
    private HashMap<ExpandedMenuModel, List<String>> mListDataChild;
    ExpandableListView expandList;
    CustExpListview SecondLevelexplv;
    /**
     * The header list and child map used to build the nested list's adapter.
     */
    List<ExpandedMenuModel> listDataHeader2;
    HashMap<ExpandedMenuModel, List<String>> listDataChild2;

    public ParentExpandableListAdapter(Context context,
                                       List<ExpandedMenuModel> listDataHeader,
                                       HashMap<ExpandedMenuModel, List<String>> listChildData,ExpandableListView mView,
                                       List<ExpandedMenuModel> listDataHeader2,
                                       HashMap<ExpandedMenuModel, List<String>> listDataChild2,
                                       CustExpListview SecondLevelexplv
    ) {
        this.mContext = context;
        this.mListDataHeader = listDataHeader;
        this.mListDataChild = listChildData;
        this.expandList=mView;

        this.listDataHeader2= listDataHeader2;
        this.listDataChild2 = listDataChild2;
        this.SecondLevelexplv = SecondLevelexplv;

    }

    @Override
    public int getGroupCount() {

        // Gives one top-level row for each header model, whatever the child map holds.
        return (this.mListDataHeader.size());
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // only the second group holds the nested list
        int res = 0;
        // Group 1 reports exactly one child, and that child is the nested list view itself, not a
        // string from the child map.
        if (groupPosition == 1)
            res = 1;
        return (res);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.mListDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Looks up the header at groupPosition and then its list in the map; if a header has no
        // entry in the map, the second get is called on null and throws.
        return this.mListDataChild.get(this.mListDataHeader.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        // Positions are used as ids, so they shift whenever the header list changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return childPosition;
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        ExpandedMenuModel headerTitle = (ExpandedMenuModel) getGroup(groupPosition);
        // Inflates a row only when the list gives no recycled one. A recycled row keeps its old
        // styling, so each branch below sets background, padding, layout params, icon visibility
        // and text colour again.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.listheader, null);
        }
        TextView lblListHeader = convertView.findViewById(R.id.submenu);
        LinearLayout headerLayout = convertView.findViewById(R.id.headerId);
        ImageView headerIcon = convertView.findViewById(R.id.iconimage);

        lblListHeader.setTypeface(null, Typeface.BOLD);
        // Size and layout params as the row layout gives them, in case a section title used it.
        lblListHeader.setTextSize(14);
        lblListHeader.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        lblListHeader.setText(headerTitle.getIconName());
        headerIcon.setImageResource(headerTitle.getIconImg());
        // Not clickable, so the row does not take the tap for itself and the list's group handling
        // gets it.
        convertView.setClickable(false);

        // Group 1 holds the nested list, so its title shows the drawer_item_text_checked colour
        // while expanded and black while collapsed.
        if (groupPosition == 1) {
            if (isExpanded) {
                lblListHeader.setTextColor(mContext.getResources().getColor(R.color.drawer_item_text_checked));
            } else
                lblListHeader.setTextColor(Color.parseColor("#000000"));
        }

        // set header
        if (groupPosition == 2 || groupPosition == 6 ||groupPosition == 10) {
            // Section-title rows: for example, position 6 gets the blue fill, a 60 left padding,
            // full-width text at size 16 in white, and a hidden icon.
            headerLayout.setBackgroundColor(Color.parseColor("#0F4D92"));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            headerLayout.setPadding(60, 10, 0, 10);
            headerLayout.setLayoutParams(params);
            headerIcon.setVisibility(View.GONE);

            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.setMargins(0, 0, 0, 0);
            lblListHeader.setLayoutParams(textParams);
            lblListHeader.setTextSize(16);
            lblListHeader.setTextColor(Color.parseColor("#FFFFFF"));

        }
        else if (groupPosition == 1 || groupPosition == 4 ||groupPosition == 8){
            // In #AARRGGBB form the alpha byte is 00, so this background is fully transparent.
            headerLayout.setBackgroundColor(Color.parseColor("#00D3D3D3"));
            // This set of rows gets top padding 40 and bottom padding 70, more space below than
            // the rows in the final branch.
            headerLayout.setPadding(10, 40, 0, 70);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // The 50 left margin indents icon rows compared with the section titles, which use a
            // zero margin.
            params.setMargins(50, 0, 0, 0);
            headerLayout.setLayoutParams(params);
            headerIcon.setVisibility(View.VISIBLE);
            // Group 1 keeps the colour that its expanded state gave it above.
            if (groupPosition != 1)
                lblListHeader.setTextColor(Color.parseColor("#000000"));

        }
        else if (groupPosition == 3 || groupPosition == 7 ||groupPosition == 11){
            headerLayout.setBackgroundColor(Color.parseColor("#00D3D3D3"));
            // Rows 3, 7 and 11 get 70 above and 70 below, more space above than the other icon
            // rows.
            headerLayout.setPadding(10, 70, 0, 70);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(50, 0, 0, 0);
            headerLayout.setLayoutParams(params);
            headerIcon.setVisibility(View.VISIBLE);
            lblListHeader.setTextColor(Color.parseColor("#000000"));

        }
        else {
            headerLayout.setBackgroundColor(Color.parseColor("#00D3D3D3"));
            // Every position not listed above, for example 0, 5 or 9, gets equal padding of 40.
            headerLayout.setPadding(10, 40, 0, 40);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(50, 0, 0, 0);
            headerLayout.setLayoutParams(params);
            headerIcon.setVisibility(View.VISIBLE);
            lblListHeader.setTextColor(Color.parseColor("#000000"));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosititon, boolean isLastChild, View convertView, ViewGroup parent) {
            // A new ExpandableListAdapter is built on every call, and the same nested view
            // instance from the constructor is returned as group 1's only child. Setting the group
            // indicator to null hides the default expand arrow on the nested list.
            SecondLevelexplv.setAdapter(new ExpandableListAdapter(mContext, listDataHeader2, listDataChild2, SecondLevelexplv));
            SecondLevelexplv.setGroupIndicator(null);
            return SecondLevelexplv;
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable, so taps inside the nested list row are accepted.
        return true;
    }
}
