// Stand-in for the framewidget OnCheckChange of the mdx framework (the framework is served by no registry).
package com.framewidget.newMenu;

/** The host of a SlidingFragment: a tab was tapped. */
public interface OnCheckChange {
	void onCheckedChanged(int checkedId, int index);
}
