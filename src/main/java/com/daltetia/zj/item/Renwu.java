/*
 * Shows one task row from an MTask: title, remark in brackets, progress or a completed mark, and a
 * tap action chosen by the task's id. A tap either sends a sign request through the user-sign API,
 * messages FrgCxHome, or opens another screen. Every branch except the sign-in one, 1001, then
 * closes FrgRenwu. The sign reply comes back to UserSign, which messages FrgRenwu only on success.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.MTask;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.frg.FrgFxFanliZhuanqu;
import com.daltetia.zj.frg.FrgYaoqing;

public class Renwu extends BaseItem {
    public TextView tv_renwu, tv_miaoshu, tv_wancheng, tv_totle;
    public RelativeLayout rel_renwu;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View mView = null;
        mView = LayoutInflater.from(context).inflate(R.layout.item_renwu, null);
        mView.setTag(new Renwu(mView));
        return mView;
    }

    public Renwu(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        tv_renwu = (TextView) contentview.findViewById(R.id.tv_renwu);
        tv_miaoshu = (TextView) contentview.findViewById(R.id.tv_miaoshu);
        tv_wancheng = (TextView) contentview.findViewById(R.id.tv_wancheng);
        tv_totle = (TextView) contentview.findViewById(R.id.tv_totle);
        rel_renwu = (RelativeLayout) contentview.findViewById(R.id.rel_renwu);

    }

    public void set(final MTask item) {
        tv_renwu.setText(item.title);
        tv_miaoshu.setText("(" + item.remark + ")");
        // nowCnt is written before the state switch, so it is set even when state 1 then hides the
        // view.
        tv_wancheng.setText("" + item.nowCnt);

        // State 0 shows progress with no tick: nowCnt 3 and total 5 read "3" and "/5". State 1
        // hides the count and shows 已完成 with a tick. Any other state leaves these views as they
        // were set before.
        switch (item.state) {
            case 0:
                tv_wancheng.setVisibility(View.VISIBLE);
                tv_totle.setText("/" + item.total);
                tv_totle.setTextColor(context.getResources().getColor(R.color.E5));
                tv_totle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case 1:
                tv_wancheng.setVisibility(View.GONE);
                tv_totle.setText("已完成");
                tv_totle.setTextColor(context.getResources().getColor(R.color.B2));
                tv_totle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fxmb_ic_dagou_n, 0, 0, 0);
                break;
        }
        rel_renwu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// item.id must be a decimal integer, or Integer.parseInt throws
				// NumberFormatException; any id other than 1001 to 1005 does nothing.
				switch (Integer.parseInt(item.id)) {
				case 1001:
					qiandao();
					break;
				// For 1002 and 1003, codes 10000 and 10001 go to FrgCxHome with an empty payload
				// before FrgRenwu is closed.
				case 1002:
					Frame.HANDLES.sentAll("FrgCxHome", 10000, "");
					F.closeFragement("FrgRenwu");
					break;
				case 1003:
					Frame.HANDLES.sentAll("FrgCxHome", 10001, "");
					F.closeFragement("FrgRenwu");
					break;
				// For 1004 and 1005, the new screen is started inside TitleAct before FrgRenwu is
				// closed.
				case 1004:
					Helper.startActivity(context, FrgFxFanliZhuanqu.class,
							TitleAct.class);
					F.closeFragement("FrgRenwu");
					break;
				case 1005:
					Helper.startActivity(context, FrgYaoqing.class,
							TitleAct.class);
					F.closeFragement("FrgRenwu");
					break;

				default:
					break;
				}
			}
		});
    }

    /**
     * The request is started with this holder as the reply target, and the string "UserSign"
     * matches the name of the method below that handles the reply.
     */
    private void qiandao() {
        ApisFactory.getApiMUserSign().load(context, this, "UserSign");
    }

    /**
     * Code 10086 goes to FrgRenwu only when a result came back and its Son reports error 0; on any
     * other outcome nothing happens.
     */
    public void UserSign(MRet ret, Son s) {
        if (ret != null && s.getError() == 0) {
            Frame.HANDLES.sentAll("FrgRenwu", 10086, null);
        }
    }
}
