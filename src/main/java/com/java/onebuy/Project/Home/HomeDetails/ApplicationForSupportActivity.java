/*
 * Collects a support application: contact fields, a support type and a chosen star, then submits
 * them through SupportCreatePresenter. Three type buttons set type to "1", "2" or "3" and call
 * changeUi to highlight the chosen button; the fourth button only highlights itself and tries to
 * open a QQ chat. Tapping the add image starts ApplicationForSearchActivity for a result, and
 * onActivityResult stores the returned star id and shows its avatar in that image. Send reads all
 * fields at that moment and passes them with type and star_id; replies from the presenter are
 * shown as toasts. The fields type and star_id are the state shared between the buttons, the
 * result callback and the send action.
 */
package com.java.onebuy.Project.Home.HomeDetails;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Project.Home.Interface.SupportCreateInfo;
import com.java.onebuy.Http.Project.Home.Presenter.SupportCreatePresenter;
import com.java.onebuy.R;

public class ApplicationForSupportActivity extends BaseTitleAct implements SupportCreateInfo, View.OnClickListener{
    private TextView            kjp_tv;
    private TextView            gy_tv;
    private TextView            led_tv;
    private TextView            qt_tv;
    private EditText            application_wb;
    private EditText            application_name;
    private EditText            application_phone;
    private EditText            application_qq;
    private EditText            application_wx;
    private ImageView           app_add_iv;
    private TextView            send;
    /**
     * Defaults to "1" so a form sent without touching the type buttons is submitted with the first
     * type, which changeUi(1) highlights.
     */
    private String type = "1";
    private String img_src;
    /**
     * Set only in onActivityResult; stays null until a star has been picked.
     */
    private String star_id;
    private SupportCreatePresenter createPresenter;

    @Override
    public int getContentViewID() {
        return R.layout.application_for_support_layout;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("应援申请");
        application_name = findViewById(R.id.application_name);
        application_phone = findViewById(R.id.application_phone);
        application_wb = findViewById(R.id.application_wb);
        application_qq = findViewById(R.id.application_qq);
        application_wx = findViewById(R.id.application_wx);

        kjp_tv = findViewById(R.id.kjp_tv);
        kjp_tv.setOnClickListener(this);
        gy_tv = findViewById(R.id.gy_tv);
        gy_tv.setOnClickListener(this);
        led_tv = findViewById(R.id.led_tv);
        led_tv.setOnClickListener(this);
        qt_tv = findViewById(R.id.qt_tv);
        qt_tv.setOnClickListener(this);
        app_add_iv = findViewById(R.id.app_add_iv);
        app_add_iv.setOnClickListener(this);
        send = findViewById(R.id.send);
        send.setOnClickListener(this);
        createPresenter = new SupportCreatePresenter(this);
        createPresenter.attachState(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.kjp_tv:
                // The highlight index and the type value match for the first three buttons: 1 with
                // "1", 2 with "2", 3 with "3".
                changeUi(1);
                type = "1";
                break;
            case R.id.led_tv:
                changeUi(3);
                type = "3";
                break;
            case R.id.gy_tv:
                changeUi(2);
                type = "2";
                break;
            case R.id.qt_tv:
                // Highlights the fourth button but leaves type unchanged, so the previously chosen
                // type is what gets sent.
                changeUi(4);
                try {
                    // Checks for the QQ package before firing the chat intent; when it is absent
                    // only a toast is shown.
                    boolean installed = checkApkExist(this, "com.tencent.mobileqq");
                    if (installed) {
                        String url2 = "mqqwpa://im/chat?chat_type=wpa&uin=1234567890&version=1";//uin是发送过去的qq号码
                        startActivity(new   Intent("android.intent.action.VIEW",   Uri.parse(url2)));
                    } else {
                        Toast.makeText(this, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    showToast("未安装手Q或安装的版本不支持");
                }
                break;
            case R.id.app_add_iv:
                Intent intent = new Intent(this, ApplicationForSearchActivity.class);
                // Request code 3 is the one onActivityResult matches against.
                startActivityForResult(intent, 3);
                break;
            case R.id.send:
                // Values are sent as typed with no checks here; star_id is null if no star was
                // picked via the add image.
                createPresenter.request(application_wb.getText().toString(), application_name.getText().toString(),
                        application_phone.getText().toString(), application_qq.getText().toString(), application_wx.getText().toString(), type, star_id);
                break;
                default:
                    break;
        }
    }

    /**
     * Maps index 1 to kjp_tv, 2 to gy_tv, 3 to led_tv and 4 to qt_tv; the chosen view gets
     * tx_blue_radius and white text, the other three square_focus_line and main_color_new, and any
     * other index changes nothing.
     */
    private void changeUi(int index) {
        if (index == 1) {
            kjp_tv.setBackground(getResources().getDrawable(R.drawable.tx_blue_radius));
            kjp_tv.setTextColor(getResources().getColor(R.color.white));
            gy_tv.setBackground(getResources().getDrawable(R.drawable.square_focus_line));
            gy_tv.setTextColor(getResources().getColor(R.color.main_color_new));
            led_tv.setBackground(getResources().getDrawable(R.drawable.square_focus_line));
            led_tv.setTextColor(getResources().getColor(R.color.main_color_new));
            qt_tv.setBackground(getResources().getDrawable(R.drawable.square_focus_line));
            qt_tv.setTextColor(getResources().getColor(R.color.main_color_new));
        }else if (index == 2) {
            kjp_tv.setBackground(getResources().getDrawable(R.drawable.square_focus_line));
            kjp_tv.setTextColor(getResources().getColor(R.color.main_color_new));
            gy_tv.setBackground(getResources().getDrawable(R.drawable.tx_blue_radius));
            gy_tv.setTextColor(getResources().getColor(R.color.white));
            led_tv.setBackground(getResources().getDrawable(R.drawable.square_focus_line));
            led_tv.setTextColor(getResources().getColor(R.color.main_color_new));
            qt_tv.setBackground(getResources().getDrawable(R.drawable.square_focus_line));
            qt_tv.setTextColor(getResources().getColor(R.color.main_color_new));
        }else if (index == 3) {
            kjp_tv.setBackground(getResources().getDrawable(R.drawable.square_focus_line));
            kjp_tv.setTextColor(getResources().getColor(R.color.main_color_new));
            gy_tv.setBackground(getResources().getDrawable(R.drawable.square_focus_line));
            gy_tv.setTextColor(getResources().getColor(R.color.main_color_new));
            led_tv.setBackground(getResources().getDrawable(R.drawable.tx_blue_radius));
            led_tv.setTextColor(getResources().getColor(R.color.white));
            qt_tv.setBackground(getResources().getDrawable(R.drawable.square_focus_line));
            qt_tv.setTextColor(getResources().getColor(R.color.main_color_new));
        }else if (index == 4) {
            kjp_tv.setBackground(getResources().getDrawable(R.drawable.square_focus_line));
            kjp_tv.setTextColor(getResources().getColor(R.color.main_color_new));
            gy_tv.setBackground(getResources().getDrawable(R.drawable.square_focus_line));
            gy_tv.setTextColor(getResources().getColor(R.color.main_color_new));
            led_tv.setBackground(getResources().getDrawable(R.drawable.square_focus_line));
            led_tv.setTextColor(getResources().getColor(R.color.main_color_new));
            qt_tv.setBackground(getResources().getDrawable(R.drawable.tx_blue_radius));
            qt_tv.setTextColor(getResources().getColor(R.color.white));
        }
    }

    public boolean checkApkExist(Context context, String packageName) {
        // A null or empty package name returns false without asking the PackageManager.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // Success of the lookup means installed; NameNotFoundException is the only outcome
            // treated as not installed.
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 3; a back press from the search screen leaves data without these
        // extras and the result code differs, so nothing is read in that case.
        if (requestCode == 3 && resultCode == 3) {
            star_id = data.getStringExtra("star_id");
            img_src = data.getStringExtra("img_src");
            // Replaces the add icon with the picked star's avatar, giving the user visible
            // confirmation of the choice.
            LoadImageByGlide.loadUriHead(this, img_src, app_add_iv);
        }
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }


    @Override
    public void getSupportCreateMsg(String msg) {
        // The server's message is shown whatever it reports; the form is neither cleared nor
        // closed here.
        showToast(msg);
    }
}
