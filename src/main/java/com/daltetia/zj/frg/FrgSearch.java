/*
 * Reads a search keyword and opens a list page for it in a TitleAct: the store list when the store
 * radio button is checked, otherwise the goods list. The page draws its own back button and search
 * bar, so the framework action bar is hidden.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.zj.R;

/**
 * Search box: a keyword for goods (FrgGoodslist) or stores (FrgStorelist).
 */
public class FrgSearch extends BaseFrg {
	public ImageButton btn_back;
	public EditText et_search;
	public TextView clktv_search;
	public RadioButton rb_goods, rb_store;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_search);
		// The goods pages close the search under this id (F.closeFragement("FrgSerach")).
		setId("FrgSerach");
		initView();
	}

	private void initView() {
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		et_search = (EditText) findViewById(R.id.et_search);
		clktv_search = (TextView) findViewById(R.id.clktv_search);
		rb_goods = (RadioButton) findViewById(R.id.rb_goods);
		rb_store = (RadioButton) findViewById(R.id.rb_store);
		btn_back.setOnClickListener(this);
		clktv_search.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_back) {
			getActivity().finish();
		} else if (v.getId() == R.id.clktv_search) {
			// The keyword is trimmed, so input made only of spaces counts as empty and shows a
			// toast instead of opening a list.
			String keyword = et_search.getText().toString().trim();
			if (TextUtils.isEmpty(keyword)) {
				Helper.toast("请输入搜索关键字", getContext());
			} else if (rb_store.isChecked()) {
				Helper.startActivity(getContext(), FrgStorelist.class, TitleAct.class, "keyword", keyword);
			} else {
				Helper.startActivity(getContext(), FrgGoodslist.class, TitleAct.class, "keyword", keyword);
			}
		}
	}

	/**
	 * The base setup is not called here; the bar is only hidden.
	 */
	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		// The layout has its own search bar with a back button.
		actionBar.setVisibility(View.GONE);
	}
}
