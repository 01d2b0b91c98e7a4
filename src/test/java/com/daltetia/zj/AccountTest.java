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
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.daltetia.shoppingcar.act.DeliveryAddressAct;
import com.daltetia.shoppingcar.card.DeliveryAddressCard;
import com.daltetia.zj.frg.FraLogin;
import com.daltetia.zj.frg.FraRegister;
import com.daltetia.zj.frg.FrgFeedback;
import com.daltetia.zj.frg.FrgGeren;
import com.daltetia.zj.frg.FrgSetting;
import com.daltetia.zj.frg.FrgWd;
import com.daltetia.zj.frg.FrgYaoqing;
import com.mdx.framework.activity.BaseActivity;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/** Each test waits for its own answers. */
	@After
	public void settle() {
		Run.settle();
	}

	// ---- jobs

	/** Job 2 and 8: logged out, the Mine tab leads to login; after it, the tab shows the user's data. */
	@Test
	public void loginFromTheMineTabShowsTheUser() {
		Activity home = mine();
		final View root = home.getWindow().getDecorView();
		home.findViewById(R.id.iv_touxing).performClick();
		Activity login = Run.next();
		assertTrue(Run.texts(login.getWindow().getDecorView()).contains("忘记密码"));
		Run.type(login, R.id.et_username, "13800000001");
		Run.type(login, R.id.et_pwd, "123456");
		login.findViewById(R.id.btn_login).performClick();
		waitText(root, "小明");
		assertTrue(login.isFinishing());
		assertTrue(Run.texts(root).containsAll(Arrays.asList("普通会员", "120.50")));
		// the login screen keeps the account, not its password: picking it in the cover flow fills the user name
		Activity again = Run.open(FraLogin.class, TitleAct.class);
		((Gallery) again.findViewById(R.id.fancyCoverFlow)).setSelection(1);
		idle();
		assertEquals("13800000001", text(again, R.id.et_username));
		assertEquals("", text(again, R.id.et_pwd));
	}

	/** Job 3: QQ, Weibo and WeChat sign-in answer an identity; the app's MOauthLogin logs that user in, the same one again. */
	@Test
	public void qqWeiboAndWeChatSignInLogTheUserIn() {
		Run.server();
		String qq = oauth(R.id.iv_qq);
		String weibo = oauth(R.id.iv_sina);
		String weixin = oauth(R.id.iv_weixin);
		assertEquals(3, new java.util.HashSet<String>(Arrays.asList(qq, weibo, weixin)).size());
		assertEquals(qq, oauth(R.id.iv_qq));
		assertEquals(weixin, oauth(R.id.iv_weixin));
	}

	/** Jobs 4 and 57: register from the login screen with the SMS code and a friend's invite code (as 我的邀请码 shows it). */
	@Test
	public void registerWithSmsCodeLogsIn() {
		Run.server();
		Run.login("13800000001", "123456");
		String invite = text(Run.open(FrgYaoqing.class, TitleAct.class), R.id.tv_yaoqingma);
		Run.server();
		Activity login = Run.open(FraLogin.class, TitleAct.class);
		Run.click(login.getWindow().getDecorView(), "免费注册");
		Activity reg = Run.next();
		fillRegister(reg, "13900000009");
		Run.type(reg, R.id.et_yqm, invite);
		reg.findViewById(R.id.btn_register).performClick();
		Run.until("the new user", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return F.mUser != null;
			}
		});
		assertEquals("139****0009", F.mUser.nickName);
		idle();
		assertTrue(reg.isFinishing());
		assertTrue(login.isFinishing());
	}

	/** Job 5: the login screen's link resets the password with an SMS code; the new one logs in. */
	@Test
	public void forgottenPasswordIsResetWithSmsCode() {
		Run.server();
		Activity login = Run.open(FraLogin.class, TitleAct.class);
		Run.click(login.getWindow().getDecorView(), "忘记密码");
		final Activity f = Run.next();
		Run.type(f, R.id.et_phone, "13800000002");
		f.findViewById(R.id.btn_get_code).performClick();
		Run.type(f, R.id.et_code, sms("13800000002"));
		Run.type(f, R.id.et_pwd, "abc987");
		Run.type(f, R.id.et_repwd, "abc987");
		f.findViewById(R.id.btn_submit).performClick();
		Run.until("the reset", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return f.isFinishing();
			}
		});
		assertEquals("密码已重置，请登录", ShadowToast.getTextOfLatestToast());
		Run.login("13800000002", "abc987");
		assertEquals("小红", F.mUser.nickName);
	}

	/** Job 6: avatar, nickname and sex change on the profile and show after reopening it, and on the Mine tab. */
	@Test
	public void profileEditsShowAfterReopening() {
		Activity home = loggedInMine("13800000001", "123456", "小明");
		final View root = home.getWindow().getDecorView();
		Activity p = profile(home);
		assertEquals("南京东路200号", text(p, R.id.tv_address));
		p.findViewById(R.id.clkrel_name).performClick();
		View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		((TextView) d.findViewById(R.id.et_name)).setText("大明");
		Run.click(d, "确定");
		p.findViewById(R.id.clkrel_sex).performClick();
		Run.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女");
		p.findViewById(R.id.clkrel_touxiang).performClick();
		Run.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
		Run.until("the avatar saved", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return F.mUser != null && F.mUser.headImg.contains("/img/up");
			}
		});
		assertEquals("资料完善成功", ShadowToast.getTextOfLatestToast());
		p.finish();
		waitText(root, "大明");
		final Activity again = profile(home);
		assertEquals("大明", text(again, R.id.tv_name));
		assertEquals("女", text(again, R.id.tv_sex));
		Run.until("the uploaded avatar", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				ImageView iv = (ImageView) again.findViewById(R.id.iv_touxing);
				return iv.getDrawable() instanceof BitmapDrawable
						&& ((BitmapDrawable) iv.getDrawable()).getBitmap().getWidth() == 640;
			}
		});
	}

	/** Job 6 logged out (the developer list opens the profile so): both its requests are refused, and it stays open. */
	@Test
	public void aProfileWhoseRequestsAreRefusedStaysOpen() {
		Run.server();
		Activity p = Run.open(FrgGeren.class, TitleAct.class);
		Run.until("two refusals", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowToast.shownToastCount() == 2;
			}
		});
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(p, R.id.tv_address));
	}

	/** Job 7: add two addresses (the first is the default), edit one, make the other the default, delete one. */
	@Test
	public void addressesAreAddedEditedAndDeleted() {
		final Activity list = profile(loggedInMine("13800000002", "654321", "小红"));
		assertEquals("请添加收货地址 ", text(list, R.id.tv_address));
		list.findViewById(R.id.clkrel_address).performClick();
		final Activity addresses = Run.next();
		waitRows(addresses, 0);
		addAddress(addresses, "老王", "13911112222", "幸福路1号");
		waitRows(addresses, 1);
		addAddress(addresses, "小李", "13933334444", "光明街2号");
		List<String> rows = waitRows(addresses, 2);
		assertEquals("[老王  13911112222, 默认, 北京市北京市东城区幸福路1号, 编辑, 小李  13933334444, 北京市北京市东城区光明街2号, 编辑]", rows.toString());
		// edit the second: new street, and make it the default
		Activity edit = row(addresses, 1);
		assertEquals("修改收货地址", text(edit, R.id.addaddress_btnconfrim));
		Run.type(edit, R.id.addaddress_edtaddress, "光明街8号");
		edit.findViewById(R.id.addaddress_checkboxdefault).performClick();
		edit.findViewById(R.id.addaddress_btnconfrim).performClick();
		rows = waitRows(addresses, 2, "光明街8号");
		assertEquals("[小李  13933334444, 默认, 北京市北京市东城区光明街8号, 编辑, 老王  13911112222, 北京市北京市东城区幸福路1号, 编辑]", rows.toString());
		// delete the first
		Activity del = row(addresses, 1);
		del.findViewById(R.id.addaddress_del).performClick();
		rows = waitRows(addresses, 1);
		assertEquals("[小李  13933334444, 默认, 北京市北京市东城区光明街8号, 编辑]", rows.toString());
		Run.until("the profile's default address", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "光明街8号".equals(text(list, R.id.tv_address));
			}
		});
	}

	/** Job 8: the second Mine page (FrgWd, as DebugActivity opens it) shows the user's money, points and sign-in state. */
	@Test
	public void secondMinePageShowsTheUsersCounters() {
		Run.server();
		Activity out = Run.open(FrgWd.class, TitleAct.class);
		idle();
		out.findViewById(R.id.clkrel_wode).performClick();
		assertEquals(FraLogin.class.getName(), nextFragment());
		Run.login("13800000001", "123456");
		out.findViewById(R.id.clklin_jifen).performClick(); // the page opened logged out has no user's points yet
		Activity wd = Run.open(FrgWd.class, TitleAct.class);
		View root = wd.getWindow().getDecorView();
		waitText(root, "小明");
		assertTrue(Run.texts(root).toString(), Run.texts(root).containsAll(Arrays.asList("120.50", "800", "签到")));
	}

	/** Job 8: a closed Mine page leaves no header listening for the login, logout and points news. */
	@Test
	public void aClosedMinePageListensNoMore() {
		Run.server();
		org.robolectric.android.controller.ActivityController<Activity> page = Run.openClosable(com.daltetia.zj.frg.FrgWode.class, TitleAct.class);
		idle();
		assertEquals(1, Run.receivers("LOGIN"));
		page.destroy();
		assertEquals(0, Run.receivers("LOGIN") + Run.receivers("LOGOUT") + Run.receivers("JFUPDATE"));
	}

	/** Job 60: feedback from the settings screen is sent and thanked for. */
	@Test
	public void feedbackIsSentFromSettings() {
		Activity home = loggedInMine("13800000001", "123456", "小明");
		home.findViewById(R.id.iv_setting).performClick();
		Activity settings = Run.next();
		Run.click(settings.getWindow().getDecorView(), "意见反馈");
		final Activity fb = Run.next();
		Run.type(fb, R.id.et_content, "配送很快");
		Run.click(fb.getWindow().getDecorView(), "提交");
		Run.until("the thanks", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return fb.isFinishing();
			}
		});
		assertEquals("谢谢您的反馈意见", ShadowToast.getTextOfLatestToast());
	}

	/** Job 61: logging out in the settings turns the Mine tab back to its logged-out state. */
	@Test
	public void logoutShowsTheLoggedOutMineTab() {
		Activity home = loggedInMine("13800000001", "123456", "小明");
		View root = home.getWindow().getDecorView();
		home.findViewById(R.id.iv_setting).performClick();
		Activity settings = Run.next();
		Run.click(settings.getWindow().getDecorView(), "退出登录");
		assertTrue(settings.isFinishing());
		waitText(root, "未登录");
		assertEquals("", F.UserId);
		assertFalse(Run.texts(root).contains("小明"));
		assertEquals("", PreferenceManager.getDefaultSharedPreferences(home).getString("verify", ""));
		home.findViewById(R.id.iv_touxing).performClick();
		assertEquals(FraLogin.class.getName(), nextFragment());
	}

	// ---- rules and error paths

	/** Login: empty fields and a wrong password get their messages, and nobody is logged in. */
	@Test
	public void loginRefusesEmptyFieldsAndAWrongPassword() {
		Run.server();
		Activity login = Run.open(FraLogin.class, TitleAct.class);
		View btn = login.findViewById(R.id.btn_login);
		btn.performClick();
		assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
		Run.type(login, R.id.et_username, "13800000001");
		btn.performClick();
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		Run.type(login, R.id.et_pwd, "654321");
		btn.performClick();
		waitToast("用户名或密码错误");
		assertEquals("", F.UserId);
		assertFalse(login.isFinishing());
	}

	/** Register: the code's checks in order, then the server refuses a wrong SMS code and a made-up invite code. */
	@Test
	public void registerChecksItsFieldsAndTheServerRefusesAWrongCode() {
		Run.server();
		Activity reg = Run.open(FraRegister.class, NoTitleAct.class);
		fillRegister(reg, "13900000008");
		View btn = reg.findViewById(R.id.btn_register);
		Run.type(reg, R.id.et_repwd, "x");
		btn.performClick();
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		Run.type(reg, R.id.et_repwd, "pass123");
		Run.type(reg, R.id.et_yqm, "");
		btn.performClick();
		assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
		Run.type(reg, R.id.et_yqm, "INV001");
		reg.findViewById(R.id.cb_read).performClick();
		btn.performClick();
		assertEquals("请选择“我已阅读软件许可协议”", ShadowToast.getTextOfLatestToast());
		reg.findViewById(R.id.cb_read).performClick();
		Run.type(reg, R.id.et_code, "000000".equals(StubServer.smsCode("13900000008")) ? "111111" : "000000");
		btn.performClick();
		waitToast("验证码错误");
		Run.type(reg, R.id.et_code, sms("13900000008"));
		btn.performClick();
		waitToast("邀请码无效");
		assertEquals("", F.UserId);
	}

	/** Reset: mismatched passwords get the code's message; the server refuses a code it did not send. */
	@Test
	public void resetChecksThePasswordsAndTheCode() {
		Run.server();
		Activity login = Run.open(FraLogin.class, TitleAct.class);
		Run.click(login.getWindow().getDecorView(), "忘记密码");
		Activity f = Run.next();
		Run.type(f, R.id.et_phone, "13800000001");
		Run.type(f, R.id.et_code, "123456");
		Run.type(f, R.id.et_pwd, "a1");
		Run.type(f, R.id.et_repwd, "a2");
		f.findViewById(R.id.btn_submit).performClick();
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		Run.type(f, R.id.et_repwd, "a1");
		f.findViewById(R.id.btn_submit).performClick();
		waitToast("验证码错误");
		assertFalse(f.isFinishing());
	}

	/** Address form: no area, an empty name, an empty or short phone are refused with the code's messages. */
	@Test
	public void addressFormRefusesMissingFields() {
		Run.server();
		Run.login("13800000002", "654321");
		Activity list = addresses();
		list.findViewById(R.id.deliveryaddress_btnadd).performClick();
		Activity a = Run.next();
		View save = a.findViewById(R.id.addaddress_btnconfrim);
		save.performClick();
		assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
		pickArea(a);
		Run.type(a, R.id.addaddress_edtaddress, "幸福路1号");
		save.performClick();
		assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
		Run.type(a, R.id.addaddress_edtname, "老王");
		save.performClick();
		assertEquals("请填写联系电话", ShadowToast.getTextOfLatestToast());
		Run.type(a, R.id.addaddress_edtphone, "1391111");
		save.performClick();
		assertEquals("联系电话格式错误", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
	}

	/** Feedback: empty text is refused; typing past 120 characters is cut back with the code's message. */
	@Test
	public void feedbackRefusesEmptyAndTooLongText() {
		Run.server();
		Run.login("13800000001", "123456");
		Activity fb = Run.open(FrgFeedback.class, TitleAct.class);
		Run.click(fb.getWindow().getDecorView(), "提交");
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
		TextView et = (TextView) fb.findViewById(R.id.et_content);
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < 120; i++) {
			s.append('字');
		}
		et.setText(s);
		((EditText) et).setSelection(120);
		((EditText) et).getText().append('多');
		assertEquals("您最多只能输入120个字", ShadowToast.getTextOfLatestToast());
		assertEquals(120, et.getText().length());
	}

	/** Settings while logged out: no logout button, and feedback asks for login first. */
	@Test
	public void settingsLoggedOutAskForLogin() {
		Run.server();
		Activity s = Run.open(FrgSetting.class, TitleAct.class);
		assertFalse(Run.texts(s.getWindow().getDecorView()).contains("退出登录"));
		Run.click(s.getWindow().getDecorView(), "意见反馈");
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(FraLogin.class.getName(), nextFragment());
	}

	// ---- helpers

	private static Activity mine() {
		Activity home = Run.launch();
		Run.click(home.getWindow().getDecorView(), "我的");
		return home;
	}

	private static Activity loggedInMine(String phone, String password, String name) {
		Activity home = mine();
		Run.login(phone, password);
		waitText(home.getWindow().getDecorView(), name);
		return home;
	}

	private static Activity profile(Activity home) {
		home.findViewById(R.id.iv_touxing).performClick();
		final Activity p = Run.next();
		Run.until("the profile", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text(p, R.id.tv_name).length() > 0 && text(p, R.id.tv_address).length() > 0;
			}
		});
		return p;
	}

	/** Signs in through the icon and returns the user id it logged in. */
	private static String oauth(int icon) {
		F.mUser = null;
		final Activity login = Run.open(FraLogin.class, TitleAct.class);
		login.findViewById(icon).performClick();
		if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) {
			Run.next(); // WeChat answers through the app's own entry activity
		}
		Run.until("the sign-in", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return F.mUser != null && login.isFinishing();
			}
		});
		assertEquals(F.UserId, F.mUser.id);
		return F.UserId;
	}

	/** The address list, opened as the profile's address row does. */
	private static Activity addresses() {
		RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(),
				DeliveryAddressAct.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		return Run.next();
	}

	private static void fillRegister(Activity reg, String phone) {
		Run.type(reg, R.id.et_phone, phone);
		reg.findViewById(R.id.btn_get_code).performClick();
		Run.type(reg, R.id.et_code, sms(phone));
		Run.type(reg, R.id.et_pwd, "pass123");
		Run.type(reg, R.id.et_repwd, "pass123");
		Run.type(reg, R.id.et_yqm, "u1");
		reg.findViewById(R.id.cb_read).performClick();
	}

	private static String sms(final String phone) {
		Run.until("the SMS code", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return StubServer.smsCode(phone) != null;
			}
		});
		return StubServer.smsCode(phone);
	}

	private static void addAddress(Activity list, String name, String phone, String street) {
		list.findViewById(R.id.deliveryaddress_btnadd).performClick();
		Activity a = Run.next();
		pickArea(a);
		Run.type(a, R.id.addaddress_edtaddress, street);
		Run.type(a, R.id.addaddress_edtname, name);
		Run.type(a, R.id.addaddress_edtphone, phone);
		Run.type(a, R.id.addaddress_edtyoubian, "100010");
		a.findViewById(R.id.addaddress_btnconfrim).performClick();
	}

	private static void pickArea(Activity a) {
		a.findViewById(R.id.addaddress_relayoutquyu).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		Run.click(d.getWindow().getDecorView(), "确定");
	}

	/** Opens the address row i of the list for editing. */
	private static Activity row(Activity list, int i) {
		ListView lv = (ListView) list.findViewById(R.id.deliveryaddress_listv);
		lv.getAdapter().getView(i, null, lv).performClick();
		return Run.next();
	}

	private static List<String> waitRows(final Activity list, final int n, final String... shown) {
		final ListView lv = (ListView) list.findViewById(R.id.deliveryaddress_listv);
		Run.until(n + " address rows", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return lv.getAdapter() != null && lv.getAdapter().getCount() == n
						&& (shown.length == 0 || ((DeliveryAddressCard) lv.getAdapter().getItem(0)).getData().address.equals(shown[0]));
			}
		});
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < n; i++) {
			texts.addAll(Run.texts(lv.getAdapter().getView(i, null, lv)));
		}
		return texts;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void waitText(final View root, final String text) {
		Run.until("\"" + text + "\"", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return Run.texts(root).contains(text);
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

	/** The fragment of the activity the app started last. */
	private static String nextFragment() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra(BaseActivity.EXTRA_FRAGMENT);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
