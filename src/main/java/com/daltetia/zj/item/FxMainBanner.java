/*
 * Shows a list row holding a single banner carousel, built like the other rows: getView inflates
 * the layout, the holder caches the CirleCurr and sits in the view's tag, and set binds an array
 * of ModelBanner to it through an AdaItem adapter.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.zj.R;
import com.daltetia.zj.ada.AdaItem;
import com.daltetia.zj.view.ModelBanner;

import java.util.Arrays;

public class FxMainBanner extends BaseItem {

    public FxMainBanner(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(
                R.layout.item_fx_main_banner, null);
        FxMainBanner holder = new FxMainBanner(convertView);
        convertView.setTag(holder);
        return convertView;
    }

    private void initView() {
        contentview.setTag(this);
        mCirleCurr = (CirleCurr) contentview.findViewById(R.id.mCirleCurr);

    }

    public void set(ModelBanner[] mModelBanner) {
        // A null array leaves the carousel untouched, so a reused row keeps the adapter it had
        // before. Arrays.asList wraps the array in a list backed by it rather than copying it.
        if (mModelBanner != null) {
            mCirleCurr.setFillColor(context.getResources().getColor(R.color.A));
            mCirleCurr.setPageColor(context.getResources().getColor(
                    R.color.white));
            AdaItem adaItem = new AdaItem(context,
                    Arrays.asList(mModelBanner));
            mCirleCurr.setAdapter(adaItem);
        }

    }

    public CirleCurr mCirleCurr;
}
