/*
 * Robolectric tests that drive the app's add-to-cart, buy-now, cart tab, order confirmation,
 * payment and order list screens against the stub server started by Run.server(). Most tests log
 * in as u1 and then work the real screens by their visible texts through Run.click, waiting with
 * Run.until for each server answer. The private helpers share one path: goods() opens and scrolls
 * a goods page, confirm() buys from it, and started() or Run.next() takes the next activity from
 * Robolectric's started-activity queue. dialog() and shown() read the list of shown dialogs.
 * Because that queue and that list are shared, a test must consume what it opens in order.
 */
package com.daltetia.zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.daltetia.shoppingcar.act.OrderListAct;
import com.daltetia.shoppingcar.act.PayTypeAct;
import com.daltetia.zj.act.ActStart;
import com.daltetia.zj.frg.FraLogin;
import com.daltetia.zj.frg.FrgGoodsDetail;
import com.daltetia.zj.wxapi.WXPayEntryActivity;
import com.mdx.framework.activity.TitleAct;

/** Jobs 17-21: add to cart, buy now, the cart tab, pay, my orders (u1 starts with 2 x 黄油曲奇 in the cart). */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

	/** Each test waits for its own answers. */
	@After
	public void settle() {
		Run.settle();
	}

	@Test
	public void job17_aChosenSpecAndQuantityGoIntoTheCart() {
		Run.server();
		Run.login("13800000001", "123456");
		Activity a = goods("g6");
		badge(a, "2");
		Run.click(view(a), "加入购物车");
		View d = dialog();
		Run.click(d, "黑色");
		Run.click(d, "Lightning");
		Run.click(d, "＋");
		Run.click(d, "确定");
		// The badge starts at 2 from u1's seeded cart, and one ＋ tap raises the dialog's quantity
		// from 1 to 2, so the count goes 2 + 2 = 4.
		badge(a, "4");
		assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
		// Ties the two picks, black and Lightning, to the spec id string the app leaves in F after
		// adding.
		assertEquals("sv602-sv702", F.GuiGeId);
	}

	/** Job 17 after a closed goods page: only the open page's spec row answers the add button. */
	@Test
	public void aClosedGoodsPageOpensNoSpecDialog() {
		Run.server();
		Run.login("13800000001", "123456");
		org.robolectric.android.controller.ActivityController<Activity> closed = Run.openClosable(FrgGoodsDetail.class, TitleAct.class, "mid", "g6");
		final ListView list = (ListView) closed.get().findViewById(R.id.mMPageListView);
		Run.until("the spec row", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The selection is set again on every poll, because the third row and its spec
				// text only exist once the page's data has come and the list has built that row.
				list.setSelection(2);
				return Run.texts(list).toString().contains("选择  ");
			}
		});
		// The goods page is destroyed only after its spec row was built, so any handler that row
		// registered already exists when a second goods page opens.
		closed.destroy();
		Activity a = goods("g4");
		int before = ShadowDialog.getShownDialogs().size();
		Run.click(view(a), "加入购物车");
		// Exactly one more dialog must appear for the open g4 page's add button.
		assertEquals(before + 1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void job18_buyNowConfirmsAnOrderWithTheDefaultAddressAndACoupon() {
		Run.server();
		Run.login("13800000001", "123456");
		Activity c = confirm(4);
		List<String> t = Run.texts(view(c));
		// 4 x 12.50 less the store's coupon (10 off from 49) plus the default express 8.00
		assertTrue(t.toString(), t.containsAll(Arrays.asList("小明  13800000001", "普通快递(8.00)", "￥48.0")));
		Run.click(view(c), "提交订单");
		Activity p = started();
		assertEquals(PayTypeAct.class, p.getClass());
		assertTrue(Run.texts(view(p)).containsAll(Arrays.asList("订单总额：￥48.0", "￥48.00")));
	}

	@Test
	public void job19_theCartChangesQuantityAndSpecDeletesALineAndChecksOutTwo() {
		Run.server();
		Run.login("13800000001", "123456");
		Activity a = goods("g6");
		Run.click(view(a), "加入购物车");
		Run.click(dialog(), "确定");
		// The g6 line is added at the default quantity 1 with its default spec, so the badge goes
		// from 2 to 3; g3 then makes it 4.
		badge(a, "3");
		a = goods("g3");
		Run.click(view(a), "加入购物车");
		Run.click(dialog(), "确定");
		badge(a, "4");
		// home() relaunches without resetting the server, so the cart now holds the three lines
		// added above.
		Activity h = home();
		final View v = view(h);
		Run.click(v, "购物车");
		show(h, "黄油曲奇");
		// Raises the 黄油曲奇 line from 2 to 3, as the following show() checks.
		Run.click(v, "+");
		show(h, "3");
		// Tapping a line's spec text opens that line's spec dialog. The wait is needed because the
		// dialog's values, including Lightning, arrive after it is shown.
		Run.click(v, "颜色:白色 接口:Type-C");
		Run.until("the spec dialog", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shown() != null && Run.texts(shown()).contains("Lightning");
			}
		});
		View d = dialog();
		Run.click(d, "黑色");
		Run.click(d, "Lightning");
		Run.click(d, "＋"); // up to the limit of 2
		Run.click(d, "确定");
		show(h, "颜色:黑色 接口:Lightning");
		Run.click(v, "编辑");
		((ListView) h.findViewById(R.id.shoppingcar_listv)).setSelection(2);
		show(h, "鲜榨橙汁");
		View row = Run.find(v, "鲜榨橙汁");
		// Climbs from the matched text view to the nearest ancestor that contains a checkbox,
		// which is that line's own row.
		while (row.findViewById(R.id.itemstoreinfo_cb) == null) {
			row = (View) row.getParent();
		}
		row.findViewById(R.id.itemstoreinfo_cb).performClick();
		// Runs the posted UI work so the delete button shows the count of checked lines, "删除(1)".
		shadowOf(Looper.getMainLooper()).idle();
		Run.click(v, "删除(1)");
		Run.until("the line to go", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !Run.texts(v).contains("鲜榨橙汁");
			}
		});
		Run.click(v, "完成");
		Run.click(v, "全选");
		assertTrue(Run.texts(v).containsAll(Arrays.asList("合计：￥147.5", "结算(2)"))); // 3 x 12.50 + 2 x 55.00
		Run.click(v, "结算(2)");
		Activity c = Run.next();
		// 147.5 + 8.00 for each of the two stores = 163.5.
		show(c, "￥163.5"); // plus 8.00 express for each of the two stores
		Run.click(view(c), "普通快递(8.00)");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		show(c, "￥155.5"); // one store's goods picked up at the store
		Run.click(view(c), "提交订单");
		assertTrue(Run.texts(view(started())).containsAll(Arrays.asList("订单总额：￥155.5", "￥155.50")));
		// The ordered lines are gone from the cart, leaving it empty.
		show(h, "购物车是空的");
	}

	@Test
	public void job20_weChatPayAnswersUnpaidAndTheOrderStaysUnpaid() {
		Run.server();
		Run.login("13800000001", "123456");
		Activity c = confirm(1);
		Run.click(view(c), "提交订单");
		Activity p = started();
		Run.click(view(p), "确认支付");
		// The stub answers the WeChat payment as unpaid, so the entry screen toasts and finishes
		// while the pay screen stays open.
		Activity w = started();
		assertEquals(WXPayEntryActivity.class, w.getClass());
		assertEquals("支付失败，请重试", ShadowToast.getTextOfLatestToast());
		assertTrue(w.isFinishing());
		assertFalse(p.isFinishing());
		// the server still takes it as unpaid: a second try reaches WeChat again
		Run.click(view(p), "确认支付");
		assertEquals(WXPayEntryActivity.class, started().getClass());
	}

	@Test
	public void job21_myOrdersAreListedUnderTheirState() {
		Run.server();
		Run.login("13800000001", "123456");
		// Leaves one unpaid order of one 黄油曲奇: 12.50 + 8.00 express = 20.50.
		Run.click(view(confirm(1)), "提交订单");
		started();
		Activity h = home();
		Run.click(view(h), "我的");
		Run.click(view(h), "待付款");
		Activity o = started();
		assertEquals(OrderListAct.class, o.getClass());
		show(o, "共1件商品  合计：￥20.50");
		assertTrue(Run.texts(view(o)).contains("去支付"));
		// The seeded two-item order is not unpaid, so it appears only under 待收货 and 全部.
		assertFalse(Run.texts(view(o)).contains("共2件商品  合计：￥33.00"));
		Run.click(view(o), "待收货");
		show(o, "共2件商品  合计：￥33.00");
		assertFalse(Run.texts(view(o)).contains("去支付"));
		Run.click(view(o), "全部");
		show(o, "共1件商品  合计：￥20.50");
		assertTrue(Run.texts(view(o)).contains("共2件商品  合计：￥33.00"));
		Run.click(view(o), "去支付");
		assertTrue(Run.texts(view(started())).contains("￥20.50"));
	}

	@Test
	public void addingRefusesAMissingSpecAndAQuantityOverTheLimit() {
		Run.server();
		Run.login("13800000001", "123456");
		Activity a = goods("g6");
		Run.click(view(a), "加入购物车");
		View d = dialog();
		Run.click(d, "白色");
		// With only the colour picked, ＋ is refused until every spec row has a value.
		Run.click(d, "＋");
		assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
		Run.click(d, "确定");
		assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
		Run.click(d, "关闭");
		a = goods("g5");
		Run.click(view(a), "加入购物车");
		d = dialog();
		// From quantity 1, four taps reach 5; the fifth tap is refused with the limit toast, so
		// the dialog still shows 5.
		for (int i = 0; i < 5; i++) {
			Run.click(d, "＋");
		}
		assertEquals("已超限购量", ShadowToast.getTextOfLatestToast());
		assertTrue(Run.texts(d).contains("5"));
		// Nothing was added, so the badge keeps u1's starting 2.
		badge(a, "2");
	}

	@Test
	public void confirmingChangesQuantityAddressExpressAndPayTypeAndNeedsAnAddress() {
		Run.server();
		Run.login("13800000001", "123456");
		Activity c = confirm(1);
		Run.click(view(c), "+");
		// 2 x 12.50 + 8.00 = 33.0.
		show(c, "￥33.0");
		Run.click(view(c), "小明  13800000001");
		Activity list = started();
		show(list, "小明公司  13800000001");
		Run.click(view(list), "小明公司  13800000001");
		show(c, "上海市 静安区北京西路300号");
		Run.click(view(c), "普通快递(8.00)");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		show(c, "￥40.0"); // 2 x 12.50 + 15.00
		Run.click(view(c), "在线支付");
		// Choosing item 1 of the pay-type list switches the order to 货到付款, so submitting finishes
		// the page with a toast and starts no pay screen.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		show(c, "货到付款");
		Run.click(view(c), "提交订单");
		Run.until("the order", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "下单成功，货到请付款".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertTrue(c.isFinishing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

		// The second user has no address, so the confirmation shows the add-address prompt and
		// submitting is refused.
		Run.login("13800000002", "654321");
		c = confirm(1);
		show(c, "请添加地址");
		Run.click(view(c), "提交订单");
		assertEquals("请添加地址", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		// a new user adds one from here, and the order takes it
		Run.click(view(c), "请添加地址");
		Run.click(view(started()), "新增收货地址");
		Activity add = started();
		add.findViewById(R.id.addaddress_relayoutquyu).performClick();
		// Confirms the region dialog with whatever region it preselects.
		Run.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
		Run.type(add, R.id.addaddress_edtaddress, "幸福路1号");
		Run.type(add, R.id.addaddress_edtname, "小红");
		Run.type(add, R.id.addaddress_edtphone, "13800000002");
		Run.type(add, R.id.addaddress_edtyoubian, "200002");
		Run.click(view(add), "新增收货地址");
		// The saved address comes back to the open confirmation page and becomes its address.
		show(c, "小红  13800000002");
		Run.click(view(c), "提交订单");
		assertEquals(PayTypeAct.class, started().getClass());
	}

	@Test
	public void theCartNeedsALoginASelectionAndKeepsTheLimit() {
		Activity h = Run.launch();
		Run.click(view(h), "购物车");
		// Logged out, the cart tab toasts and starts the login fragment instead of showing the
		// cart.
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(FraLogin.class.getName(), Run.next().getIntent().getStringExtra(
				com.mdx.framework.activity.BaseActivity.EXTRA_FRAGMENT));
		Run.login("13800000001", "123456");
		Run.click(view(h), "购物车");
		show(h, "黄油曲奇");
		Run.click(view(h), "结算(0)");
		assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
		// From 2, eight taps reach the limit of 10; the ninth is refused with the toast.
		for (int i = 0; i < 9; i++) {
			Run.click(view(h), "+");
		}
		assertEquals("已超过最大购买量", ShadowToast.getTextOfLatestToast());
		Run.click(view(h), "全选");
		show(h, "合计：￥125.0"); // 10 x 12.50, the limit
	}

	private static View view(Activity a) {
		// The window's decor view, so text searches cover the whole screen, including the title
		// bar.
		return a.getWindow().getDecorView();
	}

	/** The goods page of id, scrolled as a user would to its spec row and store. */
	private static Activity goods(String id) {
		// A goods page counts as loaded once 配送范围 is on screen after scrolling to the third row.
		final Activity a = Run.open(FrgGoodsDetail.class, TitleAct.class, "mid", id);
		final ListView list = (ListView) a.findViewById(R.id.mMPageListView);
		Run.until("the goods", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				list.setSelection(2);
				return Run.texts(view(a)).toString().contains("配送范围");
			}
		});
		return a;
	}

	/** Buys count of 黄油曲奇 now: its order confirmation, once loaded. */
	private static Activity confirm(int count) {
		Activity a = goods("g2");
		Run.click(view(a), "立即购买");
		View d = dialog();
		// The loop starts at 1 because the dialog's quantity starts at 1, so confirm(1) taps ＋
		// zero times.
		for (int i = 1; i < count; i++) {
			Run.click(d, "＋");
		}
		Run.click(d, "确定");
		Activity c = Run.next();
		// Waits for the quantity "x" + count, which shows that the confirmation has loaded.
		show(c, "x" + count);
		return c;
	}

	/** The home screen, launched again without resetting the server. */
	private static Activity home() {
		// Drains the started-activity queue, so started() below returns the new home screen rather
		// than a screen left from earlier steps.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
			// drop what earlier steps opened
		}
		Robolectric.buildActivity(ActStart.class).setup();
		Run.nextService();
		return started();
	}

	/** The activity the app starts next, once it has. */
	private static Activity started() {
		Run.until("an activity to start", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
			}
		});
		return Run.next();
	}

	/** The dialog shown last (not a loading one). */
	private static View dialog() {
		View d = shown();
		if (d == null) {
			throw new AssertionError("no dialog");
		}
		return d;
	}

	private static View shown() {
		List<Dialog> all = ShadowDialog.getShownDialogs();
		// Scans from the newest dialog back, skipping hidden ones and ProgressDialogs, so a
		// loading spinner shown over the spec dialog is passed over.
		for (int i = all.size() - 1; i >= 0; i--) {
			if (all.get(i).isShowing() && !(all.get(i) instanceof ProgressDialog)) {
				return all.get(i).getWindow().getDecorView();
			}
		}
		return null;
	}

	/** Waits until the goods page's cart badge shows count. */
	private static void badge(final Activity a, final String count) {
		Run.until("the cart count " + count, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				List<String> t = Run.texts(view(a));
				// The count is the text that follows the last 购物车 label in the window's texts. The
				// check fails while that label is missing or is the last text.
				int i = t.lastIndexOf("购物车");
				return i >= 0 && i + 1 < t.size() && count.equals(t.get(i + 1));
			}
		});
	}

	/** Waits until a shows text. */
	private static void show(final Activity a, final String text) {
		try {
			Run.until(text, new Callable<Boolean>() {
				@Override
				public Boolean call() {
					return Run.texts(view(a)).contains(text);
				}
			});
		} catch (AssertionError e) {
			// Rethrows with every text on the screen, so a failed wait shows what was there
			// instead.
			throw new AssertionError(e.getMessage() + " in " + Run.texts(view(a)));
		}
	}
}
