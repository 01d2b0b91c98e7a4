/*
 * Shows one product, chosen by the "mid" extra of the hosting activity's intent, as a card list of
 * banner, detail and, when any exist, comments, above a bar for cart, add and buy. create binds
 * the views, and then loaddata wires the header buttons, fetches the cart count for a logged-in
 * user and requests the goods detail with a one-item comment page. Each load names its reply
 * method as a string, and those reply methods fill goods, isCollect and the views. Add, buy and
 * share need goods, and take the quantity and spec from fields of F.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.common.proto.MGoodsCommentList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.common.proto.apis.ApiMCommentList;
import com.daltetia.common.proto.apis.ApiMGoodsDetail;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.shoppingcar.act.ConfirmOrderAct;
import com.daltetia.shoppingcar.util.CartAddBack;
import com.daltetia.zj.Card.CardFastSellingGoodsDetail;
import com.daltetia.zj.Card.CardGoodsBanner;
import com.daltetia.zj.Card.CardGoodsPinlun;
import com.daltetia.zj.F;
import com.daltetia.zj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 闪售爆款
 */
public class FrgFastSellingGoods extends BaseFrg {
    public ImageButton btn_left;
    public TextView tv_title, tv_num;
    public Button btn_buy, btn_add;
    public RelativeLayout rel_bottom;
    public LinearLayout clklin_gouwuche;
    public ImageView iv_collect, iv_share;
    public MPageListView mMPageListView;
    private String mid;
    private List<Card<?>> list = new ArrayList<>();
    /**
     * Starts at -1, so the collect button sends nothing until GoodsDetails copies the server's
     * value. After that, addCollect and deleteCollect set it to 1 or 0, and that value picks the
     * request the next tap sends.
     */
    private int isCollect = -1; //0未收藏  1已收藏
    /**
     * Only a successful GoodsDetails call sets this. The add, buy and share paths read its fields,
     * and do nothing while it is null.
     */
    private MScGoods goods;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fast_selling_goods);
        // getStringExtra returns null when the extra is absent, and mid is then passed as null to
        // every request below.
        mid = getActivity().getIntent().getStringExtra("mid");
        initView();
        loaddata();
    }

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        rel_bottom = (RelativeLayout) findViewById(R.id.rel_bottom);
        clklin_gouwuche = (LinearLayout) findViewById(R.id.clklin_gouwuche);
        tv_num = (TextView) findViewById(R.id.tv_num);
        btn_add = (Button) findViewById(R.id.btn_add);
        btn_buy = (Button) findViewById(R.id.btn_buy);
        btn_left = (ImageButton) findViewById(R.id.btn_left);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_collect = (ImageView) findViewById(R.id.iv_collect);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        // The cart, add and buy views share the fragment's own onClick, which tells them apart by
        // id. The collect, share and back buttons get their own listeners in loaddata.
        clklin_gouwuche.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        btn_buy.setOnClickListener(this);
    }

    public void loaddata() {
        iv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user gets the login prompt. A logged-in tap sends add or remove
                // according to isCollect, and any other value, such as the initial -1, sends
                // nothing.
                if (!F.isEmpty(F.UserId)) {
                    switch (isCollect) {
                        case 0:
                            getaddCollect(mid);
                            break;
                        case 1:
                            getdeleteCollect(mid);
                            break;
                    }
                } else F.showToast2Login(getContext());
            }
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!F.isEmpty(F.UserId))
                    getShareGoods(mid);
                else F.showToast2Login(getContext());
            }
        });
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrgFastSellingGoods.this.getActivity().finish();
            }
        });
        // The cart badge is fetched only for a logged-in user; otherwise tv_num is left as the
        // layout set it.
        if (!TextUtils.isEmpty(F.UserId)) {
            getShopCartNum();
        }
        getGoodsDetail(mid);
        mMPageListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Gives the banner a half-speed lag. A visible LinearLayout row whose first child
                // is a CirleCurr and that sits 200 px above the top has getTop -200. It is
                // scrolled to -100, which shifts its content 100 px down. Rows at or below the top
                // are reset to 0.
                for (int i = 0; i < view.getChildCount(); i++) {
                    View v = view.getChildAt(i);
                    if (v instanceof LinearLayout) {
                        if (((LinearLayout) v).getChildAt(0) instanceof CirleCurr) {
                            if (v.getTop() < 0) {
                                v.scrollTo(0, v.getTop() / 2);
                            } else {
                                v.scrollTo(0, 0);
                            }
                        }
                    }
                }
            }
        });
    }

    private void getGoodsDetail(final String mid) {
        ApiMGoodsDetail goodsDetail = ApisFactory.getApiMGoodsDetail();
        goodsDetail.setOnApiInitListeners(new ApiUpdate.OnApiInitListener() {
            @Override
            public ApiUpdate[] onApiInitListener(long pageno, UpdateOne updateone) {
                // Attaches one comment-list request for the same mid, page 1 with page size 1.
                // GoodsDetails reads a comment list from son.sons.get(0), matching this single
                // attached request.
                return new ApiUpdate[]{
                        new ApiMCommentList().set(mid).setHasPage(true).setPage(1L).setPageSize(1L),
                };
            }
        });
        // The "GoodsDetails" string matches the reply method below, so keep the two in step.
        goodsDetail.load(getActivity(), this, "GoodsDetails", mid);
    }

    public void GoodsDetails(MScGoods goods, Son son) {
        // Only a non-null goods with error 0 is applied. Otherwise goods stays null, no adapter is
        // set, and add, buy and share stay inert.
        if (goods != null && son.getError() == 0) {
            this.goods = goods;
            isCollect = goods.isCollect;
            // Any isCollect value other than 0 or 1 leaves the drawable unchanged, although the
            // field still takes that value.
            switch (goods.isCollect) {
                case 0:
                    iv_collect.setBackgroundDrawable(getContent().getResources().getDrawable(R.drawable.fxmb_bt_shou_n));
                    break;
                case 1:
                    iv_collect.setBackgroundDrawable(getContent().getResources().getDrawable(R.drawable.fxmb_bt_shou_h));
                    break;
            }
            CardGoodsBanner banner = new CardGoodsBanner(goods);
            CardFastSellingGoodsDetail sellingGoodsDetail = new CardFastSellingGoodsDetail(goods);
            list.add(banner);
            list.add(sellingGoodsDetail);
            // The banner and detail cards always come first. The comment card follows only when
            // the attached result holds at least one comment.
            if (((MGoodsCommentList) son.sons.get(0).getBuild()).list.size() > 0) {
                CardGoodsPinlun goodsPinlun = new CardGoodsPinlun((MGoodsCommentList) son.sons.get(0).getBuild(), mid);
                list.add(goodsPinlun);
            }
            mMPageListView.setAdapter(new CardAdapter(getActivity(), list));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clklin_gouwuche) {
            if (F.isEmpty(F.UserId)) F.showToast2Login(getContext());
            else {
                // Sends what 10002 with an empty payload to the handler named FrgCxHome. It then
                // closes each listed fragment by name, this one included.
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
                F.closeFragement("FrgFastSellingGoods");
            }
        } else if (v.getId() == R.id.btn_add) {
            // Until this screen's goods have arrived, add and buy do nothing.
            if (F.isEmpty(F.UserId)) F.showToast2Login(getContext());
            else if (goods != null) {
                // F.KXPNum is a quantity string. parseInt throws NumberFormatException if it is
                // not numeric, and a value of 0 or less only shows the choose-a-quantity toast.
                if (Integer.parseInt(F.KXPNum) <= 0) {
                    Helper.toast("请选择您要购买的数量", getContext());
                    return;
                }
                // Sends the goods id, the parsed quantity, and the spec text and id from F. On
                // error 0 it toasts and refreshes the badge through getShopCartNum.
                com.daltetia.shoppingcar.F.addShopCart(getContext(), goods.id, Integer.parseInt(F
                        .KXPNum), F.GuiGeInfo, F.GuiGeId, new CartAddBack() {
                    @Override
                    public void onCartAddBack(Son son) {
                        if (son.getError() == 0) {
                            Helper.toast("添加购物车成功", getContext());
                            getShopCartNum();
                        }
                    }
                });
            }
        } else if (v.getId() == R.id.btn_buy) {
            if (F.isEmpty(F.UserId)) F.showToast2Login(getContext());
            else if (goods != null) {
                    if (Integer.parseInt(F.KXPNum) <= 0) {
                        Helper.toast("请选择您要购买的数量", getContext());
                        return;
                    }
                    // Buying skips the cart. It opens ConfirmOrderAct with the goods id, the spec
                    // text and id, the quantity as the unparsed string, and goods.type under
                    // "isvirtual".
                    Intent intent = new Intent(getContext(), ConfirmOrderAct.class);
                    intent.putExtra("goods", goods.id);
                    intent.putExtra("guige", F.GuiGeInfo);
                    intent.putExtra("guigeId", F.GuiGeId);
                    intent.putExtra("goodNum", F.KXPNum);
                    intent.putExtra("isvirtual", goods.type);
                    getContext().startActivity(intent);
            }
        }
    }

    /**
     * 添加收藏
     */
    private void getaddCollect(String mid) {
        // Sends mid with 1.0 as the last argument under the reply name addCollect.
        // getdeleteCollect sends 2.0 in that place.
        ApisFactory.getApiMEditCollect().load(getActivity(), this, "addCollect", 1.0, mid, 1.0);
    }

    public void addCollect(MRet ret, Son son) {
        if (ret != null && son.getError() == 0) {
            Helper.toast("收藏商品成功", getContext());
            // On success the icon and isCollect 1 make the next tap send a delete.
            iv_collect.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.fxmb_bt_shou_h));
            isCollect = 1;
        }
    }

    /**
     * 取消收藏
     */
    private void getdeleteCollect(String mid) {
        ApisFactory.getApiMEditCollect().load(getActivity(), this, "deleteCollect", 1.0, mid, 2.0);
    }

    public void deleteCollect(MRet ret, Son son) {
        if (ret != null && son.getError() == 0) {
            Helper.toast("取消收藏商品成功", getContext());
            // On success the icon and isCollect 0 make the next tap send an add again.
            iv_collect.setBackgroundDrawable(getContent().getResources().getDrawable(R.drawable.fxmb_bt_shou_n));
            isCollect = 0;
        }
    }

    /**
     * 分享商品
     */
    private void getShareGoods(String ids) {
        // loaddata passes mid here as ids.
        ApisFactory.getApiMShareGoods().load(getActivity(), this, "ShareGoods", ids);
    }

    public void ShareGoods(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            // Sharing opens only when both the transport error and data.code are 0, and the goods
            // it names have arrived. data.msg becomes the first share argument.
            if (data.code == 0 && goods != null)
                F.getShare(getContext(), data.msg, goods.title, goods.remark);
        }
    }

    /**
     * 获取购物车数量
     */
    private void getShopCartNum() {
        ApisFactory.getApiMShopCartNum().load(getActivity(), this, "ShopCartNum");
    }

    public void ShopCartNum(MRet data, Son son) {
        if (data != null && son.getError() == 0) {
            // data.msg carries the cart count as text. "0" hides the badge, and any other number
            // shows it. The text is set in both cases, and a non-numeric msg makes parseInt throw.
            if (Integer.parseInt(data.msg) == 0) {
                tv_num.setVisibility(View.GONE);
            } else {
                tv_num.setVisibility(View.VISIBLE);
            }
            tv_num.setText(data.msg);
        }
    }
    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // Hides the framework action bar, since the layout has its own back button.
        actionBar.setVisibility(View.GONE);
    }
}
