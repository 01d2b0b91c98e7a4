/*
 * City picker: a header of stacked sections sits above a city list that the city-list API fills. A
 * letter side bar jumps through that list, and a search box swaps it for a filtered list. loaddata
 * builds the header sections and asks the match API to fill two of them through MCityMatch1 and
 * MCityMatch2. disposeMsg flag 0 delivers the full list of cities, which search uses and from
 * which the hot section is built. When the fragment is destroyed and F.areaCode differs from its
 * value at creation, a push tag named by the new code is registered.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.MCity;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.ada.AdaFxCityChooseItem;
import com.daltetia.zj.ada.AdaFxCitySousuo;
import com.daltetia.zj.dataformat.DfFxCityChooseItem;
import com.daltetia.zj.item.FxAll;
import com.daltetia.zj.item.FxCityChooseItemTop;
import com.daltetia.zj.item.Quanguo;
import com.daltetia.zj.list.CharacterParser;
import com.daltetia.zj.list.PinyinComparator;
import com.daltetia.zj.list.SideBar;
import com.daltetia.zj.view.Headlayout;
import com.daltetia.zj.view.ModelCity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现城市选择
 *
 */
public class FrgFxChooseCity extends BaseFrg {
    public EditText mEditText;
    public MPageListView mMPageListView, mMPageListView_2;
    public RelativeLayout mRelativeLayout_1;

    /**
     * Holds the full city list from the last flag-0 message. Search filters this list, so search
     * finds nothing until a list has arrived.
     */
    public List<MCity> mSortModels = new ArrayList<MCity>();
    public List<ModelCity> mSortModel_remeng = new ArrayList<ModelCity>();
    private PinyinComparator pinyinComparator;
    private View view_quanguo, view_all, view_danqian, view_changyong, view_rememng;

    public TextView dialog;
    public SideBar sidrbar;

    /**
     * Copy of F.areaCode taken in initView. onDestroy compares it with the current value to decide
     * whether the push tag must change.
     */
    private String nowCityCode;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fx_choose_city);
        LoadingShow = true;
        // With ADJUST_PAN the window pans when the keyboard opens instead of resizing, so the list
        // and side bar keep their size.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int flag, Object msg) {
        switch (flag) {
            case 0:
                // msg must be a List<MCity>. It replaces the previous list rather than adding to
                // it.
                mSortModels = (List<MCity>) msg;
                // Cleared first so a repeated delivery does not duplicate the hot cities.
                mSortModel_remeng.clear();
                for (int i = 0; i < mSortModels.size(); i++) {
                    if (mSortModels.get(i).hot == 1) {
                        ModelCity mModelCity = new ModelCity();
                        mModelCity.setCode(mSortModels.get(i).code);
                        mModelCity.setText(mSortModels.get(i).name);
                        mSortModel_remeng.add(mModelCity);
                    }
                }
                // view_rememng is created in loaddata, which create calls before any message can
                // arrive. With no city whose hot field is 1, the section is removed from the
                // header. Otherwise it gets the list, with 2 as the last argument where
                // MCityMatch1 and MCityMatch2 pass 0 and 1.
                if (mSortModel_remeng.size() > 0) {
                    ((FxCityChooseItemTop) view_rememng.getTag()).set(mSortModel_remeng, 2);
                } else {
                    ((FxAll) view_all.getTag()).removeView(view_rememng);
                }
                break;
            case 1:
                finish();
                break;

            default:
                break;
        }
    }

    private void initView() {
        // Created first because loaddata attaches each header section through the FxAll object
        // held in this view's tag.
        view_all = FxAll.getView(getContext(), null);

        pinyinComparator = new PinyinComparator();
        mEditText = (EditText) findViewById(R.id.mEditText);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        mMPageListView_2 = (MPageListView) findViewById(R.id.mMPageListView_2);
        mRelativeLayout_1 = (RelativeLayout) findViewById(R.id.mRelativeLayout_1);
        sidrbar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @SuppressWarnings("static-access")
            @Override
            public void onTouchingLetterChanged(String s) {
                // Jump to the first city under the touched letter (past the header rows); -1 means
                // no city has that letter, so the list goes back to the top.
                int position = ((AdaFxCityChooseItem) mMPageListView.getListAdapter())
                        .getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mMPageListView.setSelection(position + mMPageListView.getHeaderViewsCount());
                } else
                    mMPageListView.setSelection(0);
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text shows the main list area and hides the search list. Any other text
                // hides the main area and refilters on every change.
                if (s.toString().equals("")) {
                    mRelativeLayout_1.setVisibility(View.VISIBLE);
                    mMPageListView_2.setVisibility(View.GONE);
                } else {
                    mRelativeLayout_1.setVisibility(View.GONE);
                    mMPageListView_2.setVisibility(View.VISIBLE);
                    filterData(s.toString());
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Taken after the view setup, before loaddata runs.
        nowCityCode = F.areaCode;
    }

    public void filterData(String filterStr) {
        List<MCity> filterDateList = new ArrayList<MCity>();

        // An empty filter shows the whole list.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = mSortModels;
        } else {
            filterDateList.clear();
            for (MCity sortModel : mSortModels) {
                String name = sortModel.name;
                // A city matches if its name contains the query, or if CharacterParser's spelling
                // of the name's first character starts with the query. Both tests are case
                // sensitive.
                if (name.indexOf(filterStr.toString()) != -1
                        || CharacterParser.getInstance().getSpelling("" + sortModel.name.charAt(0)).
                        startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // A new adapter is built on every text change rather than updating the old one.
        mMPageListView_2.setAdapter(new AdaFxCitySousuo(getContext(), filterDateList));
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        Headlayout mHeadlayout = new Headlayout(getContext());
        actionBar.addView(mHeadlayout);
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
        mHeadlayout.setTitle("城市选择");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 获取上次选择的城市，并和当前城市比较，不同才修改标签
        if (!nowCityCode.equals(F.areaCode)) {
            // 修改标签信息
            Tag t = new Tag();
            t.setName(F.areaCode);
            Tag tags[] = new Tag[]{t};
            // Exactly one tag is sent, named by the new area code. The result is only printed, and
            // a failure is not retried.
            int result = PushManager.getInstance().setTag(getContext(), tags);
            String sendResult;
            // Zero means success. Each listed failure code maps to its own message, and any other
            // code falls to the default message.
            switch (result) {
                case 0:
                    sendResult = "设置标签成功";
                    break;
                case 20001:
                    sendResult = "设置标签失败, tag数量过大, 最大不能超过200个";
                    break;
                case 20002:
                    sendResult = "设置标签失败, 频率过快, 两次间隔应大于1s";
                    break;
                case 20003:
                    sendResult = "设置标签失败, 标签重复";
                    break;
                case 20004:
                    sendResult = "设置标签失败, 服务未初始化成功";
                    break;
                case 20005:
                    sendResult = "设置标签失败, 未知异常";
                    break;
                case 20006:
                    sendResult = "设置标签失败, tag 为空";
                    break;
                default:
                    sendResult = "设置标签失败,未知异常";
                    break;
            }
            System.out.println(">>>>>>>>>>>>>>>>>" + sendResult);
        }
    }

    public void MCityMatch1(Son son) {
        MRet mMRet = (MRet) son.getBuild();
        List<ModelCity> items = new ArrayList<ModelCity>();
        ModelCity mModelCity = new ModelCity();
        // msg must hold a code and a name separated by a comma. For "a,b", the code becomes "a"
        // and the text becomes "b".
        mModelCity.setCode(mMRet.msg.split(",")[0]);
        mModelCity.setText(mMRet.msg.split(",")[1]);
        items.add(mModelCity);
        ((FxCityChooseItemTop) view_danqian.getTag()).set(items, 0);
    }

    public void MCityMatch2(Son son) {
        MRet mMRet = (MRet) son.getBuild();
        List<ModelCity> items = new ArrayList<ModelCity>();
        ModelCity mModelCity = new ModelCity();
        // Same "code,name" parsing as MCityMatch1, but the result fills view_changyong with 1 as
        // the last argument.
        mModelCity.setCode(mMRet.msg.split(",")[0]);
        mModelCity.setText(mMRet.msg.split(",")[1]);
        items.add(mModelCity);
        ((FxCityChooseItemTop) view_changyong.getTag()).set(items, 1);
    }

    public void loaddata() {
        // With F.city empty, view_danqian is never created and MCityMatch1 is never requested, so
        // the header has no such section.
        if (!F.isEmpty(F.city)) {
            view_danqian = FxCityChooseItemTop.getView(getContext(), null);
            // The match request starts before the section is attached, and the callback fills it
            // later.
            ApisFactory.getApiMCityMatch().load(getContext(), this, "MCityMatch1", F.city);
            ((FxAll) view_all.getTag()).set(view_danqian);
        }

        // F.getCity() is checked separately from F.city, so either section can appear without the
        // other.
        if (!F.isEmpty(F.getCity())) {
            view_changyong = FxCityChooseItemTop.getView(getContext(), null);
            ApisFactory.getApiMCityMatch().load(getContext(), this, "MCityMatch2", F.getCity());
            ((FxAll) view_all.getTag()).set(view_changyong);
        }

        // Sections are passed to FxAll in this order: view_danqian, view_changyong, view_rememng,
        // view_quanguo. view_rememng is always added and may be removed later in disposeMsg.
        view_rememng = FxCityChooseItemTop.getView(getContext(), null);
        ((FxAll) view_all.getTag()).set(view_rememng);

        view_quanguo = Quanguo.getView(getContext(), null);
        ((FxAll) view_all.getTag()).set(view_quanguo);

        // The header is added before the data format and update API are set, and reload then
        // starts the first fetch.
        mMPageListView.addHeaderView(view_all);
        mMPageListView.setDataFormat(new DfFxCityChooseItem());
        mMPageListView.setApiUpdate(ApisFactory.getApiMCityList().set());
        mMPageListView.reload();
    }
}
