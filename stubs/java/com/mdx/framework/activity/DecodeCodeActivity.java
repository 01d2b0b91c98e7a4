// Stand-in for the mdx UI/request framework's DecodeCodeActivity, a camera QR scanner (the framework is served by no registry).
package com.mdx.framework.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** There is no camera here: a plain screen that says so and closes on a tap. */
public class DecodeCodeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView tv = new TextView(this);
		tv.setGravity(Gravity.CENTER);
		tv.setText("扫描二维码：此设备没有相机");
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setContentView(tv);
	}
}
