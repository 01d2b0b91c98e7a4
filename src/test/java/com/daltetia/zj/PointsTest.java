/*
 * Robolectric tests that drive the app's points mall, lottery, redeem-code, sign-in and balance
 * screens against a stub server, clicking views by the text they show. Each test launches, logs in
 * and reaches its starting screen through helpers such as mall, lottery, mine and wd. It then
 * waits on polling helpers (see, dialog, toast, credit) built on Run.until instead of asserting at
 * once, because server answers arrive later. Main-looper jumps of ten seconds let roll animations
 * and delayed callbacks finish. Two helpers reach static fields by reflection, one to hold the
 * request executor and one to fix the stub's random seed.
 */
package com.daltetia.zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.daltetia.zj.frg.FrgWd;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.widget.MPageListView;

import stub.server.StubServer;

/** Jobs 43-51: points mall and exchange history, lottery and prizes, codes, sign-in and tasks, points log, balance. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

	/** Each test waits for its own answers. */
	@After
	public void settle() {
		Run.settle();
	}

	@Test
	public void exchangeInPointsMallSpendsThePoints() {
		// u1 starts with 800 points, as the other tests bear out: exchanging the 300-point cup
		// leaves 500, and a 50-point draw leaves 750.
		View mall = mall("13800000001", "123456");
		Run.click(mall, "兑换");
		// The confirm dialog is found by the default address it shows, then its confirm button is
		// clicked.
		Run.click(dialog("南京东路200号"), "确定");
		toast("兑换成功");
		// Waits for the refreshed user to hold 500 before checking the mall's own label, so the
		// label check does not race the refresh.
		credit(500);
		see(mall, "500");
	}

	@Test
	public void exchangeNeedsLoginAndEnoughPoints() {
		// Starts logged out, so the first exchange is refused and sends the user to login.
		Activity home = Run.launch();
		Run.click(see(screen(home), "积分商城"), "积分商城");
		View mall = see(screen(Run.next()), "定制保温杯");
		Run.click(mall, "兑换");
		toast("请先登录");
		// The login page opens inside TitleAct, and Run.next returns the activity the app started.
		assertEquals(TitleAct.class, Run.next().getClass());
		Run.login("13800000001", "123456");
		// Three exchanges at 300 each from 800: the first leaves 500 and the second 200. The third
		// is refused, so credit(200) holds at once and the refusal toast appears.
		for (int left : new int[] { 500, 200, 200 }) {
			Run.click(mall, "兑换");
			Run.click(dialog("南京东路200号"), "确定");
			credit(left);
		}
		toast("积分不足");
	}

	@Test
	public void exchangeHistoryListsTheUsersExchanges() {
		Run.click(mall("13800000001", "123456"), "兑换记录");
		// The history row shows the item, its cost and its time as the stub stores them for u1.
		see(screen(Run.next()), "环保购物袋", "100积分", "2024-04-01 10:00:00");
	}

	@Test
	public void drawLowersPointsAndAWinIsRecorded() {
		View lottery = lottery("13800000001", "123456");
		// A draw costs 50, so 800 drops to 750.
		Run.click(lottery, "抽奖(50积分)");
		credit(750);
		see(lottery, "750");
		// Jumps the clock ten seconds so the roll ends and the result dialog opens.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		// The stub's draw is random, so the test records whether the win text or the loss text
		// showed and checks the prize list against it.
		boolean won = Run.texts(dialog("恭喜你获得一等奖！", "您没有抽中，再来一次！")).contains("恭喜你获得一等奖！");
		Run.click(lottery, "积分记录");
		Activity prizes = Run.next();
		see(screen(prizes), "坚果礼盒抽奖");
		// A win adds a second row beside the stored prize; a loss leaves one row.
		assertEquals(won ? 2 : 1, ((MPageListView) prizes.findViewById(R.id.mMPageListView)).getListAdapter().getCount());
	}

	@Test
	public void aSlowDrawAnswerIsAwaitedAndTheNextDrawShowsItsOwn() throws Exception {
		View lottery = lottery("13800000001", "123456");
		// Two draws in a row, 800 to 750 to 700. Each pass holds the requests so the answer comes
		// after the roll.
		for (int left : new int[] { 750, 700 }) {
			// Blocks the executor the app's requests run on, so the draw request queues behind the
			// latch.
			java.util.concurrent.CountDownLatch held = holdRequests();
			View state;
			try {
				Run.click(lottery, "抽奖(50积分)");
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the roll ends before the answer
				// The result panel exists in the dialog from the start but must stay invisible
				// while the answer is held.
				state = dialog(R.id.rel_state);
				assertEquals(View.INVISIBLE, state.getVisibility()); // no result before its answer
			} finally {
				// Released in finally, so a failed assertion does not leave the executor blocked
				// for later tests.
				held.countDown();
			}
			credit(left);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
			assertEquals(View.VISIBLE, state.getVisibility());
			// Closes this dialog so that the next pass's lookup by rel_state finds the new draw's
			// dialog.
			state.getRootView().findViewById(R.id.iv_close).performClick();
		}
	}

	/** The view with id in the shown dialog that has one. */
	private static View dialog(int id) {
		// A dialog counts only while it is showing, so a draw dialog closed earlier is skipped.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && d.findViewById(id) != null) {
				return d.findViewById(id);
			}
		}
		// Fails at once instead of waiting, unlike the text-based dialog helper.
		throw new AssertionError("no dialog");
	}

	/** Holds the app's requests (they go out one at a time) until the latch is counted down. */
	private static java.util.concurrent.CountDownLatch holdRequests() throws Exception {
		final java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);
		// Reads ApiManager's static NET executor by reflection.
		java.lang.reflect.Field net = com.mdx.framework.server.api.ApiManager.class.getDeclaredField("NET");
		net.setAccessible(true);
		((java.util.concurrent.ExecutorService) net.get(null)).execute(new Runnable() {
			@Override
			public void run() {
				try {
					latch.await();
				} catch (InterruptedException e) {
					// Restores the interrupt flag for the executor's thread.
					Thread.currentThread().interrupt();
				}
			}
		});
		return latch;
	}

	@Test
	public void drawWithTooFewPointsIsRefused() {
		// u2 holds 50 points, so an 80-point draw is refused and the balance stays 50.
		Run.click(lottery("13800000002", "654321"), "抽奖(80积分)");
		toast("积分不足");
		credit(50);
	}

	@Test
	public void redrawWithTooFewPointsShowsTheRefusal() throws Exception {
		// Makes the next draw a loss, so the loss dialog with its redraw button appears.
		nextDrawLoses();
		Run.click(lottery("13800000002", "654321"), "抽奖(50积分)");
		// 50 - 50 leaves 0, so the redraw must be refused.
		credit(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		Run.click(dialog("您没有抽中，再来一次！"), "再抽一次");
		toast("积分不足");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		// Every shown dialog is checked: none holding the result panel may still be showing after
		// the refusal.
		for (Dialog d : ShadowDialog.getShownDialogs()) { // the refused draw's dialog closes
			assertFalse(d.isShowing() && d.findViewById(R.id.rel_state) != null);
		}
	}

	/** The detail page's draw ends on an answer that comes after the roll; a redraw without the points is refused and keeps the result. */
	@Test
	public void detailDrawEndsOnALateAnswerAndRefusesARedrawWithoutPoints() throws Exception {
		nextDrawLoses();
		Run.click(lottery("13800000002", "654321"), "坚果礼盒抽奖");
		View detail = see(screen(Run.next()), "抽奖(消耗50积分)");
		// Idling inside the block plays the start and the roll while the draw's answer is still
		// pending.
		synchronized (StubServer.class) { // the server answers once the start and the roll have played
			Run.click(detail, "抽奖(消耗50积分)");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		}
		credit(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		Run.click(dialog("您没有抽中，再来一次！"), "再抽一次");
		toast("积分不足");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		// Unlike the lottery list, the detail page keeps the loss dialog showing after the refused
		// redraw.
		dialog("您没有抽中，再来一次！");
	}

	@Test
	public void claimPrizeWithDefaultAddress() {
		Run.click(lottery("13800000001", "123456"), "积分记录");
		// The stored prize row shows its deadline. Claiming it with the default address changes
		// its state label.
		View prizes = see(screen(Run.next()), "坚果礼盒抽奖", "截至日期：2030-12-31");
		Run.click(prizes, "兑换");
		Run.click(dialog("南京东路200号"), "确定");
		see(prizes, "兑换中");
	}

	@Test
	public void redeemCodeCreditsTheBalance() {
		View mine = mine();
		Run.click(mine, "激活现金卡");
		// The activation dialog is found by its button text, and its code field is et_name.
		View d = dialog("激活");
		((TextView) d.findViewById(R.id.et_name)).setText("ZJ2024B");
		Run.click(d, "激活");
		toast("兑换成功！");
		// The balance goes from 120.50 to 170.50, so this code is worth 50.00.
		see(mine, "170.50");
	}

	@Test
	public void redeemCodeRules() {
		View mine = mine();
		// Each case pairs an input with its expected toast. The order matters: the fourth case
		// repeats the code the third one redeemed, so the server reports it as used.
		String[][] cases = { { "", "请兑换码" }, { "NOPE", "兑换码无效" }, { "ZJ2024A", "兑换成功！" }, { "ZJ2024A", "兑换码已使用" } };
		for (String[] c : cases) {
			Run.click(mine, "激活现金卡");
			View d = dialog("激活");
			((TextView) d.findViewById(R.id.et_name)).setText(c[0]);
			Run.click(d, "激活");
			toast(c[1]);
		}
	}

	@Test
	public void signInOnceADayFromTasks() {
		View wd = wd();
		Run.click(wd, "我的任务");
		// The task row shows 2 of 5 days signed. One sign-in makes it 3, and a second on the same
		// day is refused.
		View tasks = see(screen(Run.next()), "每日签到", "2", "/5");
		Run.click(tasks, "每日签到");
		see(tasks, "3", "/5");
		Run.click(tasks, "每日签到");
		toast("今天已签到");
	}

	@Test
	public void signInFromMinePageShowsSignedIn() {
		View wd = wd();
		Run.click(wd, "签到");
		// Signing in from this page takes u1 from 800 to 810 points and changes the button label.
		see(wd, "已签到", "810");
		assertEquals(1, Run.receivers("logout")); // the header built before the refresh listens no more
		Run.click(wd, "我的任务");
		// The task page reflects the sign-in done on the Mine page: it already shows 3, so tapping
		// again is refused.
		Run.click(see(screen(Run.next()), "每日签到", "3"), "每日签到");
		toast("今天已签到");
	}

	@Test
	public void pointsLogListsTheExchangeAndTheDraw() {
		Activity home = Run.launch();
		Run.login("13800000001", "123456");
		Run.click(see(screen(home), "积分商城"), "积分商城");
		Run.click(see(screen(Run.next()), "定制保温杯"), "定制保温杯");
		// The goods detail shows its 300-point price. Exchanging takes 800 to 500, and the draw on
		// the detail page then takes 500 to 450.
		Run.click(see(screen(Run.next()), "300"), "立即兑换");
		Run.click(dialog("南京东路200号"), "确定");
		credit(500);
		Run.click(screen(home), "积分抽奖");
		Run.click(see(screen(Run.next()), "坚果礼盒抽奖"), "坚果礼盒抽奖");
		Run.click(see(screen(Run.next()), "抽奖(消耗50积分)"), "抽奖(消耗50积分)");
		credit(450);
		Run.click(openWd(), "积分");
		// The points log shows the current 450 and both spendings as negative entries.
		see(screen(Run.next()), "450", "兑换定制保温杯", "-300", "抽奖坚果礼盒抽奖", "-50");
	}

	@Test
	public void balanceAndItsHistory() {
		Run.click(mine(), "余额");
		// 120.50 is the sum of the two entries shown, 20.50 + 100.00.
		see(screen(Run.next()), "120.50", "推广收益转入", "+20.50元", "充值", "+100.00元");
	}

	@Test
	public void rechargeAnswersUnpaidAndTransferOutLowersTheBalance() {
		Run.click(mine(), "余额");
		View yue = see(screen(Run.next()), "120.50");
		tap(yue, R.id.clktv_chongzhi);
		final Activity top = Run.next();
		Run.type(top, R.id.et_money, "50");
		Run.click(screen(top), "去充值");
		// The pay screen starts asynchronously, so the test polls the started-activity queue
		// before taking it with Run.next.
		Run.until("the pay screen", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(top.getApplication()).peekNextStartedActivity() != null;
			}
		});
		// The pay screen shows the typed 50 as ￥50.00.
		Run.click(see(screen(Run.next()), "￥50.00"), "确认支付");
		Run.until("the pay answer", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(top.getApplication()).peekNextStartedActivity() != null;
			}
		});
		// Takes the activity that the pay answer started; the order comes back unpaid, which ends
		// in the failure toast.
		Run.next();
		toast("支付失败，请重试");
		Run.click(yue, "转出");
		Activity out = Run.next();
		// The failed recharge left the balance at 120.50.
		see(screen(out), "可转出余额：￥120.50");
		Run.type(out, R.id.et_name, "小明");
		Run.type(out, R.id.et_account, "6222000011112222");
		Run.type(out, R.id.et_money, "20");
		Run.click(screen(out), "确认转出");
		toast("转出申请已提交");
		// 120.50 - 20 = 100.50, and the history gains a -20.00 entry.
		see(yue, "100.50", "-20.00元");
	}

	@Test
	public void rechargeAndTransferOutCheckTheirFields() {
		Run.click(mine(), "余额");
		View yue = see(screen(Run.next()), "120.50");
		tap(yue, R.id.clktv_chongzhi);
		Activity in = Run.next();
		Run.click(screen(in), "去充值");
		toast("请输入充值金额");
		// A lone decimal point is refused like an empty amount.
		Run.type(in, R.id.et_money, ".");
		Run.click(screen(in), "去充值");
		toast("请输入充值金额");
		Run.click(yue, "转出");
		Activity out = Run.next();
		Run.click(screen(out), "确认转出");
		toast("请输入姓名");
		Run.type(out, R.id.et_name, "小明");
		Run.type(out, R.id.et_account, "6222000011112222");
		Run.click(screen(out), "确认转出");
		toast("请输入转出金额");
		Run.type(out, R.id.et_money, ".");
		Run.click(screen(out), "确认转出");
		toast("请输入转出金额");
		// 500 is more than the 120.50 balance.
		Run.type(out, R.id.et_money, "500");
		Run.click(screen(out), "确认转出");
		toast("余额不足");
	}

	// ---- the screens the jobs start from

	/** The points mall, opened from the home grid by a logged-in user. */
	private static View mall(String phone, String password) {
		return fromHome(phone, password, "积分商城", "定制保温杯");
	}

	/** The lottery, opened from the home grid by a logged-in user. */
	private static View lottery(String phone, String password) {
		return fromHome(phone, password, "积分抽奖", "坚果礼盒抽奖");
	}

	/**
	 * Launches, logs in, follows a home-grid link by its text, and waits for a row that shows the
	 * next screen has loaded. It returns that screen's decor view.
	 */
	private static View fromHome(String phone, String password, String link, String row) {
		Activity home = Run.launch();
		Run.login(phone, password);
		Run.click(see(screen(home), link), link);
		return see(screen(Run.next()), row);
	}

	/** The Mine tab of the home screen, with u1 logged in. */
	private static View mine() {
		Activity home = Run.launch();
		Run.login("13800000001", "123456");
		Run.click(screen(home), "我的");
		// Waiting for u1's 120.50 balance shows that the tab has loaded.
		return see(screen(home), "120.50");
	}

	/** The second Mine page, with u1 logged in. */
	private static View wd() {
		Run.launch();
		Run.login("13800000001", "123456");
		return openWd();
	}

	/** The second Mine page, which only DebugActivity opens (in TitleAct). */
	private static View openWd() {
		// The page counts as ready once it shows the task row and the current value of
		// F.mUser.credit.
		return see(screen(Run.open(FrgWd.class, TitleAct.class)), "我的任务", String.valueOf(F.mUser.credit));
	}

	// ---- helpers

	private static void nextDrawLoses() throws Exception {
		// The field is reached by class name, getDeclaredField and setAccessible.
		java.lang.reflect.Field rnd = Class.forName("stub.server.Shop").getDeclaredField("RND");
		rnd.setAccessible(true);
		((java.util.Random) rnd.get(null)).setSeed(0); // the server's next draw loses
	}

	/** Taps the view with id below root (where its text is shown elsewhere too). */
	private static void tap(View root, int id) {
		root.findViewById(id).performClick();
		// Idles the main looper so the click's posted work runs before this method returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static View screen(Activity a) {
		return a.getWindow().getDecorView();
	}

	private static View see(final View root, final String... texts) {
		Run.until(Arrays.toString(texts), new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Passes once every text is present somewhere under root; the order and any extra
				// texts do not matter.
				return Run.texts(root).containsAll(Arrays.asList(texts));
			}
		});
		return root;
	}

	/** The view of the shown dialog that shows one of the texts. */
	private static View dialog(final String... anyOf) {
		// The one-element array lets the anonymous Callable hand the found view back.
		final View[] found = new View[1];
		Run.until("a dialog with " + Arrays.toString(anyOf), new Callable<Boolean>() {
			@Override
			public Boolean call() {
				for (Dialog d : ShadowDialog.getShownDialogs()) {
					List<String> texts = Run.texts(d.getWindow().getDecorView());
					for (String text : anyOf) {
						// Any one of the texts is enough, so callers can wait for a win dialog or
						// a loss dialog alike; the first showing match is taken.
						if (d.isShowing() && texts.contains(text)) {
							found[0] = d.getWindow().getDecorView();
							return true;
						}
					}
				}
				return false;
			}
		});
		return found[0];
	}

	private static void toast(final String text) {
		Run.until("the toast " + text, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Only the latest toast is compared, so if it already carries this text from an
				// earlier step, the wait passes at once.
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/** Waits until the app's user (refreshed from the server) has these points. */
	private static void credit(final int points) {
		Run.until("points " + points, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The null check keeps the wait polling while no user is loaded.
				return F.mUser != null && F.mUser.credit == points;
			}
		});
	}
}
