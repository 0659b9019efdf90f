package com.quavazo.splicing_machine.customeViews;

import android.content.Context;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that replaces the parent's measure constraints with fixed limits.
 */
public class CustExpListview extends ExpandableListView {

    int intGroupPosition, intChildPosition, intGroupid;

    public CustExpListview(Context context) {
        super(context);


    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // fixed upper bounds so the nested list is measured at its full size
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(960, MeasureSpec.AT_MOST);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST);


        // Content larger than 960 by 2000 pixels is cut to that size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
