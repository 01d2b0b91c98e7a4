/*
 * Home screen: it shows the current city and address, starts the location service when it is not
 * already running, checks for news for logged-in users and hosts a pager with one main-content
 * fragment. Messages delivered to disposeMsg update the city or address labels or repeat the news
 * check. 2500 ms after loading, it compares the located city with the saved one and offers a
 * dialog to switch. Confirming saves the city and requests a city match. CityMatch then sets
 * F.areaCode and tells the named main fragments to refresh. The strings passed to load match the
 * names of the response methods MHasNews and CityMatch.
 */
package com.daltetia.zj.frg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framewidget.newMenu.ICallback;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.DecodeCodeActivity;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MVViewPager;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.service.LocService;
import com.daltetia.zj.view.ModelCity;

import java.util.ArrayList;

public class FrgShouye extends BaseFrg implements ICallback {
    public TextView mTextView_city, tv_address;
    public LinearLayout clk_mLinearLayout_search, lin_city;
    public ImageView mImageView_xiaoxi, mImageView_hot, mImageView_sys;
    public MVViewPager viewPage;
    public RelativeLayout mRelativeLayout_xiaoxi, rel_top;


    private Handler handler = new Handler();

    /**
     * Counters for consecutive 10002 and 10001 messages; disposeMsg resets each one whenever the
     * other grows.
     */
    private int show = 0;
    private int hide = 0;


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_shouye);
        // Checked first so an already running location service is not started again.
        if (!F.isServiceRunning(getContext(), "LocService")) {
            getActivity().startService(new Intent(getContext(), LocService.class));
        }
        initView();
        loaddata();
    }

    private void initView() {
        clk_mLinearLayout_search = (LinearLayout) findViewById(R.id.clk_mLinearLayout_search);
        lin_city = (LinearLayout) findViewById(R.id.lin_city);
        mImageView_xiaoxi = (ImageView) findViewById(R.id.mImageView_xiaoxi);
        mImageView_hot = (ImageView) findViewById(R.id.mImageView_hot);
        mImageView_sys = (ImageView) findViewById(R.id.mImageView_sys);
        mTextView_city = (TextView) findViewById(R.id.mTextView_city);
        tv_address = (TextView) findViewById(R.id.tv_address);
        mRelativeLayout_xiaoxi = (RelativeLayout) findViewById(R.id.mRelativeLayout_xiaoxi);
        viewPage = (MVViewPager) findViewById(R.id.viewPage);
        rel_top = (RelativeLayout) findViewById(R.id.rel_top);
        clk_mLinearLayout_search.setOnClickListener(this);
        lin_city.setOnClickListener(this);
        mRelativeLayout_xiaoxi.setOnClickListener(this);
        mImageView_sys.setOnClickListener(this);
        // The city label starts from the saved city; the located city is only compared later, in
        // loaddata.
        mTextView_city.setText(F.getCity());
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            case 1:
                // 显示选择的城市
                ModelCity item = (ModelCity) obj;
                mTextView_city.setText(item.getText());
                break;
            case 2:
                // The news check is sent only for a logged-in user, meaning F.UserId is not empty.
                if (!F.isEmpty(F.UserId))
                    ApisFactory.getApiMHasNews().load(getContext(), this, "MHasNews");
                break;
            case 10001:
                hide++;
                show = 0;
                break;
            case 10002:
                show++;
                hide = 0;
                break;
            case 10086:
                // obj must be non-null, since toString is called on it directly.
                tv_address.setText(obj.toString());
                break;
        }
    }

    public void loaddata() {
        if (!F.isEmpty(F.address))
            tv_address.setText(F.getCity());
        // Runs 2500 ms after loading. The prompt appears only when a located F.city exists and
        // differs from the saved city. For example, saved city A and located city B opens the
        // dialog showing B.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (!TextUtils.isEmpty(F.city)
                        && !F.getCity().equals(F.city)) {
                    dialog(F.city);
                }
            }
        }, 2500);
        if (!F.isEmpty(F.UserId))
            ApisFactory.getApiMHasNews().load(getContext(), this, "MHasNews");

        // A new adapter is built on the activity's fragment manager each time loaddata runs.
        viewPage.setAdapter(new MyAdapter(getActivity().getSupportFragmentManager()));
    }

    public void MHasNews(Son son) {
        MRet mMRet = (MRet) son.getBuild();
        // A code of 1 shows the news badge; any other code hides it.
        if (mMRet.code == 1)
            mImageView_hot.setVisibility(View.VISIBLE);
        else
            mImageView_hot.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clk_mLinearLayout_search) {
            Helper.startActivity(getContext(), FrgSearch.class, NoTitleAct.class);
        } else if (v.getId() == R.id.lin_city) {
            // 选择城市
            Helper.startActivity(getContext(), FrgFxChooseCity.class, TitleAct.class);
        } else if (v.getId() == R.id.mRelativeLayout_xiaoxi) {
            // The badge is cleared before the notices screen opens. A user who is not logged in
            // gets a login prompt instead.
            if (!F.isEmpty(F.UserId)) {
                mImageView_hot.setVisibility(View.GONE);
                Helper.startActivity(getContext(), FrgFxGonggao.class, NoTitleAct.class, "type", 1);
            } else {
                F.showToast2Login(getContext());
            }
        } else if (v.getId() == R.id.mImageView_sys) {
            Intent intent = new Intent(getActivity(), DecodeCodeActivity.class);
            startActivity(intent);
        }
    }

    private void dialog(String city) {
        final Dialog mdialog = new Dialog(getContext(),
                R.style.MyDialog);
        mdialog.setContentView(R.layout.dialog_choose_city);
        // The dialog closes only through its buttons or back, not by tapping outside it.
        mdialog.setCanceledOnTouchOutside(false);
        TextView tv_city = (TextView) mdialog.findViewById(R.id.tv_city);
        TextView tv_queding = (TextView) mdialog.findViewById(R.id.tv_queding);
        TextView tv_cancel = (TextView) mdialog.findViewById(R.id.tv_cancel);
        tv_city.setText(city);
        tv_queding.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirming updates the label, saves the city, then asks the server to match it.
                // The answer arrives in CityMatch.
                mTextView_city.setText(city);
                F.saveCity(city);
                ApisFactory.getApiMCityMatch().load(getActivity(), FrgShouye.this, "CityMatch", city);
                mdialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mdialog.dismiss();
            }
        });
        mdialog.show();
    }

    public void CityMatch(MRet data, Son son) {
        // A null body or a non-zero error leaves the area code unchanged.
        if (data == null || son.getError() != 0)
            return;
        if (data.code == 0) {
            // Only the first comma-separated field is kept. For example, a msg of "310100,X" sets
            // areaCode to "310100".
            F.areaCode = data.msg.split(",")[0];
            // Sends message 101 to both handler names in the comma-separated list so they reload
            // for the new area.
            Frame.HANDLES.sentAll("FrgFxMain,FrgFxMainShangpingList", 101, "");
        }
    }

    @Override
    public void dataLoad_ICallback() {
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // The framework action bar is hidden because the layout's own top bar (rel_top) takes its
        // place.
        actionBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume, the service is restarted only if no city label was ever set and the service
        // is not running.
        if (TextUtils.isEmpty(mTextView_city.getText().toString())
                && !F.isServiceRunning(getContext(), "LocService")) {
            getActivity().startService(new Intent(getContext(), LocService.class));
        }
    }

    /**
     * Pager adapter with a single page, so getCount returns 1.
     */
    public static class MyAdapter extends FragmentStatePagerAdapter {
        ArrayList<Fragment> fragmentlist = new ArrayList<>();
        private View mCurrentview;

        public MyAdapter(FragmentManager fm) {
            super(fm);
            // The page fragment is created once here, and getItem returns that same instance every
            // time.
            fragmentlist.add(new FrgFxMain());
        }

        @Override
        public int getCount() {
            return fragmentlist.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentlist.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Logs each page removal to standard output before the superclass detaches it.
            System.out.println("position Destory" + position);
            super.destroyItem(container, position, object);
        }
    }
}
