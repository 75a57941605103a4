/*
 * Shows and edits the signed-in user's profile: nickname, gender, avatar, birthday, signature,
 * social accounts, address and school or company. onCreate reads the phone and third-party login
 * data from the intent and preferences, then requests the stored profile over HTTP and through
 * UserSession, whose results reach the UI thread via Runnable classes. Edits happen in popups
 * (gender menu, date dialog, text input, address wheels built from a bundled XML file) that write
 * back into the row text views. Avatar changes go pick or capture, then crop, then upload, all
 * through onActivityResult, and saveUserInfo sends every row's text to the update endpoint.
 */
package com.altadex.wyxg.app.login;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soundcloud.android.crop.Crop;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.entity.CityInfoModel;
import com.altadex.wyxg.app.login.entity.DistrictInfoModel;
import com.altadex.wyxg.app.login.entity.ProvinceInfoModel;
import com.altadex.wyxg.app.login.widget.WheelView;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.utils.BitmapUtils;
import com.altadex.wyxg.utils.ImageSaver;
import com.altadex.wyxg.utils.KeyboardUtils;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.Md5Utils;
import com.altadex.wyxg.utils.PreferenceUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class UserInfoActivity extends BaseActivity implements UserSession.SessionListener {
    @Bind(R.id.user_info_head_img) SimpleDraweeView userInfoHeadImg;
    @Bind(R.id.user_info_set_name) EditText userInfoSetName;
    @Bind(R.id.user_info_set_gender) TextView userInfoSetGender;
    @Bind(R.id.user_info_root) LinearLayout userInfoRoot;
    @Bind(R.id.user_info_save) TextView userInfoSave;
    @Bind(R.id.user_info_sheild) View sheild;
    @Bind(R.id.user_info_back) ImageView back;

    @Bind(R.id.tv_birth_userinfo) TextView tvBirthUserinfo;
    @Bind(R.id.ll_birth_userinfo) LinearLayout llBirthUserinfo;
    @Bind(R.id.tv_sign_userinfo) TextView tvSignUserinfo;
    @Bind(R.id.ll_sign_userinfo) LinearLayout llSignUserinfo;

    @Bind(R.id.tv_weibo_userinfo) TextView tvWeiboUserinfo;
    @Bind(R.id.ll_weibo_userinfo) LinearLayout llWeiboUserinfo;
    @Bind(R.id.tv_qq_userinfo) TextView tvQqUserinfo;
    @Bind(R.id.ll_qq_userinfo) LinearLayout llQqUserinfo;
    @Bind(R.id.tv_weixi_userinfo) TextView tvWeixiUserinfo;
    @Bind(R.id.ll_weixi_userinfo) LinearLayout llWeixiUserinfo;


    @Bind(R.id.tv_address_userinfo) TextView tvAddressUserinfo;
    @Bind(R.id.ll_address_userinfo) LinearLayout llAddressUserinfo;


    /**
     * Both flags mirror the preference flags of the same names at launch. The save button also
     * clears isFirst in memory, while the preference copy is cleared only in onCreate.
     */
    boolean isThird = false;
    boolean isFirst = false;
    @Bind(R.id.tv_state_userinfo) TextView tvStateUserinfo;
    @Bind(R.id.ll_state_userinfo) LinearLayout llStateUserinfo;

    /**
     * Set from the CAN_GO_BACK extra only when that extra is present; otherwise it stays false.
     */
    public boolean canGoBack;
    /**
     * Starts as display text from the intent. On the first third-party entry, 男 becomes "1" and 女
     * becomes "0", and any other value is left as is for saveUserInfo to send.
     */
    String gender = "";
    private String name = "";
    private String profileImageUrl = "";
    String phone;
    /**
     * editPopup doubles as an open flag for toggleEditPopup: while it is non-null, a row tap
     * dismisses instead of opening a new popup.
     */
    PopupWindow editPopup;


    /**
     * Server form of the birthday: the label's three dash-separated parts joined together. It
     * keeps its previous value when the label does not split into exactly three parts.
     */
    String birthday;


    /**
     * The file location the capture intent was told to write to. It survives recreation through
     * onSaveInstanceState because the 1540 branch reads it instead of the returned intent.
     */
    private Uri photoUri;
    private View rootView;
    private View pickerView;



    WheelView provinceWheel;
    WheelView cityWheel;
    WheelView countyWheel;
    private LinearLayout cancelButton;
    private LinearLayout okButton;


    PopupWindow addressPopup;

    // 地址数据
    protected ArrayList<String> provinceNames;
    /**
     * Maps each province name to its city names, and each city name to its district names, filled
     * by loadAddressData. Keys are names, so two cities sharing a name across provinces keep only
     * the districts of the later one.
     */
    protected Map<String, ArrayList<String>> provinceToCities = new HashMap<>();
    protected Map<String, ArrayList<String>> cityToDistricts = new HashMap<>();
    protected String selectedProvince;
    protected String selectedCity;
    protected String selectedDistrict;
    /**
     * Only ever written false in this class; showAddressPicker ignores taps until it is true.
     */
    protected boolean addressPickerReady = false;

    boolean userInfoLoaded = false;
    String loadedBirthday = "";
    String loadedSignature = "";
    String loadedWeibo = "";
    String loadedQq = "";
    String loadedWechat = "";
    String loadedLocation = "";
    String loadedSchoolCompany = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the views are set up so that a capture result delivered to a recreated
        // activity still finds its file.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }

        setContentView(R.layout.activity_user_info);
        // Binding must come before the intent handling below, which writes into the name, gender
        // and avatar views.
        ButterKnife.bind(this);
        rootView = findViewById(R.id.user_info_root);
        if(getIntent() != null){
            phone = getIntent().getStringExtra("phone");
            name =getIntent().getStringExtra("name");
           gender = getIntent().getStringExtra("gender");
            profileImageUrl = getIntent().getStringExtra("profile_image_url");
           // Both flags come from preferences, not the intent, and default to false when unset.
           isThird = PreferenceUtils.getBoolean(activity, "isThird", false);
           isFirst = PreferenceUtils.getBoolean(activity,"isFirst",false);
            //step1. 存储手机号
            if(!TextUtils.isEmpty(phone))
                UserSession.getInstance().profile.phone = phone;
            //step2,存储名字，性别 头像
            if(isThird){
                // isThird is consumed here so reopening the screen does not repeat the third-party
                // handling. isFirst is consumed the same way just below, so the prefill and
                // automatic save run at most once per time the flags are set.
                PreferenceUtils.putBoolean2(activity,"isThird",false);
                if(isFirst){
                    PreferenceUtils.putBoolean2(activity,"isFirst",false);
                    PreferenceUtils.getBoolean(activity,"isFirst",false);
                    if(!TextUtils.isEmpty(name)){
                        UserSession.getInstance().profile.nickname = name;
                        userInfoSetName.setText(name);
                    }
                    if(!TextUtils.isEmpty(gender)){
                        UserSession.getInstance().profile.gender = gender;
                        userInfoSetGender.setText(gender);
                        // Example: "男" becomes "1" and "女" becomes "0". The gender view keeps the
                        // original text, while the gender field holds the code that saveUserInfo
                        // sends.
                        switch (gender){
                            case "男":
                                gender = "1";
                                break;
                            case "女":
                                gender = "0";
                                break;
                        }
                    }
                    if(!TextUtils.isEmpty(profileImageUrl)){
                        UserSession.getInstance().profile.profileImageUrl = profileImageUrl;
                        userInfoHeadImg.setImageURI( Uri.parse(profileImageUrl));
                        // The avatar is shown straight from the remote URL while
                        // downloadThirdPartyImage stores a local copy separately.
                        downloadThirdPartyImage(profileImageUrl);
                    }
                    // Saves the third-party data at once, but it still goes through saveUserInfo's
                    // checks, so an empty nickname only shows a toast and nothing is sent.
                    saveUserInfo();
                }

                // isThirdParty decides below whether UserSession.fetchUser is called; third-party
                // entries skip it and rely on loadUserInfo only.
                UserSession.getInstance().profile.isThirdParty = true;//仅标记是否是第三方登陆进入
            }else{
                UserSession.getInstance().profile.isThirdParty = false;//仅标记是否是第三方登陆进入
            }

            if(getIntent().hasExtra("CAN_GO_BACK")){
                canGoBack = getIntent().getBooleanExtra("CAN_GO_BACK",false);
            }
        }

        // Falls back to the phone kept in the session when the intent supplied none.
        if(TextUtils.isEmpty(phone)){
            phone = UserSession.getInstance().profile.phone;
        }

        // The toast does not stop setup; the requests below still run with whatever value phone
        // holds.
        if(TextUtils.isEmpty(phone))Toast.makeText(activity,"尚未登陆",Toast.LENGTH_SHORT).show();

        if(!UserSession.getInstance().profile.isThirdParty){
            UserSession.fetchUser(phone,this);
        }
        back.setVisibility(View.VISIBLE);
        // Both run on every launch. loadUserInfo's reply arrives in UserInfoResponseCallback, and
        // the address picker parses its data on a separate thread.
        loadUserInfo();
        initAddressPicker();
    }

    //加载用户信息
    private void loadUserInfo() {
        // GET with the phone as its only parameter; UserInfoResponseCallback receives this
        // activity to handle the reply.
        String url = "https://service.altadex.com/core/home/data/getUser";
        OkHttpUtils.get().url(url)
                .addParams("phone",phone)
                .build()
                .execute(new UserInfoResponseCallback(this));

    }


    private void initAddressPicker() {

        pickerView =LayoutInflater.from(this).inflate(R.layout.addr_picker,null);
        provinceWheel = (WheelView) pickerView.findViewById(R.id.province);
        cityWheel = (WheelView) pickerView.findViewById(R.id.city);
        countyWheel = (WheelView) pickerView.findViewById(R.id.county);
        cancelButton = (LinearLayout) pickerView.findViewById(R.id.box_btn_cancel);
        okButton = (LinearLayout)  pickerView.findViewById(R.id.box_btn_ok);

        // A focusable, full-width popup whose height wraps the three wheels. It is built once here
        // and reused by every showAddressPicker call.
        addressPopup = new PopupWindow(pickerView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);

        // Registered once here, so it applies to every later dismissal of the picker after
        // showAddressPicker has dimmed the window.
        addressPopup.setOnDismissListener(new WindowAlphaRestoreOnDismiss(this));

        provinceWheel.setOnSelectListener(new ProvinceWheelListener(this));
        cityWheel.setOnSelectListener(new CityWheelListener(this));
        countyWheel.setOnSelectListener(new DistrictWheelListener(this));

        cancelButton.setOnClickListener(new DismissPopupClickListener(this));
        okButton.setOnClickListener(new AddressConfirmClickListener(this));


        // 加载城市数据，并初始化界面控件
        AddressLoadThread thread = new AddressLoadThread(this);
        thread.start();
    }


    /**
     * Parses province_data.xml from assets with SAX and flattens it into name lists: provinceNames
     * in file order, plus provinceToCities and cityToDistricts keyed by name. Returns true only
     * when both parsing and the full build finish. Any Throwable is printed and yields false,
     * leaving whatever the maps held before the failure.
     */
    protected boolean loadAddressData() {
        List<ProvinceInfoModel> provinceList = null;
        boolean parsedLocalFile = false;
        AssetManager asset = getAssets();
        try {
            //读取assets目录下的province_data.xml文件，使用此文件生成数据
            InputStream input = asset.open("province_data.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            AddressXmlHandler xmlp = new AddressXmlHandler();
            parser.parse(input, xmlp);
            input.close();
            // 获取解析出来的数据
            provinceList = xmlp.getProvinces();

            // Defaults the selection to the first province, its first city and that city's first
            // district, so the wheels have a starting value before the user scrolls.
            if (provinceList!=null&& !provinceList.isEmpty()) {
                selectedProvince = provinceList.get(0).getName();
                List<CityInfoModel> cityList = provinceList.get(0).getCityList();
                if (cityList!=null && !cityList.isEmpty()) {
                    selectedCity = cityList.get(0).getName();
                    List<DistrictInfoModel> districtList = cityList.get(0).getDistrictList();
                    selectedDistrict = districtList.get(0).getName();

                }

            }
            // Each call replaces provinceNames with a new list, while the two maps are reused and
            // their entries are overwritten by name.
            provinceNames =new ArrayList<String>();
            for(int i=0;i<provinceList.size();i++){

                provinceNames.add(provinceList.get(i).getName());

                List<CityInfoModel> cityList = provinceList.get(i).getCityList();
                ArrayList<String> cityNames = new ArrayList<String>();
                for (int j=0;j<cityList.size();j++) {
                    cityNames.add(cityList.get(j).getName());

                    List<DistrictInfoModel> districtList = cityList.get(j).getDistrictList();
                    ArrayList<String> districtNames = new ArrayList<String>();
                    // Each district is copied into a new DistrictInfoModel with its name and
                    // zipcode, but only the names end up in the maps.
                    DistrictInfoModel[] districtArr = new DistrictInfoModel[districtList.size()];
                    for (int k=0;k<districtList.size();k++) {
                        districtArr[k] = new DistrictInfoModel(districtList.get(k).getName(),districtList.get(k).getZipcode());
                        districtNames.add(districtArr[k].getName());

                    }
                    // Example: a city with districts A and B maps to [A, B]; a later city with the
                    // same name replaces that list.
                    cityToDistricts.put(cityNames.get(j),districtNames);

                }
                provinceToCities.put(provinceList.get(i).getName(),cityNames);
            }
            parsedLocalFile = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return parsedLocalFile;
    }


    /**
     * Shows the avatar source menu at the bottom of the root view and makes the shield view
     * visible behind it. One IdCardChooseListener handles all three items and holds the popup so
     * it can close it.
     */
    public void showPhotoChooser() {
        sheild.setVisibility(View.VISIBLE);
        LayoutInflater layoutInflater = ((Activity)activity).getLayoutInflater();
        View contentView = layoutInflater.inflate(R.layout.choose_id_card_dialog,null,false);
        TextView choose_photo = (TextView)contentView.findViewById(R.id.photo_choose_id_card);
        TextView camera = (TextView)contentView.findViewById(R.id.camera_choose_id_card);
        TextView cancel = (TextView)contentView.findViewById(R.id.popup_photo_cancel);
        // 一个自定义的布局，作为显示的内容
        final PopupWindow menuWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);

        menuWindow.setAnimationStyle(R.style.xiegePopUpwindow);
        // Setting a background drawable lets touches outside the popup and the back key dismiss it
        // on older platform versions.
        menuWindow.setBackgroundDrawable(new BitmapDrawable());
        View.OnClickListener menuItemOnClickListener = new IdCardChooseListener(this ,menuWindow);
        choose_photo.setOnClickListener(menuItemOnClickListener);
        camera.setOnClickListener(menuItemOnClickListener);
        cancel.setOnClickListener(menuItemOnClickListener);
        //显示window
        menuWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0); //设置layout在PopupWindow中显示的位置
        // Registered after showAtLocation; that order is fine because a dismissal can only happen
        // once the window is up.
        menuWindow.setOnDismissListener(new ShieldHideOnDismiss1(this));

    }

    /**
     * The request code comes from the caller. onActivityResult's 1541 branch reads the picked
     * image's URI from the returned intent's data.
     */
    final void pickImageFromGallery(int pick_image_from_gallery) {
        Intent intent = new Intent();
        // 开启Pictures画面Type设定为image
        intent.setType("image/*");
        // 使用Intent.ACTION_PICK这个Action
        intent.setAction(Intent.ACTION_PICK);


        // 取得相片后返回本画面
        startActivityForResult(intent,pick_image_from_gallery);
    }

    /**
     * Creates the target file first and records its URI in photoUri. The capture app writes to
     * EXTRA_OUTPUT, and the 1540 branch reads the image back from photoUri rather than from the
     * result intent.
     */
    final void captureImage(int capture_image_from_camera) {
        File file = ImageSaver.getInstance().createImageFile(activity);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        this.photoUri  = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,photoUri);
        // 取得相片后返回到本画面
        startActivityForResult(intent,capture_image_from_camera);
    }

    /**
     * Three stages share this method: 1540 and 1541 each decode the chosen image, save a scaled
     * copy and start the crop, and 6709 receives the crop result and uploads it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case 1540:
                if(resultCode == RESULT_OK ){
                    LogUtils.logDebug("拍照成功");
                    // The URI comes from photoUri, which captureImage set or onCreate restored,
                    // not from the result intent.
                    Uri uri = photoUri;
                        LogUtils.logDebug("get picture uri:"+uri.toString());
                        try {
                            InputStream inputStream = activity.getContentResolver().openInputStream(uri);
                            byte[] bytes = ImageSaver.getInstance().readStream(inputStream);
                            // The bytes are decoded through BitmapUtils with bounds 640 and 360
                            // and written out by ImageSaver. The crop starts from that saved path.
                            Bitmap bmp = BitmapUtils.decodeSampledBitmap(bytes, 640, 360);
                            String path = ImageSaver.getInstance().saveBitmap(activity, bmp);
                            if(1540 == requestCode){
                                cropImage(path);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                }

                break;
            // Proceeds when an intent with a data URI came back. Any exception while reading or
            // saving is printed, and the crop is not started.
            case 1541:
                if(intent != null) {
                    try {
                        Uri uri = intent.getData();
                        if(uri != null) {
                            LogUtils.logDebug("get picture uri:"+uri.toString());
                            InputStream inputStream = activity.getContentResolver().openInputStream(uri);
                            byte[] bytes = ImageSaver.getInstance().readStream(inputStream);
                            Bitmap bmp = BitmapUtils.decodeSampledBitmap(bytes, 640, 360);
                            String path = ImageSaver.getInstance().saveBitmap(activity, bmp);
                            if(1541 == requestCode){
                                cropImage(path);
                            }
                        }
                    } catch (Exception e) {
                           e.printStackTrace();
                    }
                }
                break;
            // The crop output is the cache file named in cropImage; its path goes to
            // uploadHeadImage.
            case 6709:
                if (resultCode == RESULT_OK) {
                       Uri uri = Crop.getOutput(intent);
                    String path = new File(uri.getPath()).getAbsolutePath();
                       uploadHeadImage(path);

                } else if (resultCode == 404) {
                    Throwable throwable = Crop.getError(intent);

                    Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * One handler serves all thirteen clickable views, which the binder also wires one by one. The
     * row text views are the targets the popups write into.
     */
    @OnClick({R.id.user_info_root, R.id.user_info_back, R.id.user_info_save, R.id.user_info_head_img, R.id.user_info_set_name,
             R.id.user_info_set_gender, R.id.ll_birth_userinfo,R.id.ll_sign_userinfo,
             R.id.ll_weibo_userinfo,R.id.ll_qq_userinfo,
             R.id.ll_weixi_userinfo,R.id.ll_address_userinfo,
             R.id.ll_state_userinfo
    })
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.user_info_root:
                // Tapping the background only hides the keyboard.
                KeyboardUtils.hideKeyboard(this);
                break;
            case R.id.user_info_back:
                 onBackPressed();
                break;
            case R.id.user_info_save:
                // The in-memory isFirst is cleared before a manual save.
                isFirst = false;
                saveUserInfo();
                break;
            case R.id.user_info_head_img:
                showPhotoChooser();
                break;
            case R.id.user_info_set_gender:
                showGenderPicker();
                break;
            case R.id.ll_birth_userinfo:
                showDatePicker(tvBirthUserinfo);
                break;
            case R.id.ll_sign_userinfo:
                toggleEditPopup(tvSignUserinfo, "请输入个性签名");
                break;
            case R.id.ll_weibo_userinfo:
                toggleEditPopup(tvWeiboUserinfo, "请输入微博昵称");
                break;
            case R.id.ll_qq_userinfo:
                toggleEditPopup(tvQqUserinfo, "请输入QQ");
                break;
            case R.id.ll_weixi_userinfo:
                toggleEditPopup(tvWeixiUserinfo, "请输入微信号");
                break;
            case R.id.ll_address_userinfo:
                showAddressPicker();
                break;
            case R.id.ll_state_userinfo:
                toggleEditPopup(tvStateUserinfo, "请输入学校/公司");
                break;

        }
    }
    /**
     * Dims the activity window to 40% alpha with FLAG_DIM_BEHIND and shows the prepared popup at
     * the bottom. While addressPickerReady is false, the tap does nothing.
     */
    private void showAddressPicker() {

        if(addressPickerReady){
            WindowManager.LayoutParams lp =getWindow().getAttributes();
            lp.alpha=0.4f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);

            addressPopup.setTouchable(true);
            addressPopup.setFocusable(true);
            addressPopup.setBackgroundDrawable(new BitmapDrawable());
            addressPopup.setOutsideTouchable(true);
            addressPopup.showAtLocation(rootView,Gravity.BOTTOM,0,0);

        }
    }


    /**
     * Opens on today's date, not on the current birthday label. BirthdayDateSetListener receives
     * the chosen date along with the text view to update.
     */
    private void showDatePicker(TextView tv_birth_userinfo) {
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this,new BirthdayDateSetListener(this,tv_birth_userinfo),c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private void showGenderPicker() {
        sheild.setVisibility(View.VISIBLE);
        LayoutInflater layoutInflater = ((Activity)activity).getLayoutInflater();
        View genderView = layoutInflater.inflate(R.layout.popup_gender,null,false);
        View male = genderView.findViewById(R.id.popup_gender_male);
        View female = genderView.findViewById(R.id.popup_gender_female);

        final PopupWindow popupWindow = new PopupWindow(genderView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);

        popupWindow.setAnimationStyle(R.style.xiegePopUpwindow);
        // A transparent color drawable lets the popup respond to outside touches and the back key,
        // the same role BitmapDrawable plays in the other popups.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // One listener serves male, female and cancel, and it holds the popup so it can close it
        // after a choice.
        View.OnClickListener menuItemOnClickListener = new GenderPopupClickListener(this,popupWindow);

        male.setOnClickListener(menuItemOnClickListener);
        female.setOnClickListener(menuItemOnClickListener);
        View cancel = genderView.findViewById(R.id.popup_gender_cancel);
        cancel.setOnClickListener(menuItemOnClickListener);
        //显示window
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0); //设置layout在PopupWindow中显示的位置
        popupWindow.setOnDismissListener(new ShieldHideOnDismiss2(this));
    }



    /**
     * Checks run in order: first an empty nickname, then an empty or placeholder gender, each
     * showing only a toast. Nothing is sent unless both pass, and all other rows are then sent as
     * their current label text, empty or not.
     */
    private void saveUserInfo() {
        if(TextUtils.isEmpty(userInfoSetName.getText())){
            Toast.makeText(activity,"昵称为空",Toast.LENGTH_SHORT).show();
        }else{
            if(TextUtils.isEmpty(userInfoSetGender.getText())||"请选择".equals(userInfoSetGender.getText())){
                Toast.makeText(activity,"请选择性别",Toast.LENGTH_SHORT).show();
            }else{
                String birthdayStr = tvBirthUserinfo.getText().toString();
                // Example: "1990-05-20" splits into three parts and becomes "19900520". Text
                // without exactly two dashes leaves birthday at its last value.
                String[] bir = birthdayStr.split("-");
                if(bir.length==3){
                    birthday = bir[0]+bir [1]+bir[2];
                }

                String url = "https://service.altadex.com/core/home/data/updateUser";
                // A GET with every field as a query parameter. The phone comes from the session
                // rather than the local phone field, and UpdateUserInfoCallback handles the reply.
                OkHttpUtils.get().url(url)
                        .addParams("phone", UserSession.getInstance().profile.phone)
                        .addParams("gender",""+ gender)
                        .addParams("name", userInfoSetName.getText().toString())
                        .addParams("birthday", birthday)
                        .addParams("signature", tvSignUserinfo.getText().toString())
                        .addParams("weibo", tvWeiboUserinfo.getText().toString())
                        .addParams("qq", tvQqUserinfo.getText().toString())
                        .addParams("wechat", tvWeixiUserinfo.getText().toString())
                        .addParams("location", tvAddressUserinfo.getText().toString())
                        .addParams("school_company", tvStateUserinfo.getText().toString())
                        .build()
                        .execute(new UpdateUserInfoCallback(this));
            }
        }

    }



    /**
     * Skips silently on an empty path. The destination is always the same cache file named
     * cropped, so each crop overwrites the last one.
     */
    private void cropImage(String path) {



        if(!TextUtils.isEmpty(path)){
            Uri dest = Uri.fromFile(new File(getCacheDir(),
                    "cropped"));
            // The crop is forced square and capped at 200 by 200, and start(this) delivers its
            // result to onActivityResult.
            Crop.of(Uri.fromFile(new File(path)), dest).asSquare()
                    .withMaxSize(200, 200)
                    .start(this);
        }
    }


    /**
     * Uploads only when the path is non-empty and the file exists; otherwise it returns without
     * feedback.
     */
    final void uploadHeadImage(String path) {
        if(!TextUtils.isEmpty(path)){
            File file = new File(path);
            if(file.exists()){
                String url = "https://service.altadex.com/core/home/data/uploadUserImg";
                // Multipart POST with the file under the field mFile, named from Md5Utils.md5 of
                // the phone plus .png. UploadImgCallback also receives the local path.
                OkHttpUtils.post().url(url).addFile("mFile", Md5Utils.md5(phone)+".png",file)
                        .build()
                        .execute(new UploadImgCallback(this,path));

            }

        }
    }



    /**
     * Fetches the remote avatar and has ThirdImgDownloadCallback write it under the external
     * storage root as temp_third_img.png.
     */
    private void downloadThirdPartyImage(String url) {
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new ThirdImgDownloadCallback(this,Environment.getExternalStorageDirectory().getAbsolutePath(),"temp_third_img.png"));
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the capture target across recreation; onCreate holds the matching read.
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public void onSessionReady() {

        // Session callbacks are posted with runOnUiThread so their toasts and view updates run on
        // the main thread, whichever thread UserSession calls from.
        runOnUiThread(new ServerErrorToastRunnable(this));
    }

    @Override
    public void onSessionCleared() {
        runOnUiThread(new UserNotExistToastRunnable(this));
    }

    @Override
    public void onSessionChanged(int rid, LoginUserInfo generalUserInfo) {
        // The received profile goes to UserInfoFillRunnable together with this activity.
        runOnUiThread(new UserInfoFillRunnable(this,generalUserInfo));

    }



   /**
    * Acts as a toggle on editPopup: while a popup is held it is dismissed, and a new one opens
    * only when editPopup is null.
    */
   private   void toggleEditPopup(TextView tv,String hint) {
        if(editPopup!=null){
            editPopup.dismiss();
        }else{
            showEditPopup(tv,hint);
        }

    }

    /**
     * Builds a fresh centered input popup on each call and dims the window like the address
     * picker. Input is limited by row: the QQ hint gets digits only and 14 characters, and every
     * other hint gets 30.
     */
    private void showEditPopup(final TextView tv,String hint) {

            final View popView = getLayoutInflater().inflate(R.layout.popup_userinfo, null, false);
            editPopup = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.4f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
            editPopup.setTouchable(true);
            editPopup.setFocusable(true);
            editPopup.setBackgroundDrawable(new BitmapDrawable());
            editPopup.setOutsideTouchable(true);
            editPopup.setAnimationStyle(R.style.PopAnimStyle);
            editPopup.showAtLocation(userInfoRoot, Gravity.CENTER, 0, 0);
            editPopup.update();
            final EditText et_eidt_userinfo = (EditText) popView.findViewById(R.id.et_eidt_userinfo);
            final TextView tv_edit_userinfo = (TextView) popView.findViewById(R.id.tv_edit_userinfo);
            et_eidt_userinfo.setHint(hint);

            // The hint text is the switch, so the QQ case relies on an exact match with the string
            // passed from onClick.
            if(TextUtils.equals("请输入QQ",hint)){
                tv_edit_userinfo.setText("(0/14)");
                et_eidt_userinfo.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_eidt_userinfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
            }else{
                tv_edit_userinfo.setText("(0/30)");
                et_eidt_userinfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            }

            // TextLengthWatcher receives the counter view and the hint, the same inputs used above
            // to choose between 14 and 30.
            et_eidt_userinfo.addTextChangedListener(new TextLengthWatcher(this,tv_edit_userinfo,hint));
            final LinearLayout ll_ok_userinfo = (LinearLayout) popView.findViewById(R.id.ll_ok_userinfo);
            // The confirm button receives the target row view and the input field, and
            // PopupDismissResetListener is attached for when the popup closes.
            ll_ok_userinfo.setOnClickListener(new PopupInputConfirmListener(this, tv, et_eidt_userinfo));
            editPopup.setOnDismissListener(new PopupDismissResetListener(this));

    }




}
