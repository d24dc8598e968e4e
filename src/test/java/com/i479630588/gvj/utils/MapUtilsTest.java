/*
 * Checks MapUtils' conversion from Baidu to Gaode coordinates and back, then the park detail's
 * location button. With no map app installed it only toasts. With both apps installed it shows a
 * menu, and each choice starts that app's URI. install() fakes a package plus an activity that
 * handles VIEW intents for the app's scheme, so the package manager finds the app.
 */
package com.i479630588.gvj.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.i479630588.gvj.Device;
import com.i479630588.gvj.home.ParkDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapUtilsTest {

    @Test
    public void baiduAndGaodeCoordinatesConvertBothWays() {
        // For example, (30.25, 120.15) converts to (30.24388, 120.14353), within 1e-5. Converting
        // back lands within 1e-6 of the start, so the round trip is close to exact.
        LatLng gaode = MapUtils.BD2GCJ(new LatLng(30.25, 120.15));
        assertEquals(30.24388, gaode.latitude, 1e-5);
        assertEquals(120.14353, gaode.longitude, 1e-5);
        LatLng back = MapUtils.GCJ2BD(gaode);
        assertEquals(30.25, back.latitude, 1e-6);
        assertEquals(120.15, back.longitude, 1e-6);
    }

    @Test
    public void locationListsTheInstalledMapAppsAndOpensTheChosenOne() throws Exception {
        Device device = Device.boot();
        // Park 1 is the one whose coordinates 30.25,120.15, name and address appear in the map
        // intents below.
        device.open(new Intent(RuntimeEnvironment.getApplication(), ParkDetailsActivity.class).putExtra("id", 1));
        device.settle();
        device.tap("tvLocation");
        device.settle();
        // The toast's text is read from its view's standard message TextView.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("没有找到可用的导航应用", toast.getText().toString());
        assertTrue(device.dialogs().isEmpty());

        install(MapUtils.PN_BAIDU_MAP, "baidumap");
        install(MapUtils.PN_GAODE_MAP, "androidamap");
        device.tap("tvLocation");
        device.settle();
        String menu = device.screen();
        // The menu's last three lines are the two map apps and the cancel item, in this order.
        assertTrue(menu, menu.endsWith("\n高德地图\n百度地图\n取消\n"));
        device.tap("百度地图");
        // getNextStartedActivity returns the intent the choice started. The Baidu URI carries the
        // park's coordinates unconverted, with six decimals, plus its name and address.
        Intent baidu = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("baidumap://map/marker?location=30.250000,120.150000&title=滨江科技园&content=杭州市高新区创新路10号"
                + "&traffic=on&src=andr.baidu.openAPIdemo", baidu.getDataString());
        device.tap("tvLocation");
        device.settle();
        device.tap("高德地图");
        Intent gaode = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(gaode.getDataString(), gaode.getDataString().startsWith("androidamap://viewMap?sourceApplication="));
        assertEquals("滨江科技园", gaode.getData().getQueryParameter("poiname"));
        // Gaode's lat and lon equal BD2GCJ of the park's position, the same numbers as in the
        // conversion test, so the coordinates are converted before they are handed to Gaode.
        assertEquals(30.24388, Double.parseDouble(gaode.getData().getQueryParameter("lat")), 1e-5);
        assertEquals(120.14353, Double.parseDouble(gaode.getData().getQueryParameter("lon")), 1e-5);
    }

    /** A map app: its package, and an activity that takes its scheme. */
    private static void install(String packageName, String scheme) {
        // Installs the package and adds an activity with a VIEW and DEFAULT filter for the scheme,
        // so the app is seen both as installed and as able to open that scheme's URIs.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        packages.installPackage(info);
        ComponentName map = new ComponentName(packageName, packageName + ".Map");
        packages.addActivityIfNotPresent(map);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        packages.addIntentFilterForActivity(map, filter);
    }
}
