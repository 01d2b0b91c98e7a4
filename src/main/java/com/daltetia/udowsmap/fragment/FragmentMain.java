/*
 * Inflates the main screen and attaches click listeners to its map and route buttons.
 */
package com.daltetia.udowsmap.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.mdx.framework.activity.MFragment;
import com.daltetia.udowsmap.R;

public class FragmentMain extends MFragment {

    private Button btn_map, btn_route;

    @Override
    protected void create(Bundle savedInstanceState) {
        // This must run first, because the findViewById calls below search the layout it inflates.
        setContentView(R.layout.frg_main);
        btn_map = (Button) findViewById(R.id.btn_map);
        btn_route = (Button) findViewById(R.id.btn_route);

        btn_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        btn_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
    }
}
