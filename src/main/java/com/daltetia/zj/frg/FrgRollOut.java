/*
 * Lets the user move balance out to a named account. On creation it fetches the balance into
 * tv_yue; the submit button then checks the name, account and amount before sending the request.
 * Each request passes this fragment and a method name, and the method of that name below (MyMoney
 * or RollOut) takes the reply. A reply counts only when it is non-null and Son reports error 0. A
 * successful transfer notifies other pages and closes the activity.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.zj.R;

/**
 * Transfer of balance out to an account of the user. On success the balance pages refresh (11).
 */
public class FrgRollOut extends BaseFrg {
	public TextView tv_yue;
	public EditText et_name, et_account, et_money;
	public Button btn_submit;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_roll_out);
		// Views must be bound before loaddata, since the balance reply writes into tv_yue.
		initView();
		loaddata();
	}

	private void initView() {
		tv_yue = (TextView) findViewById(R.id.tv_yue);
		et_name = (EditText) findViewById(R.id.et_name);
		et_account = (EditText) findViewById(R.id.et_account);
		et_money = (EditText) findViewById(R.id.et_money);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		btn_submit.setOnClickListener(this);
	}

	public void loaddata() {
		ApisFactory.getApiMMyMoney().load(getActivity(), this, "MyMoney");
	}

	public void MyMoney(MRet ret, Son son) {
		// On a failed or empty reply the label keeps the text the layout gave it.
		if (ret != null && son.getError() == 0) {
			tv_yue.setText("可转出余额：￥" + ret.msg);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_submit) {
			String money = et_money.getText().toString().trim();
			if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
				Helper.toast("请输入姓名", getContext());
			} else if (TextUtils.isEmpty(et_account.getText().toString().trim())) {
				Helper.toast("请输入账号", getContext());
			} else if (TextUtils.isEmpty(money) || ".".equals(money) || Double.valueOf(money) <= 0) {
				Helper.toast("请输入转出金额", getContext());
			} else {
				// Arguments go amount first, then account, then name, each text trimmed as in the
				// checks above.
				ApisFactory.getApiMRollOut().load(getActivity(), this, "RollOut", Double.valueOf(money),
						et_account.getText().toString().trim(), et_name.getText().toString().trim());
			}
		}
	}

	public void RollOut(MRet ret, Son son) {
		if (ret != null && son.getError() == 0) {
			Helper.toast("转出申请已提交", getContext());
			// Message 11 goes to FrgYue and FrgWd before the activity closes; on a failed reply
			// the page stays open with its input.
			Frame.HANDLES.sentAll("FrgYue,FrgWd", 11, null);
			getActivity().finish();
		}
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("转出");
	}
}
