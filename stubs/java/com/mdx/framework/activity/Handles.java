// Stand-in for the mdx UI/request framework's message registry behind Frame.HANDLES (the framework is served by no registry).
package com.mdx.framework.activity;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The live MFragment/MActivity instances, addressed by id (simple class name unless setId). */
public final class Handles {

	private final List<WeakReference<Object>> handlers = new ArrayList<WeakReference<Object>>();

	void add(Object h) {
		for (WeakReference<Object> r : handlers) {
			if (r.get() == h) {
				return;
			}
		}
		handlers.add(new WeakReference<Object>(h));
	}

	/** Forgets every handler (a new application has no live screens). */
	public void clear() {
		handlers.clear();
	}

	void remove(Object h) {
		for (int i = handlers.size() - 1; i >= 0; i--) {
			Object o = handlers.get(i).get();
			if (o == null || o == h) {
				handlers.remove(i);
			}
		}
	}

	/** Calls disposeMsg(what, obj) on the main thread on every live handler whose id is in the comma-separated ids. */
	public void sentAll(final String ids, final int what, final Object obj) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (Object h : find(ids)) {
					if (h instanceof MFragment) {
						((MFragment) h).disposeMsg(what, obj);
					} else {
						((MActivity) h).disposeMsg(what, obj);
					}
				}
			}
		});
	}

	/** Closes (finishes the host of) every live handler whose id is in the comma-separated ids, on the main thread. */
	public void close(final String ids) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (Object h : find(ids)) {
					if (h instanceof MFragment) {
						((MFragment) h).finish();
					} else {
						((MActivity) h).finish();
					}
				}
			}
		});
	}

	private List<Object> find(String ids) {
		List<Object> found = new ArrayList<Object>();
		if (ids == null) {
			return found;
		}
		List<String> names = Arrays.asList(ids.replace(" ", "").split(","));
		for (WeakReference<Object> r : new ArrayList<WeakReference<Object>>(handlers)) {
			Object h = r.get();
			if (h != null && names.contains(id(h))) {
				found.add(h);
			}
		}
		return found;
	}

	private static String id(Object h) {
		String id = h instanceof MFragment ? ((MFragment) h).handlerId : ((MActivity) h).handlerId;
		return id != null ? id : h.getClass().getSimpleName();
	}
}
