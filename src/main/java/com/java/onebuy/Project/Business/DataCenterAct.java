/*
 * Shows a merchant's figures for one chosen month: two summary numbers, a task list and up to
 * three day-by-day line charts, switched with buttons. init finds the views, creates the presenter
 * and attaches this screen to it. onResume and each date pick ask the presenter for the chosen
 * year and month. The presenter answers through showUT and showData, which post their view updates
 * to the UI thread. showData pads each detail series to one entry per day of the month and stores
 * it in dataBtn, which initDataLineChart reads by index. The chosen month is also written to
 * PersonalInfo.BUSINESS_YEAR and BUSINESS_MONTH, which DataSituationAct uses for its own requests.
 */
package com.java.onebuy.Project.Business;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.widget.NestedScrollView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.java.onebuy.Adapter.Old.Adapter.Business.DataCenterAdapter;
import com.java.onebuy.Base.Act.BaseAct2;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Common.TimeStamp;
import com.java.onebuy.CustomView.MyMarkerView;
import com.java.onebuy.CustomView.TimerPicker.DatePickerDialog;
import com.java.onebuy.CustomView.TimerPicker.DateUtil;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantDataCenterModel;
import com.java.onebuy.Http.Old.Http.Model.Business.DataCenterModel;
import com.java.onebuy.Http.Project.Merchant.Interface.MerchantDataCenterInfo;
import com.java.onebuy.Http.Project.Merchant.Presenter.MerchantDataCenterPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DataCenterAct extends BaseAct2 implements MerchantDataCenterInfo, View.OnClickListener {

    private ImageView back;
    private TextView title;
    private ListView dataCenterLV;
    private DataCenterAdapter dataCenterAdapter;
    private LineChart dataCenterLineChart;
    private LinearLayout btn_ALL;
    private Button btn1, btn2, btn3;
    private TextView data, Year, consume, total;
    private ImageView detial;

    private Dialog dateDialog;

    /**
     * This instance is captured once, when the activity is created, and holds the month shown
     * first.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Selected month, 1-based because Calendar.MONTH counts from 0. It goes with y in every
     * request and, with y, sets how many days each chart series holds.
     */
    private int chooseM;

    /**
     * One list per detail series from the last showData call, each with exactly daytotal entries
     * for days 1 to daytotal; index 0, 1 and 2 belong to btn1, btn2 and btn3.
     */
    private ArrayList<ArrayList<DataCenterModel.ResultBean.DetailBean>> dataBtn = new ArrayList<>();

    //数据中心presenter
    private MerchantDataCenterPresenterImpl presenter;

    /**
     * Selected year; starts as the current year and is replaced when a date is picked.
     */
    private int y = calendar.get(Calendar.YEAR);
    private int m = calendar.get(Calendar.MONTH) + 1;
    /**
     * Day count of the selected month, used by showData as the length of every padded series.
     */
    private int daytotal = 0;

    /**
     * Task rows handed to DataCenterAdapter; showData clears and refills this same list instead of
     * assigning a new one.
     */
    private ArrayList<DataCenterModel.ResultBean.TaskBean> mData = new ArrayList<>();
    private LinearLayout tasksLL;

    NestedScrollView scrollView;

    @Override
    public int setHeader() {
        return R.layout.common_header;
    }

    @Override
    public int setError() {
        return 0;
    }

    @Override
    public int setBody() {
        return R.layout.activity_data_center;
    }

    @Override
    public void init() {
        // The month and year are copied to PersonalInfo so that DataSituationAct asks for the same
        // period as this screen.
        chooseM = calendar.get(Calendar.MONTH) + 1;
        PersonalInfo.BUSINESS_MONTH = chooseM;
        PersonalInfo.BUSINESS_YEAR = calendar.get(Calendar.YEAR);
        // findView must run first: setView uses the view fields, and findView also creates the
        // presenter that onResume calls.
        findView();
        setView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks again on every resume for y and chooseM, so coming back from another screen reloads
        // the month chosen last, not the current one. The merchant check runs after the request
        // has already been sent.
        presenter.request("" + y, "" + chooseM);
        if ("0".equals(PersonalInfo.CID)) {
            Toast.makeText(this, "您不是商家", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void setView() {
        title.setText("数据中心");
        dataCenterAdapter = new DataCenterAdapter(this, mData);
        dataCenterLV.setAdapter(dataCenterAdapter);
        // The month number goes in one view and the year label reads "月/" followed by the year, so
        // together they show month/year.
        data.setText(((calendar.get(Calendar.MONTH)) + 1) + "");
        Year.setText("月" + "/" + calendar.get(Calendar.YEAR));
        detial.setOnClickListener(this);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        back.setOnClickListener(this);
    }


    private void findView() {
        scrollView = (NestedScrollView) findViewById(R.id.score_view);
        back = (ImageView) findViewById(R.id.header_back);
        dataCenterLineChart = (LineChart) findViewById(R.id.data_center_linechart);
        title = (TextView) findViewById(R.id.header_title);
        btn1 = (Button) findViewById(R.id.data_center_btn1);
        btn2 = (Button) findViewById(R.id.data_center_btn2);
        btn3 = (Button) findViewById(R.id.data_center_btn3);
        detial = (ImageView) findViewById(R.id.detail);
        data = (TextView) findViewById(R.id.data_center_month);
        Year = (TextView) findViewById(R.id.data_center_year);
        consume = (TextView) findViewById(R.id.data_center_consumer_num);
        total = (TextView) findViewById(R.id.data_center_total_num);
        dataCenterLV = (ListView) findViewById(R.id.lv);
        tasksLL = (LinearLayout) findViewById(R.id.tasks);
        btn_ALL = (LinearLayout) findViewById(R.id.btn_all);
        // All chart controls start hidden; showData shows as many buttons as there are series,
        // plus the chart.
        btn_ALL.setVisibility(View.GONE);
        btn1.setVisibility(View.GONE);
        btn2.setVisibility(View.GONE);
        btn3.setVisibility(View.GONE);
        dataCenterLineChart.setVisibility(View.GONE);
        // setNestedScrollingEnabled exists on views from API 21; turning it off lets the
        // surrounding NestedScrollView scroll the list together with the page.
        if (Build.VERSION.SDK_INT >= 21) {
            dataCenterLV.setNestedScrollingEnabled(false);
        }
        // The presenter is attached here, before any request; onResume depends on init having
        // already run.
        presenter = new MerchantDataCenterPresenterImpl();
        presenter.attachState(this);
    }

    @Override
    public void showTips(String s) {
        showToast(s);
    }


    public void back(View v) {
        finish();
    }

    @Override
    public void loginOut() {
        isOut();
    }

    /**
     * Opens the month picker. Each of the first three values of selectDateLists is passed minus
     * one as the preselected year, month and day, and the maximum year, month and day are taken
     * from today's date.
     */
    private void showDateDialog(List<Integer> selectDateLists) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // The old month's chart, buttons and task block are hidden before the new request,
                // so they don't stay on screen while it loads; showData shows them again for the
                // new data.
                btn_ALL.setVisibility(View.GONE);
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                btn3.setVisibility(View.GONE);
                dataCenterLineChart.setVisibility(View.GONE);
                tasksLL.setVisibility(View.GONE);

                Debug.showData(true, "时间选择的数据" + date[0] + "  " + date[1]);
                // y and chooseM are set right after the request; showData reads them to size the
                // day series, and onResume reuses them for the next reload.
                presenter.request(date[0] + "", date[1] + "");
                y = date[0];
                chooseM = date[1];
                PersonalInfo.BUSINESS_YEAR = date[0];
                PersonalInfo.BUSINESS_MONTH = date[1];
                data.setText(date[1] + "");
                Year.setText("月" + "/" + date[0]);
            }

            @Override
            public void onCancel() {
            }
        })
                .setSelectYear(selectDateLists.get(0) - 1)
                .setSelectMonth(selectDateLists.get(1) - 1)
                .setSelectDay(selectDateLists.get(2) - 1);
        // The maximum year, month and day all come from today's date.
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        dateDialog = builder.create();
        dateDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                this.finish();
                break;
            case R.id.detail:
                // A new local Calendar hides the field, so the picker always opens on the current
                // month at day 01 and not on the month chosen before, e.g. a string of the form
                // "year-month-01".
                Calendar calendar = Calendar.getInstance();
                List<Integer> selectDateLists = DateUtil.getDateForString(calendar.get(Calendar.YEAR)
                        + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + "01");
                showDateDialog(selectDateLists);
                break;

            case R.id.data_center_btn1:
                // Each button redraws the chart from its own series and turns orange while the
                // other two turn white.
                initDataLineChart(0);
                this.btn1.setBackgroundResource(R.drawable.rectangle_orange);
                this.btn2.setBackgroundResource(R.drawable.rectangle_white);
                this.btn3.setBackgroundResource(R.drawable.rectangle_white);
                break;
            case R.id.data_center_btn2:
                initDataLineChart(1);
                this.btn1.setBackgroundResource(R.drawable.rectangle_white);
                this.btn2.setBackgroundResource(R.drawable.rectangle_orange);
                this.btn3.setBackgroundResource(R.drawable.rectangle_white);
                break;
            case R.id.data_center_btn3:
                initDataLineChart(2);
                this.btn1.setBackgroundResource(R.drawable.rectangle_white);
                this.btn2.setBackgroundResource(R.drawable.rectangle_white);
                this.btn3.setBackgroundResource(R.drawable.rectangle_orange);
                break;
        }
    }

    /**
     * 初始化折线图数据
     */
    public void initDataLineChart(int a) {
        // An index with no series behind it does nothing, e.g. a = 2 when only two series came
        // back.
        if (dataBtn.size() > a) {
            ArrayList<Entry> yVals = new ArrayList<>();
            for (int i = 0; i < dataBtn.get(a).size(); i++) {
                // x is the day number and y is the parsed count; showData has already filled days
                // with no data with "0", so every day from 1 to daytotal gets a point.
                Entry entry = new Entry(jlt(dataBtn.get(a).get(i).getDay()), jft(dataBtn.get(a).get(i).getNum()));
                yVals.add(entry);
            }
            dataCenterLineChart.setScaleEnabled(false);
            dataCenterLineChart.setAlpha(0.5f);
            dataCenterLineChart.setDragEnabled(false);
            dataCenterLineChart.setScaleEnabled(false);
            dataCenterLineChart.setPinchZoom(false);
            // 设置点击数据点显示的覆盖物（自定义View）
            MyMarkerView myMarkerView = new MyMarkerView(this, R.layout.custom_marker_view);
            myMarkerView.setFocusableInTouchMode(true);
            myMarkerView.setX(-myMarkerView.getMeasuredWidth() / 2);  // 这些代码都是为了摆放好自定义View的位置
            myMarkerView.setY((float) (myMarkerView.getMeasuredHeight() * 1));
            dataCenterLineChart.setMarkerView(myMarkerView); //设置点击显示的覆盖物

            XAxis xAxis = dataCenterLineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);  //x轴的位置
            xAxis.setDrawAxisLine(true);

            YAxis axisLeft = dataCenterLineChart.getAxisLeft();  //Y轴属性
            axisLeft.enableGridDashedLine(10f, 10f, 0f);
            YAxis axisRight = dataCenterLineChart.getAxisRight();
            axisRight.setEnabled(false);
            //根据自己需求设置折线的样式
            LineDataSet set = new LineDataSet(yVals, "");
            set.setDrawCircles(true);                    // 设置是否画点
            set.setCircleColor(Color.rgb(255, 255, 0));                 // 点的颜色
            set.setCubicIntensity(0.6f);                       // 顶点处的强度
            set.setDrawFilled(true);                        // 为线性图下的区域绘制
            set.setHighLightColor(Color.YELLOW);            // 设置选中点的十字线的颜色
            set.setColor(Color.rgb(255, 255, 0));         // 设置线的颜色
            set.setFillColor(Color.rgb(255, 192, 203));   // 设置绘制区域的填充颜色

            // A new LineData holding one set replaces whatever was there, so switching buttons
            // shows only the chosen series.
            LineData data = new LineData(set);
            dataCenterLineChart.setData(data);

            data.notifyDataChanged();

            // 模拟一次点击，刷新图表
            long downTime = SystemClock.uptimeMillis();
            long eventTime = downTime;
            float x = 0.0f;
            // This local y hides the year field y inside this block.
            float y = 0.0f;
            int metaState = 0;
            MotionEvent motionEvent = MotionEvent.obtain(
                    downTime,
                    eventTime,
                    MotionEvent.ACTION_DOWN,
                    x,
                    y,
                    metaState
            );
            MotionEvent motionEvent2 = MotionEvent.obtain(
                    downTime,
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP,
                    x,
                    y,
                    metaState
            );
            dataCenterLineChart.onTouchEvent(motionEvent);
            dataCenterLineChart.onTouchEvent(motionEvent2);

            // MotionEvent.obtain hands out pooled objects; both are recycled only after they have
            // been sent, and must not be used afterwards.
            motionEvent.recycle();
            motionEvent2.recycle();
        }
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void message(Object o) {

    }

    @Override
    public void netChange(boolean netWorkState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showTask(List<MerchantDataCenterModel.ResultBean.TaskBean> data) {
    }

    @Override
    public void showDetail(List<List<MerchantDataCenterModel.ResultBean.DetailBean>> data) {

    }

    /**
     * Both texts are set inside runOnUiThread, so this works from whatever thread the presenter
     * calls it on.
     */
    @Override
    public void showUT(final String u_num, final String t_num) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                consume.setText(u_num);
                total.setText(t_num);
            }
        });
    }

    @Override
    public void showData(List<MerchantDataCenterModel.ResultBean.TaskBean> taskData, List<List<MerchantDataCenterModel.ResultBean.DetailBean>> detailLists) {
        // Each response task is copied field by field into the DataCenterModel bean type that
        // mData and the adapter use.
        mData.clear();
        for (MerchantDataCenterModel.ResultBean.TaskBean task : taskData) {
            DataCenterModel.ResultBean.TaskBean taskBean = new DataCenterModel.ResultBean.TaskBean();
            taskBean.setTitle(task.getTitle());
            taskBean.setCount(task.getCount());
            taskBean.setT_time(task.getT_time());
            taskBean.setOut_count(task.getOut_count());
            taskBean.setT_id(task.getT_id());
            taskBean.setAll_price(task.getAll_price());
            taskBean.setUrl(task.getUrl());
            taskBean.setT_count(task.getT_count());
            mData.add(taskBean);
        }
        dataBtn.clear();
        // For each series, num keeps positions 0..n-1 and day keeps the parsed day numbers, so
        // day.get(j) and num.get(j) point to the same response entry.
        for (List<MerchantDataCenterModel.ResultBean.DetailBean> data : detailLists) {
            ArrayList<Integer> num = new ArrayList<>();
            ArrayList<Integer> day = new ArrayList<>();
            // Recomputed for each series from the same y and chooseM, so all series come out the
            // same length.
            daytotal = TimeStamp.getDaysByYearMonth(y, chooseM);
            ArrayList<DataCenterModel.ResultBean.DetailBean> detialLists = new ArrayList<>();
            int heh = 0;
            if (data.size() != 0) {
                for (MerchantDataCenterModel.ResultBean.DetailBean detail : data) {
                    num.add(heh);
                    // Integer.valueOf throws NumberFormatException if a day is not a whole number.
                    day.add(Integer.valueOf(detail.getDay()));
                    heh++;
                }
            }
            // 补全当月每一天的数据，没有数据的日期记为0
            for (int i = 1; i < daytotal + 1; i++) {
                DataCenterModel.ResultBean.DetailBean detailBean = new DataCenterModel.ResultBean.DetailBean();
                detailBean.setDay("" + i);
                if (day.contains(i)) {
                    for (int j = 0; j < day.size(); j++) {
                        if (day.get(j) == i) {
                            detailBean.setNum(data.get(num.get(j)).getNum());
                        }
                    }
                } else {
                    detailBean.setNum("0");
                }
                detialLists.add(detailBean);
            }
            dataBtn.add(detialLists);
        }
        // The work above runs on the calling thread; only view changes go through runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mData.size() > 0) {
                    tasksLL.setVisibility(View.VISIBLE);
                    dataCenterAdapter.notifyDataSetChanged();
                }
                // With no series the task block is hidden as well, even if the lines above had
                // just shown it.
                if (dataBtn.size() == 0) {
                    btn_ALL.setVisibility(View.GONE);
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.GONE);
                    btn3.setVisibility(View.GONE);
                    tasksLL.setVisibility(View.GONE);
                }
                // For one to three series, that many buttons are shown, btn1 is highlighted and
                // series 0 is drawn. With more than three, no branch matches and the buttons stay
                // as they were.
                if (dataBtn.size() == 1) {
                    btn_ALL.setVisibility(View.VISIBLE);
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.GONE);
                    btn3.setVisibility(View.GONE);
                    btn1.setBackgroundResource(R.drawable.rectangle_orange);
                    btn2.setBackgroundResource(R.drawable.rectangle_white);
                    btn3.setBackgroundResource(R.drawable.rectangle_white);
                    initDataLineChart(0);
                    dataCenterLineChart.setVisibility(View.VISIBLE);
                }
                if (dataBtn.size() == 2) {
                    btn_ALL.setVisibility(View.VISIBLE);
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    btn3.setVisibility(View.GONE);
                    btn1.setBackgroundResource(R.drawable.rectangle_orange);
                    btn2.setBackgroundResource(R.drawable.rectangle_white);
                    btn3.setBackgroundResource(R.drawable.rectangle_white);
                    initDataLineChart(0);
                    dataCenterLineChart.setVisibility(View.VISIBLE);
                }
                if (dataBtn.size() == 3) {
                    btn_ALL.setVisibility(View.VISIBLE);
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    btn3.setVisibility(View.VISIBLE);
                    btn1.setBackgroundResource(R.drawable.rectangle_orange);
                    btn2.setBackgroundResource(R.drawable.rectangle_white);
                    btn3.setBackgroundResource(R.drawable.rectangle_white);
                    initDataLineChart(0);
                    dataCenterLineChart.setVisibility(View.VISIBLE);
                }
                dataCenterAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Float.valueOf throws NumberFormatException on text that isn't a number and
     * NullPointerException on null.
     */
    private float jft(String num) {
        return Float.valueOf(num);
    }

    /**
     * Integer.valueOf throws NumberFormatException on text that isn't a whole number, null
     * included.
     */
    private int jlt(String day) {
        return Integer.valueOf(day);
    }
}
