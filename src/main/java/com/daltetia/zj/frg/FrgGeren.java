/*
 * Lets the user view and edit their profile: avatar, nickname, sex and default delivery address.
 * loaddata requests the user info and the address list, and each request names its callback by a
 * string that matches a public method here, such as UserInfo or MyAddress. Every edit updates the
 * label at once and calls getUpdateUser with only the changed field set; the UpdateUser callback
 * stores the returned user in F.mUser and notifies FrgWode. An avatar change first uploads the
 * compressed photo, and only the file id returned to UpLoading is sent as headImg.
 */
package com.daltetia.zj.frg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MUser;
import com.daltetia.common.proto.MUserAddressList;
import com.daltetia.shoppingcar.act.DeliveryAddressAct;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.view.Headlayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import okio.ByteString;

public class FrgGeren extends BaseFrg {

    public RelativeLayout clkrel_touxiang;
    public MImageView iv_touxing;
    public RelativeLayout clkrel_name;
    public TextView tv_name;
    public RelativeLayout clkrel_sex;
    public TextView tv_sex;
    public RelativeLayout clkrel_address;
    public TextView tv_address;
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_geren);
        LoadingShow = true;
        initView();
        loaddata();
    }

    private void initView() {
        clkrel_touxiang = (RelativeLayout) findViewById(R.id.clkrel_touxiang);
        iv_touxing = (MImageView) findViewById(R.id.iv_touxing);
        clkrel_name = (RelativeLayout) findViewById(R.id.clkrel_name);
        tv_name = (TextView) findViewById(R.id.tv_name);
        clkrel_sex = (RelativeLayout) findViewById(R.id.clkrel_sex);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        clkrel_address = (RelativeLayout) findViewById(R.id.clkrel_address);
        tv_address = (TextView) findViewById(R.id.tv_address);
        iv_touxing.setCircle(true);

        // The fragment itself is the listener; onClick dispatches on the clicked view's id.
        clkrel_touxiang.setOnClickListener(this);
        clkrel_name.setOnClickListener(this);
        clkrel_sex.setOnClickListener(this);
        clkrel_address.setOnClickListener(this);
    }

    public void loaddata() {
        // The two requests are independent, and their callbacks update different views.
        getUserInfo();
        getMyAddress();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clkrel_touxiang) {
            changeBigPic();
        } else if (v.getId() == R.id.clkrel_name) {
            // The nickname dialog opens prefilled with the shown name and closes on an outside
            // touch or on cancel.
            final Dialog mdialog = new Dialog(getContext(), R.style.MyDialog);
            mdialog.setContentView(R.layout.dialog_set_nickname);
            mdialog.setCanceledOnTouchOutside(true);
            final EditText et_name = (EditText) mdialog.findViewById(R.id.et_name);
            TextView tv_yes = (TextView) mdialog.findViewById(R.id.tv_yes);
            TextView tv_no = (TextView) mdialog.findViewById(R.id.tv_no);
            et_name.setText(tv_name.getText().toString());
            tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Empty input only shows a toast and leaves the dialog open, so the user can
                    // try again.
                    if (TextUtils.isEmpty(et_name.getText().toString())) {
                        Helper.toast("请输入昵称", getContext());
                    } else {
                        // The label is set before the server answers, and UpdateUser does not
                        // change it back.
                        tv_name.setText(et_name.getText().toString());
                        // Only the nickname is sent; headImg and sex go as null.
                        getUpdateUser(et_name.getText().toString(), null, null);
                        mdialog.dismiss();
                    }
                }
            });
            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    mdialog.dismiss();
                }
            });
            mdialog.show();
        } else if (v.getId() == R.id.clkrel_sex) {
            showDialog();
        } else if (v.getId() == R.id.clkrel_address) {
            startActivity(new Intent(getActivity(), DeliveryAddressAct.class));
        }
    }

    public void showDialog() {
        LayoutInflater factory = LayoutInflater.from(getActivity());
        View textEntryView = factory.inflate(R.layout.dialog_sex, null);
        TextView tv_nan = (TextView) textEntryView.findViewById(R.id.tv_nan);
        TextView tv_nv = (TextView) textEntryView.findViewById(R.id.tv_nv);
        TextView tv_cancel = (TextView) textEntryView.findViewById(R.id.tv_cancel);
        // The dialog acts as a bottom sheet: its window is stretched to the display width and
        // anchored to the bottom.
        final Dialog mDialog = new Dialog(getActivity(), R.style.dialog);
        mDialog.setContentView(textEntryView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        lp.gravity = Gravity.BOTTOM;
        mDialog.getWindow().setAttributes(lp);
        mDialog.show();
        mDialog.setCanceledOnTouchOutside(true);
        tv_nan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tv_sex.setText("男");
                // Sex codes are "1" for 男 and "2" for 女, the same values UserInfo maps back to
                // labels.
                getUpdateUser(null, null, "1");
                mDialog.dismiss();
            }
        });
        tv_nv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tv_sex.setText("女");
                getUpdateUser(null, null, "2");
                mDialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * bitmap keeps the picked image until UpLoading succeeds and shows it; photoBytes holds its
     * JPEG bytes for the upload request.
     */
    private Bitmap bitmap;
    private byte[] photoBytes;
    /**
     * Receives the uploaded file's id from the upload response.
     */
    private String photoId = "";

    protected void changeBigPic() {
        Helper.getPhoto(getContext(),
                new PopUpdataPhoto.OnReceiverPhoto() {

                    @Override
                    public void onReceiverPhoto(String imgpath, int w, int h) {
                        // A null path ends here, with no upload.
                        if (imgpath != null) {
                            // decodeFile reads the full image from the path into memory.
                            bitmap = BitmapFactory.decodeFile(imgpath);
                            photoBytes = Bitmap2Bytes(bitmap);
                            if (photoBytes != null) {
                                // The upload takes a list, which here holds the single avatar
                                // file.
                                MFileList images = new MFileList();
                                images.file = new ArrayList<MFile>();
                                try {
                                    MFile image = new MFile(ByteString.of(photoBytes), "");
                                    images.file.add(image);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The result arrives in UpLoading, which is named by the string
                                // argument.
                                ApisFactory.getApiMUploadFile().load(
                                        getActivity(), FrgGeren.this,
                                        "UpLoading", images);
                            }
                        }
                    }
                }, 10, 10, 640, 640);
    }

    /**
     * Encodes as JPEG at quality 30 out of 100, which keeps the upload small; the bitmap's pixel
     * size is not changed.
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        return baos.toByteArray();
    }

    //上传
    public void UpLoading(MRet ret, Son son) {
        // Success needs a response, no transport error and code 1; ret.msg then carries the file
        // id.
        if (ret != null && son.getError() == 0) {
            if (ret.code == 1) {
                photoId = ret.msg;
                // The local bitmap is shown directly instead of fetching the uploaded image back.
                iv_touxing.setImageBitmap(bitmap);
                iv_touxing.setCircle(true);
                // Only headImg is sent, and it carries the uploaded file id.
                getUpdateUser(null, photoId, null);
            }

        }

    }

    /**
     * 返回我的收货地址列表
     */
    private void getMyAddress() {
        // The result is delivered to MyAddress; disposeMsg 101 calls this again to refresh.
        ApisFactory.getApiMMyAddressList().load(getActivity(), this, "MyAddress");
    }

    /**
     * 收货地址列表回调
     */
    public void MyAddress(MUserAddressList addressList, Son son) {
        // Shows the first address whose isDefault is 1. A null or empty list, or one with no
        // default, shows the "please add address" prompt instead; a failed request changes nothing.
        if (addressList == null || son.getError() != 0)
            return;
        String address = "";
        if (addressList.address != null && addressList.address.size() > 0) {
            for (int i = 0; i < addressList.address.size(); i++) {
                if (addressList.address.get(i).isDefault == 1) {
                    address = addressList.address.get(i).address;
                    break;
                }
            }
        } else {
            address = "请添加收货地址 ";
        }
        // This also catches a default entry whose address text is empty.
        if (TextUtils.isEmpty(address)) {
            address = "请添加收货地址 ";
        }
        tv_address.setText(address);
    }

    /**
     * 更新用户信息
     */
    private void getUpdateUser(String nickName, String headImg, String sex) {
        // Each call site passes one field and null for the other two.
        ApisFactory.getApiMUpdateUser().load(getActivity(), FrgGeren.this, "UpdateUser", nickName, headImg, sex);
    }

    /**
     * 更新用户信息回调
     */
    public void UpdateUser(MUser user, Son son) {
        // Failures are silent: no toast appears, and F.mUser keeps its old value.
        if (user != null && son.getError() == 0) {
            Helper.toast("资料完善成功", getContext());
            // Message 10 is broadcast to FrgWode, and then F.mUser is replaced by the user the
            // server returned.
            Frame.HANDLES.sentAll("FrgWode", 10, "");
            F.mUser = user;
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // The result is delivered to UserInfo.
        ApisFactory.getApiMGetUserInfo().load(getActivity(), this, "UserInfo");
    }

    /**
     * 获取用户信息回调
     */
    public void UserInfo(MUser user, Son son) {
        if (user != null && son.getError() == 0) {
            tv_name.setText(user.nickName);
            iv_touxing.setObj(user.headImg);
            // A sex other than 1 or 2 leaves the label as the layout set it.
            switch (user.sex) {
                case 1:
                    tv_sex.setText("男");
                    break;
                case 2:
                    tv_sex.setText("女");
                    break;
            }

        }
    }

    @Override
    public void disposeMsg(int type, Object obj) {
        // Type 101 requests the address list again, so that tv_address shows the current default.
        if (type == 101) {
            getMyAddress();
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // The header is added to the action bar before its back action and title are set.
        Headlayout mHeadlayout = new Headlayout(getContext());
        actionBar.addView(mHeadlayout);
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
        mHeadlayout.setTitle("个人资料");
    }


}
