// Stand-in for the mdx UI/request framework's MActivityActionbar (the framework is served by no registry).
package com.mdx.framework.activity;

/** Base of the fragment hosts. */
public class MActivityActionbar extends MActivity {
}
