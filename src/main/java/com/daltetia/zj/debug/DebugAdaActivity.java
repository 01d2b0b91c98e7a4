package com.daltetia.zj.debug;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

/**
 * "Card Test": every card of the app once, each under its layout name (DebugAda).
 */
public class DebugAdaActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView listView = new ListView(this);
		listView.setAdapter(new DebugAda(this));
		setContentView(listView);
	}
}
