/*
 * Shows a paged list of recommended stores under an inflated header, with a title image whose
 * alpha follows the scroll offset. create sets the layout, then initView finds the views and
 * attaches the scroll and back listeners, then loaddata adds the header, starts the store list and
 * requests a system parameter. The header must be added first, because gethead stores tv_info and
 * the SysParamByCode callback writes the returned message into it.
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
import android.widget.TextView;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.apis.ApiMRecommendStoreList;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfTgzy;
import com.daltetia.zj.view.Headlayout;

public class FrgTgzy extends BaseFrg {

    public MPageListView mMPageListView;
    public LinearLayout mLinearLayout_back;
    public ImageView title;
    public ImageButton btn_back;
    public TextView tv_info;


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_tgzy);
        initView();
        loaddata();
    }


    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        mLinearLayout_back = (LinearLayout) findViewById(R.id.mLinearLayout_back);
        title = (ImageView) findViewById(R.id.title);
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        // Each scroll event recomputes the title alpha from the first visible child. While the
        // list has no children yet, getChildAt(0) is null and nothing changes.
        mMPageListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @SuppressLint("NewApi")
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (absListView.getChildAt(0) != null) {
                    int dis;
                    System.out.println(">>>>>>>>>>>>>" + Math.abs(absListView.getChildAt(0).getTop()));
                    System.out.println(">>>>>>>>>>>>>" + firstVisibleItem);
                    // While the header is the first visible row, its offset drives the fade. Further
                    // down a fixed 130 is used, and 130 / 120 ≈ 1.08 keeps the title at full
                    // alpha.
                    if (firstVisibleItem == 0) {
                        dis = Math.abs(absListView.getChildAt(0).getTop());
                    } else {
                        dis = 130;
                    }
                    // 标题栏透明度随滚动距离变化
                    title.setBackgroundColor(getContext().getResources().getColor(R.color.A));
                    title.setAlpha((float) (dis / 120.0));
                }

            }
        });
        // Back finishes the host activity, which closes this page.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }


    public void loaddata() {
        mMPageListView.addHeaderView(gethead());
        getRecommendStore();
        getSysParamByCode();
    }


    /**
     * Inflates the header with no parent and keeps its tv_info for the parameter callback.
     * loaddata adds one header per call, so calling it again would add a second header.
     */
    private View gethead() {
        View vHead = View.inflate(getContext(), R.layout.view_tgzy_head, null);
        tv_info=(TextView)vHead.findViewById(R.id.tv_info);
        return vHead;
    }


    /**
     * Binds the store list. The API and the DfTgzy row format are both set before reload, so the
     * first page is fetched with both in place.
     */
    private void getRecommendStore() {
        ApiMRecommendStoreList api = ApisFactory.getApiMRecommendStoreList();
        api.set(2.0);
        mMPageListView.setDataFormat(new DfTgzy());
        mMPageListView.setApiUpdate(api);
        mMPageListView.reload();
    }

    private void getSysParamByCode() {
        // Requests parameter code "1003" asynchronously. The result comes back through
        // SysParamByCode, which is named here by a string, so the string and the method name must
        // stay in step.
        ApisFactory.getApiMSysParamByCode().load(getActivity(), this, "SysParamByCode", "1003");
    }

    /**
     * Ignores a null result, and writes data.msg into the header text only when the response error
     * code is 0. Otherwise the header text stays as inflated.
     */
    public void SysParamByCode(MRet data, Son son) {
        if (data==null)
            return;
        if (son.getError()==0){
            tv_info.setText(data.msg);
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // The action bar is set to GONE, so the back button in the page layout handles navigation,
        // while the Headlayout is still added and configured inside the bar.
        actionBar.setVisibility(View.GONE);
        //设置ActionBar
        Headlayout mHeadlayout = new Headlayout(getContext());
        actionBar.addView(mHeadlayout);
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
        mHeadlayout.setTitle("申请成为推广成员");
    }
}
