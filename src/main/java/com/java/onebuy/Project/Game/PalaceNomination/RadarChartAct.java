/*
 * Shows a radar chart with six labelled axes, white web lines and one filled data set. chart()
 * sets up the web, then calls setData to load six random values from 0 up to 100, then animates
 * both axes over 1400 ms and styles the labels and legend. The values change on every launch
 * because nothing is loaded from outside.
 */
package com.java.onebuy.Project.Game.PalaceNomination;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.R;

import java.util.ArrayList;

public class RadarChartAct extends BaseActivity {
    private RadarChart mChart;

    protected Typeface mTf;

    @Override
    public void initViews() {
        mChart = findViewById(R.id.chart);

        chart();
    }

    void chart() {

        mChart.getDescription().setEnabled(false);
        mChart.setWebLineWidth(1f); //同心圆边框线
        mChart.setWebColor(Color.WHITE); //同心圆边框颜色

        mChart.setWebLineWidthInner(1f); //内圈边框线
        mChart.setWebColorInner(Color.WHITE); //内圈边框颜色

        mChart.setWebAlpha(100); // 线的透明度
        mChart.setRotationEnabled(false); //设置不可旋转

        //设置数据
        setData();

        mChart.animateXY(
                1400, 1400,
                Easing.EasingOption.EaseInOutQuad, Easing.EasingOption.EaseInOutQuad);

        XAxis xAxis = mChart.getXAxis();
        // 设置文字位置，偏移
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);

        // 获取边框的值
        final String[] mActivities = new String[]{"流行", "娱乐", "文选", "生活", "理科", "文科"};
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is cast to int and wrapped by the array length; for example 7.0
                // gives 7 % 6 = 1, which is "娱乐".
                return mActivities[(int) value % mActivities.length];
            }
        });

        //设置边框文字颜色
        xAxis.setTextColor(Color.WHITE);

        YAxis yAxis = mChart.getYAxis();
        // Six labels are requested but not forced, so the chart may adjust the count.
        yAxis.setLabelCount(6, false);
        yAxis.setTextSize(32f); //圈里面的文字大小
        // Labels are turned off, so the text size set above does not show.
        yAxis.setDrawLabels(false); //不显示最大最小值

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(10f);
        l.setYEntrySpace(10f);
        l.setTextColor(Color.WHITE);
    }


    public void setData() {

        ArrayList<RadarEntry> entries1 = new ArrayList<>();

        // NOTE: The order of the entries when being added to the entries array determines their position around the center of
        // the chart.
        for (int i = 0; i < 6; i++) {
            // Math.random() is in [0, 1), so each value lies in [0, 100).
            float val1 = (float) Math.random() * 100f;
            entries1.add(new RadarEntry(val1));
        }

        RadarDataSet set1 = new RadarDataSet(entries1, "");
        // A transparent line colour leaves only the fill visible.
        set1.setColor(Color.TRANSPARENT); // 部分线的颜色
        set1.setFillColor(Color.rgb(212, 157, 55)); // 填充颜色
        set1.setDrawFilled(true); //是否充满
        set1.setVisible(true); // 显示
        set1.setLineWidth(2f);
        set1.setDrawHighlightCircleEnabled(true); //设置交叉点是否启用
        set1.setDrawHighlightIndicators(false); //定义的边框线不绘制

        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(set1);
        RadarData data = new RadarData(sets);
        data.setValueTextSize(8f); //设置值字体大小
        data.setDrawValues(false); //不显示值
        data.setValueTextColor(Color.WHITE); //值字体颜色

        // invalidate makes the chart redraw with the new data.
        mChart.setData(data);
        mChart.invalidate();
    }

    @Override
    public int getContentViewID() {
        return R.layout.act_radar_chart;
    }
}
