package com.daltetia.zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.daltetia.fx.proto.MCate;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.zj.frg.FrgFxChooseCity;
import com.daltetia.zj.frg.FrgGoodsDetail;
import com.daltetia.zj.frg.FrgGoodslist;
import com.daltetia.zj.frg.FrgSearch;
import com.daltetia.zj.frg.FrgStoreDetail;
import com.daltetia.zj.frg.FrgWodeshouchang;
import com.daltetia.zj.frg.FrgYaoqing;
import com.daltetia.zj.item.FxMainGonggao;
import com.daltetia.zj.item.FxMainQianggou;
import com.daltetia.zj.item.FxMainZuo1You1;
import com.mdx.framework.activity.BaseActivity;
import com.mdx.framework.activity.DecodeCodeActivity;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.widget.MPageListView;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import stub.server.StubServer;

/** Jobs 1, 9-16, 22-24: launch, home page, city, notices, scan, search, categories, goods, favourites, share, QQ. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/** Each test waits for its own answers. */
	@After
	public void settle() {
		Run.settle();
	}

	/** Job 1: the home page offers the located city; confirming it makes it the chosen area. */
	@Test
	public void launchShowsTheLocatedCityAndSwitchesToIt() {
		Activity home = Run.launch();
		Run.nextService();
		waitText((TextView) home.findViewById(R.id.tv_address), "上海");
		assertEquals("全国", F.getCity());
		assertEquals("0", F.areaCode);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("上海", ((TextView) d.findViewById(R.id.tv_city)).getText().toString());
		d.findViewById(R.id.tv_queding).performClick();
		Run.until("the area code of 上海", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "310000".equals(F.areaCode);
			}
		});
		assertEquals("上海", F.getCity());
		assertEquals("上海", text(home, R.id.mTextView_city));
	}

	/** Job 9: each link of the server's modules (grid, banner, title, pictures, flash sale) opens its screen. */
	@Test
	public void eachModuleLinkOpensItsScreen() {
		Activity home = Run.launch();
		List<View> rows = rows(homeList(home));
		String[][] links = { { "附近商家", "FrgShopNearby" }, { "资讯", "FrgNewsFrame" }, { "每日新品", "FrgEveryDayNewGoods" },
				{ "每日特价", "FrgEverydayTejia" }, { "积分商城", "FrgFxJifenshangcheng" }, { "积分抽奖", "FrgFxChoujiang" },
				{ "会员专区", "FrgFxVip" }, { "优惠券", "FrgFxYouhuiquan" }, { "返利专区", "FrgFxFanliZhuanqu" },
				{ "推荐店铺", "FrgFxTuijiandian" }, { "限时抢购", "FrgFxQiangGouFram" }, { "精选专题", "FrgFxZhuanti" } };
		for (String[] l : links) {
			clickIn(rows, l[0]);
			opens(l[1]);
		}
		ViewPager banner = (ViewPager) ((ViewGroup) rows.get(0).findViewById(R.id.mCirleCurr)).getChildAt(0);
		String[][] banners = { { "FrgGoodsDetail", "g1" }, { "FrgFxZhuantiDetail", "a1" }, { "FrgFxZhuantiDetail", "a2" } };
		for (int i = 0; i < banners.length; i++) {
			((View) banner.getAdapter().instantiateItem(banner, i)).performClick();
			assertEquals(banners[i][1], opens(banners[i][0]).getIntent().getStringExtra("mid"));
		}
		for (View r : rows) {
			if (r.getTag() instanceof FxMainZuo1You1) {
				r.findViewById(R.id.mMImageView_2).performClick();
				assertEquals("c12", opens("FrgGoodslist").getIntent().getStringExtra("cateCode"));
			} else if (r.getTag() instanceof FxMainQianggou) {
				final FxMainQianggou q = (FxMainQianggou) r.getTag();
				Run.until("the flash sale", new Callable<Boolean>() {
					@Override
					public Boolean call() {
						return q.mMQuickShopping != null;
					}
				});
				q.mLinearLayout_all.performClick();
				opens("FrgFxQiangGouFram");
			}
		}
		clickIn(rows, "日用分类");
		waitShown(home, "清洁用品");
		waitBrands(home, "洁净");
	}

	/** Job 10: both city controls open the A-Z list; a city picked there becomes the home's city and the feed reloads. */
	@Test
	public void aCityPickedFromTheListBecomesTheHomesCity() {
		Activity home = Run.launch();
		final ListView feed = homeList(home);
		final ListAdapter before = feed.getAdapter();
		home.findViewById(R.id.lin_city).performClick();
		assertEquals(FrgFxChooseCity.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra(BaseActivity.EXTRA_FRAGMENT));
		((View) feed.getParent()).findViewById(R.id.lin_city).performClick();
		Activity city = opens("FrgFxChooseCity");
		ListView list = list(city, R.id.mMPageListView, 7);
		View bar = city.findViewById(R.id.sidrbar);
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, bar.getHeight() * 1.5f / 27, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(Arrays.asList("B", "北京"), Run.texts(list.getChildAt(0)));
		Run.type(city, R.id.mEditText, "n");
		assertEquals(Arrays.asList("南京"), rowTexts((AdapterView<?>) city.findViewById(R.id.mMPageListView_2)));
		Run.type(city, R.id.mEditText, "");
		clickIn(rows(list), "杭州");
		Run.until("the feed to reload", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return feed.getAdapter() != before && feed.getAdapter().getCount() > 3;
			}
		});
		assertTrue(city.isFinishing());
		assertEquals("330100", F.areaCode);
		assertEquals("杭州", F.getCity());
		assertEquals("杭州", text(home, R.id.mTextView_city));
	}

	/** Job 11: the bell shows unread notices and opens messages and notices, which are then read. */
	@Test
	public void theBellOpensTheNoticesWhichAreThenRead() {
		Activity home = Run.launch();
		homeList(home);
		Run.login("13800000001", "123456");
		View badge = home.findViewById(R.id.mImageView_hot);
		assertEquals(View.GONE, badge.getVisibility());
		Run.click(root(home), "首页");
		waitVisible(badge, View.VISIBLE);
		home.findViewById(R.id.mRelativeLayout_xiaoxi).performClick();
		assertEquals(View.GONE, badge.getVisibility());
		Activity n = opens("FrgFxGonggao");
		List<View> notices = rows(list(n, R.id.mMPageListView01, 2));
		assertTrue(Run.texts(notices.get(0)).containsAll(Arrays.asList("订单已发货", "您的订单已发货，请注意查收")));
		assertTrue(Run.texts(notices.get(1)).contains("欢迎使用"));
		n.findViewById(R.id.b).performClick();
		assertTrue(rowTexts(list(n, R.id.mMPageListView02, 2)).containsAll(Arrays.asList("端午节配送时间调整通知", "新用户注册送100积分")));
		Run.click(root(home), "首页");
		waitVisible(badge, View.GONE);
	}

	/** Job 12: the scan icon opens the scanner (a device: its stand-in screen). */
	@Test
	public void theScanIconOpensTheScanner() {
		Run.launch().findViewById(R.id.mImageView_sys).performClick();
		assertEquals(DecodeCodeActivity.class, Run.next().getClass());
	}

	/** Job 13: a keyword finds goods, or stores; the search bar of the results closes them. */
	@Test
	public void aKeywordFindsGoodsOrStores() {
		Run.launch().findViewById(R.id.clk_mLinearLayout_search).performClick();
		Activity search = opens("FrgSearch");
		Run.type(search, R.id.et_search, "茶");
		Run.click(root(search), "搜索");
		Activity goods = opens("FrgGoodslist");
		assertEquals(Arrays.asList("柠檬茶"), titles(list(goods, R.id.mMPageListView, 1)));
		assertEquals("茶", text(goods, R.id.tv_keyword));
		goods.findViewById(R.id.clk_mLinearLayout_search).performClick();
		assertTrue(goods.isFinishing());
		search.findViewById(R.id.rb_store).performClick();
		Run.type(search, R.id.et_search, "超市");
		Run.click(root(search), "搜索");
		ListView stores = list(opens("FrgStorelist"), R.id.mMPageListView, 1);
		assertEquals(1, stores.getAdapter().getCount());
		assertTrue(rowTexts(stores).contains("着家超市"));
	}

	/** Job 14: the category tab shows the levels and brands of the category picked, and opens their goods. */
	@Test
	public void categoriesShowTheirLevelsAndBrandsAndOpenGoods() {
		Activity home = Run.launch();
		Run.click(root(home), "分类");
		AdapterView<?> top = list(home, R.id.lv_fenlei, 3);
		waitShown(home, "饮料冲调");
		waitBrands(home, "良品", "海风");
		top.performItemClick(top.getAdapter().getView(1, null, top), 1, 1);
		waitShown(home, "清洁用品");
		assertFalse(Run.texts(root(home)).contains("饮料冲调"));
		waitBrands(home, "洁净");
		for (View r : rows((AdapterView<?>) home.findViewById(R.id.lv_fenlei_two))) {
			if (Run.texts(r).contains("清洁用品")) {
				rows((AdapterView<?>) r.findViewById(R.id.gv_fenlei)).get(0).findViewById(R.id.iv_goods).performClick();
			}
		}
		assertEquals(Arrays.asList("薰衣草洗衣液"), titles(list(opens("FrgGoodslist"), R.id.mMPageListView, 1)));
		AdapterView<?> brands = brandGrid(home);
		brands.performItemClick(brands.getAdapter().getView(0, null, brands), 0, 0);
		assertEquals("b3", opens("FrgGoodslist").getIntent().getStringExtra("trademark"));
		home.findViewById(R.id.iv_theme).performClick();
		assertEquals("a2", opens("FrgFxZhuantiDetail").getIntent().getStringExtra("mid"));
	}

	/** Job 15: each sort reorders the goods list as the server sorts it; price toggles low and high. */
	@Test
	public void eachSortReordersTheGoodsList() {
		Run.server();
		Activity a = Run.open(FrgGoodslist.class, TitleAct.class, "cateCode", "c1");
		assertEquals(Arrays.asList("每日坚果礼盒", "黄油曲奇", "鲜榨橙汁", "芒果干", "苏打饼干", "柠檬茶"), titles(list(a, R.id.mMPageListView, 6)));
		assertEquals(View.GONE, a.findViewById(R.id.rel_top).getVisibility());
		sortBy(a, R.id.b, "柠檬茶", "黄油曲奇", "苏打饼干", "鲜榨橙汁", "每日坚果礼盒", "芒果干");
		sortBy(a, R.id.c, "柠檬茶", "芒果干", "苏打饼干", "鲜榨橙汁", "黄油曲奇", "每日坚果礼盒");
		sortBy(a, R.id.c, "每日坚果礼盒", "黄油曲奇", "鲜榨橙汁", "苏打饼干", "芒果干", "柠檬茶");
		sortBy(a, R.id.a, "每日坚果礼盒", "黄油曲奇", "鲜榨橙汁", "芒果干", "苏打饼干", "柠檬茶");
	}

	/** Job 16: a goods row opens its detail: cards, the second page, and all comments with their pictures. */
	@Test
	public void aGoodsRowOpensItsDetailAndComments() {
		clickIn(rows(homeList(Run.launch())), "每日坚果礼盒");
		Activity d = opens("FrgGoodsDetail");
		ListView cards = list(d, R.id.mMPageListView, 5);
		assertTrue(rowTexts(cards).containsAll(Arrays.asList("58.00", "选择  规格", "阿强", "着家超市")));
		assertEquals(StubServer.BASE + "news/n1", shadowOf((WebView) d.findViewById(R.id.mWebView)).getLastLoadedUrl());
		clickIn(rows(cards), "查看全部");
		List<View> comments = rows(list(opens("FrgComment"), R.id.mMPageListView, 2));
		assertEquals(2, comments.size());
		assertTrue(Run.texts(comments.get(1)).contains("坚果很新鲜，包装也好"));
		assertEquals(View.VISIBLE, comments.get(1).findViewById(R.id.iv_1).getVisibility());
	}

	/** Job 16 by detail type and mode: a fast-selling goods has its own page; a flash-sale goods is bought at once. */
	@Test
	public void detailTypeAndModeChooseThePageAndItsButtons() {
		Run.server();
		Activity a = Run.open(FrgGoodslist.class, TitleAct.class, "keyword", "数据线");
		clickIn(rows(list(a, R.id.mMPageListView, 1)), "编织数据线");
		assertTrue(rowTexts(list(opens("FrgFastSellingGoods"), R.id.mMPageListView, 2)).containsAll(Arrays.asList("编织数据线", "一米编织线")));
		Activity d = Run.open(FrgGoodsDetail.class, TitleAct.class, "mid", "g8");
		waitVisible(bottom(d).findViewById(R.id.btn_add), View.GONE);
		assertEquals("立即抢购", ((TextView) bottom(d).findViewById(R.id.btn_buy)).getText().toString());
	}

	/** Job 22: a goods collected on its page is listed in my favourites, and is gone once uncollected. */
	@Test
	public void aCollectedGoodsIsListedInMyFavouritesThenRemoved() {
		final Activity home = Run.launch();
		List<View> rows = rows(homeList(home));
		Run.login("13800000001", "123456");
		clickIn(rows, "每日坚果礼盒");
		Activity d = opens("FrgGoodsDetail");
		list(d, R.id.mMPageListView, 5);
		waitText((TextView) bottom(d).findViewById(R.id.tv_num), "2");
		d.findViewById(R.id.iv_collect).performClick();
		waitToast("收藏商品成功");
		Run.click(root(home), "我的");
		Run.until("the Mine tab", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return home.findViewById(R.id.clkrel_shouchang) != null;
			}
		});
		home.findViewById(R.id.clkrel_shouchang).performClick();
		Activity fav = opens("FrgWodeshouchang");
		ListView list = list(fav, R.id.mMPageListView, 2);
		assertEquals(Arrays.asList("黄油曲奇", "每日坚果礼盒"), titles(list));
		d.findViewById(R.id.iv_collect).performClick();
		waitToast("取消收藏商品成功");
		fav.findViewById(R.id.rbtn_store).performClick();
		waitListed(list, "海风果园");
		fav.findViewById(R.id.rbtn_goods).performClick();
		waitListed(list, "黄油曲奇");
		assertFalse(rowTexts(list).contains("每日坚果礼盒"));
	}

	/** Jobs 16, 17 and 22: a goods page acts on its own goods after another goods page was opened over it. */
	@Test
	public void aGoodsPageActsOnItsOwnGoodsAfterAnother() {
		Run.server();
		Run.login("13800000001", "123456");
		Activity a = Run.open(FrgGoodsDetail.class, TitleAct.class, "mid", "g5");
		list(a, R.id.mMPageListView, 3);
		Activity b = Run.open(FrgGoodsDetail.class, TitleAct.class, "mid", "g1");
		list(b, R.id.mMPageListView, 5);
		b.finish();
		a.findViewById(R.id.iv_collect).performClick();
		waitToast("收藏商品成功");
		assertEquals(Arrays.asList("黄油曲奇", "薰衣草洗衣液"), titles(list(Run.open(FrgWodeshouchang.class, TitleAct.class), R.id.mMPageListView, 2)));
		bottom(a).findViewById(R.id.btn_add).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	/** Job 16 for a goods that is gone: logged out, back closes its page; logged in, add and buy wait for the goods. */
	@Test
	public void aGoodsPageWithoutItsGoodsClosesAndWaits() {
		Run.server();
		Activity a = Run.open(FrgGoodsDetail.class, TitleAct.class, "mid", "g99");
		a.findViewById(R.id.clkrel_back).performClick();
		assertTrue(a.isFinishing());
		Run.login("13800000001", "123456");
		Activity b = Run.open(FrgGoodsDetail.class, TitleAct.class, "mid", "g99");
		waitToast("找不到 goods g99");
		bottom(b).findViewById(R.id.btn_add).performClick();
		bottom(b).findViewById(R.id.btn_buy).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(b.isFinishing());
	}

	/** Job 22 for stores: a store collected on its page is listed with my stores. */
	@Test
	public void aStoreCollectedOnItsPageIsListed() {
		Run.server();
		Run.login("13800000001", "123456");
		Activity s = storeS1();
		headButton(s, 2).performClick();
		waitToast("收藏商家成功");
		Activity fav = Run.open(FrgWodeshouchang.class, TitleAct.class);
		fav.findViewById(R.id.rbtn_store).performClick();
		ListView list = (ListView) fav.findViewById(R.id.mMPageListView);
		waitListed(list, "着家超市");
		assertTrue(rowTexts(list).contains("海风果园"));
	}

	/** Job 23: sharing a goods item hands the server's link to the share sheet. */
	@Test
	public void sharingAGoodsItemHandsItsLinkToTheShareSheet() {
		clickIn(rows(homeList(Run.launch())), "每日坚果礼盒");
		Activity d = opens("FrgGoodsDetail");
		list(d, R.id.mMPageListView, 5);
		assertEquals(View.VISIBLE, d.findViewById(R.id.iv_share).getVisibility());
		d.findViewById(R.id.iv_share).performClick();
		assertTrue(shared().contains(StubServer.BASE + "share/goods?ids=g1"));
	}

	/** Job 23: a store and the app are shared with their links; a share WeChat reports back earns points. */
	@Test
	public void storesAndTheAppAreSharedAndAWeChatShareCounts() {
		Run.server();
		Run.login("13800000001", "123456");
		headButton(storeS1(), 1).performClick();
		assertTrue(shared().contains(StubServer.BASE + "share/store/s1"));
		Run.open(FrgYaoqing.class, TitleAct.class).findViewById(R.id.btn_right).performClick();
		assertTrue(shared().contains("downapp.do?id=com.daltetia.zj"));
		WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), "app").sendReq(new BaseReq() {
			@Override
			public int getType() {
				return ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX;
			}
		});
		Run.next();
		assertEquals("分享成功", toast());
		F.mUser = null;
		Run.login("13800000001", "123456");
		assertEquals(Integer.valueOf(805), F.mUser.credit);
	}

	/** Job 24: without QQ on the device, the contact buttons of goods and store say so. */
	@Test
	public void chattingWithTheSellerWithoutQqSaysSo() {
		Run.server();
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Activity d = Run.open(FrgGoodsDetail.class, TitleAct.class, "mid", "g1");
		list(d, R.id.mMPageListView, 5);
		Run.click(root(d), "客服");
		assertEquals("您的手机未安装手机QQ", toast());
		storeS1().findViewById(R.id.clktv_lianxi).performClick();
		assertEquals("您还没有安装手机QQ", toast());
	}

	/** The bell, the notice card and collecting ask a logged-out user to log in; an empty keyword is refused. */
	@Test
	public void loginGatesAndTheEmptyKeyword() {
		Activity home = Run.launch();
		List<View> rows = rows(homeList(home));
		home.findViewById(R.id.mRelativeLayout_xiaoxi).performClick();
		assertEquals("请先登录", toast());
		opens("FraLogin");
		for (View r : rows) {
			if (r.getTag() instanceof FxMainGonggao) {
				r.performClick();
				assertEquals("请先登录", toast());
				opens("FraLogin");
			}
		}
		Activity search = Run.open(FrgSearch.class, NoTitleAct.class);
		Run.click(root(search), "搜索");
		assertEquals("请输入搜索关键字", toast());
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		Activity d = Run.open(FrgGoodsDetail.class, TitleAct.class, "mid", "g1");
		list(d, R.id.mMPageListView, 5);
		d.findViewById(R.id.iv_collect).performClick();
		assertEquals("请先登录", toast());
		opens("FraLogin");
	}

	// ---- helpers

	private static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	private static void waitToast(final String text) {
		Run.until("the toast " + text, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text.equals(toast());
			}
		});
	}

	private static void waitText(final TextView v, final String text) {
		Run.until("\"" + text + "\"", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text.contentEquals(v.getText());
			}
		});
	}

	private static void waitVisible(final View v, final int visibility) {
		Run.until("visibility " + visibility, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return v.getVisibility() == visibility;
			}
		});
	}

	private static void waitShown(final Activity a, final String text) {
		Run.until("\"" + text + "\" on screen", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return Run.texts(root(a)).contains(text);
			}
		});
	}

	private static void waitListed(final AdapterView<?> list, final String text) {
		Run.until("\"" + text + "\" listed", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getAdapter() != null && rowTexts(list).contains(text);
			}
		});
	}

	/** The list with that id, once it holds at least min rows. */
	private static ListView list(Activity a, int id, final int min) {
		final ListView list = (ListView) a.findViewById(id);
		Run.until("a list of " + min, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() >= min;
			}
		});
		return list;
	}

	/** The home feed (FrgFxMain's list), once its modules have come. */
	private static ListView homeList(Activity home) {
		return list(home, R.id.mMPageListView, 4);
	}

	/** A view of every row, made by the adapter (rows off screen too). */
	private static List<View> rows(AdapterView<?> list) {
		Adapter a = list.getAdapter();
		List<View> out = new ArrayList<View>();
		for (int i = 0; i < a.getCount(); i++) {
			out.add(a.getView(i, null, list));
		}
		return out;
	}

	private static List<String> rowTexts(AdapterView<?> list) {
		List<String> out = new ArrayList<String>();
		for (View r : rows(list)) {
			out.addAll(Run.texts(r));
		}
		return out;
	}

	/** The goods titles of a goods list (goods rows or collected goods cards), in order. */
	private static List<String> titles(ListView list) {
		List<String> out = new ArrayList<String>();
		for (Object g : ((MAdapter<?>) ((MPageListView) list).getListAdapter()).getList()) {
			out.add(g instanceof MMiniGoods ? ((MMiniGoods) g).title : ((com.daltetia.zj.Card.CardCollectGoods) g).item.title);
		}
		return out;
	}

	private static void clickIn(List<View> rows, String text) {
		for (View r : rows) {
			if (Run.texts(r).contains(text)) {
				Run.click(r, text);
				return;
			}
		}
		throw new AssertionError("no row shows " + text);
	}

	/** The app started a host of the fragment named: it is opened and returned. */
	private static Activity opens(String fragment) {
		shadowOf(Looper.getMainLooper()).idle();
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		assertTrue("no screen opened for " + fragment, i != null);
		String f = i.getStringExtra(BaseActivity.EXTRA_FRAGMENT);
		assertEquals(fragment, f == null ? null : f.substring(f.lastIndexOf('.') + 1));
		return Run.next();
	}

	/** The page of store s1, once loaded. */
	private static Activity storeS1() {
		Activity s = Run.open(FrgStoreDetail.class, TitleAct.class, "mid", "s1");
		waitText((TextView) s.findViewById(R.id.tv_store_name), "着家超市");
		return s;
	}

	/** Button n (1 the rightmost) of a page's own title bar (the Headlayout with id head). */
	private static View headButton(Activity a, int n) {
		return ((ViewGroup) ((ViewGroup) a.findViewById(R.id.head)).getChildAt(2)).getChildAt(3 - n);
	}

	/** The goods page's own bottom bar (cart, add, buy), not the hidden one of its first page. */
	private static View bottom(Activity goodsDetail) {
		return ((ViewGroup) goodsDetail.findViewById(R.id.viewPage).getParent()).getChildAt(2);
	}

	/** The brand grid: the footer of the category page's right-hand list. */
	private static AdapterView<?> brandGrid(Activity home) {
		ListView two = (ListView) home.findViewById(R.id.lv_fenlei_two);
		return (AdapterView<?>) two.getAdapter().getView(two.getAdapter().getCount() - 1, null, two).findViewById(R.id.gv_fenlei);
	}

	private static void waitBrands(final Activity home, String... names) {
		final List<String> want = Arrays.asList(names);
		Run.until("the brands " + want, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Adapter a = brandGrid(home).getAdapter();
				List<String> have = new ArrayList<String>();
				for (int i = 0; a != null && i < a.getCount(); i++) {
					have.add(((MCate) a.getItem(i)).title);
				}
				return have.equals(want);
			}
		});
	}

	/** Taps the sort button and waits for the goods in that order. */
	private static void sortBy(Activity a, int button, String... order) {
		final List<String> want = Arrays.asList(order);
		final ListView list = (ListView) a.findViewById(R.id.mMPageListView);
		a.findViewById(button).performClick();
		Run.until("the order " + want, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return titles(list).equals(want);
			}
		});
	}

	/** The text handed to the share sheet the app opened last. */
	private static String shared() {
		Run.until("the share sheet", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
				return i != null && Intent.ACTION_CHOOSER.equals(i.getAction());
			}
		});
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return ((Intent) i.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}
}
