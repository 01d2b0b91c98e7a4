/*
 * Shows one goods item as a scrolling list of cards, loaded by the goods id passed to the
 * constructor. create binds the layout and bottom-bar views, then requests the goods detail with a
 * one-comment list request attached as a child, and the result arrives in GoodsDetails. That
 * callback builds cards from the goods and the attached comments, binds a CardAdapter with a
 * footer, and installs a scroll listener that gives the banner a half-speed scroll and broadcasts
 * the scroll offset. Comment and GuessGoods append further cards to the same shared list and
 * rebind the adapter.
 */
package com.daltetia.zj.frg;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.common.proto.MGoodsCommentList;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.common.proto.apis.ApiMCommentList;
import com.daltetia.common.proto.apis.ApiMGoodsDetail;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.MMiniGoodsList;
import com.daltetia.zj.Card.CardGoodsBanner;
import com.daltetia.zj.Card.CardGoodsCaini;
import com.daltetia.zj.Card.CardGoodsDetail;
import com.daltetia.zj.Card.CardGoodsGuige;
import com.daltetia.zj.Card.CardGoodsPinlun;
import com.daltetia.zj.Card.CardGoodsStore;
import com.daltetia.zj.Card.CardGoodsWenzi;
import com.daltetia.zj.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class FrgGoods extends BaseFrg {
    /**
     * Cards shown in the list; insertion order is display order, and every load callback appends
     * to this same list.
     */
    private List<Card<?>> list = new ArrayList<Card<?>>();
    /**
     * Goods id, used for every request here and handed to the comment card.
     */
    private String mid;
    public MPageListView mMPageListView;
    public RelativeLayout rel_bottom;
    public LinearLayout clklin_gouwuche, lin_lianxi;
    public TextView tv_num;
    public Button btn_add, btn_buy;

    @SuppressLint("ValidFragment")
    public FrgGoods(String mid) {
        this.mid = mid;
    }

    @Override
    public void disposeMsg(int what, Object object) {
        super.disposeMsg(what, object);
        switch (what) {
            default:
                break;
        }
    }

    /**
     * Order matters: the layout must be set before initView looks up views, and mMPageListView
     * must be bound before loaddata, because the detail callback uses it.
     */
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_goodsl);
        LoadingShow = true;
        initView();
        loaddata();
    }

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        rel_bottom = (RelativeLayout) findViewById(R.id.rel_bottom);
        clklin_gouwuche = (LinearLayout) findViewById(R.id.clklin_gouwuche);
        lin_lianxi = (LinearLayout) findViewById(R.id.lin_lianxi);
        tv_num = (TextView) findViewById(R.id.tv_num);
        btn_add = (Button) findViewById(R.id.btn_add);
        btn_buy = (Button) findViewById(R.id.btn_buy);
        clklin_gouwuche.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        btn_buy.setOnClickListener(this);
    }

    public void loaddata() {
        getGoodsDetail(mid);
    }

    /**
     * 列表底部视图
     */
    public View bottomView() {
        return View.inflate(getContext(), R.layout.view_goods_bottom, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clklin_gouwuche:
            case R.id.btn_add:
                break;
            case R.id.btn_buy:
                break;
        }
    }

    /**
     * 获取商品详情
     * 
     * @param mid
     *            商品id
     */
    private void getGoodsDetail(final String mid) {
        ApiMGoodsDetail apiGoodDetails = ApisFactory.getApiMGoodsDetail();
        // The child request asks for page 1 with page size 1, so the detail response carries at
        // most one comment, read later from son.sons index 0.
        apiGoodDetails.setOnApiInitListeners(new ApiUpdate.OnApiInitListener() {
            @Override
            public ApiUpdate[] onApiInitListener(long page, UpdateOne updateone) {
                ApiUpdate[] mApiUpdates = new ApiUpdate[1];
                mApiUpdates[0] = new ApiMCommentList()
                        .set(mid)
                        .setHasPage(true)
                        .setPage(1)// 获取第一页
                        .setPageSize(1);// 只获取一条数据
                return mApiUpdates;
            }
        });
        // The string names the callback method below, so renaming GoodsDetails requires changing
        // it here too.
        apiGoodDetails.load(getActivity(), this, "GoodsDetails",
                mid);
    }

    public void GoodsDetails(MScGoods mScGoods, Son son) {

        // On a null result or a non-zero error code nothing is built, and the list stays empty.
        if (mScGoods == null || son.getError() != 0) {
            return;
        }
        mMPageListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {
                // For each visible row whose first child is the CirleCurr banner, a negative top
                // shifts its content by half: top -200 gives scrollTo(0, -100), so the banner
                // moves at half speed; a zero or positive top resets it.
                int i = 0;
                while (i < view.getChildCount()) {
                    View v = view.getChildAt(i);
                    if (v instanceof LinearLayout) {
                        if (((LinearLayout) v).getChildAt(0) instanceof CirleCurr) {
                            //获取控件滚动的距离
                            int y = v.getTop();
                            if(y<0){
                                v.scrollTo(0, y/2);
                            }else{
                                v.scrollTo(0, 0);
                            }
                        }
                    }
                    i++;
                }

                // Only the first visible row's top is used, not the total scroll: a top of -150
                // sends offset 150 with code 1 to the FrgGoodsDetail handler.
                if (view.getChildCount() > 0) {
                    int offset = Math.abs(view.getChildAt(0).getTop());
                    Frame.HANDLES.sentAll("FrgGoodsDetail", 1, offset);
                }
            }
        });
        // Sends the loaded goods with code 10086 to both handler names given in the
        // comma-separated string.
        Frame.HANDLES.sentAll("FrgGoodsDetail,FrgGoodsWebview", 10086,
                mScGoods);
        CardGoodsBanner cardGoodsBanner = new CardGoodsBanner(mScGoods);
        CardGoodsDetail cardGoodsDetail = new CardGoodsDetail(mScGoods);
        CardGoodsGuige cardGoodsGuige = new CardGoodsGuige(mScGoods);
        CardGoodsStore cardGoodsStore = new CardGoodsStore(mScGoods);
        CardGoodsWenzi cardGoodsWenzi = new CardGoodsWenzi(mScGoods);
        list.add(cardGoodsBanner);
        list.add(cardGoodsDetail);
        // Resulting order: banner, detail, specs only when hasSn is 1, comments, store, then text
        // detail only when showType is 1.
        if (mScGoods.hasSn == 1) {// 多规格
            list.add(cardGoodsGuige);
        }
        // The cast relies on index 0 being the ApiMCommentList built in onApiInitListener; adding
        // child requests before it would break this.
        if (((MGoodsCommentList) son.sons.get(0).getBuild()).list.size() > 0) {// 有评论
            CardGoodsPinlun cardGoodsPinlun = new CardGoodsPinlun(
                    (MGoodsCommentList) son.sons.get(0).getBuild(), mid);
            list.add(cardGoodsPinlun);
        }
        if (mScGoods.store != null) {// 有店铺
            list.add(cardGoodsStore);
        }
        // 有文字详情
        if (mScGoods.showType == 1) {
            list.add(cardGoodsWenzi);
        }
        mMPageListView.setAdapter(new CardAdapter(getActivity(),
                list));
        // The footer view is inflated fresh each time it is added.
        mMPageListView.addFooterView(bottomView());
    }

    /**
     * Requests the first page with a single comment, delivered to Comment.
     */
    private void getComment(String mid) {
        ApiMCommentList apiMCommentList = ApisFactory.getApiMCommentList();
        apiMCommentList.setHasPage(true);
        apiMCommentList.setPage(1);// 获取第一页
        apiMCommentList.setPageSize(1);// 只获取一条数据
        apiMCommentList.load(getActivity(),
                this, "Comment", mid);
    }

    /**
     * Appends a comment card only when the page holds a comment, then chains to the recommendation
     * request.
     */
    public void Comment(MGoodsCommentList comment, Son son) {
        if (comment == null || son.getError() != 0) {
            return;
        }
        if (comment.list.size() > 0) {
            CardGoodsPinlun cardGoodsPinlun = new CardGoodsPinlun(
                    comment, mid);
            list.add(cardGoodsPinlun);
        }
        getGuessGoods(mid);
    }

    /**
     * 获取猜你喜欢商品
     */
    private void getGuessGoods(String mid) {
        ApisFactory.getApiMGuessGoodsList().load(getActivity(), this,
                "GuessGoods", mid);
    }

    /**
     * Appends the recommendation card when the result is non-empty, then rebinds the adapter over
     * every card accumulated so far.
     */
    public void GuessGoods(MMiniGoodsList data, Son son) {
        if (data == null || son.getError() != 0) {
            return;
        }
        if (data.list.size() > 0) {
            CardGoodsCaini cardGoodsCaini = new CardGoodsCaini(data);
            list.add(cardGoodsCaini);
        }
        mMPageListView.setAdapter(new CardAdapter(getActivity(),
                list));
        mMPageListView.addFooterView(bottomView());
    }
}
