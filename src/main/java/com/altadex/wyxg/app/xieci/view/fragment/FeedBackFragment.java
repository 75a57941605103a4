/*
 * Shows a feedback form with a content box, a contact box and a submit button, under a drawer
 * header whose left icon toggles the drawer. Views arrive through FeedBackFragment$$ViewBinder.
 * onViewCreated then sets up the header, attaches focus, text, layout and selection listeners, and
 * compiles the contact pattern. Tapping submit starts a FeedbackSendThread only when both boxes
 * hold text. buildDeviceInfo collects model, OS, app version, channel and screen size into a JSON
 * string, and uses truncate to shorten long device names.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.model.ApiException;
import com.altadex.wyxg.lib.mvp.BaseApplication;
import com.altadex.wyxg.lib.mvp.presenter.UI.BaseMvpFragment;
import com.altadex.wyxg.lib.mvp.presenter.base.BasePresenter;
import com.altadex.wyxg.utils.AppInfoUtils;
import com.altadex.wyxg.utils.KeyboardUtils;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class FeedBackFragment extends BaseMvpFragment{
    @Bind(R.id.drawer_title)
    TextView drawerTitle;
    @Bind(R.id.drawer_left_menu)
    ImageView drawerLeftMenu;
    @Bind(R.id.drawer_right_menu)
    TextView drawerRightMenu;
    @Bind(R.id.header_root)
    RelativeLayout headerRoot;
    @Bind(R.id.feedback_content)
    EditText feedbackContent;
    @Bind(R.id.input_number)
    EditText inputNumber;
    @Bind(R.id.submit_feedback)
    Button submitFeedback;
    @Bind(R.id.feed_back_root_view)
    View rootView;

    /**
     * Compiled in onViewCreated, so it stays null until the view exists.
     */
    Pattern validationPattern;

    AtomicBoolean submitting = new AtomicBoolean(false);

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected Object createModel() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feed_back;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every call below dereferences the bound fields, so binding must have filled them before
        // this method runs.
        drawerRightMenu.setVisibility(View.GONE);
        drawerTitle.setText("意见反馈");
        bindFocusListener(feedbackContent);
        bindFocusListener(inputNumber);

        inputNumber.addTextChangedListener(new InputNumberTextWatcher(this));

        feedbackContent.addTextChangedListener(new FeedbackContentTextWatcher(this));

        // Matches either an e-mail address or an 11-digit phone number
        validationPattern = Pattern.compile("([\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?)|" +
                "(^[1-9]\\d{10}$)");

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
        inputNumber.setCustomSelectionActionModeCallback(new InputNumberSelectionCallback(this));
        feedbackContent.setCustomSelectionActionModeCallback(new FeedbackContentSelectionCallback(this));
    }

    @OnClick({R.id.drawer_left_menu, R.id.feedback_content, R.id.input_number, R.id.submit_feedback})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.drawer_left_menu:
                // Posts the toggle event and then the enable event, then hides the soft keyboard
                // through the host activity.
                EventBus.getDefault().post(new ApiException("EVENT_TYPE_TOGGLE_DRAWER"));
                EventBus.getDefault().post(new ApiException("EVENT_TYPE_ENABLE_DRAWER"));
                KeyboardUtils.hideKeyboard(getActivity());
                break;
            case R.id.submit_feedback:
                // TextUtils.isEmpty treats both null and zero-length text as empty, so a blank box
                // in either field makes the tap do nothing, while text made only of spaces still
                // passes. Clicks on feedback_content and input_number also reach this switch but
                // match no case.
                if(!TextUtils.isEmpty(feedbackContent.getText()) && !TextUtils.isEmpty(inputNumber.getText())){
                    new FeedbackSendThread(this).start();
                }
                break;
        }
    }

    public static FeedBackFragment newInstance(){
        Bundle args = new Bundle();
        FeedBackFragment fragment = new FeedBackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindFocusListener(EditText view) {
        view.setOnFocusChangeListener(new HintFocusListener(this));
    }
    /**
     * Only clickability changes; the button's enabled state and look stay as they are.
     */
    void setSubmitEnabled(boolean enabled) {
        if(enabled){
            submitFeedback.setClickable(true);
        }else{
            submitFeedback.setClickable(false);
        }

    }

    /**
     * Returns a compact JSON string, for example os as "MODEL,SDK_INT,RELEASE" and resolu as
     * height*width such as 1920*1080. Any exception while building it yields an empty string.
     */
    public String buildDeviceInfo() {
        String carrierInfoJson = null;
        try {
            DisplayMetrics metrics = null;
            JSONObject osInfoJsonObject = new JSONObject();
            osInfoJsonObject.put("os", Build.MODEL + "," + Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE);
            osInfoJsonObject.put("apv", AppInfoUtils.getVersionName());
            osInfoJsonObject.put("apb", AppInfoUtils.getVersionCodeText());
            osInfoJsonObject.put("channel", AppInfoUtils.getChannelName());
            osInfoJsonObject.put("machineType", truncate(Build.MODEL, 12));
            // Only the manufacturer is cut to 12 characters here. The model is appended in full,
            // unlike machineType above.
            osInfoJsonObject.put("deivce", truncate(Build.MANUFACTURER, 12) + "_" + Build.MODEL);
            metrics = BaseApplication.getInstance().getResources()
                    .getDisplayMetrics();
            osInfoJsonObject.put("resolu", metrics.heightPixels + "*" + metrics.widthPixels);
            carrierInfoJson = osInfoJsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            carrierInfoJson = "";
        }
        return carrierInfoJson;
    }
    /**
     * Returns the first truncateLength characters when the string is longer, otherwise the input
     * itself, including null; e.g. "ABCDEFGHIJKLMNOP" (16 characters) with 12 becomes
     * "ABCDEFGHIJKL".
     */
    private static String truncate(String string, int truncateLength) {
        String validString = string;
        try {
            if (string != null && string.length() > truncateLength) {
                validString = string.substring(0, truncateLength);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return validString;
    }
}
