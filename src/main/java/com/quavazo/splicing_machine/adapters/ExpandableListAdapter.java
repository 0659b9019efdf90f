/*
 * Adapts a list of header models and a map from each header to its child labels for an
 * ExpandableListView. Group positions index the list, while child lookups go through the map with
 * the header object itself as key; since ExpandedMenuModel overrides neither equals nor hashCode,
 * the map must hold the very instances that are in the list. Row views are inflated once and
 * refilled on every bind.
 */
package com.quavazo.splicing_machine.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavazo.splicing_machine.ExpandedMenuModel;
import com.quavazo.splicing_machine.R;

import java.util.HashMap;
import java.util.List;

/**
 * Second level of the drawer menu: a group row per splicer family, with its icon and name, and a
 * child row per model name.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<ExpandedMenuModel> mListDataHeader;
    private HashMap<ExpandedMenuModel, List<String>> mListDataChild;
    ExpandableListView expandList;

    public ExpandableListAdapter(Context context, List<ExpandedMenuModel> listDataHeader,
                                 HashMap<ExpandedMenuModel, List<String>> listChildData, ExpandableListView mView) {
        this.mContext = context;
        this.mListDataHeader = listDataHeader;
        this.mListDataChild = listChildData;
        this.expandList = mView;
    }

    @Override
    public int getGroupCount() {
        return mListDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every header in the list needs a map entry, even an empty list; a missing key yields
        // null from get.
        return mListDataChild.get(mListDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mListDataHeader.get(groupPosition);
    }

    /**
     * The child's label, which MainActivity makes the title.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mListDataChild.get(mListDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so child ids repeat across groups; hasStableIds returning false
        // keeps the list from relying on them.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ExpandedMenuModel header = (ExpandedMenuModel) getGroup(groupPosition);
        // A recycled row still shows another group's text and icon, so both are set on every call,
        // not only after inflating.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listheader, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.submenu)).setText(header.getIconName());
        ((ImageView) convertView.findViewById(R.id.iconimage)).setImageResource(header.getIconImg());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_submenu, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.submenu)).setText((String) getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive clicks.
        return true;
    }
}
