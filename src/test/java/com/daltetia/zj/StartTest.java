/*
 * Launches the app through its launcher and checks that it lands on IndexAct. It then waits for
 * the home modules, checks the four tab titles, presses back and expects the home activity itself
 * to finish.
 */
package com.daltetia.zj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.Callable;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.mdx.framework.activity.IndexAct;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Each test waits for its own answers. */
	@After
	public void settle() {
		Run.settle();
	}

	@Test
	public void launcherOpensTheTabbedHomeWithTheServersModules() {
		final Activity home = Run.launch();
		assertEquals(IndexAct.class, home.getClass());
		// The modules come back asynchronously, so the tab check below waits for the 附近商家 module
		// first.
		Run.until("the home modules", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return Run.texts(home.getWindow().getDecorView()).contains("附近商家");
			}
		});
		List<String> texts = Run.texts(home.getWindow().getDecorView());
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("首页", "分类", "购物车", "我的")));
		home.onBackPressed();
		assertTrue("back leaves the home screen, not its tabs", home.isFinishing());
	}
}
