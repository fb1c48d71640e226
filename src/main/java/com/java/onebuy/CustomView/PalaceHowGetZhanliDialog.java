/*
 * Builds a dialog that shows combat-power ranking entries and rule text in two vertical
 * RecyclerViews, filled by a PnRankPresenterImpl. The constructor inflates the layout, binds each
 * adapter to a list field, attaches itself to the presenter and sends the first request with
 * PersonalInfo.TOKEN. showRank and showRuler then refill those lists in place. showPrize opens a
 * ReceivesGrps dialog and requests again so both lists reload. The back image dismisses the
 * dialog.
 */
package com.java.onebuy.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.java.onebuy.Adapter.NPalaceNomination.PnRankAdapter;
import com.java.onebuy.Adapter.NPalaceNomination.PnRankTxtAdapter;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnRankModel;
import com.java.onebuy.Http.Project.PalaceNomination.Interface.PnPrizeInfo;
import com.java.onebuy.Http.Project.PalaceNomination.Interface.PnRankInfo;
import com.java.onebuy.Http.Project.PalaceNomination.Persenter.PnRankPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

/**
 *  获取战力弹窗
 */
public class PalaceHowGetZhanliDialog extends Dialog implements PnRankInfo, PnPrizeInfo, View.OnClickListener {

    private Context context;
    private View v;

    private ImageView back;
    private RecyclerView rv,rv_txt;
    private PnRankAdapter adapter;      //战力排行

    /**
     * Both list fields are created once and only ever cleared and refilled, so each adapter keeps
     * the same instance it was constructed with.
     */
    private List<PnRankModel.DataBean.InfoBean> zhanBean = new ArrayList<>();
    private List<PnRankModel.DataBean.RuleBean> txtList = new ArrayList<>();
    private PnRankPresenterImpl rimpl;
    private PnRankTxtAdapter txtAdapter;        //文字提示
    private ReceivesGrps dialog;                //领取奖励弹框

    public PalaceHowGetZhanliDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
        v = LayoutInflater.from(context).inflate(R.layout.dialog_how_get_zhanli, null);

        // attachState(this) hands this dialog to the presenter, so the interface methods below are
        // where it reports back.
        rimpl = new PnRankPresenterImpl(context);
        rimpl.attachState(this);

        rv = v.findViewById(R.id.rv);
        rv_txt = v.findViewById(R.id.rv_txt);
        back= v.findViewById(R.id.back);

        adapter = new PnRankAdapter(R.layout.gain_zhanli_item, zhanBean);
        txtAdapter = new PnRankTxtAdapter(R.layout.item_zhanli_txt, txtList);

        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);

        rv_txt.setHasFixedSize(true);
        rv_txt.setLayoutManager(new LinearLayoutManager(context));
        rv_txt.setAdapter(txtAdapter);

        // The first request is sent from the constructor, before showDialog runs, so data may
        // arrive while the dialog is still hidden.
        rimpl.request(PersonalInfo.TOKEN);

        back.setOnClickListener(this);

    }

    /**
     * show() runs first and v is then set as the window content, so a plain show() call displays
     * none of the inflated layout. A dimAmount of 0.6 darkens what lies behind, and an alpha of
     * 0.9 makes the dialog slightly translucent. Returns this so a call can be chained after the
     * constructor.
     */
    public PalaceHowGetZhanliDialog showDialog() {
        show();
        Window window = getWindow();
        window.setContentView(v);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = 0.6f;
        wlp.alpha = 0.9f;
        window.setAttributes(wlp);
        return this;
    }

    @Override
    public void showTips(String data) {

    }

    @Override
    public void showNotice(String data) {
        Toast.makeText(context, data, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRank(List<PnRankModel.DataBean.InfoBean> data) {
        // Clearing and then adding keeps the list instance the adapter holds. A null data argument
        // throws from addAll before notifyDataSetChanged is reached.
        zhanBean.clear();
        zhanBean.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRuler(List<PnRankModel.DataBean.RuleBean> data) {
        txtList.clear();
        txtList.addAll(data);
        txtAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPrize(String data) {
        // Each prize replaces the field with a new ReceivesGrps. The request after it reloads the
        // rank and rule lists.
        dialog = new ReceivesGrps(context,data);
        dialog.showDialog();
        rimpl.request(PersonalInfo.TOKEN);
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
    public void onClick(View view) {
        // Only the back image is given this listener, so a tap on it is the only path to dismiss
        // here.
        dismiss();
    }
}
