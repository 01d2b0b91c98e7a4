// Stand-in for the mdx UI/request framework's MAdapter (the framework is served by no registry).
package com.mdx.framework.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A BaseAdapter over a list; subclasses build rows in getview (or override getView). */
public class MAdapter<T> extends BaseAdapter {

	private final Context context;
	private List<T> list;

	public MAdapter(Context context, List<T> list) {
		this.context = context;
		this.list = list == null ? new ArrayList<T>() : list;
	}

	public Context getContext() {
		return context;
	}

	public T get(int position) {
		return list.get(position);
	}

	public List<T> getList() {
		return list;
	}

	/** Appends l (a fixed-size list is copied first). */
	public void AddAll(List<T> l) {
		if (l == null) {
			return;
		}
		List<T> add = new ArrayList<T>(l);
		try {
			list.addAll(add);
		} catch (UnsupportedOperationException e) {
			list = new ArrayList<T>(list);
			list.addAll(add);
		}
	}

	/** Empties the adapter; a list handed to the constructor is left as it was. */
	public void clear() {
		list = new ArrayList<T>();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getview(position, convertView, parent);
	}

	public View getview(int position, View convertView, ViewGroup parent) {
		return convertView != null ? convertView : new View(context);
	}
}
