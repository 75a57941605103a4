/*
 * Shows a waiting dialog that cannot be cancelled, in one of two looks chosen by the LOADING_TYPE
 * argument. Type 0 shows the normal frame. Type 1 shows a full-screen frame with an animated GIF
 * loaded through Fresco. Order matters: onCreate reads the arguments, initializes Fresco and picks
 * the theme; onCreateDialog builds the Fresco controller; onCreateView attaches that controller,
 * sets the message and posts LoadingProgressTask on the main-thread handler. Create instances
 * through newInstance, because onCreate reads the arguments bundle it fills.
 */
package com.altadex.wyxg.app.xieci.view.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altadex.wyxg.R;

/**
 * 类描述：   等待对话框
 */
public class LoadingDialog extends DialogFragment{

    /**
     * Static, so every LoadingDialog shares one value. Each onCreate overwrites it, and
     * onCreateView reads whatever the most recently created dialog stored.
     */
    private static int loadingType = 0;
    private String message = "请稍后";

    float progress;
    Runnable progressRunnable;
    ProgressBar progressBar;
    LoadingListener listener;
    boolean cancelOnTouch;
    Handler handler = new Handler();
    private AbstractDraweeController controller;


    public void setCancelOnTouch(boolean cancelOnTouch) {
        this.cancelOnTouch = cancelOnTouch;
    }

    public void setListener(LoadingListener listener) {
        this.listener = listener;
    }

    public interface  LoadingListener{
        void onFinished();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // For type 1, the window's content view is passed only so the inflated root gets matching
        // layout params; with attachToRoot false it is not added there.
        View view = inflater.inflate(R.layout.dialog_progress, loadingType==1?(ViewGroup)(getDialog().getWindow().findViewById(android.R.id.content)):container, false);
        SimpleDraweeView drawee = (SimpleDraweeView)view.findViewById(R.id.sdv_loading_make_song);
        TextView textView = (TextView) view.findViewById(R.id.tv_loading_make_song);
        FrameLayout flNormal = (FrameLayout) view.findViewById(R.id.fl_loading_normal);
        FrameLayout flMakeSong = (FrameLayout) view.findViewById(R.id.fl_loading_make_song);
        drawee.setController(controller);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_loading);
        // The bar runs from 0 to 10000. LoadingProgressTask is handed this fragment and posted to
        // the main handler.
        progressBar.setMax(10000);
        progressBar.setProgress(0);
        progressRunnable = new LoadingProgressTask(this);
        handler.post(progressRunnable);
        switch (loadingType){
            case 0: {
                flNormal.setVisibility(View.VISIBLE);
                flMakeSong.setVisibility(View.GONE);
            }break;
            case 1: {
                flMakeSong.setVisibility(View.VISIBLE);
                flNormal.setVisibility(View.GONE);
            }break;
        }

        textView.setText(message);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        if (loadingType==0) {
            // Type 1 already has no title from its NoTitleBar theme, so the feature is requested
            // only for type 0.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        Uri uri = new Uri.Builder()
                .scheme(UriUtil.LOCAL_RESOURCE_SCHEME) // "res"
                .path(String.valueOf(R.drawable.gif_loading_make_song))
                .build();
        // Built here because onCreateDialog runs before onCreateView, which sets this controller
        // on the drawee.
        controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true) //自动播放gif动画
                .setUri(uri)
                .build();
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message = getArguments().getString("ARGUMENTS_SHOW_MSG");
        loadingType = getArguments().getInt("LOADING_TYPE");
        // Fresco has to be initialized before onCreateDialog builds a drawee controller.
        Fresco.initialize(getContext());
        if (loadingType==1)
            setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
        // The dialog cannot be closed by back press or outside touch.
        setCancelable(false);
    }


    public static LoadingDialog newInstance(int loadingType, String msg){
        Bundle bundle = new Bundle();
        LoadingDialog dialog = new LoadingDialog();
        bundle.putString("ARGUMENTS_SHOW_MSG", msg);
        bundle.putInt("LOADING_TYPE", loadingType);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static LoadingDialog newInstance(int loadingType){
        // Uses an empty message.
        return newInstance(loadingType, "");
    }
}
