package com.daltetia.zj.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;

import com.mdx.framework.Frame;
import com.daltetia.zj.F;

/**
 * Locates the device once and reports its city: F.city, F.address, F.lat and F.lng are set, and FrgShouye gets
 * message 10086 with the city. The position is the stand-in one of the manifest meta-data
 * "location" ("lat,lng"); its city is the nearest one below.
 */
public class LocService extends Service {

	private static final String[] CITIES = { "上海", "北京", "杭州", "南京", "苏州", "广州", "深圳", "成都" };
	private static final double[][] POINTS = { { 31.2304, 121.4737 }, { 39.9042, 116.4074 },
			{ 30.2741, 120.1551 }, { 32.0603, 118.7969 }, { 31.2989, 120.5853 }, { 23.1291, 113.2644 },
			{ 22.5431, 114.0579 }, { 30.5728, 104.0668 } };

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		double[] latLng = position();
		if (latLng != null) {
			String city = nearest(latLng[0], latLng[1]);
			F.city = city;
			F.address = city;
			F.lat = String.valueOf(latLng[0]);
			F.lng = String.valueOf(latLng[1]);
			Frame.HANDLES.sentAll("FrgShouye", 10086, city);
		}
		stopSelf();
		return START_NOT_STICKY;
	}

	private double[] position() {
		try {
			ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			String[] parts = ai.metaData.getString("location").split(",");
			return new double[] { Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()) };
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String nearest(double lat, double lng) {
		int best = 0;
		double min = Double.MAX_VALUE;
		for (int i = 0; i < POINTS.length; i++) {
			double d = (POINTS[i][0] - lat) * (POINTS[i][0] - lat) + (POINTS[i][1] - lng) * (POINTS[i][1] - lng);
			if (d < min) {
				min = d;
				best = i;
			}
		}
		return CITIES[best];
	}
}
