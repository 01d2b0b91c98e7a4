package com.daltetia.shoppingcar.listener;

/**
 * Told by AdaShowGuiGe when a spec value is deselected (removeKey) or chosen in place of another
 * (goToChange; oldKey is "" when the row had none).
 */
public interface OnListenerToChangeData {
	void removeKey(Object key);

	void goToChange(Object oldKey, Object newKey);
}
