/*
 * Shows one store's page, keyed by the "mid" extra of the hosting activity's intent: a header with
 * logo, counts, coupons and up to three recommended goods, above a paged goods list. create binds
 * the title bar, then loaddata inflates the list header and starts four independent requests.
 * Three of them return through the public methods whose names are passed as strings to each load
 * call (StoreDetail, StoreRecommendGoods, StoreTicket), while the goods list loads itself through
 * MPageListView. The store and isCollect fields, set by StoreDetail, control the share and
 * favourite buttons, and the favourite callbacks keep isCollect in step with the button icon.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MCouponList;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.MMiniGoodsList;
import com.daltetia.fx.proto.MStore;
import com.daltetia.fx.proto.apis.ApiMStoreGoodsList;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.ada.AdaStoreYouhuiquan;
import com.daltetia.zj.dataformat.DfStoreGoods;
import com.daltetia.zj.view.Headlayout;
import com.mdx.framework.widget.HorizontalListView;

public class FrgStoreDetail extends BaseFrg {
    public TextView clktv_jieshao, clktv_lianxi, tv_price_bottom, clktv_fenlei, tv_store_name, tv_all, tv_huodong, tv_new, tv_title_left, tv_title_top, tv_title_bottom, tv_price_left, tv_price_top;
    public Button btn_shenqin;
    public MImageView iv_logo, iv_left, iv_top, iv_bottom;
    public HorizontalListView lv_youhuiquan;
    public MPageListView mMPageListView;
    public LinearLayout lin_bottom, lin_huodong, lin_new;
    /**
     * Store id read from the intent in create; it is the key for every request and is passed to
     * each page this fragment opens.
     */
    private String mid;
    /**
     * Null until StoreDetail succeeds; the share button checks it, and ShareStore reads its title
     * and remark.
     */
    private MStore store;
    private Headlayout head;
    /**
     * Favourite state. It is -1 until the detail arrives, so the favourite button does nothing
     * before then. After that, 0 means not favourited and 1 means favourited, and addCollect and
     * deleteCollect flip it once the server accepts the change.
     */
    private int isCollect = -1;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_store_detail);
        // mid must be read before initView and loaddata, because both the click handlers and the
        // requests use it.
        mid = getActivity().getIntent().getStringExtra("mid");
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        // Message 12 reloads the store detail, recommended goods and coupons, but not the paged
        // goods list, which keeps its current data.
        switch (what) {
            case 12:
                getStoreDetail(mid);
                getStoreRecommendGoods(mid);
                getStoreTicket(mid);
                break;
            default:
                break;
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // The framework action bar is hidden because the layout carries its own Headlayout title
        // bar.
        actionBar.setVisibility(View.GONE);
    }

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        lin_bottom = (LinearLayout) findViewById(R.id.lin_bottom);
        clktv_fenlei = (TextView) findViewById(R.id.clktv_fenlei);
        clktv_jieshao = (TextView) findViewById(R.id.clktv_jieshao);
        clktv_lianxi = (TextView) findViewById(R.id.clktv_lianxi);
        head = (Headlayout) findViewById(R.id.head);
        // Here only the share button (right) and the search button (third right) get handlers. The
        // favourite handler is attached later in StoreDetail because it depends on isCollect.
        head.goBack(getActivity());
        head.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
        head.setRightBacgroud(R.drawable.fxmb_ic_sjshare_n);
        head.setRight2Bacgroud(R.drawable.fxmb_ic_sjshoucang_n);
        head.setRight3Bacgroud(R.drawable.fxmb_bt_search_n);
        head.setTitle("商家");
        // clktv_lianxi is not registered here; it gets its own listener in StoreDetail once the
        // store's contact number is known.
        clktv_fenlei.setOnClickListener(this);
        clktv_jieshao.setOnClickListener(this);
        head.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(F.UserId)) {
                    F.showToast2Login(getContext());
                } else if (store != null) {
                    // The share takes its title and remark from the store, so it waits for it.
                    getShareStore(mid);
                }
            }
        });
        head.setRight3Onclicker(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgStoreSearch.class, NoTitleAct.class, "mid", mid);
            }
        });
    }

    public void loaddata() {
        // gethead must run before the requests. It creates the header views that the StoreDetail,
        // StoreRecommendGoods and StoreTicket callbacks write into, and those fields stay null
        // until it runs.
        mMPageListView.addHeaderView(gethead());
        getStoreDetail(mid);//获取商家详情列表
        getStoreGoods(mid);//获取商家商品列表
        getStoreRecommendGoods(mid);//获取商家推荐商品
        getStoreTicket(mid);//获取商家的优惠券
    }


    @Override
    public void onClick(View v) {
        // Handles the two tabs registered in initView; both open a page under TitleAct with the
        // same mid.
        if (v.getId() == R.id.clktv_fenlei) {
            Helper.startActivity(getContext(), FrgStoreFenlei.class, TitleAct.class, "mid", mid);
        } else if (v.getId() == R.id.clktv_jieshao) {
            Helper.startActivity(getContext(), FrgStoreJianjie.class, TitleAct.class, "mid", mid);
        }
    }

    private View gethead() {
        View view = View.inflate(getContext(), R.layout.view_store_head, null);
        lv_youhuiquan = (HorizontalListView) view.findViewById(R.id.lv_youhuiquan);
        lin_huodong = (LinearLayout) view.findViewById(R.id.lin_huodong);
        lin_new = (LinearLayout) view.findViewById(R.id.lin_new);
        tv_store_name = (TextView) view.findViewById(R.id.tv_store_name);
        tv_all = (TextView) view.findViewById(R.id.tv_all);
        tv_huodong = (TextView) view.findViewById(R.id.tv_huodong);
        tv_new = (TextView) view.findViewById(R.id.tv_new);
        tv_title_left = (TextView) view.findViewById(R.id.tv_title_left);
        tv_title_top = (TextView) view.findViewById(R.id.tv_title_top);
        tv_title_bottom = (TextView) view.findViewById(R.id.tv_title_bottom);
        tv_price_top = (TextView) view.findViewById(R.id.tv_price_top);
        tv_price_left = (TextView) view.findViewById(R.id.tv_price_left);
        tv_price_bottom = (TextView) view.findViewById(R.id.tv_price_bottom);
        iv_logo = (MImageView) view.findViewById(R.id.iv_logo);
        iv_left = (MImageView) view.findViewById(R.id.iv_left);
        iv_top = (MImageView) view.findViewById(R.id.iv_top);
        iv_bottom = (MImageView) view.findViewById(R.id.iv_bottom);
        btn_shenqin = (Button) view.findViewById(R.id.btn_shenqin);
        iv_logo.setCircle(true);
        lin_new.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgNewGoods.class, TitleAct.class, "mid", mid);
            }
        });
        lin_huodong.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgStoreHuodong.class, TitleAct.class, "mid", mid);
            }
        });

        return view;
    }

    private void getStoreDetail(String mid) {
        // The string names the method on this fragment that receives the result, here
        // StoreDetail(MStore, Son).
        ApisFactory.getApiMStoreDetail().load(getActivity(), this, "StoreDetail", mid);
    }

    public void StoreDetail(final MStore store, Son son) {
        // A null body or a nonzero Son error leaves the header as it was, and store and isCollect
        // keep their earlier values.
        if (store == null || son.getError() != 0)
            return;
        this.store = store;
        // Only 0 and 1 change the favourite icon. For any other value the icon stays as it is,
        // isCollect still takes that value, and the favourite button then does nothing.
        switch (store.isCollect) {
            case 0:
                head.setRight2Bacgroud(R.drawable.fxmb_ic_sjshoucang_n);
                break;
            case 1:
                head.setRight2Bacgroud(R.drawable.fxmb_ic_sjshoucang_h);
                break;

            default:
                break;
        }
        isCollect = store.isCollect;
        iv_logo.setObj(store.logo);
        tv_store_name.setText(store.title);
        // Concatenating with "" turns each count into text. A bare int passed to setText would be
        // read as a string resource id.
        tv_all.setText(store.goodsCnt + "");
        tv_huodong.setText(store.actCnt + "");
        tv_new.setText(store.newCnt + "");
        // sellerState -1 hides and disables the apply button, 0 makes it clickable, and 1 and 2
        // show it disabled with a status label; any other value leaves the button untouched.
        switch (store.sellerState) {
            case -1: // 不可申请

                btn_shenqin.setVisibility(View.GONE);
                btn_shenqin.setEnabled(false);
                break;
            case 0:
                btn_shenqin.setVisibility(View.VISIBLE);
                // Only state 0 gets a click handler. Applying needs a non-empty F.UserId and sends
                // store.id rather than mid; the outcome is handled in ApplyStoreSeller.
                btn_shenqin.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(F.UserId)) {
                            F.showToast2Login(getContext());
                        } else {
                            getApplyStoreSeller(store.id);
                        }
                    }
                });
                break;
            case 1: // 审核中
                btn_shenqin.setVisibility(View.VISIBLE);
                btn_shenqin.setText("待审核");
                btn_shenqin.setEnabled(false);
                break;
            case 2: // 已是推荐专员
                btn_shenqin.setVisibility(View.VISIBLE);
                btn_shenqin.setText("我是推广专员");
                btn_shenqin.setEnabled(false);
                break;
            default:
                break;
        }
        clktv_lianxi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If no app handles the mqqwpa scheme, startActivity throws
                // ActivityNotFoundException, and the catch turns that into a toast.
                try {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + store.qq + "&version=1";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Helper.toast("您还没有安装手机QQ", getContext());
                }
            }
        });
        // This listener is replaced each time the detail arrives. It reads isCollect at click
        // time, so the same handler follows later add and delete results.
        head.setRight2Onclicker(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!F.isEmpty(F.UserId)) {
                    switch (isCollect) {
                        case 0:
                            getaddCollect(mid);
                            break;
                        case 1:
                            getdeleteCollect(mid);
                            break;
                        default:
                            break;
                    }
                } else {
                    F.showToast2Login(getContext());
                }
            }
        });
    }

    private void getStoreGoods(String mid) {
        ApiMStoreGoodsList storeGoodsList = ApisFactory.getApiMStoreGoodsList();
        // The list view owns paging: it gets the configured API and the row format, and reload
        // starts the first fetch. Rows therefore arrive without any callback on this fragment.
        storeGoodsList.set(mid, 0d);
        mMPageListView.setApiUpdate(storeGoodsList);
        mMPageListView.setDataFormat(new DfStoreGoods());//填充布局
        mMPageListView.reload();
    }

    private void getApplyStoreSeller(String shopId) {
        ApisFactory.getApiMApplyStoreSeller().load(getActivity(), this, "ApplyStoreSeller", shopId);
    }

    public void ApplyStoreSeller(MRet data, Son son) {
        if (data == null || son.getError() != 0)
            return;
        // Code 0 and code 1 lock the button in a final state, and code 2 explains why applying is
        // refused; other codes change nothing.
        switch (data.code.intValue()) {
            case 0: // 已是推荐专员
                btn_shenqin.setText("我是推广专员");
                btn_shenqin.setEnabled(false);
                break;
            case 1: // 待审核
                btn_shenqin.setText("待审核");
                btn_shenqin.setBackgroundResource(R.drawable.bt_shenqing_h);
                btn_shenqin.setEnabled(false);
                break;

            case 2: // 不可申请
                // For code 2, msg holds "reason,amount" split on commas. For example, "1,200"
                // gives reason 1 and a toast asking the user to spend 200 yuan in this store,
                // while "2,5" asks for 5 completed trades. Other reasons show nothing.
                switch (Integer.parseInt(data.msg.split(",")[0])) {
                    case 1: // 金额不足
                        Helper.toast("你需要在本店购买满" + data.msg.split(",")[1] + "元", getContext());
                        break;
                    case 2: // 交易次数不足
                        Helper.toast("完成" + data.msg.split(",")[1] + "次交易即可成为推广员", getContext());
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    private void getStoreRecommendGoods(String mid) {
        ApisFactory.getApiMStoreRecommendGoods().load(getActivity(), this, "StoreRecommendGoods", mid);
    }

    public void StoreRecommendGoods(final MMiniGoodsList goodsList, Son son) {
        if (goodsList == null || son.getError() != 0)
            return;
        // Items fill the fixed slots in list order (left, then top, then bottom), each with a
        // click that opens that item's goods detail. An empty list, or one with more than three
        // items, matches no filling case and leaves the slots unchanged.
        switch (goodsList.list.size()) {
            case 0:
                break;
            case 1:

                iv_left.setObj(goodsList.list.get(0).logo);
                tv_price_left.setText("￥" + goodsList.list.get(0).price);
                tv_title_left.setText(goodsList.list.get(0).title);
                // Each listener captures this response's goodsList, so a click opens the item from
                // the response that attached it.
                iv_left.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        F.goGoodsDetail(getContext(), goodsList.list.get(0).id, goodsList.list.get(0).detailType);
                    }
                });
                break;
            case 2:

                iv_left.setObj(goodsList.list.get(0).logo);
                iv_top.setObj(goodsList.list.get(1).logo);
                tv_price_left.setText("￥" + goodsList.list.get(0).price);
                tv_price_top.setText("￥" + goodsList.list.get(1).price);
                tv_title_left.setText(goodsList.list.get(0).title);
                tv_title_top.setText(goodsList.list.get(1).title);
                iv_left.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        F.goGoodsDetail(getContext(), goodsList.list.get(0).id, goodsList.list.get(0).detailType);
                    }
                });
                iv_top.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        F.goGoodsDetail(getContext(), goodsList.list.get(1).id, goodsList.list.get(1).detailType);
                    }
                });
                break;
            case 3:

                iv_left.setObj(goodsList.list.get(0).logo);
                iv_top.setObj(goodsList.list.get(1).logo);
                iv_bottom.setObj(goodsList.list.get(2).logo);
                tv_price_left.setText("￥" + goodsList.list.get(0).price);
                tv_price_top.setText("￥" + goodsList.list.get(1).price);
                tv_price_bottom.setText("￥" + goodsList.list.get(2).price);
                tv_title_left.setText(goodsList.list.get(0).title);
                tv_title_top.setText(goodsList.list.get(1).title);
                tv_title_bottom.setText(goodsList.list.get(2).title);
                iv_left.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        F.goGoodsDetail(getContext(), goodsList.list.get(0).id, goodsList.list.get(0).detailType);
                    }
                });
                iv_top.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        F.goGoodsDetail(getContext(), goodsList.list.get(1).id, goodsList.list.get(1).detailType);
                    }
                });
                iv_bottom.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        F.goGoodsDetail(getContext(), goodsList.list.get(2).id, goodsList.list.get(2).detailType);
                    }
                });
                break;
            default:
                break;
        }
    }

    private void getStoreTicket(String mid) {
        ApisFactory.getApiMStoreTicketList().load(getActivity(), this, "StoreTicket", mid);
    }

    public void StoreTicket(MCouponList couponList, Son son) {
        if (couponList == null || son.getError() != 0)
            return;
        // A null or empty coupon list hides the horizontal strip instead of showing an empty one.
        if (couponList.list != null && couponList.list.size() > 0) {
            lv_youhuiquan.setVisibility(View.VISIBLE);
            lv_youhuiquan.setAdapter(new AdaStoreYouhuiquan(getContext(), couponList.list));
        } else {
            lv_youhuiquan.setVisibility(View.GONE);
        }
    }

    private void getShareStore(String storeid) {
        // The result returns in ShareStore under this callback name.
        ApisFactory.getApiMShareStore().load(getActivity(), this, "ShareStore", storeid);
    }

    public void ShareStore(MRet data, Son son) {
        if (data == null || son.getError() != 0)
            return;
        // Only code 0 triggers the share, which passes data.msg together with the store's title
        // and remark.
        if (data.code == 0) {
            F.getShare(getContext(), data.msg, store.title, store.remark);
        }
    }

    private void getaddCollect(String id) {
        // Adding and removing use the same edit-favourite API; they differ only in the callback
        // name and the last argument, 1d here and 2d in getdeleteCollect.
        ApisFactory.getApiMEditCollect().load(getActivity(), this, "addCollect",
                2d, id, 1d);
    }

    public void addCollect(MRet ret, Son son) {
        // On failure neither the icon nor isCollect changes, so the next tap tries adding again.
        if (ret != null && son.getError() == 0) {
            Helper.toast("收藏商家成功", getContext());
            head.setRight2Bacgroud(R.drawable.fxmb_ic_sjshoucang_h);
            isCollect = 1;
        }
    }

    private void getdeleteCollect(String id) {
        ApisFactory.getApiMEditCollect().load(getActivity(), this,
                "deleteCollect", 2d, id, 2d);
    }

    public void deleteCollect(MRet ret, Son son) {
        // Mirrors addCollect: on success the icon and isCollect go back to 0, so the next tap adds
        // again.
        if (ret != null && son.getError() == 0) {
            Helper.toast("取消收藏商家成功", getContext());
            head.setRight2Bacgroud(R.drawable.fxmb_ic_sjshoucang_n);
            isCollect = 0;
        }
    }
}
