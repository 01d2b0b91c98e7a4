package com.daltetia.zj.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.daltetia.zj.R;
import com.daltetia.zj.view.Headlayout;

public class FrgFroget extends BaseFrg {
	public Headlayout head;
	public ImageView left;
	public EditText et_phone, et_code, et_pwd, et_repwd;
	public Button btn_get_code, btn_submit;

	@Override
	protected void create(Bundle savedInstanceState) {
		// The layout must be set before initView, because every findViewById there reads from it.
		setContentView(R.layout.frg_froget);
		initView();
		loaddata();
	}

	private void initView() {
		head = (Headlayout) findViewById(R.id.head);
		left = (ImageView) findViewById(R.id.left);
		et_phone = (EditText) findViewById(R.id.et_phone);
		btn_get_code = (Button) findViewById(R.id.btn_get_code);
		et_code = (EditText) findViewById(R.id.et_code);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		et_repwd = (EditText) findViewById(R.id.et_repwd);
		btn_submit = (Button) findViewById(R.id.btn_submit);

		// Both buttons share this fragment's onClick, which tells them apart by view id.
		btn_get_code.setOnClickListener(this);
		btn_submit.setOnClickListener(this);

	}

	public void loaddata() {

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_get_code) {
		} else if (v.getId() == R.id.btn_submit) {
		}
	}
}
