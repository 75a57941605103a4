/*
 * Feeds the list of line choices. The adapter shows `count` rows, and each row is labelled with
 * the entry of NoteTables.lineNumbers at its position. Row views are reused through a ViewHolder
 * kept in the view tag. The count starts at zero, so the list stays empty until setCount is
 * called.
 */
package com.altadex.wyxg.app.tune;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altadex.wyxg.R;

public class ChooseAdapter extends BaseAdapter{
    private Context context;
    private int count;

    public ChooseAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Items carry no data beyond their index; getView builds each row's text from the position
        // alone.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // Only a fresh inflation creates a holder. Recycled rows get theirs back from the tag set
        // here, so a reused view's tag must always hold a ViewHolder.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tuning_choose,null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder  = (ViewHolder) convertView.getTag();
        }

        // The position indexes lineNumbers, so the count passed to setCount must not exceed that
        // table's length.
        holder.titleView.setText("第" + NoteTables.lineNumbers[position] +"句");

        return convertView;
    }

    public void setCount(int count){
        this.count = count;
        // This makes the list query getCount again and redraw its rows with the new count.
        notifyDataSetChanged();
    }

    public static class ViewHolder{
        public TextView titleView;

        public ViewHolder(View convertView){
            titleView = (TextView) convertView.findViewById(R.id.tuning_item_choose);
        }
    }
}
