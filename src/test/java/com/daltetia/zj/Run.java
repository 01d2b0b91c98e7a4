package com.daltetia.zj;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.server.StubServer;

/** Test helper: runs the app as the system would (starts what it asks for) against the stand-in server. */
public class Run {

	/** Starts the stand-in server with its seed data, and a logged-out app (static state outlives a test). */
	public static void server() {
		StubServer.start();
		StubServer.reset();
		F.UserId = "";
		F.mUser = null;
	}

	/** Opens fragment in host as the app does (Helper.startActivity), and returns the host. */
	public static Activity open(Class<?> fragment, Class<?> host, Object... extras) {
		com.mdx.framework.utility.Helper.startActivity(RuntimeEnvironment.getApplication(), fragment, host, extras);
		return next();
	}

	/** Opens fragment in host as open does, and returns the host's controller, to close it later. */
	public static org.robolectric.android.controller.ActivityController<Activity> openClosable(Class<?> fragment, Class<? extends Activity> host, Object... extras) {
		com.mdx.framework.utility.Helper.startActivity(RuntimeEnvironment.getApplication(), fragment, host, extras);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Robolectric.buildActivity((Class<Activity>) host, intent).setup();
	}

	/** How many receivers of list rows (com.daltetia.zj.item) listen for action. */
	public static int receivers(String action) {
		int n = 0;
		for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
			if (w.getIntentFilter().hasAction(action) && w.getBroadcastReceiver().getClass().getName().startsWith("com.daltetia.zj.item.")) {
				n++;
			}
		}
		return n;
	}

	/** The shown view below root whose text is text (a text view or a button). */
	public static TextView find(View root, String text) {
		TextView found = search(root, text);
		if (found == null) {
			fail("no view shows \"" + text + "\" in " + texts(root));
		}
		return found;
	}

	private static TextView search(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) view;
			for (int i = 0; i < g.getChildCount(); i++) {
				TextView found = search(g.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps the view that shows text, or the nearest clickable view around it, and lets the main thread run. */
	public static void click(View root, String text) {
		View v = find(root, text);
		while (!v.isClickable() && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Types text into the edit field with id. */
	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** Logs in through the login screen (FraLogin) as a user would, and waits for the user's data. */
	public static void login(String phone, String password) {
		Activity a = open(com.daltetia.zj.frg.FraLogin.class, com.mdx.framework.activity.TitleAct.class);
		type(a, R.id.et_username, phone);
		type(a, R.id.et_pwd, password);
		a.findViewById(R.id.btn_login).performClick();
		until("the login", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return F.mUser != null;
			}
		});
	}

	/** Lets the main thread run, with the answers that arrive from the server, until the condition holds. */
	public static void until(String what, Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 20000;
		try {
			while (System.currentTimeMillis() < end) {
				shadowOf(Looper.getMainLooper()).idle();
				if (condition.call()) {
					return;
				}
				Thread.sleep(20);
			}
		} catch (Exception e) {
			throw new AssertionError(what, e);
		}
		fail("timed out waiting for " + what);
	}

	/** Waits for the requests still on their way to the server and runs their answers, so that none reaches the next test. */
	public static void settle() {
		try {
			java.lang.reflect.Field net = com.mdx.framework.server.api.ApiManager.class.getDeclaredField("NET");
			net.setAccessible(true);
			for (int i = 0; i < 3; i++) {
				((java.util.concurrent.ExecutorService) net.get(null)).submit(new Runnable() {
					@Override
					public void run() {
					}
				}).get();
				shadowOf(Looper.getMainLooper()).idle();
			}
		} catch (Exception e) {
			throw new AssertionError("the last answers", e);
		}
	}

	/** Starts the service the app asked for, as the system would. */
	public static void nextService() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		if (intent == null) {
			return;
		}
		try {
			Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
			Robolectric.buildService(cls, intent).create().startCommand(0, 1);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Opens the activity the app started last, as the system would. */
	public static Activity next() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null) {
			fail("no activity was started");
		}
		try {
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The texts of the shown text views below view, in order. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		collect(view, out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) view;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), out);
			}
		}
	}

	/** Launches the app from its launcher through to the home screen, and returns the home screen's activity. */
	public static Activity launch() {
		server();
		Robolectric.buildActivity(com.daltetia.zj.act.ActStart.class).setup();
		nextService();
		until("the home screen to open", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
			}
		});
		return next();
	}
}
