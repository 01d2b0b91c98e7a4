/*
 * Shared base activity that acts as its own click listener and has an empty default onClick for
 * subclasses to override.
 */
package com.daltetia.zj.act;

import android.view.View;

import com.mdx.framework.activity.MActivity;

public abstract class BaseAct extends MActivity implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
