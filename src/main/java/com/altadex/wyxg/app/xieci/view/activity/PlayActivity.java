/*
 * Hosts the audition screen. It attaches itself to a ProgressPresenter, adds an AuditionFragment
 * configured from the Intent, and owns a loading dialog and an exit confirmation. showLoading and
 * hideLoading implement ViewCallback. The back key never closes the screen directly; it stops
 * playback and asks for confirmation, and music is also stopped when the activity is destroyed.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.presenter.ProgressPresenter;
import com.altadex.wyxg.app.xieci.view.fragment.AuditionFragment;
import com.altadex.wyxg.app.xieci.view.view.LoadingDialog;
import com.altadex.wyxg.lib.mvp.presenter.UI.BaseMvpActivity;
import com.altadex.wyxg.lib.mvp.presenter.UI.ViewCallback;
import com.altadex.wyxg.lib.mvp.presenter.base.BasePresenter;
import com.altadex.wyxg.lib.mvp.presenter.core.MvpPresenter;
import com.altadex.wyxg.utils.MusicPlayer;

public class PlayActivity extends BaseMvpActivity implements LoadingDialog.LoadingListener, ViewCallback {
    private LoadingDialog loadingDialog;
    private AlertDialog exitDialog;
    private String activityId = "";
    private String statusText = "0";
    private boolean isMod;

    @Override
    protected MvpPresenter createPresenter() {
        return createAuditionPresenter();
    }

    @Override
    protected Object createPresenterModel() {
        return createModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ProgressPresenter) getPresenter()).attachView(this);
        AuditionFragment fragment = AuditionFragment.newInstance();
        if (getIntent() != null) {
            // isMod defaults to true when the extra is absent. activityId becomes null if
            // activity_id is missing, replacing the empty default.
            isMod = getIntent().getBooleanExtra("isMod", true);
            activityId = getIntent().getStringExtra("activity_id");
            Bundle bundle = new Bundle();
            bundle.putBoolean("isMod", isMod);
            bundle.putString("activity_id", activityId);
            fragment.setArguments(bundle);
        }
        // After recreation the fragment manager restores the earlier fragment, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commitAllowingStateLoss();
        }
        loadingDialog = LoadingDialog.newInstance(1, "输入\"~\"可以连音啦！");
        loadingDialog.setListener(this);

        // The cancel button has no listener, so it only closes the dialog; the confirm listener is
        // given this activity.
        exitDialog = new AlertDialog.Builder(activity)
                .setPositiveButton("确定", new PlayExitDialogListener(this))
                .setNegativeButton("取消", null)
                .setMessage("确定放弃歌曲？")
                .create();

    }

    protected ProgressPresenter createAuditionPresenter() {
        return new ProgressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xieci;
    }

    protected BasePresenter createModel() {
        return null;
    }

    @Override
    public void showLoading() {
        // Adding a fragment that is already added throws, so the dialog is added only when it is
        // not attached, not showing and not being removed. commitAllowingStateLoss lets this run
        // even after state has been saved.
        if (loadingDialog != null && !loadingDialog.isAdded() && !loadingDialog.isVisible() && !loadingDialog.isRemoving()) {
            getSupportFragmentManager().beginTransaction().remove(loadingDialog).commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().add(loadingDialog, "loadingDialog").commitAllowingStateLoss();
        }

    }

    @Override
    public void hideLoading() {
        // Does not dismiss the dialog. It only lets a touch cancel it, and only while the dialog
        // is added and resumed.
        if (loadingDialog != null && loadingDialog.isAdded() && loadingDialog.isResumed()) {
            loadingDialog.setCancelOnTouch(true);
        }
    }

    @Override
    public void onBackPressed() {
        MusicPlayer.getInstance().stop();
        exitDialog.show();
    }

    @Override
    public void onFinished() {

    }

    /**
     * The user confirmed giving up the song: the audition closes.
     */
    final void recordFull() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops playback before the base class tears down, covering exits that do not go through
        // the back key.
        MusicPlayer.getInstance().stop();

        super.onDestroy();
    }
}
