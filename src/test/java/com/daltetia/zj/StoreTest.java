/*
 * Drives store, nearby-shop and route pages end to end under Robolectric. Each test opens a page
 * through Run, then waits with Run.until for rows or texts that load asynchronously. It then taps,
 * types or broadcasts and waits again for the changed state. The helpers below poll views with
 * Callable conditions and build list rows through each adapter's getView, so rows off screen count
 * too. Tests that open a store page directly call Run.server() first and log in where an action
 * needs an account. The route tests set the points with routeTo before opening any route fragment.
 */
package com.daltetia.zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.daltetia.common.proto.MCoupon;
import com.daltetia.udowsmap.fragment.FragmentBus;
import com.daltetia.udowsmap.fragment.FragmentCar;
import com.daltetia.udowsmap.fragment.FragmentWalk;
import com.daltetia.zj.frg.FraLogin;
import com.daltetia.zj.frg.FrgStoreDetail;
import com.daltetia.zj.frg.FrgWodeYouhuiquan;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mdx.framework.activity.BaseActivity;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.widget.MPageListView;

import stub.server.StubServer;

/** Jobs 25-32: stores, their goods, profile, coupons and promoters; nearby shops, routes, recommended stores. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	/** Each test waits for its own answers. */
	@After
	public void settle() {
		Run.settle();
	}

	@Test
	public void recommendedStoresFromHomeOpenAStoresPage() {
		Activity home = Run.launch();
		tap(root(home), "推荐店铺");
		Activity list = Run.next();
		// The recommended list is an MPageListView, so titles reads it through getListAdapter
		// rather than getAdapter.
		assertEquals(Arrays.asList("着家超市", "海风果园"), titles(list, R.id.mMPageListView));
		tap(root(list), "着家超市");
		Activity store = Run.next();
		shows(root(store), "黄油曲奇");
		// header: goods, activity and new counts, the store's picks; then its goods, two a row, and its coupon strip
		assertTrue(Run.texts(root(store)).containsAll(Arrays.asList("4", "全部商品", "1", "活动", "上新", "每日坚果礼盒", "黄油曲奇")));
		rows(store, "每日坚果礼盒", "薰衣草洗衣液");
		// strip waits for the coupon adapter to fill; this store must offer exactly one coupon.
		assertEquals(1, strip(store).getAdapter().getCount());
	}

	@Test
	public void storeGoodsByCategorySortAndSearch() {
		Run.server();
		Activity store = store("s1");
		Run.click(root(store), "商品分类");
		Activity cates = Run.next();
		shows(root(cates), "清洁用品");
		assertTrue(Run.texts(root(cates)).contains("休闲零食"));
		Run.click(root(cates), "全部商品");
		Activity all = Run.next();
		rows(all, "黄油曲奇", "薰衣草洗衣液", "苏打饼干", "每日坚果礼盒"); // by sales
		// The same R.id.b control is tapped twice: the first tap sorts by price ascending, the
		// second flips it to descending, as the two rows checks require.
		all.findViewById(R.id.b).performClick();
		rows(all, "苏打饼干", "黄油曲奇", "薰衣草洗衣液", "每日坚果礼盒"); // price up
		all.findViewById(R.id.b).performClick();
		rows(all, "每日坚果礼盒", "薰衣草洗衣液", "黄油曲奇", "苏打饼干"); // price down

		// The search icon has no text to tap, so headButton finds it by the drawable resource it
		// was created from.
		headButton(store, R.drawable.fxmb_bt_search_n);
		Activity search = Run.next();
		search.findViewById(R.id.clkiv_search).performClick();
		assertEquals("请输入要搜索商品的关键字", ShadowToast.getTextOfLatestToast());
		// peekNextStartedActivity does not consume the queue, so this only checks that the empty
		// search started nothing.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
		Run.type(search, R.id.et_search, "饼干");
		search.findViewById(R.id.clkiv_search).performClick();
		Activity found = Run.next();
		rows(found, "苏打饼干");
	}

	@Test
	public void storeNewGoodsAndActivities() {
		Run.server();
		Activity store = store("s1");
		Run.click(root(store), "上新");
		Activity fresh = Run.next();
		shows(root(fresh), "每日坚果礼盒");
		// The new-goods page must list exactly one row, not merely show the expected goods.
		assertEquals(1, ((MPageListView) fresh.findViewById(R.id.mMPageListView)).getListAdapter().getCount());
		Run.click(root(store), "活动");
		Activity acts = Run.next();
		shows(root(acts), "零食节");
		assertTrue(Run.texts(root(acts)).contains("苏打饼干"));
	}

	@Test
	public void storeProfileCollectsAndShowsAQrCode() throws Exception {
		Run.server();
		Run.login("13800000002", "654321");
		Activity store = store("s1");
		Run.click(root(store), "店铺介绍");
		Activity profile = Run.next();
		shows(root(profile), "上海市黄浦区南京东路100号");
		assertTrue(Run.texts(root(profile)).contains("社区生活超市，满49元包邮"));
		// The collect button toggles: its text turns to 已收藏 and back to 收藏 on a second tap.
		Run.click(root(profile), "收藏");
		shows(root(profile), "已收藏");
		Run.click(root(profile), "已收藏");
		shows(root(profile), "收藏");

		Run.click(root(profile), "店铺二维码");
		Activity qr = Run.next();
		assertTrue(Run.texts(root(qr)).contains("着家超市"));
		Bitmap b = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_ewm)).getDrawable()).getBitmap();
		// The QR image's pixels are read as ARGB ints and binarized by ZXing's HybridBinarizer,
		// then decoded. The content must be the share path of store s1 on the server's base
		// address.
		int[] px = new int[b.getWidth() * b.getHeight()];
		b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		BinaryBitmap bin = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)));
		assertEquals(StubServer.BASE + "share/store/s1", new QRCodeReader().decode(bin).getText());
	}

	@Test
	public void claimedStoreCouponIsAmongMyCouponsAndOnlyOnce() {
		Run.server();
		Run.login("13800000002", "654321");
		Activity store = store("s1");
		// The first claim must succeed by toast, and the coupon must then be the first entry of my
		// coupon list, with its code.
		claimCoupon(store);
		Run.until("the claim", toast("领取成功"));
		Activity mine = Run.open(FrgWodeYouhuiquan.class, TitleAct.class);
		final MPageListView l = (MPageListView) mine.findViewById(R.id.mMPageListView);
		Run.until("my coupons", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return l.getListAdapter() != null && l.getListAdapter().getCount() > 0;
			}
		});
		assertEquals("S1-49-10", ((MCoupon) l.getListAdapter().getItem(0)).code);
		// A second claim of the same coupon is refused by toast.
		claimCoupon(store);
		Run.until("the refusal", toast("账号限兑1张"));
	}

	@Test
	public void applyingAsPromoterIsPendingOrNamesTheSpendingNeeded() {
		Run.server();
		Run.login("13800000001", "123456");
		shows(root(store("s1")), "我是推广专员");
		Run.server();
		Run.login("13800000002", "654321");
		Activity s1 = store("s1");
		Run.click(root(s1), "申请推广");
		shows(root(s1), "待审核");
		// At s3 the application is refused by a toast naming the spending needed, and the button
		// keeps its 申请推广 text.
		Activity s3 = store("s3");
		Run.click(root(s3), "申请推广");
		Run.until("the refusal", toast("你需要在本店购买满200元"));
		assertTrue(Run.texts(root(s3)).contains("申请推广"));
	}

	@Test
	public void loggedOutStoreActionsLeadToLogin() {
		Run.server();
		Activity store = store("s1");
		// Logged out, the page has no 申请推广 button. Each of the three actions below must toast and
		// start the login fragment instead.
		assertFalse("no apply button logged out", Run.texts(root(store)).contains("申请推广"));
		headButton(store, R.drawable.fxmb_ic_sjshoucang_n);
		assertLogin();
		headButton(store, R.drawable.fxmb_ic_sjshare_n);
		assertLogin();
		claimCoupon(store);
		assertLogin();
	}

	@Test
	public void nearbyShopsFromHomeByDistanceSalesAndCategory() {
		Activity home = Run.launch();
		tap(root(home), "附近商家");
		Activity near = Run.next();
		rows(near, "着家超市", "海风果园", "数码小铺"); // by distance; the far store left out
		MPageListView l = (MPageListView) near.findViewById(R.id.mMPageListView);
		// Row 0 is built through the page list's adapter so its distance text can be read.
		assertTrue(Run.texts(l.getListAdapter().getView(0, null, l)).contains("73m"));
		assertFalse(Run.texts(root(near)).contains("正在定位…"));
		// The sort menu is opened first and then its 销量最高 entry is chosen, which changes the order
		// from distance to sales.
		Run.click(root(near), "智能排序");
		Run.click(root(near), "销量最高");
		rows(near, "着家超市", "数码小铺", "海风果园");

		Run.click(root(near), "全部分类");
		ListView left = (ListView) near.findViewById(R.id.lv_left);
		assertEquals(Arrays.asList("超市便利", "数码电器"), titles(near, R.id.lv_left));
		// A null view is enough for performItemClick; position 1 is 数码电器, as the titles check
		// above shows.
		left.performItemClick(null, 1, 1);
		ListView right = (ListView) near.findViewById(R.id.lv_right);
		right.performItemClick(null, 0, 0); // 手机配件
		rows(near, "数码小铺");

		// 全部分类 is reopened before picking again; left and right are the lists found on the first
		// opening.
		Run.click(root(near), "全部分类");
		left.performItemClick(null, 0, 0); // 超市便利
		right.performItemClick(null, 0, 0); // 便利店
		rows(near, "着家超市");
		tap(root(near), "着家超市");
		// getNextStartedActivity pops the started intent, whose fragment extra must name the store
		// detail fragment.
		assertEquals(FrgStoreDetail.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra(BaseActivity.EXTRA_FRAGMENT));
	}

	/** Job 31: the route library, with its points set, lists a bus, a walking and a driving route. */
	@Test
	public void routeFragmentsListTheThreeRoutes() {
		// From 31.2304, 121.4737 to these points the great-circle distance is about 1683 m. By bus
		// that gives (1683 − 300)/6 + 300/1.2 ≈ 480 s with 300 m on foot. Walking takes 1683/1.2 ≈
		// 1402 s, about 23 minutes. Driving takes 1683/10 ≈ 168 s, which the pattern expects as 2
		// minutes.
		routeTo(31.2400, 121.4600);
		Activity bus = Run.open(FragmentBus.class, TitleAct.class);
		List<String> b = route(bus);
		assertEquals("直达公交", b.get(0));
		assertTrue(b.get(1), b.get(1).matches("\\d+分钟 \\| 16\\d\\d米 \\| 步行300米"));
		List<String> w = route(Run.open(FragmentWalk.class, TitleAct.class));
		assertEquals("途经步行道路", w.get(0));
		assertTrue(w.get(1), w.get(1).matches("2\\d分钟 \\| 16\\d\\d米"));
		Activity car = Run.open(FragmentCar.class, TitleAct.class);
		assertTrue(route(car).get(1).matches("2分钟 \\| 16\\d\\d米"));
		// "change" re-plans the route the other way
		ListView lv = (ListView) car.findViewById(com.daltetia.udowsmap.R.id.lv_busline);
		// The old adapter is kept so the wait below can tell a newly planned route from the first
		// one.
		Adapter before = lv.getAdapter();
		car.sendBroadcast(new Intent("change").putExtra("type", 1));
		// After the change broadcast, the car list must get a new adapter holding exactly one
		// route.
		Run.until("the route back", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return lv.getAdapter() != before && lv.getAdapter().getCount() == 1;
			}
		});
	}

	/** A bus trip short enough to walk, the map link with the map app installed, and closed route pages. */
	@Test
	public void shortBusTripMapLinkAndClosedRoutePages() {
		// About 72 m from the start, within RouteSearch's 300 m limit, so the bus result has only
		// a step on foot and the bus page's first text is 步行.
		routeTo(31.2310, 121.4740);
		Application app = RuntimeEnvironment.getApplication();
		List<ActivityController<Activity>> pages = new ArrayList<ActivityController<Activity>>();
		for (Class<?> page : Arrays.asList(FragmentBus.class, FragmentWalk.class, FragmentCar.class)) {
			// openClosable hands back the controllers, so each page can be taken through pause,
			// stop and destroy at the end.
			pages.add(Run.openClosable(page, TitleAct.class));
		}
		assertEquals("步行", route(pages.get(0).get()).get(0));
		// The car page's map link is clicked only after this package is installed, and the started
		// intent must target that package.
		PackageInfo map = new PackageInfo();
		map.packageName = "com.baidu.BaiduMap";
		shadowOf(app.getPackageManager()).installPackage(map);
		pages.get(2).get().findViewById(com.daltetia.udowsmap.R.id.tv_my_map).performClick();
		assertEquals("com.baidu.BaiduMap", shadowOf(app).getNextStartedActivity().getPackage());
		for (ActivityController<Activity> c : pages) {
			c.pause().stop().destroy();
		}
		// Once all three pages are destroyed, nothing may still be registered for the change
		// broadcast.
		assertFalse(shadowOf(app).hasReceiverForIntent(new Intent("change")));
	}

	// --- helpers

	static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	/**
	 * Opens FrgStoreDetail in a TitleAct for store id mid. It waits until the header's tv_all
	 * holds non-empty text that Run.texts of the page also reports, so callers always get a loaded
	 * header.
	 */
	static Activity store(String mid) {
		final Activity a = Run.open(FrgStoreDetail.class, TitleAct.class, "mid", mid);
		Run.until("the store's header", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				TextView all = (TextView) a.findViewById(R.id.tv_all);
				return all != null && all.getText().length() > 0 && Run.texts(root(a)).contains(all.getText().toString());
			}
		});
		return a;
	}

	/** The store page's coupon strip, once filled. */
	static AdapterView<?> strip(Activity store) {
		final AdapterView<?> lv = (AdapterView<?>) store.findViewById(R.id.lv_youhuiquan);
		Run.until("the coupon strip", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return lv.getAdapter() != null && lv.getAdapter().getCount() > 0;
			}
		});
		return lv;
	}

	/** Taps the first coupon of the store page's strip. */
	static void claimCoupon(Activity store) {
		AdapterView<?> lv = strip(store);
		// The row is built fresh through getView with no view to reuse, and its clkiv_img is
		// clicked. Idling the main looper then runs whatever the click posted.
		lv.getAdapter().getView(0, null, lv).findViewById(R.id.clkiv_img).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Checks the latest toast and pops the next started activity, which must carry FraLogin as its
	 * fragment. Because the intent is popped, each call checks the start caused by one tap.
	 */
	static void assertLogin() {
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(FraLogin.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra(BaseActivity.EXTRA_FRAGMENT));
	}

	/**
	 * Builds a condition for Run.until that holds once the most recent toast equals text. If the
	 * latest toast already matches before the action, the wait ends at once.
	 */
	static Callable<Boolean> toast(final String text) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		};
	}

	/** Waits until view shows text. */
	static void shows(final View view, final String text) {
		// The failure message is built once, so it lists the texts seen when the wait began, not
		// at timeout.
		Run.until("\"" + text + "\" in " + Run.texts(view), new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return Run.texts(view).contains(text);
			}
		});
	}

	/** The first text of each row of the list with id, once it has rows. */
	static List<String> titles(Activity a, int id) {
		final AdapterView<?> lv = (AdapterView<?>) a.findViewById(id);
		final List<String> out = new ArrayList<String>();
		Run.until("rows of the list", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Adapter ada = lv instanceof MPageListView ? ((MPageListView) lv).getListAdapter() : lv.getAdapter();
				// out is cleared on each poll so rows from an earlier try never pile up. The wait
				// ends only with at least one row, so an empty list is never returned.
				out.clear();
				for (int i = 0; ada != null && i < ada.getCount(); i++) {
					// Each row is built anew, and only its first text is kept.
					out.add(Run.texts(ada.getView(i, null, lv)).get(0));
				}
				return !out.isEmpty();
			}
		});
		return out;
	}

	/** Waits until the page list's rows are want (by their first text). */
	static void rows(final Activity a, String... want) {
		final List<String> w = Arrays.asList(want);
		Run.until("rows " + w, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// titles itself waits for a non-empty list, so each poll first waits for rows and
				// then compares them, in order, to want.
				return titles(a, R.id.mMPageListView).equals(w);
			}
		});
	}

	/** Sets the route pages' two points: me at the city centre, the store 数码小铺 at lat, lng. */
	static void routeTo(double lat, double lng) {
		// These fields are assigned through the class, so the points hold for every route page
		// opened afterwards until routeTo is called again.
		com.daltetia.udowsmap.F.fromlat = 31.2304;
		com.daltetia.udowsmap.F.fromlog = 121.4737;
		com.daltetia.udowsmap.F.golat = lat;
		com.daltetia.udowsmap.F.golog = lng;
		com.daltetia.udowsmap.F.storeName = "数码小铺";
	}

	/** The texts of the one route row of a route fragment. */
	static List<String> route(Activity a) {
		final ListView lv = (ListView) a.findViewById(com.daltetia.udowsmap.R.id.lv_busline);
		Run.until("the route", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Waits for exactly one row, then returns the texts of that row as built through
				// the adapter.
				return lv.getAdapter() != null && lv.getAdapter().getCount() == 1;
			}
		});
		return Run.texts(lv.getAdapter().getView(0, null, lv));
	}

	/** Waits for text in a shown view or in a row of a list below root (rows off screen included), and taps it. */
	static void tap(final View root, final String text) {
		final View[] found = new View[1];
		Run.until("\"" + text + "\" to tap", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Text found in root itself is clicked through root. Otherwise row searches
				// adapter rows, so a list row off screen can still be found.
				found[0] = Run.texts(root).contains(text) ? root : row(root, text);
				return found[0] != null;
			}
		});
		Run.click(found[0], text);
	}

	private static View row(View v, String text) {
		// Every adapter row is built and searched, whatever the AdapterView's own visibility; the
		// first row holding text wins.
		if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
			Adapter ada = ((AdapterView<?>) v).getAdapter();
			for (int i = 0; i < ada.getCount(); i++) {
				View r = ada.getView(i, null, (ViewGroup) v);
				if (Run.texts(r).contains(text)) {
					return r;
				}
			}
		}
		// Children are searched depth-first, and only below visible ViewGroups; null means no
		// match anywhere.
		if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View r = row(((ViewGroup) v).getChildAt(i), text);
				if (r != null) {
					return r;
				}
			}
		}
		return null;
	}

	/** Taps the title-bar button of a that shows drawable res. */
	static void headButton(Activity a, int res) {
		View v = image(root(a), res);
		assertTrue("no button shows drawable " + res, v != null);
		v.performClick();
		// Idling the main looper runs the work the click posted before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static View image(View v, int res) {
		// A match is a visible ImageView whose drawable Robolectric recorded as created from res.
		// Only the view's own visibility is checked, not its parents'.
		if (v instanceof ImageView && v.getVisibility() == View.VISIBLE && ((ImageView) v).getDrawable() != null
				&& shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == res) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View r = image(((ViewGroup) v).getChildAt(i), res);
				if (r != null) {
					return r;
				}
			}
		}
		return null;
	}
}
