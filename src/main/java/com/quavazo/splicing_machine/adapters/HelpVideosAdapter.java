/*
 * Supplies list rows for HelpVideos entries, and each row shows only the video's name. getView
 * inflates a new listviewhelpvideos row on every call and reads from videosList. That field holds
 * the same list object the caller passed in, so the rows follow whatever that list holds when they
 * are drawn.
 */
package com.quavazo.splicing_machine.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quavazo.splicing_machine.R;
import com.quavazo.splicing_machine.models.HelpVideos;

import java.util.List;

public class HelpVideosAdapter extends ArrayAdapter<HelpVideos> {
    List<HelpVideos> videosList;
    public HelpVideosAdapter(Context context, int textViewResourceId,
                             List<HelpVideos> objects) {
        super(context, textViewResourceId, objects);
        videosList = objects;
    }
    @Override
    public int getCount() {
        return super.getCount();
    }
    public View getView(int position,
                        View convertView,
                        ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is not reused, so each call builds a new row view.
        View v = inflater.inflate(R.layout.listviewhelpvideos, null);
        TextView textView = v.findViewById(R.id.tv1);
        // The position must be below the list's size; the list view asks only for positions under
        // getCount.
        textView.setText(videosList.get(position).getVideoName());
        return(v);
    }
}
