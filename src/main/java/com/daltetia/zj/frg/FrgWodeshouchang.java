/*
 * Shows one list that switches between collected goods and collected stores using two radio
 * buttons. loaddata fills the list with goods first, then attaches a checked-change listener to
 * each button. Each listener reloads the list with its own API and row format.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.apis.ApiMGoodsCollectList;
import com.daltetia.fx.proto.apis.ApiMStoreCollectList;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfCollectGoods;
import com.daltetia.zj.dataformat.DfCollectStore;
import com.daltetia.zj.view.Headlayout;

public class FrgWodeshouchang extends BaseFrg{


	public RadioButton rbtn_goods;
	public RadioButton rbtn_store;
	public MPageListView mMPageListView;



	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_wodeshouchang);
		initView();
		loaddata();
	}



	private void initView(){
		rbtn_store = (RadioButton) findViewById(R.id.rbtn_store);
		rbtn_goods = (RadioButton) findViewById(R.id.rbtn_goods);
		mMPageListView=(MPageListView)findViewById(R.id.mMPageListView);
	}
    
    public void loaddata(){
		// The goods list loads before the listeners are attached, so this first load does not
		// depend on which button the layout starts checked.
		getGoodsCollect();
		rbtn_goods.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
				// Unchecking also fires this listener with false, which is ignored, so only a
				// button becoming checked reloads the list.
				if (ischeck) {
					getGoodsCollect();
				}
			}
		});
		rbtn_store.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
				if (ischeck) {
					getStoreCollect();
				}
			}
		});
    }
    private void getGoodsCollect() {
		ApiMGoodsCollectList api = ApisFactory.getApiMGoodsCollectList();
		api.set();
		// Both loaders set the API and the row format on the same list view and then reload, so
		// the last switch decides what the list shows.
		mMPageListView.setApiUpdate(api);
		mMPageListView.setDataFormat(new DfCollectGoods());
		mMPageListView.reload();
	}

	private void getStoreCollect() {
		ApiMStoreCollectList api = ApisFactory.getApiMStoreCollectList();
		api.set();
		mMPageListView.setApiUpdate(api);
		mMPageListView.setDataFormat(new DfCollectStore());
		mMPageListView.reload();
	}


	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		//设置ActionBar
		Headlayout mHeadlayout = new Headlayout(getContext());
		actionBar.addView(mHeadlayout);
		mHeadlayout.goBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
		mHeadlayout.setTitle("收藏");
	}
}
