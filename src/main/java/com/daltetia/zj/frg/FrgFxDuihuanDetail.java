/*
 * Shows one points-store item loaded by the "mid" intent extra and exchanges it for points.
 * CreditGoods fills the views and stores the item, and until it does, the exchange and details
 * taps do nothing. Exchange fetches the address list. The first default address fills a confirm
 * dialog whose confirm sends the exchange, while an empty list or no default opens the address
 * screen. A successful exchange shows a toast, reloads the user and notifies other screens.
 */
package com.daltetia.zj.frg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MUser;
import com.daltetia.common.proto.MUserAddress;
import com.daltetia.common.proto.MUserAddressList;
import com.daltetia.fx.proto.MCreditGoods;
import com.daltetia.shoppingcar.act.DeliveryAddressAct;
import com.daltetia.zj.F;
import com.daltetia.zj.R;

public class FrgFxDuihuanDetail extends BaseFrg {
	public MCreditGoods mMCreditGoods;
	public ImageView iv_back;
	/**
	 * Item id from the intent, sent with the goods request.
	 */
	private String mid;
	
	public MImageView mMImageView;
	public TextView mTextView_title, mTextView_price, tv_kucun, mTextView_jifen;
	public RelativeLayout clik_mLinearLayout_chakan;
	public TextView clk_mTextView_chou;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_fx_duihuan_detail);
		LoadingShow = true;
		mid = getActivity().getIntent().getStringExtra("mid");
		initView();
		loaddata();
	}

	private void initView() {
		mMImageView = (MImageView) findViewById(R.id.mMImageView);
        iv_back = (ImageView) findViewById(R.id.iv_back);
		mTextView_title = (TextView) findViewById(R.id.mTextView_title);
		mTextView_price = (TextView) findViewById(R.id.mTextView_price);
        mTextView_jifen = (TextView) findViewById(R.id.mTextView_jifen);
        tv_kucun = (TextView) findViewById(R.id.tv_kucun);
		clik_mLinearLayout_chakan = (RelativeLayout) findViewById(R.id.clik_mLinearLayout_chakan);
		clk_mTextView_chou = (TextView) findViewById(R.id.clk_mTextView_chou);
        // Back icon background at 204 of 255, about 80% opaque.
        iv_back.getBackground().setAlpha(204);
		clk_mTextView_chou.setOnClickListener(this);
		clik_mLinearLayout_chakan.setOnClickListener(this);
        iv_back.setOnClickListener(this);
	}

	public void loaddata() {
		// The reply comes back through the method named by the string, CreditGoods.
		ApisFactory.getApiMCreditGoods().load(getContext(), this, "CreditGoods", mid);
	}
    /**
     * mMCreditGoods stays null until this callback succeeds. The exchange and details handlers
     * read its id and url, and do nothing before then.
     */
    public void CreditGoods(final MCreditGoods data, Son son) {
        if (data == null || son.getError() != 0) {
            return ;
        }
        mMCreditGoods=data;
        mTextView_title.setText(data.title);
        // The price is labelled as market price; the credit cost goes to mTextView_jifen and the
        // stock count to tv_kucun.
        mTextView_price.setText("市场价：￥  " + data.price);
        tv_kucun.setText("" + data.total);
        mTextView_jifen.setText("" + data.credit);

        mMImageView.setObj(data.img);
        mMImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoShow ps = new PhotoShow(getContext(), data.img);
                ps.show();
            }
        });
    }

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.clk_mTextView_chou) {
			// Exchange and details act on the goods, so they wait until the goods have loaded.
			if (F.UserId.equals("")) {
				F.showToast2Login(getContext());
			} else if (mMCreditGoods != null) {
				// Login is checked before the address list is fetched; its reply arrives in
				// MMyAddressList.
				ApisFactory.getApiMMyAddressList().load(getContext(), this, "MMyAddressList");
			}
		}else if (v.getId() == R.id.clik_mLinearLayout_chakan) {
			if (mMCreditGoods != null)
				Helper.startActivity(getContext(), FrgPtDetail.class,TitleAct.class, "url", BaseConfig.getUri() + mMCreditGoods.url, "title", "详情");
		}else if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        }
	}

	public void MMyAddressList(Son son) {
		// The list comes from the request's built result, cast to the address list type.
		MUserAddressList model = (MUserAddressList) son.getBuild();
		if (model == null || son.getError() != 0) {
			return;
		}
		if (model.address.size() != 0) {
			int hasDefault = 0;
			MUserAddress mMUserAddress=null;
			// Takes the first address with isDefault 1; any later default is ignored.
			for (int i = 0; i < model.address.size(); i++) {
				if (model.address.get(i).isDefault == 1) {
					mMUserAddress=model.address.get(i);
					hasDefault = 1;
					break;
				}
			}
			// 0 means no address is marked default, so the user goes to the address screen
			// instead.
			switch (hasDefault) {
				//无默认地址
	    		case 0:
					startActivity(new Intent(getActivity(), DeliveryAddressAct.class));
					break;
				case 1:
					//默认地址展示dialog
					final String name = mMUserAddress.name;
					final String phone = mMUserAddress.phone;
					final String address = mMUserAddress.address;

					// A local dialog per reply; here an outside touch does close it.
					final Dialog mdialog = new Dialog(getContext(), R.style.MyDialog);
					mdialog.setContentView(R.layout.dialog_choose_address);
					mdialog.setCanceledOnTouchOutside(true);

					TextView tv_name = (TextView) mdialog.findViewById(R.id.tv_name);
					TextView tv_phone = (TextView) mdialog.findViewById(R.id.tv_phone);
					TextView tv_address = (TextView) mdialog.findViewById(R.id.tv_address);
					ImageView iv_close = (ImageView) mdialog.findViewById(R.id.iv_close);


					tv_address.setText(address);
					tv_name.setText(name);
					tv_phone.setText(phone);

					TextView tv_queding = (TextView) mdialog.findViewById(R.id.tv_queding);
					TextView tv_cancel = (TextView) mdialog.findViewById(R.id.tv_cancel);

					tv_queding.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							// Sends the goods id with the default address captured above; the
							// reply goes to MCreditExchange.
							ApisFactory.getApiMCreditExchange().load(getActivity(),FrgFxDuihuanDetail.this,"MCreditExchange",mMCreditGoods.id,name,phone,address);
							mdialog.dismiss();

						}
					});

					tv_cancel.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Cancel opens the address screen to choose another address instead of
							// exchanging.
							getActivity().startActivity(new Intent(getContext(), DeliveryAddressAct.class));
							mdialog.dismiss();
						}
					});

					iv_close.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							mdialog.dismiss();
						}
					});

					mdialog.show();
					break;
			}

		} else {
			// An empty address list also opens the address screen.
			startActivity(new Intent(getActivity(), DeliveryAddressAct.class));
		}

	}


	public void MCreditExchange(Son son) {
		// Only the error code is checked; no reply body is read.
		if (son.getError() != 0) {
			return;
		}
		F.showToast(getContext(),"兑换成功");
		// Reloads the user so F.mUser holds the balance left after the exchange.
		ApisFactory.getApiMGetUserInfo().load(getContext(), this, "UserInfo");
	}

	public void UserInfo(MUser data, Son s) {
		if (data == null || s.getError() != 0) {
			return;
		} else {
			F.mUser = data;
			// FrgWode and the points mall are notified here, with message 8.
			Frame.HANDLES.sentAll("FrgWode,FrgFxJifenshangcheng", 8, null);
		}
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		actionBar.setVisibility(View.GONE);
		// The action bar is hidden; the header gets the item-detail title.
		mHeadlayout.setTitle("积分商品详情");
	}

}
