package com.daltetia.zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.daltetia.zj.frg.FrgFxZhuantiDetail;
import com.daltetia.zj.frg.FrgPtDetail;
import com.daltetia.zj.item.FxVip;
import com.daltetia.zj.item.FxZhuanti;
import com.mdx.framework.activity.BaseActivity;
import com.mdx.framework.activity.TitleAct;

import stub.server.StubServer;

/** Jobs 33-42: flash sale, daily specials and new goods, rebate and VIP zones, topics, web links, coupons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp") // a phone tall enough for a list to show all of its goods at once
public class PromotionTest {

	/** Each test waits for its own answers. */
	@After
	public void settle() {
		Run.settle();
	}

	/** The VIP area's level is static app state, which outlives a test. */
	@After
	public void noVipArea() {
		F.Vip = 0;
	}

	/** Job 33: the running session sells, the next one is to come; a goods opens its flash-sale page. */
	@Test
	public void flashSaleShowsTheRunningAndTheComingSession() {
		Activity sale = shows(flashSale(), hour(0) + ":00场", hour(2) + ":00场", hour(4) + ":00场", "距离本场结束还有", "编织数据线", "马上抢");
		waitShown(listRow(sale, "苏打饼干"), "抢光了");
		assertFalse(texts(sale).contains("即将开始"));
		Run.click(root(sale), "马上抢");
		shows(opens("FrgGoodsDetail"), "编织数据线", "立即抢购");
		Run.click(root(sale), hour(2) + ":00场");
		shows(sale, "距离本场开始还有", "柠檬茶", "即将开始");
		waitGone(sale, "马上抢");
	}

	/** Job 33 on a small phone: the running session's goods rows are laid out with a height on the screen. */
	@Test
	@Config(qualifiers = "w320dp-h470dp")
	public void flashSaleGoodsRowsShowOnScreen() {
		final View screen = root(flashSale());
		Run.until("the goods rows on screen", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				for (ListView l : lists(screen, new ArrayList<ListView>())) {
					for (int i = 0; i < l.getChildCount(); i++) {
						int[] at = new int[2];
						l.getChildAt(i).getLocationOnScreen(at);
						if (Run.texts(l.getChildAt(i)).contains("编织数据线") && l.getChildAt(i).getHeight() > 0 && at[1] < screen.getHeight()) {
							return true;
						}
					}
				}
				return false;
			}
		});
	}

	/** Job 33 opened alone, as the developer list opens it: the screen asks for the sessions and shows them, its countdown and goods. */
	@Test
	public void flashSaleSessionPageAloneShowsTheSessions() throws Exception {
		Run.server();
		ActivityController<Activity> c = Run.openClosable(com.daltetia.zj.frg.FrgFxQiangGou.class, TitleAct.class);
		shows(c.get(), hour(0) + ":00场", hour(2) + ":00场", "距离本场结束还有", "编织数据线");
		Thread.sleep(300); // the clock's first tick in a running session asks for the sessions once more
		shadowOf(Looper.getMainLooper()).idle();
		c.destroy(); // and stops with the screen
	}

	/** Job 34: each sale category shows its own goods. */
	@Test
	public void dailySpecialsFollowTheChosenCategory() {
		Activity a = homeLink(Run.launch(), "每日特价", "FrgEverydayTejia");
		shows(a, "食品", "数码", "每日坚果礼盒", "柠檬茶");
		Run.click(root(a), "数码");
		shows(a, "编织数据线");
		waitGone(a, "每日坚果礼盒");
	}

	/** Job 35: today's new goods, newest first. */
	@Test
	public void dailyNewGoodsListsTheNewestFirst() {
		Activity a = homeLink(Run.launch(), "每日新品", "FrgEveryDayNewGoods");
		shows(a, "每日坚果礼盒");
		assertEquals(Arrays.asList("芒果干", "快充充电器", "鲜榨橙汁", "每日坚果礼盒"), only(texts(a), "芒果干", "快充充电器", "鲜榨橙汁", "每日坚果礼盒", "黄油曲奇"));
	}

	/** Job 36: the rebate zone in the order each radio button names; the price button toggles. */
	@Test
	public void rebateZoneSortsAsTheButtonsSay() {
		Activity a = homeLink(Run.launch(), "返利专区", "FrgFxFanliZhuanqu");
		firstGoods(a, "每日坚果礼盒");
		Run.click(root(a), "销量");
		firstGoods(a, "柠檬茶");
		Run.click(root(a), "最新");
		firstGoods(a, "芒果干");
		Run.click(root(a), "价格");
		firstGoods(a, "柠檬茶");
		Run.click(root(a), "价格");
		firstGoods(a, "每日坚果礼盒");
	}

	/** Job 37: a level-1 user in the V2 area sees the level header, and its VIP goods without a buy bar. */
	@Test
	public void vipAreaAboveTheUsersLevelHidesTheBuyBar() {
		Activity home = Run.launch();
		Run.login("13800000001", "123456");
		Activity detail = vipArea(homeLink(home, "会员专区", "FrgFxVip"), "V2");
		shows(detail, "当前等级：LV1", "还差500积分升级vip2", "高山乌龙茶");
		Run.click(root(detail), "高山乌龙茶");
		final View bar = buyBar(opens("FrgGoodsDetail"), "高山乌龙茶");
		Run.until("the buy bar hidden", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return bar.getVisibility() == View.GONE;
			}
		});
	}

	/** Job 37's gate: the same kind of goods from an area at the user's level keeps its buy bar. */
	@Test
	public void vipAreaAtTheUsersLevelKeepsTheBuyBar() {
		Activity home = Run.launch();
		Run.login("13800000001", "123456");
		Activity detail = shows(vipArea(homeLink(home, "会员专区", "FrgFxVip"), "V1"), "高山乌龙茶");
		Run.click(root(detail), "高山乌龙茶");
		assertEquals(View.VISIBLE, buyBar(opens("FrgGoodsDetail"), "高山乌龙茶").getVisibility());
	}

	/** Logged out, the VIP header shows level 0 and a VIP goods asks for login. */
	@Test
	public void vipGoodsAskALoggedOutUserToLogIn() {
		Activity detail = vipArea(homeLink(Run.launch(), "会员专区", "FrgFxVip"), "V2");
		shows(detail, "当前等级：LV0", "高山乌龙茶");
		Run.click(root(detail), "高山乌龙茶");
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		opens("FraLogin");
	}

	/** Job 38: the topic list, and a topic's goods under its title, two a row. */
	@Test
	public void topicShowsItsGoodsUnderItsTitle() {
		Activity list = shows(homeLink(Run.launch(), "精选专题", "FrgFxZhuanti"), "零食节", "夏日饮品专场");
		((FxZhuanti) row(list, "零食节").getTag()).mMImageView.performClick();
		Activity topic = shows(opens("FrgFxZhuantiDetail"), "每日坚果礼盒", "黄油曲奇", "芒果干", "苏打饼干");
		assertEquals("零食节", ((TextView) topic.findViewById(R.id.tv_title)).getText().toString());
		assertFalse(texts(topic).contains("鲜榨橙汁"));
	}

	/** Job 39: the member page's links and a news page's links each open their app screen. */
	@Test
	public void webPageLinksOpenTheirScreens() throws Exception {
		Activity home = Run.launch();
		Activity news = shows(homeLink(home, "资讯", "FrgNewsFrame"), "优惠");
		Run.click(root(news), "优惠");
		Run.click(root(shows(news, "六月优惠券上线")), "六月优惠券上线");
		final Activity article = opens("FrgNewsDetail");
		Run.until("the news page", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(web(article)).getLastLoadedUrl() != null;
			}
		});
		String[][] links = { { "FrgFxYouhuiquan" }, { "FrgGoodsDetail", "mid", "g1" }, { "FrgGoodslist", "cateCode", "c11" },
				{ "FrgGoodslist", "keyword", "18W" }, { "FrgFxFanliZhuanqu" }, { "FrgFxZhuanti" }, { "FrgFxTuijiandian" }, { null } };
		followLinks(article, links);
		topicLinkOpensTheTopic(article);
		Run.click(root(home), "我的");
		Run.click(root(home), "会员中心");
		String[][] member = { { "FrgFxVip" }, { "FrgFxZhuantiDetail", "mid", "a3", "type", "6" }, { "FrgFxJifenshangcheng" },
				{ "FrgFxChoujiang" } };
		Activity page = opens("FrgPtDetail");
		followLinks(page, member);
		topicLinkOpensTheTopic(page);
	}

	/** Job 39: a page started on an app path (the flash sale's second banner) opens that screen instead and closes. */
	@Test
	public void webPageStartedOnAnAppPathOpensItsScreen() {
		ViewPager banner = (ViewPager) ((ViewGroup) shows(flashSale(), "距离本场结束还有").findViewById(R.id.mCirleCurr)).getChildAt(0);
		((View) banner.getAdapter().instantiateItem(banner, 1)).performClick();
		Activity page = opens("FrgPtDetail");
		assertTrue(page.isFinishing());
		assertEquals("g8", opens("FrgGoodsDetail").getIntent().getStringExtra("mid"));
		page = Run.open(FrgPtDetail.class, TitleAct.class, "url", StubServer.BASE + "m/cateAct/a1", "title", "零食节");
		assertTrue(page.isFinishing());
		assertEquals(5, opens("FrgFxZhuantiDetail").getIntent().getIntExtra("type", 0));
	}

	/** Jobs 40 and 42: a free and a points coupon are claimed and then held; the points are spent. */
	@Test
	public void claimedCouponsAreHeld() {
		Activity home = Run.launch();
		Run.login("13800000001", "123456");
		Activity coupons = shows(homeLink(home, "优惠券", "FrgFxYouhuiquan"), "立即领取", "立即兑换", "立即购买", "满100元可以使用",
				"100积分兑换5元优惠券", "10元购买50元优惠券", "账号限兑1张");
		Run.click(root(coupons), "立即领取");
		waitToast("领取成功");
		ShadowToast.reset();
		Run.click(root(coupons), "立即兑换");
		waitToast("领取成功");
		Run.click(root(home), "我的");
		Run.click(root(home), "我的优惠券");
		Activity mine = shows(opens("FrgWodeYouhuiquan"), "有效期：2024-01-01-2030-12-31");
		final ListView list = (ListView) mine.findViewById(R.id.mMPageListView);
		Run.until("three coupons held", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() == 3;
			}
		});
		F.mUser = null;
		Run.login("13800000001", "123456");
		assertEquals(700, (int) F.mUser.credit);
	}

	/** Job 40's limits: a once-per-account coupon claimed again, points short, and a logged-out tap. */
	@Test
	public void couponClaimsBreakingARuleAreRefused() {
		Activity home = Run.launch();
		Activity coupons = shows(homeLink(home, "优惠券", "FrgFxYouhuiquan"), "立即领取");
		Run.click(root(coupons), "立即领取");
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		opens("FraLogin");
		Run.login("13800000002", "654321");
		Run.click(root(coupons), "立即兑换");
		waitToast("积分不足");
		Run.click(root(coupons), "立即领取");
		waitToast("领取成功");
		Run.click(root(coupons), "立即领取");
		waitToast("账号限兑1张");
	}

	/** Job 41: a bought coupon is paid by WeChat, which answers unpaid; the coupon is not held. */
	@Test
	public void boughtCouponPaidByWeChatStaysUnpaid() {
		Activity home = Run.launch();
		Run.login("13800000001", "123456");
		Activity coupons = shows(homeLink(home, "优惠券", "FrgFxYouhuiquan"), "立即购买");
		Run.click(root(coupons), "立即购买");
		Activity pay = shows(waitNext("com.daltetia.zj.act.ActPayticket"), "合计：￥10", "￥10", "微信支付", "￥120.50");
		Run.click(root(pay), "确认支付");
		Activity wx = waitNext("com.daltetia.zj.wxapi.WXPayEntryActivity");
		assertEquals("支付失败，请重试", ShadowToast.getTextOfLatestToast());
		assertTrue(wx.isFinishing());
		Run.click(root(home), "我的");
		Run.click(root(home), "我的优惠券");
		Activity mine = opens("FrgWodeYouhuiquan");
		final ListView list = (ListView) mine.findViewById(R.id.mMPageListView);
		Run.until("the held coupons", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getAdapter() != null;
			}
		});
		assertEquals(1, list.getAdapter().getCount());
	}

	/** Job 41's balance: a coupon the balance covers is still not paid, as no payment is confirmed here. */
	@Test
	public void couponPaidByBalanceIsNotConfirmed() {
		Activity home = Run.launch();
		Run.login("13800000001", "123456");
		Activity coupons = shows(homeLink(home, "优惠券", "FrgFxYouhuiquan"), "立即购买");
		Run.click(root(coupons), "立即购买");
		Activity pay = shows(waitNext("com.daltetia.zj.act.ActPayticket"), "￥120.50");
		pay.findViewById(R.id.paytype_chckboxmymoney).performClick();
		Run.click(root(pay), "确认支付");
		Run.until("the refusal", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付未完成");
			}
		});
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
	}

	// ---- helpers

	/** The starting hour of the session offset hours after the current one, as the tabs show it. */
	private static String hour(int offset) {
		return String.valueOf((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + offset) % 24);
	}

	/** The row of a list of the activity that shows text, once it has come (rows below the screen included). */
	private static View listRow(final Activity a, final String text) {
		final View[] row = new View[1];
		Run.until("a row with " + text, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				for (ListView l : lists(root(a), new ArrayList<ListView>())) {
					ListAdapter ada = l.getAdapter();
					for (int i = 0; ada != null && i < ada.getCount(); i++) {
						View v = ada.getView(i, null, l);
						if (Run.texts(v).contains(text)) {
							row[0] = v;
							return true;
						}
					}
				}
				return false;
			}
		});
		return row[0];
	}

	/** Launches the app and opens the flash sale from the home page's flash-sale block, once it counts down. */
	private static Activity flashSale() {
		View block = listRow(Run.launch(), "限时抢购");
		waitShown(block, "距离本次抢购结束还剩");
		Run.click(block, "限时抢购");
		return opens("FrgFxQiangGouFram");
	}

	/** Taps the home feed's link titled text, and opens the screen it starts (which must be fragment). */
	private static Activity homeLink(Activity home, String text, String fragment) {
		Run.click(listRow(home, text), text);
		return opens(fragment);
	}

	/** Taps the VIP area of the level badge in the VIP list, and opens its goods. */
	private static Activity vipArea(Activity list, String level) {
		shows(list, level);
		((FxVip) row(list, level).getTag()).mMImageView.performClick();
		assertEquals(Integer.valueOf(level.substring(1)), F.Vip);
		return opens("FrgFxVipDetail");
	}

	/** Taps every link of the web page shown as the web view would pass it on, and checks the screen it opens. */
	private static void followLinks(Activity a, String[][] expected) throws Exception {
		WebView web = web(a);
		String html;
		try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
			html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
		}
		Matcher m = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
		List<String> links = new ArrayList<String>();
		while (m.find()) {
			links.add(m.group(1));
		}
		assertEquals(links.toString(), expected.length, links.size());
		for (int i = 0; i < links.size(); i++) {
			assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, links.get(i)));
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			String[] want = expected[i];
			if (want[0] == null) {
				assertEquals(links.get(i), null, next);
				continue;
			}
			assertTrue(links.get(i), next != null);
			String f = next.getStringExtra(BaseActivity.EXTRA_FRAGMENT);
			assertEquals(links.get(i), want[0], f.substring(f.lastIndexOf('.') + 1));
			for (int k = 1; k < want.length; k += 2) {
				assertEquals(links.get(i), want[k + 1], String.valueOf(next.getExtras().get(want[k])));
			}
		}
	}

	/** A link to one topic in the web page opens that topic's goods. */
	private static void topicLinkOpensTheTopic(Activity a) {
		WebView web = web(a);
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, StubServer.BASE + "m/cateAct/a1"));
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(FrgFxZhuantiDetail.class.getName(), next.getStringExtra(BaseActivity.EXTRA_FRAGMENT));
		assertEquals("a1", next.getStringExtra("mid"));
		assertEquals(5, next.getIntExtra("type", 0));
	}

	private static WebView web(Activity a) {
		for (View v : all(root(a), new ArrayList<View>())) {
			if (v instanceof WebView) {
				return (WebView) v;
			}
		}
		throw new AssertionError("no web view");
	}

	/** The app started a host with the fragment named; it is opened and returned. */
	private static Activity opens(String fragment) {
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		assertTrue("no screen opened for " + fragment, i != null);
		String f = i.getStringExtra(BaseActivity.EXTRA_FRAGMENT);
		assertEquals(fragment, f == null ? null : f.substring(f.lastIndexOf('.') + 1));
		return Run.next();
	}

	/** Waits until the app starts the activity of that class, and opens it. */
	private static Activity waitNext(final String cls) {
		Run.until(cls, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
				return i != null && cls.equals(i.getComponent().getClassName());
			}
		});
		return Run.next();
	}

	/** The goods page's own bottom bar (not the one of its first page), once the goods has come. */
	private static View buyBar(Activity goods, String title) {
		shows(goods, title);
		return ((ViewGroup) goods.findViewById(R.id.viewPage).getParent()).getChildAt(2);
	}

	private static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	private static List<String> texts(Activity a) {
		return Run.texts(root(a));
	}

	/** Waits until every text shows on the activity, and returns it. */
	private static Activity shows(final Activity a, String... want) {
		waitShown(root(a), want);
		return a;
	}

	private static void waitShown(final View root, String... want) {
		final List<String> w = Arrays.asList(want);
		try {
			Run.until(w + " shown", new Callable<Boolean>() {
				@Override
				public Boolean call() {
					return Run.texts(root).containsAll(w);
				}
			});
		} catch (AssertionError e) {
			throw new AssertionError(w + " not all in " + Run.texts(root));
		}
	}

	private static void waitGone(final Activity a, final String text) {
		Run.until(text + " gone", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !texts(a).contains(text);
			}
		});
	}

	private static void waitToast(final String text) {
		Run.until("the toast " + text, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/** Waits until the first goods of the list is title. */
	private static void firstGoods(final Activity a, final String title) {
		final List<String> names = Arrays.asList("每日坚果礼盒", "黄油曲奇", "鲜榨橙汁", "高山乌龙茶", "薰衣草洗衣液", "快充充电器", "编织数据线", "芒果干",
				"苏打饼干", "柠檬茶");
		Run.until(title + " first", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				for (String t : texts(a)) {
					if (names.contains(t)) {
						return t.equals(title);
					}
				}
				return false;
			}
		});
	}

	/** The texts among keep, in the order shown. */
	private static List<String> only(List<String> texts, String... keep) {
		List<String> out = new ArrayList<String>(texts);
		out.retainAll(Arrays.asList(keep));
		return out;
	}

	/** The shown list row (direct list child) that shows text. */
	private static View row(Activity a, String text) {
		for (ListView l : lists(root(a), new ArrayList<ListView>())) {
			for (int i = 0; i < l.getChildCount(); i++) {
				if (Run.texts(l.getChildAt(i)).contains(text)) {
					return l.getChildAt(i);
				}
			}
		}
		throw new AssertionError("no row shows " + text);
	}

	private static List<ListView> lists(View v, List<ListView> out) {
		for (View x : all(v, new ArrayList<View>())) {
			if (x instanceof ListView) {
				out.add((ListView) x);
			}
		}
		return out;
	}

	private static List<View> all(View v, List<View> out) {
		out.add(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				all(((ViewGroup) v).getChildAt(i), out);
			}
		}
		return out;
	}
}
