package com.daltetia.zj.debug;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mdx.framework.activity.MActivityActionbar;

/**
 * "Card Test": every card of the app once, each under its layout name (DebugAda).
 */
public class DebugAdaActivity extends MActivityActionbar {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView listView = new ListView(this);
		listView.setAdapter(new DebugAda(this) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				try {
					return super.getView(position, convertView, parent);
				} catch (RuntimeException e) {
					// DebugAda's cards have no item: one that draws from it shows why it cannot.
					TextView t = new TextView(DebugAdaActivity.this);
					t.setText(e.toString());
					return t;
				}
			}
		});
		setContentView(listView);
	}
}
