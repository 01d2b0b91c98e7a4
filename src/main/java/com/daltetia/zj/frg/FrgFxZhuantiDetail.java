/*
 * Shows the goods of one category or activity, given by the mid extra, as a paged list under a
 * header view. The type extra picks the source in loaddata: 6 uses the activity goods API and
 * every other value uses the category goods API. A scroll listener fades in the title bar
 * background as the list moves. disposeMsg lets other code close the screen or set the title.
 */
package com.daltetia.zj.frg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfFxZhuantiDetail;
import com.daltetia.zj.item.FxZhuanti;
import com.daltetia.zj.view.StrokeTextView;

public class FrgFxZhuantiDetail extends BaseFrg {

    public MPageListView mMPageListView;
    public StrokeTextView tv_title;
    public LinearLayout mLinearLayout_back;
    public String mid, title;
    public ImageView title1;
    public int type = 5;
    public ImageButton btn_left;


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fx_zhuanti_detail);
        mid = getActivity().getIntent().getStringExtra("mid");
        // getInt returns 0 when the key is absent, replacing the field's initial 5; loaddata
        // treats 0 the same as 5.
        type = getActivity().getIntent().getExtras().getInt("type");
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int type, Object obj) {
        switch (type) {
            case 0:
                finish();
                break;
            case 1:
                // obj must be non-null here, since toString is called on it.
                title = obj.toString();
                tv_title.setText(title);
                break;
        }
    }

    private View view_top;

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        tv_title = (StrokeTextView) findViewById(R.id.tv_title);
        mLinearLayout_back = (LinearLayout) findViewById(R.id.mLinearLayout_back);
        title1 = (ImageView) findViewById(R.id.title);
        btn_left = (ImageButton) findViewById(R.id.btn_left);
        // view_top is shared: loaddata adds it as a list header and also hands it to the data
        // format.
        view_top = FxZhuanti.getView(getContext(), null);
        mMPageListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @SuppressLint("NewApi")
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (view.getChildAt(0) != null) {
                    System.out.println(">>>>>>>>>>>>>" + Math.abs(view.getChildAt(0).getTop()));
                    System.out.println(">>>>>>>>>>>>>" + firstVisibleItem);
                    int top = 0;
                    // Near the top, the fade follows the first child's scroll offset in pixels;
                    // past the second item it is pinned at 130.
                    if (firstVisibleItem <= 1) {
                        top = Math.abs(view.getChildAt(0).getTop());
                    } else {
                        top = 130;
                    }
                    // The colour is reapplied on every scroll callback; only the alpha varies.
                    title1.setBackgroundColor(getContext().getResources().getColor(R.color.A));
                    // Alpha is top divided by 120, so an offset of 60 gives 0.5 and the pinned 130
                    // gives about 1.08, a value above 1.
                    title1.setAlpha((float) (top / 120.0));


                }
            }
        });
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        actionBar.setVisibility(View.GONE);
    }


    public void loaddata() {
        mMPageListView.addHeaderView(view_top);
        // Case 5 and the default case are identical; only 6 switches to the activity goods API,
        // and every branch passes the same mid.
        switch (type) {
            case 5:
                mMPageListView.setDataFormat(new DfFxZhuantiDetail(view_top));
                mMPageListView.setApiUpdate(ApisFactory.getApiMCateGoodsList().set(
                        mid));
                break;
            case 6:
                mMPageListView.setDataFormat(new DfFxZhuantiDetail(view_top));
                mMPageListView.setApiUpdate(ApisFactory.getApiMActGoodsList().set(
                        mid));
                break;
            default:
                mMPageListView.setDataFormat(new DfFxZhuantiDetail(view_top));
                mMPageListView.setApiUpdate(ApisFactory.getApiMCateGoodsList().set(
                        mid));
                break;
        }
        mMPageListView.reload();
    }


}
