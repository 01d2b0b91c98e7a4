/*
 * Shows a screen made only of the default titled layout, with no data, views or listeners.
 */
package com.daltetia.zj.act;

import android.os.Bundle;

import com.mdx.framework.activity.BaseActivity;
import com.daltetia.zj.R;

public class ActNews extends BaseActivity {
    @Override
    public void create(Bundle savedInstanceState) {
        setContentView(R.layout.default_act_title);
    }
}
