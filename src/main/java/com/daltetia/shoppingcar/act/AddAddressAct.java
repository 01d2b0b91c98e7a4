/*
 * Add-or-edit screen for a delivery address. initView reads the "ischeck" and "addressid" intent
 * extras; a non-empty id switches to edit mode, which pre-fills the form from the shared
 * F.USERADDRESSBUILD and shows the delete button. The area label is filled either from the
 * DataSelectDialog callback or from message 100 in disposeMsg. doSubmit validates the form and
 * calls the edit-address API, and deleteAddress calls the delete API. The string passed to each
 * load matches the method that handles the reply, MEditAddress or AddAddressAct. On success both
 * close the screen and send message 101 to three other screens.
 */
package com.daltetia.shoppingcar.act;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.MActivity;
import com.mdx.framework.dialog.DataSelectDialog;
import com.mdx.framework.dialog.DataSelectDialog.OnSelected;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.commons.AddressChoose;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.apis.ApiMEditAddress;
import com.daltetia.shoppingcar.F;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

public class AddAddressAct extends MActivity implements OnClickListener, OnSelected {
    private ItemCartHeadLayout head;
    private CheckBox mCheckbox_default;
    private Button btn_confrim, btn_delete;
    private RelativeLayout relayout_choicearea;
    private EditText edt_addressinfo, edt_name, edt_phone, edt_youbian;
    private TextView tv_addresschoice;
    /**
     * An empty or null addressId means a new address, and a non-empty one means editing an
     * existing address.
     */
    private String str_addresschoice, addressId = "";
    /**
     * isDefault is always 0 or 1 and is sent to the server as a Double; fromisCheck is the raw
     * "ischeck" extra, where any nonzero value preselects the default box.
     */
    private int fromisCheck, isDefault = 0;// 从选择地址列表跳过来 ，判断是否有是否选择了默认网址
    private ApiMEditAddress apiedtaddress;// 修改地址

    @Override
    protected void create(Bundle savedInstanceState) {
        setId("AddAddressAct");
        setContentView(R.layout.act_addaddress);
        initView();
    }

    public void initView() {
        head = (ItemCartHeadLayout) findViewById(R.id.head);
        // getIntExtra falls back to 0 when the extra is absent, but getStringExtra returns null,
        // so addressId can be null and later code guards against that.
        fromisCheck = getActivity().getIntent().getIntExtra("ischeck", 0);
        addressId = getActivity().getIntent().getStringExtra("addressid");
        head = (ItemCartHeadLayout) findViewById(R.id.head);
        head.getBtn_right().setVisibility(View.GONE);
        head.setLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        relayout_choicearea = (RelativeLayout) findViewById(R.id.addaddress_relayoutquyu);
        edt_addressinfo = (EditText) findViewById(R.id.addaddress_edtaddress);
        edt_name = (EditText) findViewById(R.id.addaddress_edtname);
        edt_phone = (EditText) findViewById(R.id.addaddress_edtphone);
        edt_youbian = (EditText) findViewById(R.id.addaddress_edtyoubian);
        mCheckbox_default = (CheckBox) findViewById(R.id.addaddress_checkboxdefault);
        btn_confrim = (Button) findViewById(R.id.addaddress_btnconfrim);
        btn_delete = (Button) findViewById(R.id.addaddress_del);
        tv_addresschoice = (TextView) findViewById(R.id.addaddress_tvaddresschoice);
        // LoadingShow is not declared here; it is set true at setup and set false only after a
        // successful edit reply.
        LoadingShow = true;
        apiedtaddress = ApisFactory.getApiMEditAddress();
        AddressChoose data = new AddressChoose();
        // A single dialog is built once and reused on every tap of the area row; its choice comes
        // back through onSelected.
        addressdialog = new DataSelectDialog(getActivity(), data);
        addressdialog.setOnSelected(this);
        btn_confrim.setOnClickListener(this);
        btn_delete.setOnClickListener(this);
        relayout_choicearea.setOnClickListener(this);
        if (fromisCheck == 0) {
            // No listener is attached yet, so isDefault is set by hand to match the initial check
            // state. The else branch does the same for the checked case.
            mCheckbox_default.setOnCheckedChangeListener(null);
            mCheckbox_default.setChecked(false);
            isDefault = 0;
        } else {
            mCheckbox_default.setOnCheckedChangeListener(null);
            mCheckbox_default.setChecked(true);
            isDefault = 1;
        }
        mCheckbox_default.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isDefault = 1;
                } else {
                    isDefault = 0;
                }
            }
        });
        // Edit mode takes its values from the static F.USERADDRESSBUILD rather than from the
        // intent, so that object must already hold the address identified by addressId.
        if (addressId != null && !addressId.equals("")) {
            tv_addresschoice.setText(F.USERADDRESSBUILD.area);
            edt_addressinfo.setText(F.USERADDRESSBUILD.address);
            edt_name.setText(F.USERADDRESSBUILD.name);
            edt_phone.setText(F.USERADDRESSBUILD.phone);
            edt_youbian.setText(F.USERADDRESSBUILD.zipCode);
            head.setTitle("修改地址");
            btn_confrim.setText("修改收货地址");
            // The checked-change listener is already attached here, so these calls also set
            // isDefault from the stored address. This overrides whatever the "ischeck" extra chose.
            if (F.USERADDRESSBUILD.isDefault.intValue() == 1) {
                mCheckbox_default.setChecked(true);
            } else {
                mCheckbox_default.setChecked(false);
            }
        } else {
            // A new address has nothing to delete, so the delete button is hidden.
            btn_delete.setVisibility(View.GONE);
            head.setTitle("新增地址");
            btn_confrim.setText("新增收货地址");
        }
    }

    public void doSubmit() {
        // The area counts as chosen only when its trimmed label differs from the placeholder text
        // in R.string.xuanzequyu.
        if (tv_addresschoice.getText().toString().trim() != null && !tv_addresschoice.getText().toString().trim().equals(getResources().getString(R.string.xuanzequyu))) {
            // Checks run in order and the first failure shows a toast and stops. The phone needs
            // at least 11 trimmed characters and the zip at least 6, and only length is checked:
            // "1380013800" (10 chars) fails, while 11 letters would pass.
            if (edt_addressinfo.getText().toString().trim().equals("")) {
                Toast.makeText(getActivity(), "请填写详细地址", Toast.LENGTH_LONG).show();
            } else if (edt_name.getText().toString().trim().equals("")) {
                Toast.makeText(getActivity(), "请填写姓名", Toast.LENGTH_LONG).show();
            } else if (edt_phone.getText().toString().trim().equals("")) {
                Toast.makeText(getActivity(), "请填写联系电话", Toast.LENGTH_LONG).show();
            } else if (edt_phone.getText().toString().trim().length() < 11) {
                Toast.makeText(getActivity(), "联系电话格式错误", Toast.LENGTH_LONG).show();
            } else if (edt_youbian.getText().toString().trim().equals("")) {
                Toast.makeText(getActivity(), "邮编不能为空", Toast.LENGTH_LONG).show();
            } else if (edt_youbian.getText().toString().trim().length() < 6) {
                Toast.makeText(getActivity(), "邮编格式错误", Toast.LENGTH_LONG).show();
            } else {
                // The API then receives an empty id for a new address instead of null.
                if (addressId == null) {
                    addressId = "";
                }
                // Argument order is area, detail, phone, name, zip, id, and the default flag as
                // 0.0 or 1.0.
                apiedtaddress.load(getActivity(), this, "MEditAddress", tv_addresschoice.getText().toString().trim(), edt_addressinfo.getText().toString().trim(), edt_phone.getText().toString().trim(), edt_name.getText().toString().trim(), edt_youbian.getText().toString().trim(), addressId, Double.valueOf(isDefault));
            }
        } else {
            Toast.makeText(getActivity(), "请选择地址", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The reply counts as success only with error 0 and a non-null build; otherwise nothing
     * changes and the screen stays open.
     */
    public void MEditAddress(Son son) {
        if (son.getError() == 0 && son.getBuild() != null) {
            LoadingShow = false;
            getActivity().finish();
            // Message 101 with an empty payload goes to the handlers registered under these three
            // ids, after this screen has been told to finish.
            Frame.HANDLES.sentAll("DeliveryAddressAct", 101, "");
            Frame.HANDLES.sentAll("MyAddressListAct", 101, "");
            Frame.HANDLES.sentAll("FrgGeren", 101, "");
        }
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        // Code 100 carries area text from another sender, and any other code is ignored.
        switch (what) {
        case 100:
            str_addresschoice = obj.toString();
            tv_addresschoice.setText(obj.toString());
            break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.addaddress_btnconfrim) {
            doSubmit();
        } else if (v.getId() == R.id.addaddress_relayoutquyu) {
            addressdialog.show();
        } else if (v.getId() == R.id.addaddress_del) {
            deleteAddress();
        }
    }

    private DataSelectDialog addressdialog;

    @Override
    public void onSelected(Dialog dia, String name, String type, String id) {
        // name, type and id are joined with no separator, and this exact text is what doSubmit
        // later sends as the area.
        str_addresschoice = name + type + id;
        tv_addresschoice.setText(name + type + id);
    }

    public void deleteAddress() {
        // The factory comes from a different proto package than the edit API. The "AddAddressAct"
        // tag routes the reply to the method of the same name below, and addressId here is the one
        // read from the intent.
        com.daltetia.fx.proto.ApisFactory.getApiMDelMyAddress()
                .load(getContext(), this, "AddAddressAct", addressId);
    }

    /**
     * An ordinary void method that shares the class name, not a constructor. It acts only when ret
     * is non-null and son reports error 0, then closes the screen and sends the same refresh
     * messages as MEditAddress.
     */
    public void AddAddressAct(MRet ret, Son son) {
        if (ret != null) {
            if (son.getError() == 0) {
                getActivity().finish();
                Frame.HANDLES.sentAll("DeliveryAddressAct", 101, "");
                Frame.HANDLES.sentAll("MyAddressListAct", 101, "");
                Frame.HANDLES.sentAll("FrgGeren", 101, "");
            }
        }
    }

}
