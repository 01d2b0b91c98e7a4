// Stand-in for the mdx UI/request framework's Card (the framework is served by no registry).
package com.mdx.framework.adapter;

import android.content.Context;
import android.view.View;

/** One row of a CardAdapter; contentView is null or a view this card's class made for the same type. */
public abstract class Card<T> {

	public int type;

	public abstract View getView(Context context, View contentView);
}
