/*
 * Runs as a bottom-sheet activity that shows the user's default address and submits it for one of
 * two order types. The type is chosen by whether a "zlid" extra was passed. onCreate reads the
 * extras and builds three presenters in setView. requstData then asks the address presenter, whose
 * showMessage callback fills the address views and backAdressid. Tapping the address sends it
 * through the KJ or ZL presenter, and their showAdressStr callbacks open the matching details
 * screen and finish this one. The change link opens MineAddressAct for a result, and a returned
 * address id triggers a new address request.
 */
package com.java.onebuy.Project.Dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.java.onebuy.Adapter.NewShop.KJDialogAdapter;
import com.java.onebuy.Http.Data.Response.Person.LkAddressModel;
import com.java.onebuy.Http.Project.OneShop.Interface.KJSendAdressInfo;
import com.java.onebuy.Http.Project.OneShop.Interface.ZLSendAdressInfo;
import com.java.onebuy.Http.Project.OneShop.Presenter.KJSendAdressPresenterImpl;
import com.java.onebuy.Http.Project.OneShop.Presenter.ZLSendAdressPresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.LkAddressInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.LkAddressPresenterImpl;
import com.java.onebuy.Project.DialogActivity;
import com.java.onebuy.Project.Mall.ShopsBannerAct.KjShopsDetailsAct;
import com.java.onebuy.Project.Mall.ShopsBannerAct.ZlmdShopsDetailsAct;
import com.java.onebuy.Project.Person.Mine.MineAddressAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class ChoseAdress_Dialog extends DialogActivity implements View.OnClickListener,
        LkAddressInfo,KJSendAdressInfo,ZLSendAdressInfo {
    private ImageView  adress_choseico,adress_nocheckico,backico;
    private RecyclerView adresstxt;
    /**
     * backAdressid holds the id of the address currently shown. It stays null until showMessage or
     * onActivityResult sets it, and it is the value every send request and returned intent
     * carries.
     */
    private String zl_id,backAdressid,good_id;
    private KJDialogAdapter kjDialogAdapter;
    private List<LkAddressModel.DataBean> lists=new ArrayList<>();

    private RelativeLayout alladress;
    private LinearLayout adress_details;
    private Toast toast;
    private Context context;
    private View v;
    private LkAddressPresenterImpl limps;
    private KJSendAdressPresenterImpl simp;
    private ZLSendAdressPresenterImpl zlimpl;
    private TextView adress_name,adress_text,change_adress;
    private Intent intent;
    public static final int RESULT_SUCCESS = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(true);
        Window win = this.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.DialogStyle);
        setContentView(R.layout.choseadress_dialog);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // Height is half the display and width is the full display. On a 1080x1920 screen the
        // sheet is 1080 by 960 pixels, anchored to the bottom.
        wl.height = (int) (display.getHeight() * 0.5);
        wl.width = (int) (display.getWidth() * 1.0);
        getWindow().setAttributes(wl);
        // setView must run before requstData, because it creates limps, which requstData
        // dereferences.
        setView();
        requstData();
        initAdapter();
    }

    /**
     * The answer arrives later through showMessage, not as a return value.
     */
    public void requstData() {
       limps.request();
     }
     public void setView(){
       Intent intent=getIntent();
        good_id=intent.getStringExtra("goods_id");
         // zl_id stays null when the launcher passed no "zlid" extra, and that null is what
         // selects the KJ presenter in onClick.
         zl_id=intent.getStringExtra("zlid");
         limps=new LkAddressPresenterImpl(this);
         limps.attachState(this);

         simp=new KJSendAdressPresenterImpl(this);
         simp.attachState(this);

         zlimpl=new ZLSendAdressPresenterImpl(this);
         zlimpl.attachState(this);


         backico=(ImageView)this.findViewById(R.id.backico);

         adresstxt=(RecyclerView)this.findViewById(R.id.adresstxt);

         change_adress=(TextView)findViewById(R.id.change_adress);

         alladress=(RelativeLayout) findViewById(R.id.alladress);

         adress_details=(LinearLayout) findViewById(R.id.adress_details);//默认地址;
         adress_choseico=(ImageView)findViewById(R.id.adress_choseico);//选中状态
         adress_nocheckico=(ImageView)findViewById(R.id.adress_nocheckico);//非选中状态

         adress_name=(TextView)findViewById(R.id.adress_name);//姓名
         adress_text=(TextView)findViewById(R.id.adress_text);//详细地址

         alladress.setOnClickListener(this);
         adress_details.setOnClickListener(this);
         // adresstxt has no case in onClick, so its clicks reach the default branch and do
         // nothing.
         adresstxt.setOnClickListener(this);
         backico.setOnClickListener(this);
         change_adress.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backico:
                // The result intent carries backAdressid, which is still null if no address has
                // loaded yet.
                intent = new Intent();
                intent.putExtra("backAdressid", backAdressid);
                setResult(RESULT_SUCCESS, intent);
                this.finish();
                break;
            case R.id.change_adress:
                intent = new Intent(ChoseAdress_Dialog.this, MineAddressAct.class);
                intent.putExtra("intoType", "1");
                // Request code 5 is the one onActivityResult matches, and MineAddressAct receives
                // "intoType" set to "1".
                startActivityForResult(intent, 5);
                break;
            // Both the details row and the whole address block send the current address, but only
            // this row also switches the check icons to the selected state. If backAdressid is
            // still null, null is sent.
            case R.id.adress_details:
                if (zl_id == null) {
                    simp.requestKJSendAdress(good_id, backAdressid);
                } else {
                    // The ZL path passes a constant "1" as its third argument.
                    zlimpl.requestZLSendAdress(good_id, backAdressid,"1");
                }
                adress_choseico.setVisibility(View.VISIBLE);
                adress_nocheckico.setVisibility(View.GONE);
                break;
            case R.id.alladress:
                if (zl_id == null) {
                    simp.requestKJSendAdress(good_id, backAdressid);
                } else {
                    zlimpl.requestZLSendAdress(good_id, backAdressid,"1");
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void showNotice(String message) {

    }

    public void initAdapter(){
    }

    @Override
    public void showTips(String tips) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void loginOut() {

    }

    @Override
    //添加地址信息返回
    public void showAdressStr(String adress_id, String good_id, String activity_id, String goods_activity, String favourable) {
        intent=new Intent(ChoseAdress_Dialog.this, KjShopsDetailsAct.class);
        intent.putExtra("backAdressid",backAdressid);
        intent.putExtra("kj_good_id",good_id);
        intent.putExtra("kj_activity_id",activity_id);
        startActivity(intent);
        finish();
    }

    @Override
    public void showAdressStr(String adress_id, String record_id, String goods_id) {
        intent=new Intent(ChoseAdress_Dialog.this, ZlmdShopsDetailsAct.class);
        intent.putExtra("backAdressid",backAdressid);
        intent.putExtra("goods_id",goods_id);
        intent.putExtra("record_id",record_id);
        startActivity(intent);
        finish();

    }



    @Override
    public void showMessage(String adress_id, String name, String address, String phone, String detail) {
        adress_name.setText(name+","+address);
        adress_text.setText(phone+detail);
        backAdressid=adress_id;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 carries a new "address_id", which replaces backAdressid before the address
        // is requested again; showMessage may then overwrite it. Result 3 shows an error toast,
        // and any other code, including a cancelled pick, changes nothing.
        if (requestCode == 5) {
            switch (resultCode) {
                case 2:
                    backAdressid=data.getStringExtra("address_id");
                    requstData();
                    break;
                case 3:
                    showToast("地址信息错误，请检查！");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Posting to the UI thread lets callbacks on other threads show the toast, and content + ""
     * turns a null message into the text "null".
     */
    public void showToast(final String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast = Toast.makeText(ChoseAdress_Dialog.this, content + "", Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

}
