// Stand-in for the mdx UI/request framework's DataSelectDialog (the framework is served by no registry).
package com.mdx.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.mdx.framework.utility.commons.AddressChoose;

/** Province, city and district wheels; 确定 hands the three names to OnSelected. */
public class DataSelectDialog extends Dialog {

	public interface OnSelected {
		void onSelected(Dialog dia, String name, String type, String id);
	}

	private final AddressChoose data;
	private final NumberPicker province, city, district;
	private OnSelected onSelected;

	public DataSelectDialog(Context context, AddressChoose data) {
		super(context);
		this.data = data;
		setTitle("选择地区");
		LinearLayout wheels = new LinearLayout(context);
		province = wheel(wheels);
		city = wheel(wheels);
		district = wheel(wheels);
		fill(province, data.getProvinces());
		fill(city, data.getCities(0));
		fill(district, data.getDistricts(0, 0));
		province.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				fill(city, DataSelectDialog.this.data.getCities(newVal));
				fill(district, DataSelectDialog.this.data.getDistricts(newVal, 0));
			}
		});
		city.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				fill(district, DataSelectDialog.this.data.getDistricts(province.getValue(), newVal));
			}
		});
		Button ok = new Button(context);
		ok.setText("确定");
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int p = province.getValue(), c = city.getValue();
				dismiss();
				if (onSelected != null) {
					onSelected.onSelected(DataSelectDialog.this, DataSelectDialog.this.data.getProvinces()[p],
							DataSelectDialog.this.data.getCities(p)[c],
							DataSelectDialog.this.data.getDistricts(p, c)[district.getValue()]);
				}
			}
		});
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(LinearLayout.VERTICAL);
		box.addView(wheels);
		box.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(box);
	}

	private static NumberPicker wheel(LinearLayout row) {
		NumberPicker w = new NumberPicker(row.getContext());
		w.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		row.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return w;
	}

	private static void fill(NumberPicker w, String[] values) {
		w.setDisplayedValues(null);
		w.setMinValue(0);
		w.setMaxValue(values.length - 1);
		w.setDisplayedValues(values);
		w.setValue(0);
		w.setWrapSelectorWheel(false);
	}

	public void setOnSelected(OnSelected l) {
		onSelected = l;
	}
}
