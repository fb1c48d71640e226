/*
 * Lets the user pick a city either from a two-level province and city list built from the bundled
 * city.txt asset or by device location, then stores the choice in shared PersonalInfo fields and
 * closes the screen. initViews parses the asset into provinceDatas and mCitisDatasMap before any
 * adapter is built. A province click swaps in a city adapter, and a city click posts message 49 to
 * the handler, which writes CITY and LOCATION. The locate button checks permissions and starts
 * Location. getCheckLocation then either hands off to LocationCheck, whose outcome arrives as
 * message 52, or falls back to a default city; both routes end in noticeLocation.
 */
package com.java.onebuy.Project.Home;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.java.onebuy.Adapter.Old.Adapter.Home.SearchLocationAdapter;
import com.java.onebuy.Adapter.Old.Adapter.Home.SearchLocationSAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Base.NHandler;
import com.java.onebuy.Common.LocationCheck;
import com.java.onebuy.CustomView.LocationProgressDialog;
import com.java.onebuy.CustomView.NoticeDialog;
import com.java.onebuy.Http.Old.Http.Model.Home.LocationModel;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;
import com.java.onebuy.SDKUtils.Location;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchLocationActivity extends BaseTitleAct implements Location.LocationListener {

    private ListView mProvince;
    private ListView mCity;
    private String[] mProvinceDatas;
    /**
     * Maps each province name to its city names; a province whose JSON entry has no "city" array
     * gets no entry here.
     */
    private Map<String, String[]> mCitisDatasMap = new HashMap<>();
    /**
     * 当前省的名称
     */
    private String mCurrentProviceName;
    /**
     * 当前市的名称
     */
    private String mCurrentCityName;
    /**
     * Static, so the last chosen province and city outlive this activity instance and are shared
     * by all of them.
     */
    private static String mProvince1;
    private static String mCity1;
    private TextView txt;
    private ImageView location;
    private ProgressDialog dialog;
    private ImageView locationBtn;
    /**
     * Created on each locate-button click; noticeLocation and the permission-denied path dismiss
     * it, so they depend on that click having come first.
     */
    private Dialog progressDialog;

    @Override
    public int getContentViewID() {
        return R.layout.activity_loaction_search;
    }

    @Override
    public void initViews() {
        // Cleared every time the screen opens; nothing in this class sets it back to true.
        PersonalInfo.LOCATION_FLAG_SUCCESS = false;
        // Order matters: initJsonData fills mJsonObj, initDatas turns it into provinceDatas and
        // the city map, and only then is the province adapter built over provinceDatas.
        initJsonData();
        initDatas();
        mProvince = findViewById(R.id.id_province);
        mCity = findViewById(R.id.id_city);
        txt = findViewById(R.id.txt);
        locationBtn = findViewById(R.id.location);
        setToolbarTitleTv("区域");
        adapterP = new SearchLocationAdapter(this, provinceDatas);
        // The non-short-circuit | evaluates all three tests, none of which throws on null, so a
        // null or empty CITY just leaves the label's layout text in place.
        if (!(PersonalInfo.CITY == null |"".equals(PersonalInfo.CITY)|TextUtils.isEmpty(PersonalInfo.CITY))){
            txt.setText(PersonalInfo.CITY);
        }

        locationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created before checkPermission because every result path,
                // including the permission callback, dismisses it.
                progressDialog = LocationProgressDialog.createLoadingDialog(SearchLocationActivity.this, "定位中");
                progressDialog.show();
                checkPermission();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 2000);
            }
        });
        mProvince.setAdapter(adapterP);
        adapterP.setOnItemClcik(new SearchLocationAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int pos) {
                // Only the clicked province ends up with state true; every other row is reset, so
                // the adapter highlights a single row.
                for (int i = 0; i < provinceDatas.size(); i++) {
                    if (pos == i) {
                        provinceDatas.get(i).setState(true);
                        // For a province without a city array this lookup yields null, and that
                        // null is passed to the city adapter as it is.
                        String[] city = mCitisDatasMap.get(provinceDatas.get(i).getLocation());
                        adapterC = new SearchLocationSAdapter( city,SearchLocationActivity.this);
                        mCity.setAdapter(adapterC);
                        adapterC.setOnItemClick(new SearchLocationSAdapter.OnItemClickListener() {
                            @Override
                            public void OnClick(int cityPos) {
                                // city is the array captured for this province, so cityPos indexes
                                // the list currently on screen.
                                mCity1 = city[cityPos];
                                Toast.makeText(SearchLocationActivity.this, mProvince1+" "+mCity1, Toast.LENGTH_SHORT).show();
                                // Message 49 makes the handler save the selection and finish the
                                // activity.
                                handler.sendEmptyMessage(49);
                            }
                        });

                    } else {
                        provinceDatas.get(i).setState(false);
                    }
                }
                // Set in the same click that installs the city adapter, so any later city click
                // sees this province in the toast and in message 49.
                mProvince1 = provinceDatas.get(pos).getLocation();
                adapterP.notifyDataSetChanged();
            }
        });
    }

    NoticeDialog notice;
    private  SearchLocationAdapter adapterP;
    private  SearchLocationSAdapter adapterC;
    /**
     * Handles message 49, the local city choice, and message 52, which carries the location-check
     * outcome as an int in obj.
     */
    private NHandler handler = new NHandler(this) {
        @Override
        public void OnActivity(Message msg) {
            if (msg.what == 49) {
                txt.setText( mCity1);
                PersonalInfo.cityChangeFlag = true;
                PersonalInfo.CITY = mCity1;
                Map<String, String> map1 = new HashMap<>();
                map1.put("city", mCity1);
                map1.put("province", mProvince1);
                // Stored as JSON with the keys city and province; getLocationStr parses these keys
                // back, so province P and city C read back as "P C".
                PersonalInfo.LOCATION = new Gson().toJson(map1);
                SearchLocationActivity.this.finish();
            }
            if (msg.what == 52) {
                // Flag 0 is the success case and flag 1 means outside the activity area; both call
                // noticeLocation(0), and only the toast text differs.
                int flag = (int) msg.obj;
                if (flag == 0) {
                    noticeLocation(0);
                    Toast.makeText(SearchLocationActivity.this, "定位成功： " + getLocationStr(), Toast.LENGTH_SHORT).show();
                } else if (flag == 1) {
                    noticeLocation(0);
                    Toast.makeText(SearchLocationActivity.this, getLocationStr() + "不在活动范围之内", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    private JSONArray mJsonObj;
    private ArrayList<LocationModel> provinceDatas = new ArrayList<>();

    /**
     * Reads assets/city.txt as UTF-8 and joins its lines without separators, which JSON tolerates,
     * then parses the whole text as one array; on an I/O or JSON error the exception is only
     * printed and mJsonObj stays null.
     */
    private void initJsonData() {//解析数据

        try {
            StringBuffer sb = new StringBuffer();
            InputStream is = getAssets().open("city.txt");
            InputStreamReader isr = new InputStreamReader(is, "utf-8");
            BufferedReader br = new BufferedReader(isr);
            String line = null;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            is.close();
            mJsonObj = new JSONArray(sb.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initDatas() {
        try {
            mProvinceDatas = new String[mJsonObj.length()];
            for (int i = 0; i < mJsonObj.length(); i++) {
                // Each element is a province object whose "region" is its name and whose optional
                // "city" array holds objects with their own "region".
                JSONObject jsonP = mJsonObj.getJSONObject(i);// 每个省的json对象
                String province = jsonP.getString("region");// 省名字
                mProvinceDatas[i] = province;
                LocationModel locationModel = new LocationModel();
                locationModel.setLocation(province);
                locationModel.setState(false);
                provinceDatas.add(locationModel);

                // A province without a "city" array is already in provinceDatas but skips the step
                // that adds it to mCitisDatasMap.
                JSONArray jsonCs = null;
                try {
                    jsonCs = jsonP.getJSONArray("city");
                } catch (Exception e1) {
                    continue;
                }
                String[] mCitiesDatas = new String[jsonCs.length()];
                for (int j = 0; j < jsonCs.length(); j++) {
                    JSONObject jsonCity = jsonCs.getJSONObject(j);
                    String city = jsonCity.getString("region");// 市名字
                    mCitiesDatas[j] = city;
                }
                mCitisDatasMap.put(province, mCitiesDatas);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The parsed array is dropped once converted; only provinceDatas and the map are kept.
        mJsonObj = null;
    }


    /**
     * 检查权限
     */
    protected void checkPermission() {
        // Below Android 6.0 permissions are granted at install time, so location starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // True when either coarse or fine location is missing; both are then requested
            // together under code 233.
            boolean permission = (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    | (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED);
            if (permission) {
                // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION},
                        233);
            } else {
                // This activity is passed as the listener, and getCheckLocation is its callback.
                Location.getLocation(getApplicationContext(), this);
            }
        } else {
            Location.getLocation(getApplicationContext(), this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 请求权限结果，对应申请时的code
        if (requestCode == 233 && grantResults.length > 0) {
            // 判断用户是否 点了"拒绝访问"
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Only the first result, coarse location, is checked; on refusal the dialog closes
                // and the screen stays open for manual selection.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "暂未定位", Toast.LENGTH_SHORT).show();
            } else {
                // Once permission is granted, this starts the same location request that the other
                // branches make.
                Location.getLocation(getApplicationContext(), this);
            }
        }
    }
    /**
     * Reads the province and city out of the LOCATION JSON written by message 49 or by the
     * fallback in getCheckLocation, and joins them with a space.
     */
    private static String getLocationStr() {
        String province = null;
        String city = null;
        try {
            JSONObject location = new JSONObject(PersonalInfo.LOCATION);
            province = location.getString("province");
            city = location.getString("city");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return province + " " + city;
    }

    @Override
    public void getCheckLocation(String mMyLocation) {
        // A non-empty location is passed to LocationCheck along with handler, whose message 52
        // branch handles the outcome.
        if (!"".equals(mMyLocation)) {
            new LocationCheck(this).checkLocation(handler);

        } else {
            // An empty result falls back to a fixed province and city in the same JSON shape that
            // message 49 writes, so getLocationStr can still read it.
            PersonalInfo.LOCATION = "{\"province\":\"江苏省\",\"city\":\"无锡市\"}";
            PersonalInfo.CITY = "无锡市";
            Toast.makeText(this, "定位失败 ：默认定位到" + PersonalInfo.CITY, Toast.LENGTH_SHORT).show();
            noticeLocation(1);

        }
    }

    /**
     * Shared end of the location flow: it closes the dialog, ends the progress with the given
     * title code (0 after a check, 1 after the fallback), shows CITY in the label and finishes.
     */
    void noticeLocation(int title) {
        progressDialog.dismiss();
        LocationProgressDialog.endProgress(title);
        mCity1 = PersonalInfo.CITY;
        txt.setText( mCity1);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are both reported to Umeng analytics so its page sessions stay paired.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
