package com.java.onebuy.SDKUtils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.google.gson.Gson;
import com.java.onebuy.PersonInfo.PersonalInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 定位。用系统的 LocationManager 取最近一次的位置，没有就等已开启的定位源报来的第一个位置，
 * 再用 Geocoder 查出省、市，存进 PersonalInfo.LOCATION（{"province":..,"city":..}，LocationCheck 读它），回调地址。
 * 没有定位权限、没有开启的定位源、或者这个位置查不到地址时回调空结果 ""；30 秒内没有位置就停止定位，不回调。回调都在主线程。
 */
public class Location {

    /**
     * Resolution runs in three stages. Without location permission, or with no enabled provider
     * other than the passive one, it answers "" without looking for a location. Otherwise it takes
     * the first non-null last known location, in the order getProviders returned the providers,
     * however old that fix is. Only when every provider has none does it subscribe to live
     * updates. The listener is called at most once per call, and always on the main thread.
     */
    public static void getLocation(Context context, final LocationListener listener) {
        // The application context keeps a passed-in Activity out of the Fix object and the timeout
        // task, which both outlive this call.
        Context app = context.getApplicationContext();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        // Either permission is enough. Without both, providers stays empty and the caller gets ""
        // instead of a SecurityException from the manager calls below.
        if (ContextCompat.checkSelfPermission(app, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(app, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            providers.addAll(manager.getProviders(true));
            // The passive provider only relays fixes requested by others, so it is dropped. If it
            // was the only enabled provider, the list becomes empty.
            providers.remove(LocationManager.PASSIVE_PROVIDER);
        }
        Fix fix = new Fix(app, manager, listener);
        if (providers.isEmpty()) {
            fix.answer("", null);
            return;
        }
        for (String provider : providers) {
            // A cached fix is used as it is, with no age check. It goes through onLocationChanged
            // so it takes the same geocoding path as a live fix.
            android.location.Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                fix.onLocationChanged(last);
                return;
            }
        }
        for (String provider : providers) {
            // minTime 0 and minDistance 0 ask for every update. Passing the main looper makes
            // onLocationChanged run on the main thread. With several providers, the first one to
            // report wins through Fix.done.
            manager.requestLocationUpdates(provider, 0, 0, fix, Looper.getMainLooper());
        }
        // 30 秒内等不到位置就停止定位，免得一直耗电
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs after 30 s whether or not a fix already arrived. It only stops further
                // updates and never calls the listener.
                manager.removeUpdates(fix);
            }
        }, 30000);
    }

    /**
     * 收到第一个位置就停止定位，在后台线程里查地址
     */
    private static class Fix implements android.location.LocationListener {
        private final LocationManager manager;
        private final LocationListener listener;
        private final Geocoder geocoder;
        /**
         * Set on the first fix, so later reports from other providers that were already queued
         * before removeUpdates took effect are ignored.
         */
        private boolean done;

        Fix(Context context, LocationManager manager, LocationListener listener) {
            this.manager = manager;
            this.listener = listener;
            // 省市名要和 city.txt 里的中文名对得上
            geocoder = new Geocoder(context, Locale.CHINA);
        }

        @Override
        public void onLocationChanged(final android.location.Location location) {
            // Unsubscribes before the done check, so every provider stops reporting even on a
            // repeated call.
            manager.removeUpdates(this);
            if (done) {
                return;
            }
            done = true;
            // Geocoder.getFromLocation blocks while it looks up the address, so it runs on a new
            // thread. answer() posts the outcome back to the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Address address = null;
                    try {
                        // Asks for at most one result. A null or empty list, or any exception such
                        // as an IOException from the lookup, leaves address null and yields "".
                        List<Address> list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (list != null && !list.isEmpty()) {
                            address = list.get(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (address == null) {
                        answer("", null);
                    } else {
                        // The city falls back to the sub-admin area when the locality is missing.
                        // Either may still be null, and is then put into the map as it is.
                        String city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
                        Map<String, String> map = new HashMap<>();
                        map.put("province", address.getAdminArea());
                        map.put("city", city);
                        String line = address.getAddressLine(0);
                        // The callback gets the first address line when there is one, otherwise
                        // province and city joined with no separator. The JSON with the province
                        // and city keys is what gets stored.
                        answer(line != null ? line : address.getAdminArea() + city, new Gson().toJson(map));
                    }
                }
            }).start();
        }

        /**
         * 在主线程下一轮消息里存地址并回调，调用方在 getLocation 之后设置的超时任务可以被它取消
         */
        void answer(final String result, final String location) {
            // Because of this post, even the empty answer given inside getLocation reaches the
            // listener only after getLocation has returned.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // A null location means no address was found, and PersonalInfo.LOCATION then
                    // keeps whatever it held before.
                    if (location != null) {
                        PersonalInfo.LOCATION = location;
                    }
                    listener.getCheckLocation(result);
                }
            });
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }

    public interface LocationListener {
        /**
         * @param result 定位到的地址，"" 表示没有定位到
         */
        void getCheckLocation(String result);
    }
}
