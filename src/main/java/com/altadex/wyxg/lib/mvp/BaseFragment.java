/*
 * Base fragment that reports page start and end to Umeng analytics, hides the soft keyboard on
 * resume and keeps a Handler for posting work. It saves whether it is hidden. When it is recreated
 * from saved state, a fragment transaction hides or shows it again to match.
 */
package com.altadex.wyxg.lib.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.umeng.analytics.MobclickAgent;
import com.altadex.wyxg.utils.KeyboardUtils;

public class BaseFragment extends Fragment{
    /**
     * onCreate replaces this with a Handler on the application's main looper. Until then it uses
     * the looper of the thread that built the fragment.
     */
    public Handler handler = new Handler();
    private boolean pageStatEnabled = true;
    private String pageName;
    public Activity hostActivity;
    /**
     * Holds the same object as hostActivity; both are set in onAttach.
     */
    public Activity context;

    /*
     * 构造
     */
    public BaseFragment() {
        super();
        pageName = this.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(BaseApplication.instance.getMainLooper());

        // This runs only on recreation. The flag comes from onSaveInstanceState below, and a
        // missing key reads as false, so the fragment is then shown.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean("STATE_SAVE_IS_HIDDEN");

            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.hostActivity = activity;
        this.context = activity;
    }
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            KeyboardUtils.hideKeyboard(getActivity());
        }
        if (this.pageStatEnabled) {
            MobclickAgent.onPageStart(this.pageName);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.pageStatEnabled) {
            MobclickAgent.onPageEnd(this.pageName);
        }
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void postRunnable(Runnable runnable) {
        if (handler != null) {
            handler.post(runnable);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adds a fixed entry so the saved bundle is never empty.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        outState.putBoolean("STATE_SAVE_IS_HIDDEN", isHidden());
        super.onSaveInstanceState(outState);
    }
}
