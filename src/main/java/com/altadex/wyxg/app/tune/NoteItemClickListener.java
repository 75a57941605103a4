/*
 * Handles a pick in the line chooser. The grid is given the blocks of the chosen line and the
 * index is stored as selectedIndex. The popup then closes and the header label is set from
 * NoteTables.lineNumbers, matching ChooseAdapter's row text.
 */
package com.altadex.wyxg.app.tune;

import android.view.View;
import android.widget.AdapterView;

class NoteItemClickListener implements AdapterView.OnItemClickListener {
    final TuningActivity activity;

    NoteItemClickListener(TuningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.xgView.setNotes(activity.sequence.getLine(position));

        activity.selectedIndex = position;
        activity.chooseWindow.dismiss();
        activity.lyricNum.setText("第" + NoteTables.lineNumbers[position] + "句");
    }
}
