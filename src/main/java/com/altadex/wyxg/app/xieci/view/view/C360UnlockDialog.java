/*
 * Shows a title-less dialog that cannot be cancelled, where the user types a code that is sent to
 * a server for validation. onAttach keeps the host activity as the UnlockListener when it
 * implements that interface. onCreateView inflates the layout and binds views, and onDestroyView
 * unbinds them. The check button sends the entered text in a GET request and hands the response to
 * UnlockResultCallback with this dialog. The close button only dismisses.
 */
package com.altadex.wyxg.app.xieci.view.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altadex.wyxg.R;
import com.zhy.http.okhttp.OkHttpUtils;

public class C360UnlockDialog extends DialogFragment {
    @Bind(R.id.unlock_close)
    ImageView unlockClose;
    @Bind(R.id.unlock_edit)
    EditText unlockEdit;
    @Bind(R.id.unlock_check)
    Button unlockCheck;

    Activity activity;

    UnlockListener listener;
    Handler handler = new Handler();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // If the activity does not implement the interface, listener stays null.
        if (activity instanceof UnlockListener){
            listener = (UnlockListener) activity;
        }
    }

    public interface UnlockListener{
        void onUnlockSuccess();
        void onUnlockFailure();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_360_unlock, container, false);
        ButterKnife.bind(this, view);
        // Window features must be requested before the dialog gets its content view, which
        // DialogFragment sets after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not close it; only the close button does.
        setCancelable(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A transparent window background replaces the default dialog frame so only the layout
        // shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so they no longer point to the destroyed views.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.unlock_close, R.id.unlock_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.unlock_close:
                dismiss();
                break;
            case R.id.unlock_check:
                // The text is sent as entered, even when empty.
                validateCode(unlockEdit.getText().toString());
                break;
        }
    }

    private void validateCode(String code) {
        OkHttpUtils
                .get()
                .url("https://service.lyrics-app.example/core/home/index/validateCode")
                .addParams("validate_code", code)
                .build()
                .execute(new UnlockResultCallback(this));
    }
}
