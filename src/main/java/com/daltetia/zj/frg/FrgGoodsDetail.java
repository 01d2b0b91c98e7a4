/*
 * Shows one goods item in a two-page pager, keyed by the "mid" extra from the hosting activity's
 * intent, and handles the collect, share, contact, add-to-cart and buy actions around it. Goods
 * data arrives as message 10086 in disposeMsg, or through GoodsDetail, and is stored in goods,
 * which also sets the icons and the bottom bar; onClick and the quantity dialog then read goods.
 * The chosen spec and quantity are kept in the shared statics F.GuiGeId, F.GuiGeInfo and F.Num:
 * create clears the first two and the dialog writes F.Num. Each server request passes this
 * fragment and the name of the method below that takes its result, and each of those methods acts
 * only on a non-null result with error 0.
 */
package com.daltetia.zj.frg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MVViewPager;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.shoppingcar.act.ConfirmOrderAct;
import com.daltetia.shoppingcar.util.CartAddBack;
import com.daltetia.zj.F;
import com.daltetia.zj.R;

import java.util.ArrayList;

public class FrgGoodsDetail extends BaseFrg {

    /**
     * Static, so one flag is shared by every instance of this screen; create sets it back to true.
     */
    public static boolean firstOpen = true;

    private RelativeLayout rel_title;
    public ImageView iv_collect;
    public ImageView title;
    public ImageView iv_share;
    public RelativeLayout clkrel_back;
    public TextView tv_num;
    public LinearLayout lin_lianxi;
    public LinearLayout lin_collect_share;
    public LinearLayout clklin_gouwuche;
    public Button btn_add;
    public Button btn_buy;
    /**
     * This screen's goods id, read by MyAdapter in its constructor.
     */
    private String mid;
    public MVViewPager viewPage;
    public RelativeLayout rel_bottom;
    /**
     * Stays -1 until goods data arrives, so the collect click, which only acts on 1 or 0, sends
     * nothing before then; addCollect and deleteCollect switch it between 1 and 0 afterwards.
     */
    private int isCollect = -1;
    /**
     * Set when this screen's goods data arrives, and read by onClick and by the quantity dialog.
     */
    private MScGoods goods;
    /**
     * Quantity in the dialog: showDialog resets it to 1, and the plus and minus handlers keep it
     * at 1 or more and, when goods.max is non-zero, at most goods.max.
     */
    public int buyNum = 1;
    /**
     * Tells the dialog's confirm button what to do: 1 adds to the cart, 2 opens order
     * confirmation; onClick sets it just before calling showDialog.
     */
    public int addOrbuy = 1;
    /**
     * Copied from goods.source when goods data is applied; -1 before that.
     */
    public int isVip = -1;
    public int max = -1;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_goods_detail);
        firstOpen = true;
        LoadingShow = true;
        // Must be read before loaddata runs, because MyAdapter hands mid to both pages in its
        // constructor.
        mid = getActivity().getIntent().getStringExtra("mid");
        // Cleared so that a spec chosen on an earlier goods screen is not reused here; with an
        // empty GuiGeId, add and buy on a goods with hasSn 1 ask for a spec first.
        F.GuiGeId = "";
        F.GuiGeInfo = "";
        initView();
        loaddata();
    }

    private void initView() {
        iv_collect = (ImageView) findViewById(R.id.iv_collect);
        title = (ImageView) findViewById(R.id.title);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        tv_num = (TextView) findViewById(R.id.tv_num);
        btn_add = (Button) findViewById(R.id.btn_add);
        btn_buy = (Button) findViewById(R.id.btn_buy);
        viewPage = (MVViewPager) findViewById(R.id.viewPage);
        lin_lianxi = (LinearLayout) findViewById(R.id.lin_lianxi);
        lin_collect_share = (LinearLayout) findViewById(R.id.lin_collect_share);
        clklin_gouwuche = (LinearLayout) findViewById(R.id.clklin_gouwuche);
        rel_bottom = (RelativeLayout) findViewById(R.id.rel_bottom);
        rel_title = (RelativeLayout) findViewById(R.id.rel_title);
        clkrel_back = (RelativeLayout) findViewById(R.id.clkrel_back);
        // These views share onClick below; collect and share get their own listeners in loaddata.
        btn_add.setOnClickListener(this);
        btn_buy.setOnClickListener(this);
        clklin_gouwuche.setOnClickListener(this);
        rel_title.setOnClickListener(this);
        clkrel_back.setOnClickListener(this);
    }

    public void loaddata() {
        iv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (!F.isEmpty(F.UserId)) {
                    switch (isCollect) {
                        case 1:
                            getdeleteCollect(mid);
                            break;
                        case 0:
                            getaddCollect(mid);
                            break;
                    }
                } else
                    F.showToast2Login(getContext());
            }

        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                getShareGoods(mid);
            }
        });
        // Built with the activity's fragment manager, so the two pages are managed by the activity
        // and not by a child manager of this fragment.
        viewPage.setAdapter(new MyAdapter(getActivity().getSupportFragmentManager()));
        // The cart badge is only requested for a logged-in user; otherwise tv_num keeps its state
        // from the layout.
        if (!TextUtils.isEmpty(F.UserId))
            getShopCartNum();
    }

    /**
     * Pager with exactly two pages, both created once in the constructor from mid: index 0 is
     * FrgGoods and index 1 is FrgGoodsWebview; getItem returns these same instances each time.
     */
    public class MyAdapter extends FragmentStatePagerAdapter {

        ArrayList<Fragment> fragmentlist = new ArrayList<Fragment>();

        public MyAdapter(FragmentManager fm) {
            super(fm);
            fragmentlist.add(new FrgGoods(mid));
            fragmentlist.add(new FrgGoodsWebview(mid));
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
            System.out.println("position Destory" + position);
            super.destroyItem(container, position, object);
        }
    }


    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 10086:
                // Message 10086 carries the goods as obj; every open goods page sends it, so only
                // this page's goods are taken. This branch repeats what GoodsDetail does and adds
                // the type check below.
                final MScGoods goods = (MScGoods) obj;
                if (!goods.id.equals(mid)) {
                    break;
                }
                this.goods = goods;
                isCollect = goods.isCollect;
                isVip = goods.source;
                // Type 2 goods cannot go into the cart, so the add button is disabled and greyed
                // while buy stays active; GoodsDetail has no such step.
                if (goods.type == 2) {
                    btn_add.setEnabled(false);
                    btn_add.setBackgroundColor(getContext().getResources().getColor(R.color.bj_hui));
                }
                // Only the values 1 and 0 pick an icon; any other value leaves the icon from the
                // layout.
                switch (goods.isCollect) {
                    case 1:
                        iv_collect.setBackgroundDrawable(getContent().getResources().getDrawable(R.drawable.zj_bt_shou_h));
                        break;
                    case 0:
                        iv_collect.setBackgroundDrawable(getContent().getResources().getDrawable(R.drawable.fxmb_bt_shou_n));
                        break;
                }
                if (goods.store == null) {
                    lin_lianxi.setVisibility(View.GONE);
                }
                lin_lianxi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // startActivity throws when no installed app handles this chat URL scheme;
                        // the catch shows a toast instead of letting the click crash the screen.
                        try {
                            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + goods.store.qq + "&version=1";
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            Helper.toast("您的手机未安装手机QQ", FrgGoodsDetail.this.getContext());
                        }

                    }
                });
                // In mode 1, source 2 hides collect and shows the bottom bar only when the user's
                // vip reaches F.Vip, so vip 1 against F.Vip 2 hides it; mode 2 hides add and
                // relabels buy. Any other mode or source leaves these views as they were.
                switch (goods.mode) {
                    case 1:
                        switch (goods.source) {
                            case 1:
                                iv_collect.setVisibility(View.VISIBLE);
                                iv_share.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                iv_collect.setVisibility(View.GONE);
                                iv_share.setVisibility(View.VISIBLE);
                                if (F.mUser.vip < F.Vip) {
                                    rel_bottom.setVisibility(View.GONE);
                                } else {
                                    rel_bottom.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 3:
                                iv_collect.setVisibility(View.VISIBLE);
                                iv_share.setVisibility(View.VISIBLE);
                                break;
                        }
                        break;
                    case 2:
                        iv_collect.setVisibility(View.VISIBLE);
                        iv_share.setVisibility(View.VISIBLE);
                        btn_add.setVisibility(View.GONE);
                        btn_buy.setText("立即抢购");
                        break;
                }
                break;
            // Message 100 only refreshes the cart badge.
            case 100:
                getShopCartNum();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Every click but back passes this login check first; a logged-out user gets the login
        // prompt.
        if (F.isEmpty(F.UserId) && v.getId() != R.id.clkrel_back) {
            F.showToast2Login(getContext());
            return;
        } else {
            if (v.getId() == R.id.btn_add) {
                // Until this screen's goods have arrived, add and buy do nothing.
                if (goods == null)
                    return;
                // Add and buy both refuse when stock total is below 1, before any dialog or spec
                // check.
                if (goods.total < 1) {
                    Helper.toast("库存不足！", getContext());
                } else {
                    // With hasSn 0 the quantity dialog opens; with hasSn 1 a spec must be chosen
                    // first; any other hasSn value does nothing.
                    switch (goods.hasSn) {
                        case 0:
                            addOrbuy = 1;
                            showDialog();
                            break;
                        case 1:
                            // No spec chosen yet: broadcast ShowGuiGe with type 1 for add (buy
                            // sends 2) and return without touching the cart.
                            if (TextUtils.isEmpty(F.GuiGeId)) {
                                Intent intent1 = new Intent();
                                intent1.setAction("ShowGuiGe");
                                intent1.putExtra("type", 1);
                                getContext().sendBroadcast(intent1);
                                return;
                            } else {
                                // With a spec chosen, the count comes from F.Num, which
                                // Integer.parseInt must be able to read; on error 0 a toast is
                                // shown and the cart badge is refreshed.
                                com.daltetia.shoppingcar.F.addShopCart(getContext(), goods.id, Integer.parseInt(F.Num), F.GuiGeInfo, F.GuiGeId, new CartAddBack() {
                                    @Override
                                    public void onCartAddBack(Son s) {
                                        if (s.getError() == 0) {
                                            Helper.toast("添加购物车成功", getContext());
                                            getShopCartNum();
                                        }
                                    }
                                });
                            }
                            break;
                    }
                }
            } else if (v.getId() == R.id.btn_buy) {
                if (F.isEmpty(F.UserId)) {
                    F.showToast2Login(getContext());
                } else if (goods != null) {
                    if (goods.total < 1)
                        Helper.toast("库存不足！", getContext());
                    else
                        switch (goods.hasSn) {
                            case 0:
                                addOrbuy = 2;
                                showDialog();
                                break;
                            case 1:
                                if (TextUtils.isEmpty(F.GuiGeId)) {
                                    Intent intent1 = new Intent();
                                    intent1.setAction("ShowGuiGe");
                                    intent1.putExtra("type", 2);
                                    getContext().sendBroadcast(intent1);
                                    return;
                                } else {
                                    // Carries the same extras as the dialog's buy path: goods id,
                                    // spec text, spec id, the count as a string, and goods.type as
                                    // isvirtual.
                                    Intent intent = new Intent(getContext(), ConfirmOrderAct.class);
                                    intent.putExtra("goods", goods.id);
                                    intent.putExtra("guige", F.GuiGeInfo);
                                    intent.putExtra("guigeId", F.GuiGeId);
                                    intent.putExtra("goodNum", F.Num);
                                    intent.putExtra("isvirtual", goods.type);
                                    getContext().startActivity(intent);
                                }
                                break;
                        }
                }
            } else if (v.getId() == R.id.clkrel_back) {
                getActivity().finish();

            } else if (v.getId() == R.id.clklin_gouwuche) {
                if (F.isEmpty(F.UserId)) {
                    F.showToast2Login(getContext());
                    return;
                } else {
                    // Sends message 10002 to every handler registered as FrgCxHome, then closes
                    // each screen listed by name, this one included.
                    Frame.HANDLES.sentAll("FrgCxHome", 10002, "");
                    F.closeFragement("FrgFxFanliZhuanqu");
                    F.closeFragement("FrgGoodsDetail");
                    F.closeFragement("FrgFxQiangGou");
                    F.closeFragement("FrgSerach");
                    F.closeFragement("FrgFxVip");
                    F.closeFragement("FrgFxVipDetail");
                    F.closeFragement("FrgFxZhuanti");
                    F.closeFragement("FrgFxZhuantiDetail");
                    F.closeFragement("FrgGoodslist");
                    F.closeFragement("FrgNewGoods");
                    F.closeFragement("FrgStoreDetail");
                    F.closeFragement("FrgStoreGoodslist");
                    F.closeFragement("FrgStoreHuodong");
                    F.closeFragement("FrgFxTuijiandian");
                    F.closeFragement("FrgStoreFenlei");
                }
            }
        }
    }

    /**
     * Requests the goods details for mid; the result goes to GoodsDetail.
     */
    private void getGoodsDetail(String mid) {
        ApisFactory.getApiMGoodsDetail().load(getActivity(), this, "GoodsDetail", mid);
    }

    /**
     * Applies goods data the same way as the 10086 branch of disposeMsg, but without the id match
     * or the type 2 change to the add button.
     */
    public void GoodsDetail(MScGoods goods, Son son) {
        if (goods != null && son.getError() == 0) {
            this.goods = goods;
            isCollect = goods.isCollect;
            isVip = goods.source;
            switch (goods.isCollect) {
                case 1:
                    iv_collect.setBackgroundDrawable(getContent().getResources().getDrawable(R.drawable.zj_bt_shou_h));
                    break;
                case 0:
                    iv_collect.setBackgroundDrawable(getContent().getResources().getDrawable(R.drawable.fxmb_bt_shou_n));
                    break;
            }
            if (goods.store == null) {
                lin_lianxi.setVisibility(View.GONE);
            }
            lin_lianxi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    try {
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + goods.store.qq + "&version=1";
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        Helper.toast("您的手机未安装手机QQ", getContext());
                    }
                }
            });
            switch (goods.mode) {
                case 1:
                    switch (goods.source) {
                        case 1:
                            iv_collect.setVisibility(View.VISIBLE);
                            iv_share.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            iv_collect.setVisibility(View.GONE);
                            iv_share.setVisibility(View.VISIBLE);
                            if (F.mUser.vip < F.Vip) {
                                rel_bottom.setVisibility(View.GONE);
                            } else {
                                rel_bottom.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 3:
                            iv_collect.setVisibility(View.VISIBLE);
                            iv_share.setVisibility(View.VISIBLE);
                            break;
                    }
                    break;
                case 2:
                    iv_collect.setVisibility(View.VISIBLE);
                    iv_share.setVisibility(View.VISIBLE);
                    btn_add.setVisibility(View.GONE);
                    btn_buy.setText("立即抢购");
                    break;
            }
        }
    }

    private void getaddCollect(String mid) {
        // Add and delete use the same API and differ only in the last argument, 1d here and 2d in
        // getdeleteCollect, with mid passed between the two numbers.
        ApisFactory.getApiMEditCollect().load(getActivity(), this, "addCollect", 1d, mid, 1d);
    }

    /**
     * On success this shows the filled icon and sets isCollect to 1, so the next collect click
     * sends a delete.
     */
    public void addCollect(MRet ret, Son son) {
        if (ret != null && son.getError() == 0) {
            Helper.toast("收藏商品成功", getContext());
            iv_collect.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.zj_bt_shou_h));
            isCollect = 1;
        }
    }

    private void getdeleteCollect(String mid) {
        ApisFactory.getApiMEditCollect().load(getActivity(), this, "deleteCollect", 1d, mid, 2d);
    }

    /**
     * Mirror of addCollect: it restores the empty icon and sets isCollect to 0, so the next click
     * adds again.
     */
    public void deleteCollect(MRet ret, Son son) {
        if (ret != null && son.getError() == 0) {
            Helper.toast("取消收藏商品成功", getContext());
            iv_collect.setBackgroundDrawable(getContent().getResources().getDrawable(R.drawable.fxmb_bt_shou_n));
            isCollect = 0;
        }
    }

    private void getShareGoods(String ids) {
        ApisFactory.getApiMShareGoods().load(getActivity(), this, "ShareGoods", ids);
    }

    /**
     * Sharing opens only when the call succeeds and data.code is 0; data.msg is passed to
     * F.getShare right after the context, followed by two fixed strings.
     */
    public void ShareGoods(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            if (data.code == 0)
                F.getShare(getContext(), data.msg, "来自着家的分享", "精品超市的质量与服务，团购的价格，家人一起选择的乐趣！");
        }
    }

    @Override
    public void setActionBar(ActionBar actionbar, Context context) {
        // Hides the framework action bar, since this layout has its own title row with a back
        // button.
        actionbar.setVisibility(View.GONE);
    }

    private void getShopCartNum() {
        ApisFactory.getApiMShopCartNum().load(getActivity(), this, "ShopCartNum");
    }

    /**
     * data.msg holds the count as text: "0" hides the badge, while "3" shows it with 3; a msg that
     * is not an integer makes parseInt throw.
     */
    public void ShopCartNum(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            if (Integer.parseInt(data.msg) == 0)
                tv_num.setVisibility(View.GONE);
            else tv_num.setVisibility(View.VISIBLE);
            tv_num.setText(data.msg);
        }
    }

    /**
     * Builds a full-width quantity dialog anchored at the bottom; its confirm button writes F.Num
     * and then, depending on addOrbuy, either adds to the cart or opens order confirmation. It
     * reads goods, so goods must be set, which onClick makes sure of before calling it.
     */
    public void showDialog() {
        View textEntryView = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_num, null);
        final Dialog mDialog = new Dialog(getContext(), R.style.dialog);
        mDialog.setContentView(textEntryView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        WindowManager manager = getActivity().getWindowManager();
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // The width is set to the screen width and the gravity to bottom, and these attributes are
        // applied before show.
        lp.width = display.getWidth();
        lp.gravity = Gravity.BOTTOM;
        mDialog.getWindow().setAttributes(lp);

        // 点击空白触屏关闭
        mDialog.show();
        mDialog.setCanceledOnTouchOutside(true);
        LinearLayout lin_jia = (LinearLayout) textEntryView.findViewById(R.id.lin_jia);
        LinearLayout lin_jian = (LinearLayout) textEntryView.findViewById(R.id.lin_jian);
        final TextView tv_buy_num = (TextView) textEntryView.findViewById(R.id.tv_buy_num);
        Button btn_queding = (Button) textEntryView.findViewById(R.id.btn_queding);
        // Reset on every open, so a count from an earlier dialog is not carried over.
        buyNum = 1;
        lin_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A goods.max of 0 allows unlimited increases. Otherwise buyNum can only rise
                // while it is below max: with max 3 it goes from 1 to 2 and then 3, and at 3 the
                // test 3 > 2 shows the limit toast.
                if (goods.max == 0) {
                    buyNum++;
                    tv_buy_num.setText(buyNum + "");
                } else if (buyNum > goods.max - 1) {
                    Helper.toast("已超限购量", getContext());
                } else {
                    buyNum++;
                    tv_buy_num.setText(buyNum + "");
                }

            }
        });
        lin_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Keeps the count at 1 or more.
                if (buyNum > 1) {
                    buyNum--;
                    tv_buy_num.setText(buyNum + "");
                }
            }
        });
        btn_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The count is taken from the displayed text rather than from buyNum and stored in
                // F.Num for the cart call and the order extras.
                F.Num = tv_buy_num.getText().toString();
                switch (addOrbuy) {
                    case 1:
                        // If the cart call fails the dialog stays open; it closes and the badge
                        // refreshes only on error 0.
                        com.daltetia.shoppingcar.F.addShopCart(getActivity(), goods.id, Integer.parseInt(F.Num), F.GuiGeInfo, F.GuiGeId, new CartAddBack() {
                            @Override
                            public void onCartAddBack(Son s) {
                                if (s.getError() == 0) {
                                    Helper.toast("添加购物车成功", getContext());

                                    mDialog.dismiss();
                                    getShopCartNum();
                                }
                            }
                        });
                        break;
                    case 2:
                        // Buy opens order confirmation and closes the dialog at once, passing
                        // F.GuiGeInfo and F.GuiGeId as they stand.
                        Intent intent = new Intent(getContext(), ConfirmOrderAct.class);
                        intent.putExtra("goods", goods.id);
                        intent.putExtra("guige", F.GuiGeInfo);
                        intent.putExtra("guigeId", F.GuiGeId);
                        intent.putExtra("goodNum", F.Num);
                        intent.putExtra("isvirtual", goods.type);
                        startActivity(intent);
                        mDialog.dismiss();
                        break;
                }
            }
        });
    }
}
