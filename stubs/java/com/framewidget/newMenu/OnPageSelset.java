// Stand-in for the framewidget OnPageSelset of the mdx framework (the framework is served by no registry).
package com.framewidget.newMenu;

/** The host of a SlidingFragment: a page was selected by swiping or goWhere. */
public interface OnPageSelset {
	void OnPageSelseTed(int index);
}
