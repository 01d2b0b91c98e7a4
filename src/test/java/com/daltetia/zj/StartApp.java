package com.daltetia.zj;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not part of the tests): runs the app from its launcher to the home screen against the stand-in server,
 * prints the texts the screen shows and writes a picture of it to target/start.png.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity home = Run.launch();
		final View screen = home.getWindow().getDecorView();
		Run.until("the home page's data", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return Run.texts(screen).size() > 8;
			}
		});
		Thread.sleep(1500);
		Run.until("the pictures", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return true;
			}
		});
		System.out.println("Screen: " + home.getClass().getSimpleName());
		for (String text : Run.texts(screen)) {
			System.out.println("  " + text);
		}
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/start.png");
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Picture: " + png.getAbsolutePath());
	}
}
