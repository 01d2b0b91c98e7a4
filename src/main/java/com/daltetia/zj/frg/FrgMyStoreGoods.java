/*
 * Lists the goods in the user's virtual store and lets them share selected items or remove them
 * from the store. The paged list is fed by ApiMVirtualStore and formatted by DfMyStoreGoods, whose
 * GetCartIds string holds the current selection. Both bottom buttons need a logged-in F.UserId,
 * read that selection and send ShareGoods or EditVirtualStore requests, whose results come back to
 * the methods of the same names. A successful edit reloads the list; a successful share passes the
 * returned ret.msg to F.getShare.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.config.ApiConfig;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.apis.ApiMVirtualStore;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfMyStoreGoods;
import com.daltetia.zj.view.Headlayout;

import java.util.List;

/**
 * 我的店铺商品
 */
public class FrgMyStoreGoods extends BaseFrg {
    public MPageListView mMPageListView;
    public RelativeLayout bottom;
    public Button btn_share, btn_add;

    @Override
    protected void create(Bundle savedInstanceState) {
	setContentView(R.layout.frg_my_store_goods);
	initView();
	loaddata();
    }

    @Override
    public void disposeMsg(int key, Object dat) {
	super.disposeMsg(key, dat);
	switch (key) {
	case 1:
	    ((MAdapter) mMPageListView.getListAdapter()).notifyDataSetChanged();
	    break;

	default:
	    break;
	}
    }

    private void initView() {
	mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
	bottom = (RelativeLayout) findViewById(R.id.bottom);
	btn_share = (Button) findViewById(R.id.btn_share);
	btn_add = (Button) findViewById(R.id.btn_add);
	btn_share.setOnClickListener(this);
	btn_add.setOnClickListener(this);
    }

    public void loaddata() {
	getVirtualStore();
    }

    private void getVirtualStore() {
	ApiMVirtualStore virtualStore = ApisFactory.getApiMVirtualStore();
	mMPageListView.setApiUpdate(virtualStore.set());
	mMPageListView.setDataFormat(new DfMyStoreGoods());
	mMPageListView.reload();
    }

    @Override
    public void onClick(View v) {
	if (v.getId() == R.id.btn_share) {
	    if (TextUtils.isEmpty(F.UserId)) {
		F.showToast2Login(getContext());
	    } else {
		// Both "" and a lone "," count as no selection, so the toast shows instead of a request.
		if (((DfMyStoreGoods) (mMPageListView.getDataFormat())).GetCartIds().equals("")
			|| ((DfMyStoreGoods) (mMPageListView.getDataFormat())).GetCartIds().equals(",")) {
		    Helper.toast("请选择要分享的商品", getContext());
		} else {
		    getShareGoods(((DfMyStoreGoods) (mMPageListView.getDataFormat())).GetCartIds());
		}
	    }
	} else if (v.getId() == R.id.btn_add) {
	    if (TextUtils.isEmpty(F.UserId)) {
		F.showToast2Login(getContext());
	    } else {
		if (((DfMyStoreGoods) (mMPageListView.getDataFormat())).GetCartIds().equals("")
			|| ((DfMyStoreGoods) (mMPageListView.getDataFormat())).GetCartIds().equals(",")) {
		    Helper.toast("请选择要移除店铺的商品", getContext());
		} else {
		    // The "EditVirtualStore" name routes the result to EditVirtualStore below; the
		    // selected ids go with a fixed 2.0 argument.
		    ApisFactory.getApiMEditVirtualStore().load(
			    getContext(),
			    this,
			    "EditVirtualStore",
			    ((DfMyStoreGoods) (mMPageListView.getDataFormat())).GetCartIds(),
			    2.0);
		}
	    }
	}
    }

    private void getShareGoods(String goodsId) {
	ApisFactory.getApiMShareGoods().load(getActivity(), this, "ShareGoods", goodsId);
    }

    public void ShareGoods(MRet ret, Son son) {
	// Sharing needs a non-null ret, no error from son and ret.code 0; in any other case nothing
	// happens.
	if (ret != null && son.getError() == 0) {
	    if (ret.code.intValue() == 0) {
		F.getShare(getContext(), ret.msg, "值得买的商品", "");
	    }
	}
    }

    public void EditVirtualStore(MRet ret, Son son) {
	if (ret != null && son.getError() == 0) {
	    mMPageListView.reload();
	}
    }

    // 将list中非空的项用逗号拼接成字符串
    public static String listToString(List<String> list) {
	// Returns null for a null list and "" for an empty one; a null element would throw on equals.
	if (list == null) {
	    return null;
	}
	StringBuilder result = new StringBuilder();
	// flag adds a comma only before the second and later kept items, so ["a","","b"] becomes
	// "a,b", with no leading or trailing comma.
	boolean flag = false;
	for (String stringcol : list) {
	    if (!stringcol.equals("")) {
		if (flag) {
		    result.append(",");
		} else {
		    flag = true;
		}
		result.append(stringcol);
	    }
	}
	return result.toString();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
	Headlayout mHeadlayout = new Headlayout(getContext());
	actionBar.addView(mHeadlayout);
	mHeadlayout.goBack(getActivity());
	mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
	mHeadlayout.setTitle("我的店铺商品");
	mHeadlayout.setRText("分享小店");
	mHeadlayout.setRightOnclicker(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		// The shared link is the configured base URL plus "/m/virtualStore/" plus the user id,
		// titled with the user's nickname, so F.mUser must be set.
		F.getShare(getContext(), ApiConfig.getUrl() + "/m/virtualStore/" + F.UserId, F.mUser.nickName + "的小店", "");

	    }
	});
    }
}
