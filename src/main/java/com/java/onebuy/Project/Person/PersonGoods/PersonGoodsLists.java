/*
 * Shows the signed-in user's orders as a paged list under five category tabs. The tabs send
 * category codes "1" to "5" to OrderFormPresenterImpl. The presenter reports back through the
 * GoodInfo callbacks: showList fills the shared lists and the adapter redraws from it. onLoading,
 * onError and showNotice cover the other states. The fields page, loadedPage, type and typestate
 * are shared by the tab clicks, the pull-to-refresh/load-more listener and showList, and together
 * they decide whether a result replaces or extends the rows. initViews must bind views and create
 * the presenter before setView, because setView may send the first request.
 */
package com.java.onebuy.Project.Person.PersonGoods;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.java.onebuy.Adapter.NewPerson.GoodAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Common.RecycleViewDivider;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Person.GoodModel;
import com.java.onebuy.Http.Project.PersonCenter.Interface.GoodInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.OrderFormPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Dialog.GameIntoDialog;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.MainAct;
import com.java.onebuy.Project.Person.PersonForum.ForumPostsAct;
import com.java.onebuy.Project.Person.PersonalDetails.WelfareOrderActivity;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

//个人中心--我的商品
public class PersonGoodsLists extends BaseActivity implements GoodInfo, View.OnClickListener, View.OnKeyListener {
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Page number of the request most recently sent. It is reset to 1 by refresh and by every tab
     * click.
     */
    private int page = 1;
    /**
     * Page number of the last result that reached showList. Load-more builds the next page from
     * this value rather than from page.
     */
    private int loadedPage = 1;


    /**
     * Order list. The adapter and the child-click handler both address rows in it by position.
     */
    private RecyclerView dd;
    private GoodAdapter adapter;
    //中间的分类标签栏
    private LinearLayout ptg, jfsc, zl_md, kj_lyg,dd_yhq_ll;
    /**
     * Tab labels and icons, greyed by resetTabState and highlighted by onClick.
     */
    private TextView ptg_txt, jfsc_txt, zl_txt, ka_txt,dd_yhq_txt;
    private ImageView ptg_ico, jfsc_ico, zl_ico, ka_ico,dd_yhq_ico;
    /**
     * Backing list handed to the adapter in initAdapter. showList changes it in place and then
     * calls notifyDataSetChanged so the list redraws.
     */
    private List<GoodModel.DataBean> lists = new ArrayList<>();
    private OrderFormPresenterImpl impl;
    /**
     * Posts the delayed end of the refresh and load-more animations.
     */
    private Handler handler;
    private FreshLoadLayout refreshLayout;
    /**
     * type is the tab category sent with every request. typestate is the type that was in effect
     * when showList last ran; comparing the two tells showList that the tab has changed.
     */
    private String type = "1", typestate = "1";

    private Intent dd_intent;
    /**
     * The "dd_type" intent extra, read once in initViews. setView uses it to pick the starting
     * tab.
     */
    private String types;

    @Override
    public int getContentViewID() {
        return R.layout.act_persongoodslists;
    }

    /**
     * Binds the views and the presenter first, because initAdapter, refresh and setView all use
     * them. setView runs last because its performClick calls reach onClick, which needs the
     * adapter, the tab views and impl to exist.
     */
    @Override
    public void initViews() {
        setTitleNavigationIcon(R.drawable.icon_left);
        types = getIntent().getStringExtra("dd_type");
        setToolbarRightTvColor(R.color.white);
        setToolbarRightTv("福利订单");
        ptg = (LinearLayout) this.findViewById(R.id.ptg);
        jfsc = (LinearLayout) this.findViewById(R.id.jfsc);
        zl_md = (LinearLayout) this.findViewById(R.id.zl_md);
        kj_lyg = (LinearLayout) this.findViewById(R.id.kj_lyg);
        dd_yhq_ll= (LinearLayout) this.findViewById(R.id.dd_yhq_ll);

        ptg_txt = (TextView) this.findViewById(R.id.ptg_txt);
        jfsc_txt = (TextView) this.findViewById(R.id.jfsc_txt);
        zl_txt = (TextView) this.findViewById(R.id.zl_txt);
        ka_txt = (TextView) this.findViewById(R.id.ka_txt);
        dd_yhq_txt= (TextView) this.findViewById(R.id.dd_yhq_txt);

        ptg_ico = (ImageView) this.findViewById(R.id.ptg_ico);
        jfsc_ico = (ImageView) this.findViewById(R.id.jfsc_ico);
        zl_ico = (ImageView) this.findViewById(R.id.zl_ico);
        ka_ico = (ImageView) this.findViewById(R.id.ka_ico);
        dd_yhq_ico= (ImageView) this.findViewById(R.id.dd_yhq_ico);
        impl = new OrderFormPresenterImpl(this);
        impl.attachState(this);
        // Guarded so the Handler is created only once.
        if (handler == null) {
            handler = new Handler();
        }
        dd = (RecyclerView) findViewById(R.id.dd);
        refreshLayout = (FreshLoadLayout) findViewById(R.id.swipeRefresh);
        setToolbarTitleTv("我的订单");
        setToolbarTitleTvSize(17);
        setToolbarTitleTvColor(R.color.white);
        initAdapter();
        refresh();
        setStatusView(dd);
        setView();
    }

    @Override
    public void onSuccess(Object object) {

    }

    /**
     * Returning false tells Android the key event was not consumed.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void showTips(String tips) {

    }

    /**
     * The adapter is built over the same lists field that showList fills, so list changes reach
     * the screen only through the notifyDataSetChanged calls there.
     */
    public void initAdapter() {
        adapter = new GoodAdapter(R.layout.item_goods, lists);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dd.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 6, ContextCompat.getColor(this, R.color.grayWhite)));
        dd.setLayoutManager(linearLayoutManager);
        dd.setAdapter(adapter);
        // Child views inside a row are told apart by their id in onSimpleItemChildClick.
        dd.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the order at the clicked position from lists.
                final GoodModel.DataBean model = lists.get(position);
                Intent intent;
                switch (view.getId()) {
                    // Both shop buttons open MainAct with type "1".
                    case R.id.voucherddgo_shop:
                    case R.id.go_shop:
                        Intent shop = new Intent(PersonGoodsLists.this, MainAct.class);
                        shop.putExtra("type", "1");
                        startActivity(shop);
                        break;
                    case R.id.voucher_jm:
                        // The codes are copied into an ArrayList because putStringArrayListExtra
                        // accepts only an ArrayList<String>.
                        ArrayList<String> codelist = new ArrayList<>();
                        codelist.addAll(model.getCoupon_list());
                        Intent intent_code = new Intent(PersonGoodsLists.this, GameIntoDialog.class);
                        intent_code.putStringArrayListExtra("list",codelist);
                        startActivity(intent_code);
                        break;
                    case R.id.shaidan: // 晒单
                        intent = new Intent(PersonGoodsLists.this, ForumPostsAct.class);
                        // A detail type of "2" sends the goods id as "gid", and "1" sends the
                        // issue id as "tid". Any other type sends neither.
                        if (model.getOrders_detail_type().equals("2")) {
                            intent.putExtra("gid", model.getGoods_id());
                        }
                        if (model.getOrders_detail_type().equals("1")) {
                            intent.putExtra("tid", model.getGoods_issue_id());
                        }
                        // The current tab category goes along so ForumPostsAct gets the same code
                        // the list was loaded with.
                        intent.putExtra("type", type);
                        startActivity(intent);
                        break;
                    case R.id.check_logic:
                        intent = new Intent(PersonGoodsLists.this, LogisticssAct.class);
                        // The logistics screen is keyed by the order detail id, not by the goods
                        // id.
                        intent.putExtra("logic", model.getOrders_detail_id());
                        startActivity(intent);
                        break;

                    case R.id.check_details:
                        // Expands the row: shows goods_success and the dotted line, and swaps
                        // check_details for check_detail. Only the current views change and
                        // nothing is written to the model.
                        adapter.getViewByPosition(dd, position, R.id.goods_success).setVisibility(View.VISIBLE);
                        adapter.getViewByPosition(dd, position, R.id.check_details).setVisibility(View.GONE);
                        adapter.getViewByPosition(dd, position, R.id.check_detail).setVisibility(View.VISIBLE);
                        adapter.getViewByPosition(dd, position, R.id.dotted_line).setVisibility(View.VISIBLE);
                        break;
                    case R.id.check_detail:
                        // Collapses the row, the exact reverse of check_details.
                        adapter.getViewByPosition(dd, position, R.id.goods_success).setVisibility(View.GONE);
                        adapter.getViewByPosition(dd, position, R.id.check_details).setVisibility(View.VISIBLE);
                        adapter.getViewByPosition(dd, position, R.id.check_detail).setVisibility(View.GONE);
                        adapter.getViewByPosition(dd, position, R.id.dotted_line).setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * Sets up the pull-to-refresh header, the load-more footer and the listener that drives
     * paging.
     */
    public void refresh() {
        CommonLoadingView commonLoadView = new CommonLoadingView(this);
        refreshLayout.setBottomView(commonLoadView);
        CommonRefreshView commonRefreshView = new CommonRefreshView(this);
        refreshLayout.setHeaderView(commonRefreshView);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // Both counters go back to 1, so showList treats the answer as page 1 and replaces
                // the rows.
                page = 1;
                loadedPage = 1;
                impl.request(type, page);
                // The spinner stops after a fixed 2000 ms whether or not the response has arrived.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // The page is set before the request, so showList sees page > 1 and appends. It is
                // the page after the last one that answered, so a failed page is asked for again.
                page = loadedPage + 1;
                impl.request(type, page);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
    }

    /**
     * The tab listeners are set before performClick, so the simulated click reaches onClick. With
     * no extra, page 1 of type "1" is requested directly and no tab is highlighted. Otherwise "4",
     * "2", "3" or "1" clicks the matching tab. Any other value selects no tab and sends no request
     * from here.
     */
    public void setView() {
        ptg.setOnClickListener(this);
        jfsc.setOnClickListener(this);
        zl_md.setOnClickListener(this);
        kj_lyg.setOnClickListener(this);
        dd_yhq_ll.setOnClickListener(this);
        if (isNull(types)) {
            swProgress();
            impl.request(type, page);
        } else if (types.equals("4")) {
            zl_md.performClick();
        } else if (types.equals("2")) {
            jfsc.performClick();
        } else if (types.equals("3")) {
            kj_lyg.performClick();
        } else if (types.equals("1")) {
            ptg.performClick();
        }
    }

    /**
     * Right toolbar text "福利订单". Without a token it opens LoginAct and returns before opening
     * WelfareOrderActivity or calling super.
     */
    @Override
    protected void callbackOnClickRight(View v) {
        if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
            startActivity(LoginAct.class);
            return;
        }
        startActivity(WelfareOrderActivity.class);
        super.callbackOnClickRight(v);
    }

    @Override
    public void onLoading() {
        spProgress();
    }

    @Override
    public void onError() {
        // The error view replaces the adapter's empty view, so it appears only while the list has
        // no rows. Rows already shown stay in place.
        adapter.setEmptyView(getErrorView());
    }

    /**
     * Every tab case follows the same steps: grey all tabs, reset paging to 1, set type, highlight
     * itself, restore the empty view and request page 1. typestate is left alone on purpose so
     * showList can detect the switch. For example, going from tab "1" to jfsc sets type to "2",
     * and showList then compares "1" with "2" and clears the old rows.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ptg:
                resetTabState();
                page = 1;
                loadedPage = 1;
                type = "1";
                ptg_ico.setImageResource(R.mipmap.dd_ptg_chose);
                ptg_txt.setTextColor(ContextCompat.getColor(this, R.color.new_click_text));
                adapter.setEmptyView(getEmptyView());
                impl.request(type, page);
                break;
            case R.id.jfsc:
                resetTabState();
                page = 1;
                loadedPage = 1;
                type = "2";
                jfsc_ico.setImageResource(R.mipmap.dd_jfsc_chose);
                jfsc_txt.setTextColor(ContextCompat.getColor(this, R.color.new_click_text));
                adapter.setEmptyView(getEmptyView());
                impl.request(type, page);
                break;
            case R.id.kj_lyg:
                resetTabState();
                page = 1;
                loadedPage = 1;
                type = "3";
                ka_ico.setImageResource(R.mipmap.dd_kj_chose);
                ka_txt.setTextColor(ContextCompat.getColor(this, R.color.new_click_text));
                adapter.setEmptyView(getEmptyView());
                impl.request(type, page);
                break;

            case R.id.zl_md:
                resetTabState();
                page = 1;
                loadedPage = 1;
                type = "4";
                zl_ico.setImageResource(R.mipmap.dd_md_chose);
                zl_txt.setTextColor(ContextCompat.getColor(this, R.color.new_click_text));
                adapter.setEmptyView(getEmptyView());
                impl.request(type, page);
                break;
            case R.id.dd_yhq_ll:
                resetTabState();
                page = 1;
                loadedPage = 1;
                type = "5";
                dd_yhq_ico.setImageResource(R.mipmap.dd_yhq);
                dd_yhq_txt.setTextColor(ContextCompat.getColor(this, R.color.new_click_text));
                adapter.setEmptyView(getEmptyView());
                impl.request(type, page);
                break;
        }
    }

    /**
     * Puts all five tabs into their unselected icon and grey colour, so after onClick only the
     * clicked tab stays highlighted.
     */
    private void resetTabState() {
        setTabState(ptg_ico, ptg_txt, R.mipmap.dd_ptg, ContextCompat.getColor(this, R.color.new_dark_grey));
        setTabState(jfsc_ico, jfsc_txt, R.mipmap.dd_jfsc, ContextCompat.getColor(this, R.color.new_dark_grey));
        setTabState(zl_ico, zl_txt, R.mipmap.dd_md, ContextCompat.getColor(this, R.color.new_dark_grey));
        setTabState(ka_ico, ka_txt, R.mipmap.dd_kj, ContextCompat.getColor(this, R.color.new_dark_grey));
        setTabState(dd_yhq_ico,dd_yhq_txt,R.mipmap.dd_yhq_false,ContextCompat.getColor(this, R.color.new_dark_grey));
    }

    /**
     * ontherTxtColor is a resolved colour int, not a resource id.
     */
    private void setTabState(ImageView tabIco, TextView tabTxt, int resourceId, int ontherTxtColor) {
        tabIco.setImageResource(resourceId);
        tabTxt.setTextColor(ontherTxtColor);
    }

    @Override
    public void showList(List<GoodModel.DataBean> datas) {
        // loadedPage advances even when the page comes back empty. For example, if page 3 returns
        // nothing, loadedPage becomes 3 and the next load-more asks for 4.
        loadedPage = page;
        spProgress();
        // When the tab changed since the last shown result, the list is always cleared first, so
        // rows from the old tab never mix with the new one, even for a later page. For the same
        // tab, rows are replaced when page is 1; an empty later page keeps the current rows.
        if (typestate.equals(type)) {
            // The empty view is set only in the empty branch. With rows present it stays attached
            // but is not shown.
            if (!isNull(datas)) {
                if (page == 1) {
                    lists.clear();
                }
                lists.addAll(datas);
                adapter.notifyDataSetChanged();
            } else {
                if (page == 1) {
                    lists.clear();
                }
                adapter.setEmptyView(getEmptyView());
                adapter.notifyDataSetChanged();
            }
            // type and typestate already match here, so this assignment changes nothing.
            typestate = type;
        } else {
            // The list is cleared before any new rows are added, so even a later page for the new
            // tab starts from an empty list.
            lists.clear();
            adapter.setEmptyView(getEmptyView());
            adapter.notifyDataSetChanged();
            if (!isNull(datas)) {
                if (page == 1) {
                    lists.clear();
                }
                lists.addAll(datas);
                adapter.notifyDataSetChanged();
            } else {
                adapter.setEmptyView(getEmptyView());
                adapter.notifyDataSetChanged();
            }
            // Recording the new type sends the next result for this tab through the same-tab
            // branch above.
            typestate = type;
        }
    }

    @Override
    public void showNotice(String msg) {
        // Server notices are shown only as a toast; the list is left as it is.
        showToast(msg);
    }
}
