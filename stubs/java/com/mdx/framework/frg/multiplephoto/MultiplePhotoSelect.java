// Stand-in for the mdx UI/request framework's MultiplePhotoSelect (the framework is served by no registry).
package com.mdx.framework.frg.multiplephoto;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks several pictures. There is no gallery here: the choice is among the pictures in the app's cache dir
 * (those the photo chooser wrote); a tap marks or unmarks one, 完成 closes the page.
 */
public class MultiplePhotoSelect extends MFragment {

	private final List<String> chosen = new ArrayList<String>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		final Context context = getActivity();
		List<String> paths = new ArrayList<String>();
		File[] files = context.getCacheDir().listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.getName().endsWith(".png") || f.getName().endsWith(".jpg")) {
					paths.add(f.getAbsolutePath());
				}
			}
		}
		if (paths.isEmpty()) {
			TextView empty = new TextView(context);
			empty.setGravity(Gravity.CENTER);
			empty.setText("没有照片");
			return empty;
		}
		final int size = (int) (100 * context.getResources().getDisplayMetrics().density);
		GridView grid = new GridView(context);
		grid.setNumColumns(GridView.AUTO_FIT);
		grid.setColumnWidth(size);
		grid.setAdapter(new ArrayAdapter<String>(context, 0, paths) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				MImageView v = convertView != null ? (MImageView) convertView : new MImageView(context);
				v.setLayoutParams(new AbsListView.LayoutParams(size, size));
				v.setObj(getItem(position));
				v.setAlpha(chosen.contains(getItem(position)) ? 0.4f : 1f);
				return v;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String p = (String) parent.getItemAtPosition(position);
				if (!chosen.remove(p)) {
					chosen.add(p);
				}
				view.setAlpha(chosen.contains(p) ? 0.4f : 1f);
			}
		});
		return grid;
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		TextView done = new TextView(context);
		done.setText("完成");
		done.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		done.setPadding(pad, pad, pad, pad);
		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		actionBar.addView(done);
	}
}
