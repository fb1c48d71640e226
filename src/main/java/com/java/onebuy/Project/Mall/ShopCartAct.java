/*
 * Shows the shopping cart: it loads saved products from the local database on a worker thread,
 * lists them in a swipe-enabled RecyclerView, and lets the user change amounts, select rows,
 * switch edit mode and check out. Most changes go through mHandler. Message 49 recalculates the
 * total of the selected rows, starts the product-matching request on its first run, and leaves for
 * ShopNoneCarAct when the cart is empty. Message 102 redraws the whole list and recalculates.
 * Matching results replace the list in onMatchProductInfo, and onPause writes the list back to the
 * database once it has been loaded.
 */
package com.java.onebuy.Project.Mall;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.java.onebuy.Adapter.NewShop.ShopCartAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Base.RVBase.LManager;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Database.DBV4Manger;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.Http.Project.Pay.Interface.MatchProductInfo;
import com.java.onebuy.Http.Project.Pay.Presenter.MatchProductPresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.LkAddressInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.LkAddressPresenterImpl;
import com.java.onebuy.Manager.KillActivityUtils;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Mall.ShoppingMall.ShopNoneCarAct;
import com.java.onebuy.Project.Person.Mine.MineAddressAct;
import com.java.onebuy.R;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */

public class ShopCartAct extends BaseTitleAct implements View.OnClickListener,LkAddressInfo,MatchProductInfo {
    private RelativeLayout address;
    private TextView iphone;
    private TextView adress_msg;
    private RecyclerView rv;
    private LkAddressPresenterImpl limp;
    private TextView user_name;
    private Paint paint;
    /**
     * The cart list is shared by the adapter, the handler and the text watchers. It is always
     * refilled in place with clear and add, so the adapter built on it in setView keeps seeing the
     * same list.
     */
    private ArrayList<ProductBean> productBeen=new ArrayList<>();
    private TextView money;
    private TextView score;
    private ShopCartAdapter adapter;
    private int pos;
    private Button btn;
    private ImageView all;
    /**
     * Rebuilt on each checkout click with the selected rows whose amount is above 0.
     */
    private ArrayList<ProductBean> pay=new ArrayList<>();
    private DecimalFormat df;
    private int ItemHeight;
    private EditText input,input2;

    /**
     * Lets message 49 attach and send the matching request only once. onMatchProductInfo also
     * clears it.
     */
    private boolean isFirst=true;
    private MatchProductPresenterImpl mimp;
    /**
     * True means the next tap on the select-all icon selects every row. It flips after each tap.
     */
    private boolean flag=true;

    /**
     * Running total, in yuan, of the selected rows. Each recalculation resets it to 0 first.
     */
    private double caculateM=0;

    /**
     * Toggled by the toolbar's right button and copied onto every bean.
     */
    private boolean edit=false;
    private boolean isfoucs=false;
    /**
     * Set once dataSolve has filled the list. Until then, onPause skips writing the list back to
     * the database.
     */
    private boolean loaded=false;

    private RelativeLayout fill_address;

    private ItemTouchHelper mItemTouchHelper;
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;
    private int mSelectedPos=0;
    private int index=-1;

    @Override
    public int getContentViewID() {
        return R.layout.act_shopping_cart;
    }

    /**
     * The order matters. The views must be found before setView and initAdapter use them, and
     * getAllProduct runs last so the load fills the adapter that setView created.
     */
    @Override
    public void initViews() {
        limp = new LkAddressPresenterImpl(this);
        limp.attachState(this);
        setToolbarRightTv("编辑");
        setToolbarRightTvColor(R.color.white);
        setToolbarTitleTv("购物车");
        setToolbarTitleTvColor(R.color.white);
        findView();
        setView();
        initAdapter();
        getAllProduct();
    }

    void findView(){
        user_name = (TextView) findViewById(R.id.user_name);
        iphone = (TextView) findViewById(R.id.iphone);
        adress_msg = (TextView) findViewById(R.id.adress_msg);
        address = (RelativeLayout) findViewById(R.id.address);
        rv = (RecyclerView) findViewById(R.id.rv);
        money=findViewById(R.id.money);
        score=findViewById(R.id.score);
        all=findViewById(R.id.all);
        fill_address=findViewById(R.id.fill_address);
        btn= (Button) findViewById(R.id.btn_activity_shopping_cart_clearing);
        // "0.00" always prints two decimals and a leading digit, so
        // 0.5 shows as "0.50".
        df=new DecimalFormat("0.00");
    }

    void setView(){
        address.setOnClickListener(this);
        all.setOnClickListener(this);
        fill_address.setOnClickListener(this);
        btn.setOnClickListener(this);

        adapter=new ShopCartAdapter(R.layout.item_shop_cart,productBeen);
        /*改变删除Item的方式，它必须集成ItemDragAndSwipeCallback*/
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(rv);
        rv.setLayoutManager(new LManager(this));
        rv.setHasFixedSize(true);
        rv.setAdapter(adapter);
        // Turning off change animations keeps the notifyItemChanged calls after each plus or minus
        // tap from cross-fading the row.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator)rv.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        // The adapter's own callback also triggers a recalculation through message 49.
        adapter.setUMListener(new ShopCartAdapter.UMListener() {
            @Override
            public void OnUm() {
                mHandler.sendEmptyMessage(49);
            }
        });

        for(int i=0;i<productBeen.size();i++){
            ProductBean bean=productBeen.get(i);
            bean.setEdit(edit);
            bean.setIsfoucs(isfoucs);
        }
    }

    void initAdapter(){
        // One child-click listener serves every row. The bean and both amount fields are looked up
        // from the tapped position each time.
        rv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                final ProductBean bean = productBeen.get(position);
                input= (EditText) adapter.getViewByPosition(rv,position,R.id.input_num);
                input2= (EditText) adapter.getViewByPosition(rv,position,R.id.input_num_yhq);
                switch (view.getId()) {
                    case R.id.shopping_cart_item_minus://点击减
                    case R.id.yhq_minus://点击减
                        // The amount never drops below 1. At 1 the tap leaves it unchanged but
                        // still redraws the row and recalculates.
                        if(bean.getAmount() -1>=1) {
                            bean.setAmount(bean.getAmount() - 1);
                        }
                        adapter.notifyItemChanged(position);
                        mHandler.sendEmptyMessage(49);
                        break;
                    case R.id.shopping_cart_item_plus://点击加
                    case R.id.yhq_plus://点击加
                        caculateM=0;
                        // Rows whose isScore is "0" are capped at goods_issue_last_times; with 3
                        // left and an amount of 3, plus does nothing. Other rows are capped at 99.
                        if("0".equals(bean.getIsScore())){
                            int num=Integer.parseInt(bean.getGoods_issue_last_times());
                            if(num>=bean.getAmount()+1) {
                                bean.setAmount(bean.getAmount() + 1);
                            }
                        }else{
                            if(bean.getAmount() +1<=99) {
                                bean.setAmount(bean.getAmount() + 1);
                            }
                        }
                        adapter.notifyItemChanged(position);
                        mHandler.sendEmptyMessage(49);
                        break;
                    case R.id.shopping_cart_item_bar://点击抢购
                        // Sets the amount to the whole remaining count from
                        // goods_issue_last_times.
                        bean.setAmount(Integer.valueOf(bean.getGoods_issue_last_times()));
                        adapter.notifyItemChanged(position);
                        mHandler.sendEmptyMessage(49);
                        break;
                    case R.id.input_num:
                        // Each focus gain replaces the field's watcher with one bound to the
                        // tapped position, and focus loss removes it.
                        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                watchInput((EditText) v, hasFocus, position);
                            }
                        });
                        break;
                    case R.id.input_num_yhq:
                        // Same focus handling as the plain amount field, for the coupon row's
                        // field.
                        input2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                watchInput((EditText) v, hasFocus, position);
                            }
                        });
                        break;
                    case R.id.all_rl://item点击事件（选择）
                        // Only rows whose getMiss() is 0 can toggle. Selection flips between 1 and
                        // 0, and any other value is left alone.
                        if(bean.getMiss()==0) {
                            if (bean.getSelect() == 1) {
                                bean.setSelect(0);
                                adapter.notifyItemChanged(position);
                                mHandler.sendEmptyMessage(49);
                            } else if (bean.getSelect() == 0) {
                                bean.setSelect(1);
                                adapter.notifyItemChanged(position);
                                mHandler.sendEmptyMessage(49);
                            }
                        }
                        break;
                    case R.id.all_rl_yhq://item点击事件（选择）
                        // Same toggle as all_rl, for coupon rows.
                        if(bean.getMiss()==0) {
                            if (bean.getSelect() == 1) {
                                bean.setSelect(0);
                                adapter.notifyItemChanged(position);
                                mHandler.sendEmptyMessage(49);
                            } else if (bean.getSelect() == 0) {
                                bean.setSelect(1);
                                adapter.notifyItemChanged(position);
                                mHandler.sendEmptyMessage(49);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * The active watcher is stored on the field itself under the R.id.input_num tag key, used by
     * both fields. Removing it before adding a new one keeps at most one watcher per field, bound
     * to the latest position; focusing row 2 installs a watcher for position 2. On focus loss no
     * watcher is added back.
     */
    private void watchInput(EditText field, boolean hasFocus, int position) {
        MHTextWatcher old = (MHTextWatcher) field.getTag(R.id.input_num);
        if (old != null) {
            field.removeTextChangedListener(old);
            field.setTag(R.id.input_num, null);
        }
        if (hasFocus) {
            MHTextWatcher textWatcher = new MHTextWatcher();
            textWatcher.notify(position);
            field.addTextChangedListener(textWatcher);
            field.setTag(R.id.input_num, textWatcher);
        }
    }

    /**
     * This handler is created with the activity on the main thread. Messages sent from worker
     * threads (dataSolve, updateAdapterBySelectAll) are therefore handled where views may be
     * changed.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // Redraws every row, then recomputes the totals. Two selected rows with amounts 2
                // and 1 and join points "150" and "99" give 2*150/100 + 1*99/100 = 3.99, shown as
                // "3.99元" with score 399.
                case 102:
                    adapter.notifyDataSetChanged();
                    caculateM=0;
                    for(int i=0;i<productBeen.size();i++){
                        if(productBeen.get(i).getSelect()==1){
                            // A null or empty join point adds nothing to the total.
                            if(productBeen.get(i).getGoods_issue_join_point()==null|| productBeen.get(i).getGoods_issue_join_point().isEmpty()){
                                caculateM=caculateM+0;
                            }else {
                                caculateM = caculateM + productBeen.get(i).getAmount() * Double.valueOf(productBeen.get(i).getGoods_issue_join_point()) / 100;
                            }
                        }
                        Debug.showData(true,productBeen.get(i).getGoods_name()+" "+productBeen.get(i).getIsScore());

                    }

                    money.setText(df.format(caculateM)+"元");
                    // The score is the total times 100, rounded, so floating error such as
                    // 399.00000000000006 still prints as 399.
                    score.setText(""+(int)Math.round(caculateM*100));
                    break;
                case 49:
                    // A presenter is built from the current list and token on every message. Only
                    // while isFirst is true is it attached and asked to request.
                    mimp=new MatchProductPresenterImpl(productBeen, PersonalInfo.TOKEN);
                    if(isFirst){
                        mimp.attachState(ShopCartAct.this);
                        mimp.request();
                        isFirst=false;
                    }
                    caculateM=0;
                    for(int i=0;i<productBeen.size();i++){
                        if(productBeen.get(i).getSelect()==1){
                            if(productBeen.get(i).getGoods_issue_join_point()==null|| productBeen.get(i).getGoods_issue_join_point().isEmpty()){
                                caculateM=caculateM+0;
                            }else {
                                caculateM=caculateM+productBeen.get(i).getAmount()*Double.valueOf(productBeen.get(i).getGoods_issue_join_point())/100;
                            }
                        }
                        Debug.showData(true,productBeen.get(i).getGoods_name()+" "+productBeen.get(i).getIsScore());
                    }
                    money.setText(df.format(caculateM)+"元");
                    score.setText(""+(int)Math.round(caculateM*100));
                    // An empty list after recalculating sets PersonalInfo.BUY to false and
                    // replaces this screen with ShopNoneCarAct.
                    if(productBeen.size()==0){
                        PersonalInfo.BUY=false;
                        Intent intent=new Intent(ShopCartAct.this,ShopNoneCarAct.class);
                        startActivity(intent);
                        finish();
                    }
                    break;
            }
        }
    };

    @Override
    protected void callbackOnClickRight(View view) {
        super.callbackOnClickRight(view);
        if(edit){
            edit=false;
        }else{
            edit=true;
        }
        for(int i=0;i<productBeen.size();i++){
            ProductBean bean=productBeen.get(i);
            bean.setEdit(edit);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Switches the icon and the selection of every row together, then flips flag so the next tap
     * does the opposite.
     */
    private void choose() {
        if (flag) {
            all.setImageResource(R.drawable.oval_gray1_black);
            updateAdapterBySelectAll(1);
        } else {
            all.setImageResource(R.drawable.oval_gray1);
            updateAdapterBySelectAll(0);
        }
        flag=(!flag);
    }

    /**
     * Reads the database off the main thread; dataSolve moves the results back to the UI thread.
     */
    public void getAllProduct() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                dataSolve();
            }
        }).start();
    }

    /**
     * Sets every row's selection on the worker thread, posts a full redraw to the UI thread, then
     * asks for a recalculation through message 49.
     */
    public void updateAdapterBySelectAll(final int sel) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for(int i=0;i<productBeen.size();i++){
                    productBeen.get(i).setSelect(sel);
                }
                ShopCartAct.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
                mHandler.sendEmptyMessage(49);
            }
        }).start();
    }

    /**
     * Runs on a worker thread. The database is read here; the list is rebuilt and views are
     * touched only through runOnUiThread and the handler.
     */
    public void dataSolve() {
        // Final so the UI runnable below can capture it.
        final ArrayList<ProductBean> products_temp= DBV4Manger.getProducts();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This runnable only computes caculateM. The text is set by message 49, which is
                // queued on the same main looper after this runnable, so the list is already
                // filled when it runs.
                productBeen.clear();
                caculateM=0;
                for(int i=0;i<products_temp.size();i++){
                    productBeen.add(products_temp.get(i));
                    if(products_temp.get(i).getSelect()==1){
                        Debug.Hugin("amount:", ""+products_temp.get(i).getAmount());
                        Debug.Hugin("Goods_issue_join_point:", ""+products_temp.get(i).getGoods_issue_join_point());
                        if(products_temp.get(i).getGoods_issue_join_point()==null || products_temp.get(i).getGoods_issue_join_point().isEmpty()){
                            caculateM=caculateM+0;
                        }else {
                            caculateM = caculateM + products_temp.get(i).getAmount() * Double.valueOf(products_temp.get(i).getGoods_issue_join_point()) / 100;
                        }
                    }
                }
                loaded=true;
                adapter.notifyDataSetChanged();
            }
        });
        mHandler.sendEmptyMessage(49);
        // A second full refresh and recalculation runs 500 ms later.
        mHandler.sendEmptyMessageDelayed(102,500);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fill_address:
                startActivity(MineAddressAct.class);
                break;
            case R.id.address:
                startActivity(MineAddressAct.class);
                break;
            case R.id.btn_activity_shopping_cart_clearing:
                pay.clear();
                for(ProductBean bean:productBeen){
                    // A selected row whose amount is 0, for example after its field was cleared,
                    // is left out of checkout.
                    if(bean.getSelect()==1 && bean.getAmount()>0){
                        pay.add(bean);
                    }
                }
                // Nothing happens unless at least one selected item has an amount above 0. The selected items go to
                // PayAct under "product_pay", and this screen closes.
                if(pay.size()>0){
                    Intent intent=new Intent(ShopCartAct.this, PayAct.class);
                    intent.putExtra("product_pay",pay);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.all:
                choose();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The current list, with its amounts and selections, is written back so it survives
        // leaving the screen.
        if(loaded){
            DBV4Manger.clearProduct();
            DBV4Manger.insertProducts(productBeen);
        }
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KillActivityUtils.removePayActivity(1);
        // Drops any delayed 102 refresh so it does not run after the screen is gone.
        mHandler.removeMessages(102);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requests the address every time the screen returns to the foreground, for example
        // after MineAddressAct.
        limp.request();
    }

    @Override
    public void showNotice(String message) {

    }

    @Override
    public void showTips(String tip) {

    }

    @Override
    public void showMessage(String addressId, String addressName, String addressPhone, String addressCity, String addressBlock) {
        user_name.setText(addressName);
        iphone.setText(addressPhone);
        adress_msg.setText(addressCity+addressBlock);
        address.setVisibility(View.VISIBLE);
        fill_address.setVisibility(View.GONE);
    }

    @Override
    public void loginOut() {
        isOut();
    }
    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object result) {

    }


    @Override
    public void onMatchProductInfo(List<ProductBean> data) {
        productBeen.clear();
        productBeen.addAll(data);
        isFirst=false;
        caculateM=0;
        for(int i=0;i<data.size();i++){
            if(data.get(i).getSelect()==1){
                if(data.get(i).getGoods_issue_join_point()==null || data.get(i).getGoods_issue_join_point().isEmpty()){
                    caculateM=caculateM+0;
                }else{
                    caculateM=caculateM+data.get(i).getAmount()*Double.valueOf(data.get(i).getGoods_issue_join_point())/100;
                }
            }
        }
        mHandler.sendEmptyMessageDelayed(102,500);
    }

    /**
     * Watches one amount field for the row given to notify. charMaxNum holds the limit read on
     * each change.
     */
    class MHTextWatcher implements TextWatcher {
        private int position;
        private int charMaxNum;
        private int num;

        public void notify(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Each edit updates the amount of the bound row, then refreshes the totals.
         */
        @Override
        public void afterTextChanged(Editable s) {
            // Empty text sets the amount to 0 and recalculates the totals.
            if(s.length()==0){
                productBeen.get(position).setAmount(0);
                mHandler.sendEmptyMessage(49);
            }else {
                // Rows whose isScore is "0" recalculate through message 49. The other branch
                // recalculates and sets the totals inline, which skips message 49's empty-cart
                // check and matching request.
                if ("0".equals(productBeen.get(position).getIsScore())) {
                    charMaxNum = Integer.parseInt(productBeen.get(position).getGoods_issue_last_times());
                    // A value over goods_issue_last_times is replaced by that limit. Typing 12
                    // with 10 remaining shows a toast and stores 10. The text is written back into
                    // the watched field.
                    if (Integer.valueOf(s.toString()) > charMaxNum) {
                        Toast.makeText(getApplicationContext(), "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                        s.replace(0, s.length(), String.valueOf(charMaxNum));
                        productBeen.get(position).setAmount(charMaxNum);
                    }else{
                        productBeen.get(position).setAmount(Integer.valueOf(s.toString()));
                    }
                    mHandler.sendEmptyMessage(49);
                }else{
                    // Accepts 0 to 98. Anything else, including 99, is stored as 99.
                    if(Integer.parseInt(s.toString())<99 && Integer.parseInt(s.toString())>=0) {
                        productBeen.get(position).setAmount(Integer.parseInt(s.toString()));
                    }else{
                        productBeen.get(position).setAmount(99);
                    }
                    // Typing 120 stores 99 and typing 45 stores 45, and in both cases the totals
                    // are then recomputed over every selected row.
                    caculateM=0;
                    for(int i=0;i<productBeen.size();i++){
                        if(productBeen.get(i).getSelect()==1){
                            if(productBeen.get(i).getGoods_issue_join_point()==null|| productBeen.get(i).getGoods_issue_join_point().isEmpty()){
                                caculateM=caculateM+0;
                            }else {
                                caculateM = caculateM + productBeen.get(i).getAmount() * Double.valueOf(productBeen.get(i).getGoods_issue_join_point()) / 100;
                            }
                        }
                    }
                    money.setText(df.format(caculateM)+"元");
                    score.setText(""+(int)Math.round(caculateM*100));
                }
            }
        }
    }
}
