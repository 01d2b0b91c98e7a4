/*
 * Shows the goods of one store in a paged list and lets a signed-in user either share the ticked
 * goods or add them to their own store. loaddata reads the store id from the hosting activity's
 * intent and points the list at a store goods API, with DfShareGoods drawing the rows and tracking
 * the selection. Both buttons read the selection through GetCartIds and send it as one string to
 * an ApisFactory API. The string name passed to load matches the public method here that takes the
 * reply, ShareGoods or EditVirtualStore.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.apis.ApiMStoreGoodsList;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfShareGoods;
import com.daltetia.zj.view.Headlayout;

import java.util.List;

public class FrgShareGoods extends BaseFrg {
    public MPageListView mMPageListView;
    public Button btn_share;
    public Button btn_add;
    /**
     * Store id from the intent extra "mid"; it is set in loaddata and used only to build the goods
     * request.
     */
    private String mid;
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_share_goods);
        // initView must run first, because loaddata hands the request to mMPageListView, which
        // would still be null otherwise.
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        super.disposeMsg(what, msg);
        // Message 1 only redraws the rows from the adapter's current data, without a new request;
        // every other code is left to the base class.
        switch (what) {
            case 1:
                ((MAdapter) mMPageListView.getListAdapter()).notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    private void initView(){
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        btn_share = (Button) findViewById(R.id.btn_share);
        btn_add = (Button) findViewById(R.id.btn_add);

        btn_share.setOnClickListener(this);
        btn_add.setOnClickListener(this);
    }

    public void loaddata() {
        mid = getActivity().getIntent().getStringExtra("mid");
        getStoreGoods(mid);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_share) {
            // An empty F.UserId counts as signed out, so the user is sent to log in before the
            // selection is checked.
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                // GetCartIds is empty or a lone comma when nothing is ticked, so either value
                // stops the request with a toast.
                if (((DfShareGoods)mMPageListView.getDataFormat()).GetCartIds().equals("") || ((DfShareGoods)mMPageListView.getDataFormat()).GetCartIds().equals(",")) {
                    Helper.toast("请选择要推广的商品",getContext());
                } else {
                    getShareGoods(((DfShareGoods)mMPageListView.getDataFormat()).GetCartIds());
                }
            }
        } else if (v.getId() == R.id.btn_add) {
            if (TextUtils.isEmpty(F.UserId)) {
                F.showToast2Login(getContext());
            } else {
                if (((DfShareGoods)mMPageListView.getDataFormat()).GetCartIds().equals("") || ((DfShareGoods)mMPageListView.getDataFormat()).GetCartIds().equals(",")) {
                    Helper.toast("请选择要加入店铺的商品",getContext());
                } else {
                    ApisFactory.getApiMEditVirtualStore().load(getContext(), this, "EditVirtualStore", ((DfShareGoods)mMPageListView.getDataFormat()).GetCartIds(), 1.0);
                }
            }

        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        Headlayout mHeadlayout = new Headlayout(getContext());
        actionBar.addView(mHeadlayout);
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
        mHeadlayout.setTitle("推广产品");
    }

    private void getStoreGoods(String mid) {
        ApiMStoreGoodsList apiMStoreGoodsList = ApisFactory.getApiMStoreGoodsList();
        apiMStoreGoodsList.set(mid,0d);
        mMPageListView.setApiUpdate(apiMStoreGoodsList);
        mMPageListView.setDataFormat(new DfShareGoods());
        mMPageListView.reload();
    }

    private void getShareGoods(String ids) {
        ApisFactory.getApiMShareGoods().load(getActivity(), this, "ShareGoods", ids);
    }

    /**
     * Acts only when the reply exists, the transport reports error 0 and the server code is 0; the
     * reply's message text becomes the first text passed to F.getShare.
     */
    public void ShareGoods(MRet mRet, Son son) {
        if (mRet!=null && son.getError()==0 && mRet.code==0) {
            F.getShare(getContext(), mRet.msg, "值得买的商品", "");
        }
    }

    public void EditVirtualStore (MRet mRet, Son son) {
        // Only a fully successful reply shows the toast; any failure shows nothing here.
        if(mRet!=null && son.getError()==0 && mRet.code==0) {
            Helper.toast("加入我的店铺成功", getContext());
        }
    }

    /**
     * Joins the non-empty entries with commas and skips empty ones, so no doubled commas appear:
     * ["a", "", "b"] gives "a,b", an empty list gives "", and a null list gives null. Entries must
     * be non-null, since each is compared with equals.
     */
    public static String listToString(List<String> stringList) {
        if (stringList == null)
            return null;
        StringBuilder ret = new StringBuilder();
        // Stays false until the first entry is written; after that, each further entry gets a
        // leading comma.
        Boolean isFirst = false;
        for (String string : stringList) {
            if (!string.equals("")) {
                if (isFirst)
                    ret.append(",");
                else
                    isFirst = true;
                ret.append(string);
            }
        }
        return ret.toString();
    }
}
