// Stand-in for the framewidget ICallback of the mdx framework (the framework is served by no registry).
package com.framewidget.newMenu;

/** A SlidingFragment page: told when it becomes the page shown. */
public interface ICallback {
	void dataLoad_ICallback();
}
