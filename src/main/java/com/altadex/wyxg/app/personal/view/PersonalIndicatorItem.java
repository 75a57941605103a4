/*
 * Holder for one indicator tab. It inflates item_personal_indicator, keeps the count and name text
 * views, and sets the name at construction. The count view is left empty for callers to fill.
 */
package com.altadex.wyxg.app.personal.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.altadex.wyxg.R;

public class PersonalIndicatorItem {
    public View itemView;
    public TextView numView;
    public TextView nameView;

    public PersonalIndicatorItem(Context context, String name) {
        // With a null root, the layout's root params are not applied until the view is added to a
        // parent.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_personal_indicator, null, false);
        numView = (TextView) itemView.findViewById(R.id.personal_indicator_num);
        nameView = (TextView) itemView.findViewById(R.id.personal_indicator_name);
        nameView.setText(name);
    }
}
