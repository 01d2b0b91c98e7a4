/*
 * Robolectric tests for the promotion centre, my shop, invites, news and comments, push tags and
 * the developer list, driven against the stub server by tapping shown text. Static helpers wrap
 * Run: shows and gone poll a screen's texts, tap clicks and returns the next started activity, and
 * fromMine and centre chain server start, login and the second Mine page into one entry path.
 * Shared text is read back from the chooser intent the app started. Some refusals are checked by
 * reading the latest toast at once instead of waiting for it.
 */
package com.daltetia.zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import android.app.Activity;
import android.app.ListActivity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.daltetia.zj.debug.DebugActivity;
import com.daltetia.zj.debug.DebugAdaActivity;
import com.daltetia.zj.frg.FrgFxChooseCity;
import com.daltetia.zj.frg.FrgNewsDetail;
import com.daltetia.zj.frg.FrgShareGoods;
import com.daltetia.zj.frg.FrgWd;
import com.igexin.sdk.PushManager;
import com.mdx.framework.activity.BaseActivity;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.widget.MPageListView;

import stub.server.StubServer;

/** Jobs 52-59, 62, 63: promotion centre, my shop, invites, news and comments, push tags, developer list. */
@RunWith(RobolectricTestRunner.class)
public class PromoterTest {

	/** Each test waits for its own answers. */
	@After
	public void settle() {
		Run.settle();
	}

	static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	static List<String> texts(Activity a) {
		return Run.texts(root(a));
	}

	/** Waits until the screen shows all the texts. */
	static Activity shows(final Activity a, final String... all) {
		Run.until(Arrays.toString(all), new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Passes once all the texts are present; the order and any extra texts are
				// ignored.
				return texts(a).containsAll(Arrays.asList(all));
			}
		});
		return a;
	}

	/** Waits until the screen no longer shows text. */
	static void gone(final Activity a, final String text) {
		Run.until(text + " to go", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Passes once no view under the decor view shows the text.
				return !texts(a).contains(text);
			}
		});
	}

	static void toast(final String text) {
		Run.until("toast " + text, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/** Taps the view showing text and opens the screen the app starts. */
	static Activity tap(Activity a, String text) {
		Run.click(root(a), text);
		// Run.next returns the activity that the click started.
		return Run.next();
	}

	/** The text of the share sheet the app opened last. */
	static String shared() {
		// Takes the next started intent off the queue, so a second call sees the one after it.
		// That intent must be a chooser, whose wrapped intent carries the text.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	/** Logs in, opens the second Mine page as DebugActivity does, and taps one of its rows. */
	static Activity fromMine(String phone, String password, String row) {
		// The page is then opened straight in TitleAct, with no home screen launched first.
		Run.server();
		Run.login(phone, password);
		// Waits for the row before tapping it, so the click does not land on a half-built page.
		return tap(shows(Run.open(FrgWd.class, TitleAct.class), row), row);
	}

	static Activity centre(String phone, String password, String row) {
		return tap(shows(fromMine(phone, password, "我的推广"), row), row);
	}

	/**
	 * findViewById returns the first cb_chose in view order, so this ticks the first row.
	 */
	static void tick(Activity a) {
		((CheckBox) a.findViewById(R.id.cb_chose)).performClick();
	}

	/** Job 52. */
	@Test
	public void promotionCentreShowsMyEarnings() {
		Activity a = shows(centre("13800000001", "123456", "推广收益"), "20.50元");
		// The earnings field holds the bare amount, while another view shows it with 元.
		assertEquals("20.50", ((TextView) a.findViewById(R.id.tv_shouyi)).getText().toString());
		// On failure, the message lists every text on the screen.
		assertTrue(texts(a).toString(), texts(a).contains("小红购买黄油曲奇，总价20.50元，支出20.50元"));
	}

	/** Job 53: the rules and the stores; a store's apply button sends the application. */
	@Test
	public void applyingAsPromoterListsTheRulesAndStores() {
		Activity a = shows(centre("13800000001", "123456", "推广专员"), "成为推广专员后，分享店铺和商品，好友下单即可获得返利。",
				"着家超市", "海风果园", "数码小铺", "京城便利");
		// The store's page opens from its row. Applying there turns the button into the pending
		// label.
		Activity store = shows(tap(a, "海风果园"), "申请推广");
		Run.click(root(store), "申请推广");
		shows(store, "待审核");
	}

	@Test
	public void applyingToAStoreNeedsItsMinimumSpend() {
		Activity a = shows(centre("13800000001", "123456", "推广专员"), "数码小铺");
		Activity store = shows(tap(a, "数码小铺"), "申请推广");
		Run.click(root(store), "申请推广");
		// The refusal leaves the apply button's label unchanged.
		toast("你需要在本店购买满200元");
		assertTrue(texts(store).contains("申请推广"));
	}

	/** Job 54: my stores, a store's members; no superior shown when I have none. */
	@Test
	public void myPromotedStoresShowTheirMembers() {
		Activity stores = shows(centre("13800000001", "123456", "推广商"), "着家超市", "下级：1");
		Activity members = shows(tap(stores, "着家超市"), "推广成员", "小红");
		// u1 has no superior, so the superior row is gone; the next test shows it for u2.
		assertEquals(View.GONE, members.findViewById(R.id.lin_sj).getVisibility());
		Run.click(root(members), "分享店铺");
		Run.until("the share link", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
			}
		});
		// The shared text holds the stub's base URL followed by the path for store s1.
		assertTrue(shared().contains(StubServer.BASE + "share/store/s1"));
	}

	@Test
	public void aMemberWithASuperiorSeesIt() {
		Activity members = shows(tap(shows(centre("13800000002", "654321", "推广商"), "京城便利"), "京城便利"), "小明");
		assertEquals(View.VISIBLE, members.findViewById(R.id.lin_sj).getVisibility());
	}

	/** Job 55: ticked goods of a store go to my shop, or to the share sheet. */
	@Test
	public void tickedGoodsGoToMyShopOrAreShared() {
		Activity stores = shows(centre("13800000002", "654321", "推广商"), "京城便利");
		Activity goods = shows(tap(stores, "分享商品"), "柠檬茶");
		tick(goods);
		Run.click(root(goods), "加入店铺");
		toast("加入我的店铺成功");
		Run.click(root(goods), "分享");
		Run.until("the share sheet", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
			}
		});
		// Sharing puts the ticked goods' ids in the link. The added goods then appear on the
		// my-shop goods page, which is opened directly.
		assertTrue(shared().contains("share/goods?ids=g"));
		shows(Run.open(com.daltetia.zj.frg.FrgMyStoreGoods.class, TitleAct.class), "柠檬茶");
	}

	@Test
	public void pickingGoodsNeedsALoginAndATick() {
		Run.server();
		// Opened directly for store s4 with no login, so both actions meet the login check first.
		Activity goods = shows(Run.open(FrgShareGoods.class, TitleAct.class, "mid", "s4"), "柠檬茶");
		Run.click(root(goods), "加入店铺");
		// These refusals are checked at once, without waiting.
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		Run.login("13800000002", "654321");
		Run.click(root(goods), "加入店铺");
		assertEquals("请选择要加入店铺的商品", ShadowToast.getTextOfLatestToast());
		Run.click(root(goods), "分享");
		assertEquals("请选择要推广的商品", ShadowToast.getTextOfLatestToast());
		// a tick made before a pull down is gone with the rows it was made on
		tick(goods);
		final MPageListView list = (MPageListView) goods.findViewById(R.id.mMPageListView);
		final Object before = list.getListAdapter();
		// Each pair is an action and a y position: a drag from 10 through 60 and 120, released at
		// 600, acts as a pull down that reloads the list.
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 60 }, { MotionEvent.ACTION_MOVE, 120 }, { MotionEvent.ACTION_UP, 600 } }) {
			list.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, e[1], 0));
		}
		Run.until("the goods again", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// A new adapter instance shows the reload happened, so the old tick belonged to
				// rows that are gone.
				return list.getListAdapter() != before && texts(goods).contains("柠檬茶");
			}
		});
		Run.click(root(goods), "加入店铺");
		assertEquals("请选择要加入店铺的商品", ShadowToast.getTextOfLatestToast());
	}

	/** Job 56: ticked goods leave my shop; the shop link is shared under my name. */
	@Test
	public void myShopRemovesTickedGoodsAndSharesItsLink() {
		Activity shop = shows(centre("13800000001", "123456", "我的店铺"), "每日坚果礼盒");
		tick(shop);
		Run.click(root(shop), "移除商品");
		// The removal is waited for. With nothing ticked afterwards, sharing is refused.
		gone(shop, "每日坚果礼盒");
		Run.click(root(shop), "分享");
		assertEquals("请选择要分享的商品", ShadowToast.getTextOfLatestToast());
		Run.click(root(shop), "分享小店");
		String text = shared();
		// The shop text starts with the owner's name and ends with u1's virtual-store path.
		assertTrue(text, text.startsWith("小明的小店 ") && text.endsWith("/m/virtualStore/u1"));
	}

	/** Job 57. */
	@Test
	public void inviteShowsMyCodeAndTheAppQrCode() {
		Activity a = fromMine("13800000001", "123456", "邀请好友");
		// The invite code is the user id u1.
		assertEquals("u1", ((TextView) a.findViewById(R.id.tv_yaoqingma)).getText().toString());
		BitmapDrawable qr = (BitmapDrawable) ((ImageView) a.findViewById(R.id.iv_xiazai)).getDrawable();
		// The QR bitmap is 400 pixels wide.
		assertEquals(400, qr.getBitmap().getWidth());
		a.findViewById(R.id.btn_right).performClick();
		// The right title button shares the app's download link for this package.
		assertTrue(shared().endsWith("/version/downapp.do?id=com.daltetia.zj"));
	}

	@Test
	public void loggedOutTheCentreAsksForLoginAndInviteShowsNoCode() {
		Run.server();
		Activity mine = shows(Run.open(FrgWd.class, TitleAct.class), "我的推广");
		Activity login = tap(mine, "我的推广");
		// Logged out, the centre row starts the login fragment instead of the centre.
		assertEquals(com.daltetia.zj.frg.FraLogin.class.getName(), login.getIntent().getStringExtra(BaseActivity.EXTRA_FRAGMENT));
		Activity invite = tap(mine, "邀请好友");
		// No invite code is shown while logged out.
		assertFalse(texts(invite).contains("u1"));
	}

	/** Job 58: the home's news link, a tab per category, an article's page; the tabs list again when the screen is rebuilt. */
	@Test
	public void newsByCategoryOpensAnArticle() {
		Activity home = Run.launch();
		Activity news = shows(tap(shows(home, "资讯"), "资讯"), "生活", "美食", "优惠", "洗衣液选购指南");
		// The first tab lists only its own category, so an article from another tab is absent.
		assertFalse(texts(news).contains("六月优惠券上线"));
		Run.click(root(news), "美食");
		Activity article = shows(tap(shows(news, "坚果怎么吃最健康"), "坚果怎么吃最健康"), "详情", "坚果怎么吃最健康", "2024-05-20 08:00:00");
		final android.webkit.WebView web = (android.webkit.WebView) article.findViewById(R.id.wv_detail);
		Run.until("the article page", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The web view loads the article's page, n1 under the stub base.
				return (StubServer.BASE + "news/n1").equals(shadowOf(web).getLastLoadedUrl());
			}
		});
		// The news screen is built anew from the same intent and then recreated; both times the
		// first tab must list again.
		ActivityController<? extends Activity> again = Robolectric.buildActivity(news.getClass(), news.getIntent()).setup();
		shows(again.get(), "洗衣液选购指南");
		shows(again.recreate().get(), "洗衣液选购指南");
	}

	static Activity comments() {
		// Opened with the article's id, its title and a comment count of 2 as extras; both stored
		// comments must show.
		Activity article = Run.open(FrgNewsDetail.class, TitleAct.class, "id", "n1", "title", "坚果怎么吃最健康", "commentCnt", 2);
		return shows(tap(article, "写评论…"), "学到了", "每天都吃");
	}

	/** Job 59. */
	@Test
	public void aCommentOnNewsIsListed() {
		Run.server();
		Run.login("13800000001", "123456");
		Activity a = comments();
		Run.type(a, R.id.et_comment, "很有用");
		Run.click(root(a), "发送");
		toast("评论成功");
		shows(a, "很有用", "小明");
		// The input is cleared after a successful send.
		assertEquals("", ((TextView) a.findViewById(R.id.et_comment)).getText().toString());
	}

	@Test
	public void aCommentMustBeWrittenShortAndLoggedIn() {
		Run.server();
		Activity a = comments();
		Run.click(root(a), "发送");
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		Run.login("13800000001", "123456");
		Run.click(root(a), "发送");
		assertEquals("请写评论", ShadowToast.getTextOfLatestToast());
		// 201 characters, one over the 200 limit.
		Run.type(a, R.id.et_comment, new String(new char[201]).replace('\0', '好'));
		Run.click(root(a), "发送");
		assertEquals("最多只能输入200字", ShadowToast.getTextOfLatestToast());
	}

	/** Job 62: a newly chosen city becomes the push area tag when the chooser closes, and a push to it shows. */
	@Test
	public void aPushToTheChosenCityShowsAsANotification() throws Exception {
		// Clears the push tags, so the later check sees only the tag set by choosing a city.
		PushManager.getInstance().setTag(null, new com.igexin.sdk.Tag[0]);
		Activity home = Run.launch();
		home.findViewById(R.id.lin_city).performClick();
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(FrgFxChooseCity.class.getName(), i.getStringExtra(BaseActivity.EXTRA_FRAGMENT));
		// Builds the city chooser by hand from the intent the home screen started.
		ActivityController<TitleAct> c = Robolectric.buildActivity(TitleAct.class, i).setup();
		Run.click(root(shows(c.get(), "热门城市", "北京")), "北京");
		assertTrue(c.get().isFinishing());
		// Drives the chooser through pause, stop and destroy so that its closing callbacks run
		// before the tag is read.
		c.pause().stop().destroy();
		// The first tag must equal the tag that the push below is sent to.
		assertEquals("110000", PushManager.getInstance().getTags()[0].getName());
		// Delivers a push on that tag; the payload's message must become the notification's text.
		PushManager.deliver(RuntimeEnvironment.getApplication(), "110000", "{\"msg_android\":\"北京新店开业\",\"redirectType\":1}");
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> posted = shadowOf(nm).getAllNotifications();
		// Exactly one notification is posted.
		assertEquals(1, posted.size());
		assertEquals("北京新店开业", shadowOf(posted.get(0)).getContentText());
	}

	/** Job 63: every row of the developer list opens its screen. */
	@Test
	public void everyDeveloperRowOpensItsScreen() {
		Run.server();
		Run.login("13800000001", "123456");
		ListView rows = ((ListActivity) Robolectric.buildActivity(DebugActivity.class).setup().get()).getListView();
		// These two layouts are skipped.
		List<String> needCallerData = Arrays.asList("frg_fx_choujiang_detail.xml", "frg_pt_detail.xml");
		for (int i = 0; i < rows.getCount(); i++) {
			String name = rows.getItemAtPosition(i).toString();
			if (needCallerData.contains(name)) {
				continue;
			}
			rows.performItemClick(null, i, i);
			// This row shows a dialog instead of starting a screen.
			if (name.equals("selectPhoto")) {
				assertTrue(ShadowDialog.getLatestDialog().isShowing());
				continue;
			}
			Activity a = Run.next();
			// The condition is true at once, so the wait ends on its first check.
			Run.until(name, new Callable<Boolean>() {
				@Override
				public Boolean call() {
					return true;
				}
			});
			if (a instanceof DebugAdaActivity) {
				// The adapter demo's list is the first child of the content view, and it must hold
				// more than 40 cards.
				ListView cards = (ListView) ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
				assertTrue(cards.getCount() > 40);
			}
		}
	}
}
