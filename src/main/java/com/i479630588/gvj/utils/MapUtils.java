/*
 * Finds which of three map apps are installed, lets the user pick one from a bottom menu, and
 * hands a point to the chosen app through a custom-scheme view Intent. openNavigationAPP builds
 * the menu from getNavigationAPPList, and choiceNavigationAPP matches the clicked label by string
 * to one opener. Two openers convert the incoming coordinates with BD2GCJ before building their
 * URL, while the PN_BAIDU_MAP opener passes them through unchanged; GCJ2BD converts in the reverse
 * direction.
 */
package com.i479630588.gvj.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.i479630588.gvj.base.MyApplication;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图相关工具类
 *
 *
 */
public class MapUtils {

    /**
     * Package names probed by checkAppInstalled; each has a matching menu label in
     * getNavigationAPPList.
     */
    public static final String PN_BAIDU_MAP    = "com.baidu.BaiduMap";
    public static final String PN_GAODE_MAP    = "com.autonavi.minimap";
    public static final String PN_TENCENT_MAP  = "com.tencent.map";

    /**
     * Labels are added in a fixed order and only for installed packages, so the list may be empty;
     * each label must stay identical to a case string in choiceNavigationAPP or picking it does
     * nothing.
     */
    public static List<String> getNavigationAPPList(){

        List<String> navigationAPPList = new ArrayList<>();

        if (checkAppInstalled(MyApplication.get(), PN_GAODE_MAP)){
            navigationAPPList.add("高德地图");
        }
        if (checkAppInstalled(MyApplication.get(), PN_BAIDU_MAP)){
            navigationAPPList.add("百度地图");
        }
        if (checkAppInstalled(MyApplication.get(), PN_TENCENT_MAP)){
            navigationAPPList.add("腾讯地图");
        }

        LogUtils.d("navigationAPPList" + navigationAPPList.size());
        return navigationAPPList;
    }

    /**
     * Returns false for a null or empty name; otherwise it walks the whole installed-package list
     * comparing names exactly and stops at the first match.
     */
    public static boolean checkAppInstalled(Context context, String pkgName) {
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> info = packageManager.getInstalledPackages(0);

        if (info == null || info.isEmpty())
            return false;
        for (int i = 0; i < info.size(); i++ ) {
            if (pkgName.equals(info.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 百度坐标转高德坐标
     * @param baidu
     * @return
     */
    public static LatLng BD2GCJ(LatLng baidu){
        // Removes fixed offsets, then rebuilds the point in polar form with small sine and cosine
        // corrections to radius and angle; for example longitude 0.0065 and latitude 0.006 give x
        // and y of 0, z of 0 and a near-zero theta, so the result is (0, 0).
        double amap_x = baidu.longitude - 0.0065;
        double amap_y = baidu.latitude - 0.0060;
        double z = Math.sqrt(amap_x * amap_x + amap_y * amap_y) - 0.00002 * Math.sin(amap_y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(amap_y, amap_x) - 0.000003 * Math.cos(amap_x * Math.PI * 3000.0 / 180.0);
        double longitude = z * Math.cos(theta);
        double latitude = z * Math.sin(theta);
        return new LatLng(latitude, longitude);
    }

    /**
     * 高德坐标转百度坐标
     * @param gaode
     * @return
     */
    public static LatLng GCJ2BD(LatLng gaode){
        // Mirror of BD2GCJ: the corrections are added to radius and angle, and the offsets are
        // added back after converting to x and y.
        double longitude = gaode.longitude;
        double latitude = gaode.latitude;
        double z = Math.sqrt(longitude * longitude + latitude * latitude)
                + Math.sin(latitude * Math.PI * 3000.0 / 180.0) * 0.00002;
        double theta = Math.atan2(latitude, longitude)
                + Math.cos(longitude * Math.PI * 3000.0 / 180.0) * 0.000003;
        double bd_longitude = z * Math.cos(theta) + 0.0065;
        double bd_latitude = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_latitude, bd_longitude);
    }

    /**
     * 打开导航应用
     * @param mAC
     * @param geoTitle
     * @param geoSnippet
     * @param geoLatitude
     * @param geoLongitude
     */
    public static void openNavigationAPP(AppCompatActivity mAC, String geoTitle, String geoSnippet, String geoLatitude, String geoLongitude) {
        // An empty list shows a toast and no menu; the coordinate strings are only parsed later,
        // inside the menu click.
        List<String> navigationAPPList = getNavigationAPPList();

        if (navigationAPPList.size() == 0){
            ToastUtils.showShort("没有找到可用的导航应用");
        }else {
            BottomMenu.build(mAC)
                    .setStyle(DialogSettings.STYLE.STYLE_MATERIAL)
                    .setMenuTextList(navigationAPPList)
                    .setOnMenuItemClickListener((menuText, index) ->
                        choiceNavigationAPP(menuText, geoTitle, geoSnippet, geoLatitude, geoLongitude)
                    ).show();
        }
    }

    private static void choiceNavigationAPP(String menuText, String geoTitle, String geoSnippet, String geoLatitude, String geoLongitude) {
        // Dispatch is by menu text, not index, because the list skips apps that are not installed;
        // the snippet is not passed to the PN_GAODE_MAP opener, and unmatched text does nothing.
        switch (menuText) {
            case "腾讯地图":
                openTenCentApp(geoTitle, geoSnippet, geoLatitude, geoLongitude);
                break;
            case "百度地图":
                openBaiDuApp(geoTitle, geoSnippet, geoLatitude, geoLongitude);
                break;
            case "高德地图":
                openGaoDeApp(geoTitle, geoLatitude, geoLongitude);
                break;
        }
    }

    /**
     *  标点
     * <p>m 标记的点显示的名称
     * <p>Region 位置
     * <p>lat 纬度（百度坐标）
     * <p>lng 经度（百度坐标）
     */
    private static void openTenCentApp(String m, String Region, String lat, String lng) {
        // A lat or lng that is not numeric makes Double.parseDouble throw NumberFormatException
        // here, inside the click handler, as in openGaoDeApp.
        LatLng gcLatLng = BD2GCJ(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng))); //百度坐标转换成高德
        String url = String.format("qqmap://map/marker?marker=coord:%s,%s;title:%s;addr:%s&referer=YOUR_TENCENT_MAP_KEY", gcLatLng.latitude, gcLatLng.longitude, m, Region);
        ActivityUtils.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     *  标点
     * <p>m 标记的点显示的名称
     * <p>Region 位置
     * <p>lat 纬度
     * <p>lng 经度
     */
    private static void openBaiDuApp(String m, String Region, String lat, String lng) {
        // Coordinates go into the URL exactly as received, latitude first, with no conversion.
        String url = String.format("baidumap://map/marker?location=%s,%s&title=%s&content=%s&traffic=on&src=andr.baidu.openAPIdemo", lat, lng, m, Region);
        ActivityUtils.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     *  标点
     * <p>name 标记的点显示的名称
     * <p>lat 纬度（百度坐标）
     * <p>lng 经度（百度坐标）
     */
    private static void openGaoDeApp(String name, String lat, String lng) {
        LatLng gcLatLng = BD2GCJ(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng))); //百度坐标转换成高德
        // The app's own name is sent as the source, and the converted latitude and longitude are
        // formatted as doubles.
        String url = String.format("androidamap://viewMap?sourceApplication=%s&poiname=%s&lat=%s&lon=%s&dev=0", AppUtils.getAppName(), name, gcLatLng.latitude, gcLatLng.longitude);
        ActivityUtils.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
