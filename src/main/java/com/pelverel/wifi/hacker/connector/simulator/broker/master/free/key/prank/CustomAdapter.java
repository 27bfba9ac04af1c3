/*
 * Builds each network row from two parallel lists: the title at a position, and the bean at the
 * same position, whose level chooses a signal icon from images. Both lists must be the same length
 * with matching indices. Stronger (less negative) levels map to higher image indices.
 */
package com.pelverel.wifi.hacker.connector.simulator.broker.master.free.key.prank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

class CustomAdapter extends ArrayAdapter<String> {
    int[] images;
    Context c;
    List<String> titles;
    List<bean> sigLevel;

    public CustomAdapter(Context context, List<String> titles, int[] imgs, List<bean> signalLevel) {
        // Passing titles to the superclass makes the row count follow the size of titles.
        super(context, R.layout.single_row, R.id.namefWifi, titles);
        this.c = context;
        this.titles = titles;
        this.images = imgs;
        this.sigLevel = signalLevel;
    }

    /**
     * Inflates a fresh row on every call instead of reusing convertView.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = layoutInflater.inflate(R.layout.single_row, parent,false);
        TextView myTitle = row.findViewById(R.id.namefWifi);
        ImageView myImage = row.findViewById(R.id.imageView1);

        myTitle.setText(titles.get(position));
        int level = sigLevel.get(position).getLevel();
        // The ranges are tested in order and the first match wins. For example, -45 fails the
        // first two tests and matches -21..-50, giving images[4]. Levels above 0 or below -100
        // match no branch, so the row keeps the layout's default image.
        if(level<=0 && level>=-20) {
            myImage.setImageResource(images[5]);
        }

        else if(level<=-17 && level>=-40) {
            myImage.setImageResource(images[5]);
        }

        else if(level<=-21 && level>=-50) {
            myImage.setImageResource(images[4]);
        }

        else if(level<=-41 && level>=-60) {
            myImage.setImageResource(images[3]);
        }

        else if(level<=-61 && level>=-75) {
            myImage.setImageResource(images[2]);
        }

        else if(level<=-76 && level>=-90) {
            myImage.setImageResource(images[1]);
        }

        else if(level<=-91 && level>=-100) {
            myImage.setImageResource(images[0]);
        }

        return row;
    }
}
