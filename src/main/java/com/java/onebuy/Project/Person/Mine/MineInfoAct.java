/*
 * Edits the user's profile: sex, job and hobby are chosen from fixed picker lists, while age and
 * mail are typed. setView fills the three lists, connects the pickers, and asks
 * ProfilePresenterImpl for the current values, which showMessage writes into the five views. The
 * toolbar's save runs check, which sends the trimmed texts through UpProfilePresenterImpl.
 * nextDialog can then open the points dialog when has_sign is "1".
 */
package com.java.onebuy.Project.Person.Mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Http.Project.PersonCenter.Interface.ProfileInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interface.UpProfileInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.ProfilePresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.UpProfilePresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.DialogActivity;
import com.java.onebuy.R;

import java.util.ArrayList;

public class MineInfoAct extends BaseTitleAct implements ProfileInfo, UpProfileInfo, View.OnClickListener {

    private ProfilePresenterImpl pimpl;
    private UpProfilePresenterImpl uimpl;
    private ImageView back;
    /**
     * Picker item lists. The option index a picker returns is looked up in these lists, so their
     * order decides what each index means.
     */
    private ArrayList<String> sexItems=new ArrayList<>();
    private ArrayList<String> jobItems =new ArrayList<>();
    private ArrayList<String> hobbyItems =new ArrayList<>();

    /**
     * et, et2 and et3 show sex, job and hobby and are set only by a picker or by showMessage. et1
     * and et4 hold the typed age and mail.
     */
    private TextView et,et2,et3;
    private EditText et1,et4;
    private TextView submit,txt_title;

    @Override
    public void initViews() {
        pimpl = new ProfilePresenterImpl(this);
        uimpl = new UpProfilePresenterImpl(this);
        pimpl.attachState(this);
        uimpl.attachState(this);
        findView();
        setView();
    }

    void findView() {
        et = (TextView) findViewById(R.id.sex);
        et1 = (EditText) findViewById(R.id.age);
        et2 = (TextView) findViewById(R.id.job);
        et3 = (TextView) findViewById(R.id.hobby);
        et4 = (EditText) findViewById(R.id.mail);
    }

    void setView() {
        // The lists are filled here, before any click can open a picker.
        getSex();
        gethobby();
        getJob();
        setToolbarTitleTv("完善个人资料");
        setToolbarRightTv("保存");
        et.setOnClickListener(this);
        et2.setOnClickListener(this);
        et3.setOnClickListener(this);
        pimpl.request(PersonalInfo.TOKEN);
        // The progress ends when onLoading or onError calls spProgress.
        swProgress();
    }

    @Override
    protected void callbackOnClickRight(View view) {
        super.callbackOnClickRight(view);
        check();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sex:
                // options1 indexes sexItems. For example, choosing the second row gives index 1
                // and the text 女. The other two indexes are ignored because only one list is set.
                OptionsPickerView opv = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String text = sexItems.get(options1);
                        et.setText(text);
                    }
                }).build();
                opv.setPicker(sexItems);
                opv.show();
                break;
            case R.id.job:
                // Same pattern with jobItems; for example, index 6 selects 技术.
                OptionsPickerView opv1 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String text = jobItems.get(options1);
                        et2.setText(text);
                    }
                }).build();
                opv1.setPicker(jobItems);
                opv1.show();
                break;
            case R.id.hobby:
                // Same pattern with hobbyItems, where index 0 selects 阅读. A new picker is built on
                // every click.
                OptionsPickerView opv2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String text = hobbyItems.get(options1);
                        et3.setText(text);
                    }
                }).build();
                opv2.setPicker(hobbyItems);
                opv2.show();
                break;
            default:
                break;
        }
    }

    void check() {
        // Trimming removes leading and trailing spaces from every field, so "  18 " is sent as
        // "18".
        String sex = et.getText().toString().trim();
        String age = et1.getText().toString().trim();
        String job = et2.getText().toString().trim();
        String hobby = et3.getText().toString().trim();
        String mail = et4.getText().toString().trim();
        // The displayed text is sent, not a picker index. The server therefore receives the
        // Chinese label itself. An empty field is asked for and nothing is sent.
        uimpl.request(PersonalInfo.TOKEN, sex, age, job, hobby, mail);
    }

    //销毁
    @Override
    protected void onDestroy() {
        super.onDestroy();
        pimpl.onDestroy();
        uimpl.onDestroy();
    }

    private void getSex(){
        sexItems.add("男");
        sexItems.add("女");
    }

    private void getJob(){
        jobItems.add("学生");
        jobItems.add("教育");
        jobItems.add("营销");
        jobItems.add("生活");
        jobItems.add("服务");
        jobItems.add("商务");
        jobItems.add("技术");
        jobItems.add("制造");
        jobItems.add("艺术");
        jobItems.add("其他");
    }

    private void gethobby() {
        hobbyItems.add("阅读");
        hobbyItems.add("运动");
        hobbyItems.add("饮食");
        hobbyItems.add("旅游");
        hobbyItems.add("音乐");
        hobbyItems.add("影视");
        hobbyItems.add("书籍");
        hobbyItems.add("服饰");
        hobbyItems.add("其他");
    }


    @Override
    public void showMessage(String sex_s, String age_s, String job_s, String hobby_s, String mail_s) {
        // Server values are written as given. A sex, job or hobby that is not in the lists still
        // appears and is sent back unchanged on save.
        et.setText(sex_s);
        et1.setText(age_s);
        et2.setText(job_s);
        et3.setText(hobby_s);
        et4.setText(mail_s);
    }

    @Override
    public void loginOut() {
        isOut();
    }

    @Override
    public void nextDialog(String has_sign, String point) {
        // Only has_sign "1" opens DialogActivity with the point text and type 4. Any other value
        // leaves the screen as it is.
        if(has_sign.equals("1")) {
            Intent intent = new Intent(this,DialogActivity.class);
            intent.putExtra("point",point);
            intent.putExtra("type",4);
            startActivity(intent);
        }
    }

    @Override
    public void onLoading() {
        // Both onLoading and onError hide the progress that setView started.
        spProgress();
    }

    @Override
    public void onError() {
        spProgress();
    }

    @Override
    public void showNotice(String message) {
        showToast(message);
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    @Override
    public void message(Object msg) {

    }

    @Override
    public void onSuccess(Object msg) {

    }

    @Override
    public void netChange(boolean networkStatus) {

    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_mine_info;
    }
}
