/*
 * Inflates a one-text row that, when tapped, switches the selected area to the "全国" entry. The
 * click handler is attached once in initView rather than in set, so it does the same thing
 * whatever item the row is bound to.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.view.ModelCity;

public class Quanguo extends BaseItem {


    public TextView mTextView_zimu;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View mView = null;

        mView = LayoutInflater.from(context).inflate(R.layout.item_quanguo,
                null);


        mView.setTag(new Quanguo(mView));
        return mView;
    }

    public Quanguo(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);


        mTextView_zimu = (TextView) contentview.findViewById(R.id.mTextView_zimu);

        mTextView_zimu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // F.areaCode is changed before the ModelCity is built, because the ModelCity reads
                // it. The message then goes to the three handlers named in the comma-separated
                // string, with code 1.
                F.areaCode = "0";
                F.saveCity("全国");
                ModelCity mModelCity = new ModelCity(F.areaCode, "全国");
                Frame.HANDLES.sentAll("FrgFxChooseCity,FrgFxMain,FrgFxMainShangpingList", 1, mModelCity);
            }
        });

    }

    public void set(String item) {


    }
}
