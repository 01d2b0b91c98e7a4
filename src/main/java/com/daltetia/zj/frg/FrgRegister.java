/*
 * Inflates the registration form, looks up its inputs, and routes taps on the get-code and
 * register buttons to this fragment's onClick, which tells them apart by view id.
 */
package com.daltetia.zj.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltetia.zj.R;
import com.daltetia.zj.view.Headlayout;

public class FrgRegister extends BaseFrg {
    public Headlayout head;
    public ImageView left;
    public EditText et_phone;
    public Button btn_get_code;
    public EditText et_code;
    public EditText et_pwd;
    public EditText et_repwd;
    public Button btn_register;
    public CheckBox cb_read;
    public TextView tv_read;

    @Override
    protected void create(Bundle savedInstanceState) {
        this.setContentView(R.layout.frg_register);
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
        btn_register = (Button) findViewById(R.id.btn_register);
        cb_read = (CheckBox) findViewById(R.id.cb_read);
        tv_read = (TextView) findViewById(R.id.tv_read);
        // Only these two buttons get this fragment as their listener; the agreement checkbox and
        // its text get none here.
        btn_get_code.setOnClickListener(this);
        btn_register.setOnClickListener(this);
    }

    public void loaddata() {

    }

    @Override
    public void onClick(View paramView) {
        // The branch is chosen by view id and matches the two buttons registered in initView.
        if (paramView.getId() == R.id.btn_get_code) {
        } else if (paramView.getId() == R.id.btn_register) {
        }
    }
}
