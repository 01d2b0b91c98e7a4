/*
 * Shows the user's task list with a finished count and a total. The tasks are requested on create
 * and again whenever a message of type 10086 arrives. Each successful reply replaces the list
 * adapter and recounts.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.MTaskList;
import com.daltetia.zj.R;
import com.daltetia.zj.ada.AdaRenwu;
import com.daltetia.zj.view.Headlayout;

public class FrgRenwu extends BaseFrg {
    public MPageListView lv_renwu;
    public TextView tv_wancheng;
    public TextView tv_totle;

    @Override
    protected void create(Bundle savedInstanceState) {
        this.setContentView(R.layout.frg_renwu);
        LoadingShow = true;
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int type, Object object) {
        super.disposeMsg(type, object);
        switch (type) {
            case 10086:
                // The reload goes through the same request as the first load, so the reply is
                // handled by MyTasks in both cases.
                getMyTasks();
                break;
        }
    }

    private void initView() {
        lv_renwu = (MPageListView) findViewById(R.id.lv_renwu);
        tv_wancheng = (TextView) findViewById(R.id.tv_wancheng);
        tv_totle = (TextView) findViewById(R.id.tv_totle);
    }

    public void loaddata() {
        getMyTasks();
    }


    private void getMyTasks() {
        ApisFactory.getApiMMyTasks().load(getActivity(), this, "MyTasks");
    }

    public void MyTasks(MTaskList taskList,Son s) {
        if (taskList != null && s.getError() == 0) {
            lv_renwu.setAdapter(new AdaRenwu(getContext(),taskList.list));
            // The total and the finished count go to separate views: with 5 tasks of which 2 have
            // state 1, tv_totle shows "/5" and tv_wancheng shows "2".
            tv_totle.setText("/" + taskList.list.size());
            int finish = 0;
            for (int i = 0; i < taskList.list.size(); i++) {
                // Only state 1 counts as finished; any other state value is left out of the count.
                if (taskList.list.get(i).state.intValue() == 1) {
                    finish ++;
                }
            }
            tv_wancheng.setText("" + finish);
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        Headlayout mHeadlayout = new Headlayout(getContext());
        actionBar.addView(mHeadlayout);
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
        mHeadlayout.setTitle("我的任务");
    }
}
