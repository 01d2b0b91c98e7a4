/*
 * Lists stores near the saved location in a paged list and filters them through a drop-down bar
 * with two panels, a two-level category panel and a sort panel. loaddata asks for the category
 * tree, which arrives in ShopCategory (the name passed to load), and loads the store list at once.
 * Picking a leaf category, a sub-category or a sort order updates cateId or sortType and calls
 * getNearShop, which rebuilds the list request and reloads from the start. isFLShow and isPXShow
 * record which panel is closed. Each tap on a header, on the lin_tiaojian backdrop or on a choice
 * updates these flags together with panel visibility and header colours.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.fx.proto.MCate;
import com.daltetia.fx.proto.MCategory;
import com.daltetia.fx.proto.MShopCateList;
import com.daltetia.fx.proto.apis.ApiMNearStoreList;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.dataformat.DfFxFujindian;
import com.daltetia.zj.view.Headlayout;

import java.util.List;

//附近商铺
public class FrgShopNearby extends BaseFrg {

    public MPageListView mMPageListView;
    public RelativeLayout clkrel_fenlei;
    public TextView tv_fenlei;
    public RelativeLayout clkrel_paixu;
    public TextView tv_paixu;
    /**
     * Hint view that stays visible until a category tree arrives without error.
     */
    public TextView tv_tishi;
    public TextView clktv_juli;
    public TextView clktv_xiaoliang;
    public TextView clktv_comment;
    /**
     * Container holding both panels; showing it opens a panel, and a tap on it closes everything.
     */
    public LinearLayout lin_tiaojian;
    public LinearLayout lin_paixu;
    public LinearLayout lin_fenlei;
    public ListView lv_left;
    public ListView lv_right;

    /**
     * True while the category panel is closed, so the next tap on its header opens it.
     */
    private boolean isFLShow=true;//分类是否显示
    /**
     * True while the sort panel is closed, following the same rule as isFLShow.
     */
    private boolean isPXShow=true;//排序是否显示
    boolean isFirstLoc = true;// 是否首次定位
    /**
     * Category id sent with the store request; it is null until the user picks one, so the first
     * load carries no category.
     */
    private String cateId=null;
    /**
     * Id of the top-level category to highlight in the left list; it is cleared when a leaf or a
     * sub-category is chosen, so no row stays highlighted.
     */
    private String weizhi=null;
    /**
     * Copied from F once in loaddata; every later reload reuses these copies even if F changes.
     */
    private String lat;
    private String lng;
    //1距离最近，2销量最高，3评价最高
    private double sortType=1;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_shop_nearby);
        initView();
        loaddata();
    }

    private void initView() {
        clkrel_fenlei= (RelativeLayout) findViewById(R.id.clkrel_fenlei);
        tv_fenlei= (TextView) findViewById(R.id.tv_fenlei);
        clkrel_paixu= (RelativeLayout) findViewById(R.id.clkrel_paixu);
        tv_paixu= (TextView) findViewById(R.id.tv_paixu);

        tv_tishi= (TextView) findViewById(R.id.tv_tishi);

        clktv_juli= (TextView) findViewById(R.id.clktv_juli);
        clktv_xiaoliang= (TextView) findViewById(R.id.clktv_xiaoliang);
        clktv_comment= (TextView) findViewById(R.id.clktv_comment);

        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);

        lin_tiaojian= (LinearLayout) findViewById(R.id.lin_tiaojian);
        lin_paixu= (LinearLayout) findViewById(R.id.lin_paixu);
        lin_fenlei= (LinearLayout) findViewById(R.id.lin_fenlei);

        lv_left= (ListView) findViewById(R.id.lv_left);
        lv_right= (ListView) findViewById(R.id.lv_right);

        clkrel_fenlei.setOnClickListener(this);
        clkrel_paixu.setOnClickListener(this);
        lin_tiaojian.setOnClickListener(this);
        clktv_juli.setOnClickListener(this);
        clktv_xiaoliang.setOnClickListener(this);
        clktv_comment.setOnClickListener(this);
    }

    public void loaddata() {
        lat = F.lat;
        lng = F.lng;
        // The category request and the first store request run independently; the filter panels
        // fill in whenever ShopCategory is called.
        ApisFactory.getApiMShopCategoryList().load(getActivity(), this, "ShopCategory", lat, lng);
        getNearShop(sortType, lat, lng, cateId);
    }



    public void ShopCategory(final MShopCateList cateList,Son son){
        // A null list or a transport error leaves the panels empty and the hint showing.
        if(cateList!=null&&son.getError()==0){
            tv_tishi.setVisibility(View.GONE);
            //通过adapter实现点击左侧大分类，右侧列表的内容出来
            final AdaBigFenlei bigFenlei = new AdaBigFenlei(getContext(), cateList.list);
            lv_left.setAdapter(bigFenlei);
            lv_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    MCategory data = (MCategory) lv_left.getAdapter().getItem(position);
                    cateId = data.id;
                    weizhi = data.id;
                    // A category with children only shows them on the right and highlights itself,
                    // without reloading stores. For example, a category with three children lists
                    // those three, while a childless one reloads the stores at once and closes the
                    // panels.
                    if (data.sons.size() > 0) {
                        // Redraw so that AdaBigFenlei checks every row against the new weizhi.
                        bigFenlei.notifyDataSetChanged();
                        AdaSmallFenlei small = new AdaSmallFenlei(getContext(),
                                data.sons);
                        lv_right.setAdapter(small);
                    } else {
                        // A leaf needs no highlight, so weizhi is cleared before the redraw.
                        weizhi=null;
                        bigFenlei.notifyDataSetChanged();
                        getNearShop(sortType, lat, lng, cateId);
                        // The right list is still rebuilt, from the leaf's empty child list, so
                        // children of the earlier category no longer show.
                        AdaSmallFenlei small = new AdaSmallFenlei(getContext(),
                                data.sons);
                        lv_right.setAdapter(small);
                        isPXShow = true;
                        isFLShow = true;
                        tv_paixu.setTextColor(getContext().getResources().getColor(R.color.E2));
                        tv_fenlei.setTextColor(getContext().getResources().getColor(R.color.E2));
                        lin_paixu.setVisibility(View.GONE);
                        lin_tiaojian.setVisibility(View.GONE);
                        lin_paixu.setVisibility(View.GONE);
                    }
                }
            });

            //点击右侧小分类，刷新商铺列表
            lv_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    MCate mCate= (MCate) lv_right.getAdapter().getItem(position);
                    // The sub-category id replaces any earlier cateId, and the store list reloads
                    // with the current sort order.
                    cateId= mCate.id;
                    weizhi=null;
                    getNearShop(sortType,lat,lng,cateId);
                    isPXShow = true;
                    isFLShow = true;
                    tv_paixu.setTextColor(getContext().getResources().getColor(R.color.E2));
                    tv_fenlei.setTextColor(getContext().getResources().getColor(R.color.E2));
                    lin_paixu.setVisibility(View.GONE);
                    lin_tiaojian.setVisibility(View.GONE);
                    lin_paixu.setVisibility(View.GONE);
                    bigFenlei.notifyDataSetChanged();
                    // The right list is then refilled with the children of the first top-level
                    // category in cateList.
                    lv_right.setAdapter(new AdaSmallFenlei(getContext(),cateList.list.get(0).sons));


                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a fresh request and row format on each call, so the list drops its loaded pages and
     * starts again with the given sort, location and category.
     */
    private void getNearShop(double sort,String lat , String lng , String cateCode){
        ApiMNearStoreList nearStoreList= ApisFactory.getApiMNearStoreList();
        mMPageListView.setApiUpdate(nearStoreList.set(sort,lat,lng,cateCode));
        mMPageListView.setDataFormat(new DfFxFujindian());
        mMPageListView.reload();
    }

    public void onClick(View v) {
        if(v.getId() == R.id.clkrel_fenlei){
            //分类
            lin_paixu.setVisibility(View.GONE);
            isPXShow=true;
            tv_paixu.setTextColor(getContext().getResources().getColor(R.color.E2));
            if(isFLShow){
                lin_tiaojian.setVisibility(View.VISIBLE);
                lin_fenlei.setVisibility(View.VISIBLE);
                // Ea colours the header of the open panel, E2 the header of a closed one.
                tv_fenlei.setTextColor(getContext().getResources().getColor(R.color.Ea));
                isFLShow=false;
            }else{
                lin_tiaojian.setVisibility(View.GONE);
                lin_fenlei.setVisibility(View.GONE);
                tv_fenlei.setTextColor(getContext().getResources().getColor(R.color.E2));
                isFLShow=true;
            }

        }else if(v.getId() == R.id.clkrel_paixu){
            //排序
            isFLShow=true;
            if(isPXShow){
                isPXShow=false;
                lin_tiaojian.setVisibility(View.VISIBLE);
                lin_paixu.setVisibility(View.VISIBLE);
                tv_paixu.setTextColor(getContext().getResources().getColor(R.color.Ea));
            }else{
                isPXShow=true;
                lin_tiaojian.setVisibility(View.GONE);
                lin_paixu.setVisibility(View.GONE);
                tv_paixu.setTextColor(getContext().getResources().getColor(R.color.E2));
            }
            lin_fenlei.setVisibility(View.GONE);
            tv_fenlei.setTextColor(getContext().getResources().getColor(R.color.E2));
        }else if(v.getId() == R.id.lin_tiaojian){
            //筛选条件
            isPXShow=true;
            isFLShow=true;
            tv_paixu.setTextColor(getContext().getResources().getColor(R.color.E2));
            tv_fenlei.setTextColor(getContext().getResources().getColor(R.color.E2));
            lin_paixu.setVisibility(View.GONE);
            lin_tiaojian.setVisibility(View.GONE);
            lin_paixu.setVisibility(View.GONE);
        }else if(v.getId() == R.id.clktv_xiaoliang){
            //销量最高
            sortType=2;
            getNearShop(sortType,lat,lng,cateId);
            isPXShow=true;
            isFLShow=true;
            tv_paixu.setTextColor(getContext().getResources().getColor(R.color.E2));
            tv_fenlei.setTextColor(getContext().getResources().getColor(R.color.E2));
            lin_paixu.setVisibility(View.GONE);
            lin_tiaojian.setVisibility(View.GONE);
            lin_paixu.setVisibility(View.GONE);
        }else if(v.getId() == R.id.clktv_juli){
            //距离最近
            sortType=1;
            getNearShop(sortType,lat,lng,cateId);
            isPXShow=true;
            isFLShow=true;
            tv_paixu.setTextColor(getContext().getResources().getColor(R.color.E2));
            tv_fenlei.setTextColor(getContext().getResources().getColor(R.color.E2));
            lin_paixu.setVisibility(View.GONE);
            lin_tiaojian.setVisibility(View.GONE);
            lin_paixu.setVisibility(View.GONE);
        }else if(v.getId() == R.id.clktv_comment){
            //评价最高
            sortType=3;
            getNearShop(sortType,lat,lng,cateId);
            isPXShow=true;
            isFLShow=true;
            tv_paixu.setTextColor(getContext().getResources().getColor(R.color.E2));
            tv_fenlei.setTextColor(getContext().getResources().getColor(R.color.E2));
            lin_paixu.setVisibility(View.GONE);
            lin_tiaojian.setVisibility(View.GONE);
            lin_paixu.setVisibility(View.GONE);
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        Headlayout mHeadlayout = new Headlayout(getContext());
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
        mHeadlayout.setTitle("附近商铺");
        actionBar.addView(mHeadlayout);
    }

    /**
     * Left-list adapter for top-level categories, showing icon, title and count; it reads the
     * fragment's weizhi to pick each row's background.
     */
    public class AdaBigFenlei extends BaseAdapter {
        private Context context;
        private List<MCategory> list;

        public AdaBigFenlei(Context context, List<MCategory> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are inflated only when no recycled view is given, but the child views are
                // looked up again on every call.
                convertView = View.inflate(context,
                        R.layout.item_shop_nearby_big_cate, null);
            }
            MImageView iv_logo = (MImageView) convertView
                    .findViewById(R.id.iv_logo);
            ImageView iv_jiantou = (ImageView) convertView
                    .findViewById(R.id.iv_jiantou);
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            RelativeLayout rel_fenlei= (RelativeLayout) convertView.findViewById(R.id.rel_fenlei);
            iv_logo.setObj(list.get(position).icon);
            tv_name.setText(list.get(position).title);
            tv_num.setText(""+list.get(position).count);
            // The arrow appears only for categories with children; INVISIBLE keeps its space, so
            // titles stay aligned.
            if (list.get(position).sons.size()>0) {
                iv_jiantou.setVisibility(View.VISIBLE);
            }else {
                iv_jiantou.setVisibility(View.INVISIBLE);
            }
            // equals is called on the row id, so a null weizhi matches no row and every row gets
            // the bj_bai background.
            if (list.get(position).id.equals(weizhi)){
                rel_fenlei.setBackgroundColor(context.getResources().getColor(R.color.bj_hui));
            }else {
                rel_fenlei.setBackgroundColor(context.getResources().getColor(R.color.bj_bai));
            }
            return convertView;
        }

    }

    /**
     * Right-list adapter for one category's children, showing each title and count; it keeps the
     * list it is given, so a new adapter is set whenever the children change.
     */
    public class AdaSmallFenlei extends BaseAdapter {

        private Context context;
        private List<MCate> list;

        public AdaSmallFenlei(Context context, List<MCate> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context,
                        R.layout.item_shop_nearby_small_cate, null);
            }

            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tv_num = (TextView) convertView.findViewById(R.id.tv_num);

            tv_name.setText(list.get(position).title);

            tv_num.setText(""+list.get(position).count);
            return convertView;
        }

    }
}
