/*
 * Takes the date chosen in the birthday DatePickerDialog and writes it into the given TextView as
 * yyyy-MM-dd.
 */
package com.altadex.wyxg.app.login;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
    final UserInfoActivity activity;
    final TextView view;

    BirthdayDateSetListener(UserInfoActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, so one is added: year 2001, monthOfYear 2 and day 7
        // give 2001-03-07.
        int month = monthOfYear + 1;
        activity.setTitle(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        // Month and day are zero-padded to two digits
        this.view.setText(year + "-" + ((month) > 9 ? month : ("0" + month))
                + "-" + (dayOfMonth > 9 ? dayOfMonth : ("0" + dayOfMonth)));
    }
}
