// Stand-in for the mdx UI/request framework's TitleAct (the framework is served by no registry).
package com.mdx.framework.activity;

/** Hosts the fragment named in the intent under a title bar. */
public class TitleAct extends MActivityActionbar {
}
