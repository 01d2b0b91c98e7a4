// Stand-in for the mdx UI/request framework's ApiUpdate (the framework is served by no registry).
package com.mdx.framework.server.api;

import android.content.Context;

/** Base of the ApiM* request classes: holds the callback target and the current request. */
public class ApiUpdate {

	/** Returns the extra requests to send in the same batch as the owning one. */
	public interface OnApiInitListener {
		ApiUpdate[] onApiInitListener(long page, UpdateOne updateOne);
	}

	private String method;
	private Context context;
	private Object parent;
	private UpdateOne updateOne;
	private OnApiInitListener onApiInitListener;
	private boolean hasPage;
	private long page = 1;
	private long pageSize = 10;

	public void setMethod(String method) {
		this.method = method;
	}

	public String getMethod() {
		return method;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void setParent(Object parent) {
		this.parent = parent;
	}

	public Object getParent() {
		return parent;
	}

	/** Binds the request to this api and keeps it as the current one. */
	public UpdateOne initUpdateOne(UpdateOne one) {
		one.api = this;
		updateOne = one;
		return one;
	}

	public UpdateOne getUpdateOne() {
		return updateOne;
	}

	public void setOnApiInitListeners(OnApiInitListener l) {
		onApiInitListener = l;
	}

	public OnApiInitListener getOnApiInitListener() {
		return onApiInitListener;
	}

	public ApiUpdate setHasPage(boolean hasPage) {
		this.hasPage = hasPage;
		return this;
	}

	public boolean hasPage() {
		return hasPage;
	}

	public ApiUpdate setPage(long page) {
		this.page = page;
		return this;
	}

	public long getPage() {
		return page;
	}

	public ApiUpdate setPageSize(long pageSize) {
		this.pageSize = pageSize;
		return this;
	}

	public long getPageSize() {
		return pageSize;
	}
}
