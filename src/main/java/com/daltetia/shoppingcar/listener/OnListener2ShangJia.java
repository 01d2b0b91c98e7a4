package com.daltetia.shoppingcar.listener;

/**
 * "Go to merchant" callback that the app sets on F.mOnListener2ShangJia; obj is the store id.
 */
public interface OnListener2ShangJia {
	void goToShangJia(Object obj);
}
