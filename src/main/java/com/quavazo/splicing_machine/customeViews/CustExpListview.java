package com.quavazo.splicing_machine.customeViews;

import android.content.Context;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that keeps the parent's width and lifts the limit on its height.
 */
public class CustExpListview extends ExpandableListView {

    int intGroupPosition, intChildPosition, intGroupid;

    public CustExpListview(Context context) {
        super(context);


    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // the largest height a spec can hold, so the nested list is measured at its full size
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);


        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
