/*
 * Handles the ticks of a PickerView's settle animation, sharing scrollOffset and scrollTask with
 * the view. Each tick moves the offset toward zero and redraws the view. Once the offset is below
 * 8 it is zeroed, and the task is cancelled, cleared and the selection reported.
 */
package com.altadex.wyxg.app.xieci.view.view;

import android.os.Handler;
import android.os.Message;

class PickerScrollHandler extends Handler {
    final PickerView pickerView;

    PickerScrollHandler(PickerView parent){
        pickerView = parent;
    }
    @Override
    public void handleMessage(Message msg) {
        // Move the offset back towards zero by 8 per tick until it settles
        if (Math.abs(pickerView.scrollOffset) < 8) {
            pickerView.scrollOffset = 0;
            // The selection is reported only while a task exists, so later ticks after cancelling
            // do not report it again.
            if (null != pickerView.scrollTask) {
                pickerView.scrollTask.cancel();
                pickerView.scrollTask = null;
                pickerView.notifySelected();
            }
        } else
            pickerView.scrollOffset = pickerView.scrollOffset - pickerView.scrollOffset / Math.abs(pickerView.scrollOffset)
                    * 8;
        pickerView.invalidate();
    }
}
