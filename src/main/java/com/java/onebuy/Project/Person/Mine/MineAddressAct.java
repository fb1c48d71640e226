/*
 * Edits the delivery address. initViews asks LkAddressPresenterImpl for the saved address, and
 * showMessage puts it into the four fields. The toolbar's save action sends those fields through
 * UpAddressPresenterImpl. nextDialog then decides where to go, based on the intoType extra read in
 * setView and on has_sign.
 */
package com.java.onebuy.Project.Person.Mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Http.Project.PersonCenter.Interface.LkAddressInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interface.UpAddressInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.LkAddressPresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.UpAddressPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.DialogActivity;
import com.java.onebuy.R;

public class MineAddressAct extends BaseTitleAct implements UpAddressInfo, LkAddressInfo {
    /**
     * Instance fields. The views are looked up again in findView on every initViews.
     */
    private EditText name,phone,location,address;
    private LkAddressPresenterImpl limp;
    private UpAddressPresenterImpl uimp;
    private String intoType;
    /**
     * Result code sent back together with the address id when the caller started this screen with
     * intoType "1".
     */
    public static final int RESULT_SUCCESS=2;
    public static final int RESULT_FAILED=3;
    @Override
    public void initViews() {
        limp= new LkAddressPresenterImpl(this);
        uimp= new UpAddressPresenterImpl(this);
        limp.attachState(this);
        uimp.attachState(this);
        // The fetch starts before findView runs. Its reply fills the fields through showMessage.
        limp.request();
        findView();
        setView();
    }
    void findView(){
        name= (EditText) findViewById(R.id.name);
        phone= (EditText) findViewById(R.id.phone);
        location= (EditText) findViewById(R.id.location);
        address= (EditText) findViewById(R.id.address);
    }
    void setView(){
        intoType = getIntent().getStringExtra("intoType");
        setToolbarTitleTv("收货地址");
        setToolbarRightTv("保存");
    }
    @Override
    protected void callbackOnClickRight(View view) {
        super.callbackOnClickRight(view);
        // All four fields are sent exactly as typed, without trimming. The progress shown after
        // the request ends when onLoading or onError calls spProgress.
        String name_s=this.name.getText().toString(),
                phone_s=this.phone.getText().toString(),
                location_s=this.location.getText().toString(),
                address_s=this.address.getText().toString();
        uimp.request(PersonalInfo.TOKEN,name_s,phone_s,location_s,address_s);
        swProgress();
    }
    @Override
    public int getContentViewID() {
        return R.layout.activity_mine_address;
    }

    @Override
    public void showTips(String msg) {

    }
    @Override
    public void message(Object msg) {

    }
    @Override
    public void showMessage(String id,String name,String mobile,String location,String address) {
        this.name.setText(name);
        this.phone.setText(mobile);
        this.location.setText(location);
        this.address.setText(address);
    }
    @Override
    public void showNotice(String message) {
        showToast(message);
    }
    @Override
    public void nextDialog(String id, String has_sign, String point) {
        // With intoType "1", the id is returned with RESULT_SUCCESS (2) and the screen closes. Any
        // other non-null intoType just closes. Without intoType, has_sign "1" opens DialogActivity
        // with type 4 and the point text and leaves this screen open; any other value closes it.
        if(intoType!=null) {
            if (intoType.equals("1")) {
                Intent intent = new Intent();
                intent.putExtra("address_id", id);
                setResult(RESULT_SUCCESS, intent);
                finish();
            } else {
                finish();
            }
        }else {
            if(has_sign.equals("1")) {
                Intent intent = new Intent(this,DialogActivity.class);
                intent.putExtra("type",4);
                intent.putExtra("point",point);
                startActivity(intent);
            }else {
                finish();
            }
        }
    }
    @Override
    public void netChange(boolean networkStatus) {

    }
    @Override
    public void onLoading() {
        // Ends the progress shown by the save click.
        spProgress();
    }
    @Override
    public void onSuccess(Object msg) {

    }
    @Override
    public void loginOut() {
        isOut();
    }
    @Override
    public void onError() {
        spProgress();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        limp.onDestroy();
        uimp.onDestroy();
    }
}
