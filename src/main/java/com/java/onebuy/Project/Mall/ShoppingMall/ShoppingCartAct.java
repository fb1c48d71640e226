/*
 * Shows a shopping cart whose rows are loaded from a local product store on a background thread
 * and then copied into mData on the main thread through mHandler. mData is the single list that
 * the adapter, the row text watchers, the select-all thread and the checkout button all read and
 * change in place. Almost every change ends by sending mHandler message 49 or 102. Both messages
 * refresh the list and recompute the selected total as amount times join point divided by 100,
 * shown in yuan and as that figure times 100 in points. Message 49 also sends the one-time server
 * match request and leaves the screen when the cart is empty. onPause writes the whole list back
 * to the store, and checkout passes only the selected rows to PayAct.
 */
package com.java.onebuy.Project.Mall.ShoppingMall;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseAct2;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.CustomSwipeListView;
import com.java.onebuy.CustomView.SwipeItemView;
import com.java.onebuy.Database.DBV4Manger;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.Http.Project.Pay.Interface.MatchProductInfo;
import com.java.onebuy.Http.Project.Pay.Presenter.MatchProductPresenterImpl;
import com.java.onebuy.Manager.KillActivityUtils;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Mall.PayAct;
import com.java.onebuy.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/* 该界面为购物车的界面 */
public class ShoppingCartAct extends BaseAct2 implements View.OnClickListener, MatchProductInfo {

    private CustomSwipeListView mListView;
    private Button mBtnClearing;
    private ShoppingCartAdapter mAdapter;

    private TextView money, score;

    private ImageView chooseAll;

    /**
     * Backing list for the adapter, which reads it directly; any change made here shows after the
     * next notifyDataSetChanged from message 49 or 102.
     */
    private ArrayList<ProductBean> mData = new ArrayList<>();
    /**
     * Rebuilt from scratch on every checkout tap and sent to the payment screen.
     */
    private ArrayList<ProductBean> pay = new ArrayList<>();
    private MatchProductPresenterImpl presenter;
    private HashMap<String, Object> data = new HashMap<>();

    /**
     * Select-all toggle; true means the next tap selects every row. It changes only in choose(),
     * so selecting rows one by one does not change what the next tap does.
     */
    private boolean flag = true;
    private static final int MSG_WHAT = 0x223;
    /**
     * Selected total in yuan, rebuilt from mData each time it is used rather than adjusted step by
     * step.
     */
    private double caculateM = 0;
    private TextView title;
    private ImageView back;
    private boolean focus = false;

    private TextView mTVTotal;
    private int mTotalMoney = 0;
    private int mTotalChecked = 0;

    private LinearLayout shoppingCart;
    private RelativeLayout shoppingCartEmpty;
    /**
     * Lets message 49 create and fire the match presenter only once; onMatchProductInfo also
     * clears it so a server reply never starts another request.
     */
    private boolean isFirst = true;
    @Override
    public void init() {
        // Reset before loading so the first message 49 after this init sends a fresh match
        // request.
        isFirst = true;
        initViews();
        setViews();
        // The adapter must exist before getAllProduct runs, because the posted load sends message
        // 49, which calls mAdapter.notifyDataSetChanged.
        initDatas();
        getAllProduct();
    }

    private void initViews() {
        mListView = (CustomSwipeListView) findViewById(R.id.lv_shopping_cart_activity);
        mBtnClearing = (Button) findViewById(R.id.btn_activity_shopping_cart_clearing);
        shoppingCart = (LinearLayout) findViewById(R.id.shoppingCart);
        chooseAll = (ImageView) findViewById(R.id.all);
        money = (TextView) findViewById(R.id.money);
        score = (TextView) findViewById(R.id.score);
        title = (TextView) findViewById(R.id.header_title);
        back = (ImageView) findViewById(R.id.header_back);
        // Registered under key 1; onDestroy removes the same key.
        KillActivityUtils.addPayActivity(this, 1);
    }

    private void initDatas() {
        mData.clear();
        mAdapter = new ShoppingCartAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with MobclickAgent.onPause in onPause for session tracking.
        MobclickAgent.onResume(this);
    }

    public void back(View v) {
        finish();
    }

    private void setViews() {
        chooseAll.setOnClickListener(this);
        mBtnClearing.setOnClickListener(this);
        back.setOnClickListener(this);
        title.setText("购物车");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all:
                choose();
                break;
            case R.id.header_back:
                finish();
                break;
            case R.id.btn_activity_shopping_cart_clearing:
                // Cleared first so repeated taps do not add the same products twice.
                pay.clear();
                for (ProductBean product : mData) {
                    if (product.getSelect() == 1) {
                        pay.add(product);
                    }
                }
                // With nothing selected the tap does nothing.
                if (pay.size() > 0) {
                    Intent intent = new Intent(ShoppingCartAct.this, PayAct.class);
                    // The whole selected list goes as one Serializable extra under "product_pay".
                    intent.putExtra("product_pay", pay);
                    startActivity(intent);
                }
                break;
        }
    }

    private void choose() {
        if (flag) {
            chooseAll.setImageResource(R.drawable.oval_gray1_black);
            // Runs on a worker thread; the icon changes at once, and the rows change when message
            // 49 arrives.
            updateAdapterBySelectAll(1);
        } else {
            chooseAll.setImageResource(R.drawable.oval_gray1);
            updateAdapterBySelectAll(0);
        }
        flag = !flag;
    }

    @Override
    public void onMatchProductInfo(List<ProductBean> mList) {
        mData.clear();
        mData.addAll(mList);
        isFirst = false;
        caculateM = 0;

        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getSelect() == 1)
                caculateM += mList.get(i).getAmount() * Double.valueOf(mList.get(i).getGoods_issue_join_point()) / 100;
        }
        mHandler.sendEmptyMessageDelayed(102, 500);
    }

    @Override
    public void message(Object msg) {
    }

    @Override
    public void netChange(boolean is_network_available) {
    }

    /**
     * Called on the worker thread from getAllProduct. The store is read there, and the list is
     * changed inside the posted Runnable so that mData is only rebuilt on the main thread.
     */
    public void dataSolve() {
        final ArrayList<ProductBean> tempList = DBV4Manger.getProducts();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mData.clear();
                caculateM = 0;
                for (int i = 0; i < tempList.size(); i++) {
                    mData.add(tempList.get(i));
                    if (tempList.get(i).getSelect() == 1)
                        caculateM += tempList.get(i).getAmount() * Double.valueOf(tempList.get(i).getGoods_issue_join_point()) / 100;
                }
                // Message 49 sends the first match request and checks for an empty cart; message
                // 102 refreshes again 500 ms later.
                mHandler.sendEmptyMessage(49);
                mHandler.sendEmptyMessageDelayed(102, 500);
            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so it handles messages there
     * and can touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Full refresh after any change in the cart: list, total, a one-time match
                // request, and the exit when the cart is empty.
                case 49:
                    mAdapter.notifyDataSetChanged();
                    if (isFirst) {
                        // The presenter is given mData itself, the list the adapter shows.
                        presenter = new MatchProductPresenterImpl(mData, PersonalInfo.TOKEN);
                        presenter.attachState(ShoppingCartAct.this);
                        presenter.request();
                        isFirst = false;
                    }

                    caculateM = 0;
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getSelect() == 1)
                            caculateM += mData.get(i).getAmount() * Double.valueOf(mData.get(i).getGoods_issue_join_point()) / 100;

                        Debug.showData(true, mData.get(i).getGoods_name() + " " + mData.get(i).getIsScore());
                    }
                    // Appends the double as it is, so 2.5 shows as "2.5元".
                    money.setText(caculateM + "元");
                    // The int cast truncates toward zero; 2.5 yuan gives 250 points.
                    score.setText("（等同于" + (int) (caculateM * 100) + "积分)");

                    // After the last row is deleted or the store is empty, the purchase flag is
                    // cleared and the empty-cart screen replaces this one.
                    if (mData.size() == 0) {
                        PersonalInfo.BUY = false;
                        Intent intent = new Intent(ShoppingCartAct.this, ShopNoneCarAct.class);
                        startActivity(intent);
                        finish();
                    }
                    break;
                // Same list and total refresh as 49, without the request or the empty-cart exit.
                case 102:
                    mAdapter.notifyDataSetChanged();

                    caculateM = 0;
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getSelect() == 1)
                            caculateM += mData.get(i).getAmount() * Double.valueOf(mData.get(i).getGoods_issue_join_point()) / 100;
                        Debug.showData(true, mData.get(i).getGoods_name() + " " + mData.get(i).getIsScore());
                    }
                    money.setText(caculateM + "元");
                    score.setText("（等同于" + (int) (caculateM * 100) + "积分)");

                    break;
                default:
                    break;
            }
        }
    };

    public void getAllProduct() {
        // A new thread starts on each call; the real work is in dataSolve.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                dataSolve();
            }
        });
        thread.start();
    }

    /**
     * The parameter hides the field flag. It sets every row's select to 1 or 0 on a new thread,
     * and message 49 then updates rows and totals on the main thread.
     */
    public void updateAdapterBySelectAll(final int flag) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelect(flag);
                }
                mHandler.sendEmptyMessage(49);
            }
        });
        thread.start();
    }

    @Override
    public void onError() {

    }

    @Override
    public void showTips(String Tips) {
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing before inserting means rows deleted here do not remain in the store.
        DBV4Manger.clearProduct();
        DBV4Manger.insertProducts(mData);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KillActivityUtils.removePayActivity(1);
        // Drops a pending delayed refresh so it cannot run after the views are gone.
        mHandler.removeMessages(102);
    }

    /**
     * One watcher per recycled row view. getView calls notify with the row it is bound to, so
     * typed amounts go to the correct entry in mData.
     */
    class MHTextWatcher implements TextWatcher {
        private int position;

        public void notify(int position) {
            this.position = position;
        }

        //每次发生输入变化调用此函数
        public void onTextChanged(CharSequence temp, int start,
                                  int before, int count) {
            // An empty field sets the amount to 0 and leaves the displayed total unchanged.
            if (temp.length() == 0) {
                mData.get(position).setAmount(0);
                return;
            }

            // Strips leading zeros, so "007" becomes "7" and "000" becomes empty, which also gives
            // amount 0.
            String toInt = temp.toString().replaceAll("^(0+)", "");
            int num;
            if (toInt.length() == 0) {
                mData.get(position).setAmount(0);
                return;
            }
            if (temp.length() > 0) {

                // Input longer than five characters, leading zeros included, is ignored and the
                // previous amount stays.
                if (temp.length() > 5) return;

                num = Integer.valueOf(toInt.toString());
                if (num == 0) {
                    mData.get(position).setAmount(0);
                }

                // For rows whose isScore is "0", the amount is capped at the remaining count. With
                // 20 remaining, typing 12 stores 12 and typing 35 stores 20; when the two are
                // equal, both checks store the same value.
                if ("0".equals(mData.get(position).getIsScore())){
                    if (Integer.parseInt(mData.get(position).getGoods_issue_last_times()) >= Integer.parseInt(toInt.toString())) {
                        mData.get(position).setAmount(Integer.parseInt(toInt.toString()));
                    }

                    if (Integer.parseInt(toInt.toString()) >= Integer.parseInt(mData.get(position).getGoods_issue_last_times())) {
                        mData.get(position).setAmount(Integer.parseInt(mData.get(position).getGoods_issue_last_times()));
                    }
                }else {
                    // Other rows accept 1 to 98 as typed and store 99 for anything larger. Zeros
                    // were already stripped, so the value here is at least 1.
                    if (Integer.parseInt(toInt.toString()) < 99 && Integer.parseInt(toInt.toString()) >= 1) {
                        mData.get(position).setAmount(Integer.parseInt(toInt.toString()));
                    } else {
                        mData.get(position).setAmount(99);
                    }
                    // Only this branch updates the shown total at once; the isScore "0" branch
                    // waits for the next handler message.
                    caculateM = 0;
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getSelect() == 1)
                            caculateM += mData.get(i).getAmount() * Double.valueOf(mData.get(i).getGoods_issue_join_point()) / 100;

                        Debug.showData(true, mData.get(i).getGoods_name() + " " + mData.get(i).getIsScore());
                    }
                    money.setText(caculateM + "元");
                    score.setText("（等同于" + (int) (caculateM * 100) + "积分)");
                }
            }
        }

        public void beforeTextChanged(CharSequence temp, int start,
                                      int count, int after) {
        }

        public void afterTextChanged(Editable s) {
        }

    }

    /**
     * Also keeps the row that is slid open, so only one stays open at a time, and the position of
     * the input last touched, so focus can be restored after a refresh.
     */
    private class ShoppingCartAdapter extends BaseAdapter implements TextView.OnEditorActionListener {

        private LayoutInflater mInflater;
        private Context mContext;
        private int index = -1;
        private ProductBean product;
        private SwipeItemView mSwipeItemView;

        public ShoppingCartAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
            mContext = context;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            return false;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled views are the SwipeItemView wrappers this method returns, not the inflated
            // layouts.
            SwipeItemView swipeItemView = (SwipeItemView) convertView;

            // The slide listener, touch listener and text watcher are attached once per new
            // wrapper; a reused wrapper only updates its watcher position.
            if (swipeItemView == null) {
                convertView = mInflater.inflate(R.layout.shopping_cart_item, parent, false);
                swipeItemView = new SwipeItemView(ShoppingCartAct.this);
                swipeItemView.setContentView(convertView);
                holder = new ViewHolder(swipeItemView);
                swipeItemView.setOnSlideListener(new SwipeItemView.OnSlideListener() {
                    @Override
                    public void onSlide(View view, int status) {
                        // Closes the previously open row when another one slides.
                        if (mSwipeItemView != null && mSwipeItemView != view) {
                            mSwipeItemView.shrink();
                        }
                        // 2: the item has been slid open
                        if (status == 2) {
                            mSwipeItemView = (SwipeItemView) view;
                        }
                    }
                });
                holder.input.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Reads the position stored by setTag below, so the next refresh gives
                        // focus back to this input.
                        index = (int) v.getTag();
                        focus = true;
                        return false;
                    }
                });
                holder.watcher = new MHTextWatcher();
                holder.input.addTextChangedListener(holder.watcher);
                holder.watcher.notify(position);
                swipeItemView.setTag(holder);
            } else {
                holder = (ViewHolder) swipeItemView.getTag();
                holder.watcher.notify(position);
            }
            final ProductBean model = mData.get(position);

            // A row whose miss is 0 shows its select control and can be toggled; any other value
            // shows the miss label and removes the click handler below.
            if (model.getMiss() == 0) {
                holder.miss.setVisibility(View.GONE);
                holder.all.setVisibility(View.VISIBLE);
            } else {
                holder.miss.setVisibility(View.VISIBLE);
                holder.all.setVisibility(View.GONE);
            }
            holder.input.setTag(position);

            if (index == position) {
                holder.input.requestFocus();
            } else {
                holder.input.clearFocus();
            }

            // Listeners are set again on each bind, so they capture this call's position and
            // model. Plus stops at the remaining count for isScore "0" rows, so with 5 remaining
            // an amount of 5 stays 5; other rows stop at 99.
            holder.plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    caculateM = 0;
                    if ("0".equals(model.getIsScore())){
                        if (Integer.parseInt(model.getGoods_issue_last_times()) >= model.getAmount() + 1)
                            mData.get(position).setAmount(model.getAmount() + 1);
                    }else {
                        if (model.getAmount() + 1 <= 99)
                            mData.get(position).setAmount(model.getAmount() + 1);
                    }
                    mHandler.sendEmptyMessage(49);
                }
            });

            holder.minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Minus never takes the amount below 1.
                    if (model.getAmount() - 1 >= 1)
                        mData.get(position).setAmount(model.getAmount() - 1);
                    mHandler.sendEmptyMessage(49);
                }
            });

            holder.deleteHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured at bind time; message 49 then redraws and
                    // leaves the screen if this was the last row.
                    mData.remove(position);
                    mHandler.sendEmptyMessage(49);
                }
            });

            LoadImageByGlide.loadUriWithFit(ShoppingCartAct.this, model.getGoods_thumb(), holder.goods, 0);

            // Background follows select: 0 shows the grey oval and 1 shows the red mark.
            if (model.getSelect() == 0) {
                holder.all.setBackgroundResource(R.drawable.oval_gray1);
            }

            /*点中则为红色选中*/
            if (model.getSelect() == 1) {
                holder.all.setBackgroundResource(R.drawable.red_select);
            }

            if (model.getMiss() == 0) {
                holder.all_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each branch returns, so the second check cannot undo the first one's
                        // change.
                        if (mData.get(position).getSelect() == 1) {
                            mData.get(position).setSelect(0);
                            mHandler.sendEmptyMessage(49);
                            return;
                        }

                        if (mData.get(position).getSelect() == 0) {
                            mData.get(position).setSelect(1);
                            mHandler.sendEmptyMessage(49);
                            return;
                        }
                    }
                });
            } else {
                holder.all_rl.setOnClickListener(null);
            }

            holder.bar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the amount to the full remaining count, parsed from its string.
                    String more = mData.get(position).getGoods_issue_last_times();
                    mData.get(position).setAmount(Integer.valueOf(more));
                    mHandler.sendEmptyMessage(49);
                }
            });

            // setText also runs this row's watcher, so the shown amount goes through the same
            // clamp as typed input.
            holder.input.setText("" + model.getAmount());
            // Rows whose isScore is "0" show issue details and an issue-numbered title; others
            // hide those views but keep their space and show only the name.
            if ("0".equals(model.getIsScore())){
                holder.totalPeople.setText("总需要" + model.getGoods_issue_total_times() + "人次");
                holder.remainingPeople.setText(model.getGoods_issue_last_times());
                holder.title.setText("第" + model.getGoods_issue_no() + "期：" + model.getGoods_name());
                holder.totalPeople.setVisibility(View.VISIBLE);
                holder.t1.setVisibility(View.VISIBLE);
                holder.t2.setVisibility(View.VISIBLE);
                holder.remainingPeople.setVisibility(View.VISIBLE);
                holder.bar.setVisibility(View.VISIBLE);
                holder.description.setVisibility(View.VISIBLE);
            }else {
                holder.totalPeople.setVisibility(View.INVISIBLE);
                holder.t1.setVisibility(View.INVISIBLE);
                holder.t2.setVisibility(View.INVISIBLE);
                holder.remainingPeople.setVisibility(View.INVISIBLE);
                holder.bar.setVisibility(View.INVISIBLE);
                holder.description.setVisibility(View.INVISIBLE);
                holder.title.setText(model.getGoods_name());
            }

            return swipeItemView;
        }

        /**
         * Child views are looked up once, inside the wrapper, when it is created, and kept in the
         * wrapper's tag for reuse.
         */
        class ViewHolder {
            TextView title, totalPeople, remainingPeople, description, t1, t2, bar, miss;
            TextView all;
            RelativeLayout all_rl;
            TextView minus, plus;
            EditText input;
            ImageView goods;
            ViewGroup deleteHolder;
            MHTextWatcher watcher;

            ViewHolder(View view) {
                title = (TextView) view.findViewById(R.id.shopping_cart_item_title);
                totalPeople = (TextView) view.findViewById(R.id.shopping_cart_item_total_times);
                remainingPeople = (TextView) view.findViewById(R.id.shopping_cart_item_remaining_times);
                description = (TextView) view.findViewById(R.id.shopping_cart_item_description);
                t1 = (TextView) view.findViewById(R.id.shopping_cart_item_remaining_times1);
                t2 = (TextView) view.findViewById(R.id.shopping_cart_item_remaining_times2);
                bar = (TextView) view.findViewById(R.id.shopping_cart_item_bar);
                miss = (TextView) view.findViewById(R.id.miss);
                all = (TextView) view.findViewById(R.id.all);
                all_rl = (RelativeLayout) view.findViewById(R.id.all_rl);
                minus = (TextView) view.findViewById(R.id.shopping_cart_item_minus);
                plus = (TextView) view.findViewById(R.id.shopping_cart_item_plus);
                input = (EditText) view.findViewById(R.id.input_num);
                goods = (ImageView) view.findViewById(R.id.shopping_cart_item_image);
                deleteHolder = (ViewGroup) view.findViewById(R.id.holder);
            }
        }

    }

    /**
     * Layout hooks read by BaseAct2: no error view, the cart body layout and the shared header.
     */
    @Override
    public int setError() {
        return 0;
    }

    @Override
    public int setBody() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public int setHeader() {
        return R.layout.common_header;
    }
}
