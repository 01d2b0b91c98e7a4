/*
 * Binds one city row in the city chooser list: getView inflates the row and tags it with a new
 * holder, the constructor finds the views, and set stores the MCity and shows its name. Tapping
 * the row saves that city's code and name in F and broadcasts it to three named handlers. The
 * click reads the stored item, so set must run before the row is tapped.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.daltetia.fx.proto.MCity;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.view.ModelCity;

public class FxCityChooseItemcenterSon extends BaseItem {
    public FxCityChooseItemcenterSon(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    public LinearLayout mLinearLayout;
    public TextView mTextView_zimu;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_fx_city_choose_itemcenter_son, null);
        BaseItem baseItem = new FxCityChooseItemcenterSon(view);
        view.setTag(baseItem);
        return view;
    }

    private void initView() {
        contentview.setTag(this);

        mLinearLayout = (LinearLayout) contentview
                .findViewById(R.id.mLinearLayout);
        mTextView_zimu = (TextView) contentview
                .findViewById(R.id.mTextView_zimu);
        mLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                F.areaCode = item.code;
                F.saveCity(item.name);

                ModelCity mModelCity = new ModelCity(item.code, item.name);
                // One message, with code 1 and the new ModelCity, goes to each handler named in
                // the comma-separated list.
                Frame.HANDLES.sentAll("FrgFxChooseCity,FrgFxMain,FrgFxMainShangpingList",
                        1, mModelCity);
            }
        });
    }

    public MCity item;

    @SuppressLint("NewApi")
    public void set(MCity item) {
        // The item is kept for the click listener, which reads its code and name.
        this.item = item;
        mTextView_zimu.setText(item.name);
    }

}
