/*
 * Login screen with three sign-in routes. The first sends phone and password through
 * LoginPresenterImpl. The second is one-tap login: PhoneNumberAuthHelper obtains a token, which is
 * passed to impl.requestFast. The third is QQ, SINA or WEIXIN authorization through UMShareAPI,
 * whose user data goes to ThirdLoginPresenterImpl together with the ftoken received through
 * getFtoken. initViews creates and attaches the presenters before findView and setViews, because
 * setViews already calls oimpl.request and builds the token listener that uses impl. A small
 * runtime-permission helper keeps pending callbacks in a SparseArray keyed by request code until
 * onRequestPermissionsResult delivers the outcome.
 */
package com.java.onebuy.Project.Login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.CustomView.ClearEditText;
import com.java.onebuy.CustomView.RedPackageDialog;
import com.java.onebuy.Http.Project.Login.Interface.LoginInfo;
import com.java.onebuy.Http.Project.Login.Interface.OtherLoginInfo;
import com.java.onebuy.Http.Project.Login.Interface.ThirdLoginInfo;
import com.java.onebuy.Http.Project.Login.Presenter.LoginPresenterImpl;
import com.java.onebuy.Http.Project.Login.Presenter.OtherLoginPresenterImpl;
import com.java.onebuy.Http.Project.Login.Presenter.ThirdLoginPresenterImpl;
import com.java.onebuy.Manager.ActManager;
import com.java.onebuy.Manager.ClickManager;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.InitResult;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Map;

public class LoginAct extends BaseTitleAct implements LoginInfo, OtherLoginInfo, ThirdLoginInfo, TextWatcher, View.OnClickListener {
    private ClearEditText phone, password;
    private Button login, fast_login;
    private TextView forget;
    private RedPackageDialog dialog;
    private String ph;
    private String pwd;
    private LoginPresenterImpl impl;
    private OtherLoginPresenterImpl oimpl;
    private AutoLinearLayout qq, wx, sina;
    private CheckBox remember_cb;
    private static final String TAG = "LoginAct";
    private ThirdLoginPresenterImpl timpl;
    /**
     * Platform code sent with a third-party login: "1" for WEIXIN, "2" for QQ, "3" for SINA, as
     * set in onClick.
     */
    private String platNo = "";
    /*阿里云一键登录相关*/
    private String fast_token;//本参数即为免密登录获取的token
    private PhoneNumberAuthHelper mAlicomAuthHelper;
    /**
     * Result of checkAuthEnvEnable. It stays null until READ_PHONE_STATE is held, and for good if
     * that permission is denied.
     */
    private InitResult mAutCheckResult;
    /**
     * Set through getFtoken and forwarded with the third-party login request in loginOther; null
     * until that callback has run.
     */
    private String ftoken;

    @Override
    public int getContentViewID () {
        return R.layout.activity_login;
    }

    @Override
    public void initViews () {
        // Registers this activity's tag with ActManager's list of login activities.
        ActManager.newInstance().addLoginActs(tag);
        // Phone number passed in by the caller; when it is absent, setViews falls back to the one
        // stored by PersonalInfo.
        ph = getIntent().getStringExtra("iphone");
        impl = new LoginPresenterImpl(this);
        impl.attachState(this);
        oimpl = new OtherLoginPresenterImpl(this);
        oimpl.attachState(this);
        dialog = new RedPackageDialog(this);
        timpl = new ThirdLoginPresenterImpl(this);
        timpl.attachState(this);
        // setType reads the launching intent, and its result receives the dialog that
        // showRedPackage later shows, so the dialog must be created before this line.
        impl.setType(getIntent()).attachRedPackage(dialog);
        // findView must run before setViews, which reads and fills the widgets looked up there.
        findView();
        setViews();
    }

    @Override
    protected void callbackOnClickNavigationAction(View v) {
        super.callbackOnClickNavigationAction(v);
        // Sends 0 to ClickManager before closing, the same notification dispatchKeyEvent sends on
        // Back.
        ClickManager.newInstance().notifyData(0);
        this.finish();
    }

    @Override
    protected void callbackOnClickRight(View v) {
        super.callbackOnClickRight(v);
        startActivity(RegisterPWDAct.class);
    }

    void findView () {
        phone = (ClearEditText) findViewById(R.id.user_name);
        password = (ClearEditText) findViewById(R.id.pwd);
        login = (Button) findViewById(R.id.loginBtn);
        fast_login = (Button) findViewById(R.id.fast_login);
        qq = (AutoLinearLayout) findViewById(R.id.qq);
        wx = (AutoLinearLayout) findViewById(R.id.wx);
        sina = (AutoLinearLayout) findViewById(R.id.sina);
        forget = (TextView) findViewById(R.id.forget_secret);
        remember_cb = (CheckBox) findViewById(R.id.remember_cb);

        remember_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                remember_cb.isChecked();
            }
        });

        remember_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged (CompoundButton compoundButton, boolean b) {
                //b是否为check设置
                if (b) {
                    remember_cb.setChecked(true);
                } else {
                    remember_cb.setChecked(false);
                }
            }
        });
    }

    void setViews () {
        setToolbarTitleTv("登录");
        setToolbarRightTv("注册");
        // Prefill order: a phone number from the intent wins over the saved one. pwd has not been
        // assigned yet at this point, so the saved password from returnPWD is used.
        if (isNull(ph)) {
            ph = PersonalInfo.returnSp(this);
        }
        phone.setText(ph);
        if (isNull(pwd)) {
            pwd = PersonalInfo.returnPWD(this);
        }
        password.setText(pwd);

        // Same yellow/grey colouring as afterTextChanged, applied once here because the setText
        // calls above happen before the text watchers are registered and so do not trigger it.
        if (phone.getText().toString().trim().length() > 0 && password.getText().toString().trim().length() > 0) {
            login.setBackgroundResource(R.color.person_yellow);
        } else {
            login.setBackgroundResource(R.color.gray_button);
        }

        /*统一点击事件*/
        qq.setOnClickListener(this);
        wx.setOnClickListener(this);
        sina.setOnClickListener(this);
        login.setOnClickListener(this);
        fast_login.setOnClickListener(this);
        phone.addTextChangedListener(this);
        password.addTextChangedListener(this);
        forget.setOnClickListener(this);
        // Makes UMShareAPI authorize again each time getPlatformInfo fetches user info.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        // Runs on creation; onRestart repeats the same request when the screen comes back from the
        // stopped state.
        oimpl.request();

        // Built before getInstance below, which receives it. Widget and toast work is wrapped in
        // runOnUiThread because the token callbacks may arrive off the UI thread.
        mTokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess (final String s) {
                fast_token = s;
                // The one-tap token goes straight to the login presenter; then the button is
                // re-enabled and the auth page is closed on the UI thread.
                impl.requestFast(fast_token);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run () {
                        fast_login.setClickable(true);
                        mAlicomAuthHelper.quitAuthActivity();
                    }
                });
            }

            @Override
            public void onTokenFailed (final String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run () {
                        // Exact string match on the SDK message: only this text gets the hint to
                        // turn on mobile data, and every other failure gets the generic toast.
                        if (s.equals("TokenFailedRet: mobile network close!")) {
                            showToast("一键登录需移动蜂窝数据支持，请打开相应操作！");
                        } else {
                            showToast("一键登录授权失败，请检查！");
                        }
                        fast_login.setClickable(true);
                        mAlicomAuthHelper.quitAuthActivity();
                    }
                });
            }
        };
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(LoginAct.this, mTokenListener);
        //设置调试模式，及加载授权页前的预检查
        mAlicomAuthHelper.setDebugMode(true);
        // Without READ_PHONE_STATE, the environment check waits for the permission request to
        // succeed; on denial only a toast is shown.
        if (ActivityCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                @Override
                public void onPermissionGranted (boolean always) {
                    mAutCheckResult = mAlicomAuthHelper.checkAuthEnvEnable();
                }

                @Override
                public void onPermissionDenied (boolean always) {
                    Toast.makeText(LoginAct.this, "请允许相关权限", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            mAutCheckResult = mAlicomAuthHelper.checkAuthEnvEnable();
        }
        //输入授权页的参数信息，初始化授权页
        mAlicomAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()

                .setAppPrivacyOne("自定义协议", "https://www.aliyun.com/product/dypns") //隐私条款1

                .setLogoImgPath("ic_launcher")   //授权页logo替换
                .setPrivacyState(true) //隐私栏选择框默认选中
                .setCheckboxHidden(true)//隐藏隐私栏的选择框

                .create());
    }

    /**
     * If every permission is already held, the callback is granted at once. On API 23+ the
     * callback is stored under the current request code, which is then incremented, so consecutive
     * requests use codes 0, 1, 2… and are resolved independently. Below API 23 the callback is
     * told the permissions were denied.
     */
    protected void requestPermission (String[] permissions, PermissionCallback callback) {
        boolean granted = true;
        for (String per : permissions) {
            if (ContextCompat.checkSelfPermission(this, per) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        // A null callback fails this test even when all permissions are held, so on API 23+ the
        // permissions are still requested.
        if (granted && callback != null) {
            callback.onPermissionGranted(false);
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                if (mPerMissionCallbackCache == null) {
                    mPerMissionCallbackCache = new SparseArray<>();
                }
                mPerMissionCallbackCache.put(mCurrentPermissionRequestCode, callback);
                requestPermissions(permissions, mCurrentPermissionRequestCode++);
            } else {
                if (callback != null) {
                    callback.onPermissionDenied(false);
                }
            }
        }
    }

    /**
     * Listener given to PhoneNumberAuthHelper.getInstance; it receives the outcome of
     * getLoginToken.
     */
    private TokenResultListener mTokenListener;

    @Override
    public void showNotice (String msg) {
        showToast(msg);
    }

    @Override
    public void getFtoken (String token) {
        ftoken = token;
    }

    /**
     * When the box is checked, the trimmed password is stored through PersonalInfo.getPWD;
     * otherwise an empty string is stored. setViews reads the value back through returnPWD on the
     * next launch.
     */
    @Override
    public void remeberMsg (int type) {
        if (remember_cb.isChecked()) {
            PersonalInfo.getPWD(this, password.getText().toString().trim());
        } else {
            PersonalInfo.getPWD(this, "");
        }

    }

    /**
     * Next permission request code; starts at 0 and goes up by one with each request on API 23+.
     */
    private int mCurrentPermissionRequestCode = 0;
    private SparseArray<PermissionCallback> mPerMissionCallbackCache;

    /**
     * Result callbacks for requestPermission; every call in this class passes false for always.
     */
    public interface PermissionCallback {
        void onPermissionGranted (boolean always);

        void onPermissionDenied (boolean always);
    }

    @Override
    public void onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mPerMissionCallbackCache == null) {
            return;
        }
        PermissionCallback callback = mPerMissionCallbackCache.get(requestCode);
        mPerMissionCallbackCache.remove(requestCode);
        if (callback == null) {
            return;
        }
        // An empty result array counts as denied, which happens when the request is interrupted.
        // Otherwise every entry must be PERMISSION_GRANTED.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.onPermissionGranted(false);
        } else {
            callback.onPermissionDenied(false);
        }
    }

    /*第一次登录弹出红包*/
    @Override
    public void showRedPackage (final String tips) {
        // Calls spProgress, ending the wait begun by swProgress, then shows the dialog on the UI
        // thread because presenter callbacks may come from another thread.
        spProgress();
        runOnUiThread(new Runnable() {
            @Override
            public void run () {
                dialog.setTitle("恭喜您获得首次登录大礼包!" + tips)
                        .showDialog();
            }
        });
    }

    @Override
    public void showJiG () {
        spProgress();
        impl.onRest();
    }

    @Override
    public void showTips (String msg) {
        showToast(msg);
    }

    @Override
    public void onSuccess (Object obj) {

    }

    @Override
    public void onError () {

    }

    @Override
    public void onLoading () {

    }

    @Override
    public void onClick (View view) {
        switch (view.getId()) {
            case R.id.fast_login:
                // Stays unclickable until onTokenSuccess or onTokenFailed re-enables it, which
                // blocks a second token request while one is pending.
                fast_login.setClickable(false);
                /***************个性化初始化开始***************/
                AuthRegisterViewConfig config = new AuthRegisterViewConfig.Builder()
                        .setRootViewId(0)
                        .setCustomInterface(new CustomInterface() {
                            @Override
                            public void onClick (Context context) {

                            }
                        }).build();
                // Registers a custom view config under the key my_tv, with root view id 0 and an
                // empty click handler, before the token is requested.
                mAlicomAuthHelper.addAuthRegistViewConfig("my_tv", config);

                // The outcome is delivered to mTokenListener, not returned here.
                mAlicomAuthHelper.getLoginToken(5000);
                break;
            case R.id.forget_secret:
                startActivity(ResetSecretAct.class);
                // Closes the login screen after opening the reset screen, so Back from there does
                // not return here.
                finish();
                break;
            case R.id.loginBtn:
                l();
                break;
            case R.id.qq://qq登录
                // All three platform buttons are disabled; only the onError and onCancel callbacks
                // in loginOther enable them again.
                qq.setClickable(false);
                wx.setClickable(false);
                sina.setClickable(false);
                platNo = "2";
                swProgress();
                loginOther(platNo, SHARE_MEDIA.QQ);
                break;
            case R.id.sina://新浪登录
                qq.setClickable(false);
                wx.setClickable(false);
                sina.setClickable(false);
                platNo = "3";
                swProgress();
                loginOther(platNo, SHARE_MEDIA.SINA);
                break;
            case R.id.wx://微信登录
                qq.setClickable(false);
                wx.setClickable(false);
                sina.setClickable(false);
                platNo = "1";
                swProgress();
                loginOther(platNo, SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent (KeyEvent event) {
        // Only the first ACTION_DOWN of Back notifies ClickManager, and repeats and ACTION_UP are
        // skipped. The event is still passed to the base class, so Back behaves normally.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            ClickManager.newInstance().notifyData(0);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy () {
        // Releases the auth helper before the base teardown and the login presenter after it.
        mAlicomAuthHelper.onDestroy();
        super.onDestroy();
        impl.onDestroy();
    }

    void l() {
        String uname = phone.getText().toString().trim();
        String passward = password.getText().toString().trim();
        // Sends the trimmed phone and password, with the last two arguments empty.
        impl.request(uname, passward, "", "");
    }

    @Override
    public void beforeTextChanged (CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged (CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged (Editable editable) {
        String uname = phone.getText().toString().trim();
        String passward = password.getText().toString().trim();
        // Yellow when both fields hold non-blank text, grey otherwise. For example, a password of
        // three spaces trims to length 0 and keeps the button grey.
        if (uname.length() > 0 && passward.length() > 0) {
            login.setBackgroundResource(R.color.person_yellow);
        } else {
            login.setBackgroundResource(R.color.gray_button);
        }
    }

    @Override
    protected void onRestart () {
        super.onRestart();
        oimpl.request();
    }

    public void loginOther (final String platNo, SHARE_MEDIA media) {
        // Also stored in the field; the auth callback below uses the final parameter.
        this.platNo = platNo;
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        umShareAPI.getPlatformInfo(this, media, new UMAuthListener() {
            @Override
            public void onStart (SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete (SHARE_MEDIA plat, int action, Map<String, String> data) {
                // Forwards the uid, name and iconurl entries with platNo and the current ftoken; a
                // key absent from the map is passed as null.
                timpl.request(data.get("uid"), data.get("name"), platNo, data.get("iconurl"), ftoken);
            }

            @Override
            public void onError (SHARE_MEDIA plat, int action, Throwable t) {
                System.out.println("请求后的数据：授权出错");
                spProgress();
                qq.setClickable(true);
                wx.setClickable(true);
                sina.setClickable(true);
            }

            @Override
            public void onCancel (SHARE_MEDIA plat, int action) {
                System.out.println("请求后的数据：授权取消");
                spProgress();
                qq.setClickable(true);
                wx.setClickable(true);
                sina.setClickable(true);
            }
        });
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so it can complete the platform authorization started
        // in loginOther.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
