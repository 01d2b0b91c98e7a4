/*
 * Supplies a preview adapter that shows list item cards one after another, each headed by a text
 * label naming its layout file. getDefaultList builds the whole sequence as label and card pairs,
 * and both constructors hand that freshly built list to CardAdapter, so the adapter's contents
 * come from that method. CardNameView is the label card: it renders a padded, tinted TextView and
 * reuses any view it is handed back.
 */
package com.daltetia.zj.debug;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.daltetia.zj.Card.CardBanner;
import com.daltetia.zj.Card.CardCollectGoods;
import com.daltetia.zj.Card.CardCollectStore;
import com.daltetia.zj.Card.CardComment;
import com.daltetia.zj.Card.CardCommentImg;
import com.daltetia.zj.Card.CardFenlei;
import com.daltetia.zj.Card.CardFenleiThree;
import com.daltetia.zj.Card.CardFenleiTwo;
import com.daltetia.zj.Card.CardFxAll;
import com.daltetia.zj.Card.CardFxChoujiang;
import com.daltetia.zj.Card.CardFxCityChooseItem;
import com.daltetia.zj.Card.CardFxCityChooseItemTop;
import com.daltetia.zj.Card.CardFxCityChooseItemTopSon;
import com.daltetia.zj.Card.CardFxCityChooseItemcenterSon;
import com.daltetia.zj.Card.CardFxCitySousuo;
import com.daltetia.zj.Card.CardFxFanliZhuanqu;
import com.daltetia.zj.Card.CardFxFujindian;
import com.daltetia.zj.Card.CardFxJifenHistory;
import com.daltetia.zj.Card.CardFxJifenshangcheng;
import com.daltetia.zj.Card.CardFxMain41;
import com.daltetia.zj.Card.CardGuige;
import com.daltetia.zj.Card.CardMainBottom;
import com.daltetia.zj.Card.CardMiaoshaTime;
import com.daltetia.zj.Card.CardNewGoods;
import com.daltetia.zj.Card.CardNews;
import com.daltetia.zj.Card.CardNewsCate;
import com.daltetia.zj.Card.CardPintaiYhq;
import com.daltetia.zj.Card.CardQuanguo;
import com.daltetia.zj.Card.CardRemen;
import com.daltetia.zj.Card.CardRenwu;
import com.daltetia.zj.Card.CardSearch;
import com.daltetia.zj.Card.CardShareGoods;
import com.daltetia.zj.Card.CardShopNearbyBigCate;
import com.daltetia.zj.Card.CardShopNearbySmallCate;
import com.daltetia.zj.Card.CardSingleGuige;
import com.daltetia.zj.Card.CardStoreFenlei;
import com.daltetia.zj.Card.CardStoreGoods;
import com.daltetia.zj.Card.CardStoreHuodong;
import com.daltetia.zj.Card.CardStoreYhq;
import com.daltetia.zj.Card.CardStoreYouhuiquan;
import com.daltetia.zj.Card.CardTgcy;
import com.daltetia.zj.Card.CardTgzy;
import com.daltetia.zj.Card.CardTuiguangdianpu;
import com.daltetia.zj.Card.CardTuiguangshang;
import com.daltetia.zj.Card.CardTuiguangshouyi;
import com.daltetia.zj.Card.CardTupian;
import com.daltetia.zj.Card.CardWode;
import com.daltetia.zj.Card.CardWode1;
import com.daltetia.zj.Card.CardWode2;
import com.daltetia.zj.Card.CardYouhuiquan;
import com.daltetia.zj.Card.CardYue;
import com.daltetia.zj.Card.CardZhongjiang;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.zj.view.ModelMore;

import java.util.ArrayList;
import java.util.List;

public class DebugAda extends CardAdapter {

	/**
	 * Builds the adapter from getDefaultList(), the same as the one-argument constructor.
	 */
	public DebugAda(Context context, List<Card<?>> list) {
		super(context, getDefaultList());
	}

	/**
	 * Gives the same contents as the two-argument constructor.
	 */
	public DebugAda(Context context) {
		super(context, getDefaultList());
	}

	/**
	 * Returns a new list on every call, so two adapters never share card instances. Entries come
	 * in pairs, a CardNameView holding the layout name followed by the card for that layout, so
	 * labels sit at even indexes and cards at odd ones; adding a layout means adding both lines
	 * together to keep that pattern.
	 */
	public static List<Card<?>> getDefaultList() {
		ArrayList<Card<?>> list = new ArrayList<Card<?>>();
		// For example index 0 is the label "item_banner.xml" and index 1 is the CardBanner it
		// names.
		list.add(new CardNameView("item_banner.xml"));
		list.add(new CardBanner());
		list.add(new CardNameView("item_collect_goods.xml"));
		list.add(new CardCollectGoods());
		list.add(new CardNameView("item_collect_store.xml"));
		list.add(new CardCollectStore());
		list.add(new CardNameView("item_comment.xml"));
		list.add(new CardComment());
		list.add(new CardNameView("item_comment_img.xml"));
		list.add(new CardCommentImg());


		list.add(new CardNameView("item_fenlei.xml"));
		list.add(new CardFenlei());

		list.add(new CardNameView("item_fenlei_three.xml"));
		list.add(new CardFenleiThree());

		list.add(new CardNameView("item_fenlei_two.xml"));
		list.add(new CardFenleiTwo());

		list.add(new CardNameView("item_fx_all.xml"));
		list.add(new CardFxAll());

		list.add(new CardNameView("item_fx_choujiang.xml"));
		list.add(new CardFxChoujiang());

		list.add(new CardNameView("item_fx_city_choose_item.xml"));
		list.add(new CardFxCityChooseItem());

		list.add(new CardNameView("item_fx_city_choose_itemcenter_son.xml"));
		list.add(new CardFxCityChooseItemcenterSon());

		list.add(new CardNameView("item_fx_city_choose_item_top.xml"));
		list.add(new CardFxCityChooseItemTop());

		list.add(new CardNameView("item_fx_city_choose_item_top_son.xml"));
		list.add(new CardFxCityChooseItemTopSon());

		list.add(new CardNameView("item_fx_city_sousuo.xml"));
		list.add(new CardFxCitySousuo());

		list.add(new CardNameView("item_fx_fanli_zhuanqu.xml"));
		list.add(new CardFxFanliZhuanqu());

		list.add(new CardNameView("item_fx_fujindian.xml"));
		list.add(new CardFxFujindian());

		list.add(new CardNameView("item_fx_jifenshangcheng.xml"));
		list.add(new CardFxJifenshangcheng());

		list.add(new CardNameView("item_fx_jifen_history.xml"));
		list.add(new CardFxJifenHistory());

		list.add(new CardNameView("item_fx_main_4_1.xml"));
		// CardFxMain41 takes a ModelMore in its constructor, and a newly constructed one is
		// passed, while most cards here take no arguments.
		list.add(new CardFxMain41(new ModelMore()));

		list.add(new CardNameView("item_guige.xml"));
		list.add(new CardGuige());

		list.add(new CardNameView("item_main_bottom.xml"));
		list.add(new CardMainBottom());

		list.add(new CardNameView("item_miaosha_time.xml"));
		list.add(new CardMiaoshaTime());

		list.add(new CardNameView("item_news.xml"));
		list.add(new CardNews());

		list.add(new CardNameView("item_news_cate.xml"));
		list.add(new CardNewsCate());

		list.add(new CardNameView("item_new_goods.xml"));
		list.add(new CardNewGoods());

		list.add(new CardNameView("item_pintai_yhq.xml"));
		list.add(new CardPintaiYhq());

		list.add(new CardNameView("item_quanguo.xml"));
		list.add(new CardQuanguo());

		list.add(new CardNameView("item_remen.xml"));
		list.add(new CardRemen());

		list.add(new CardNameView("item_renwu.xml"));
		list.add(new CardRenwu());

		list.add(new CardNameView("item_search.xml"));
		list.add(new CardSearch());

		list.add(new CardNameView("item_share_goods.xml"));
		// Likewise CardShareGoods takes a goods object, and a newly constructed MMiniGoods is
		// given.
		list.add(new CardShareGoods(new MMiniGoods()));

		list.add(new CardNameView("item_shop_nearby_big_cate.xml"));
		list.add(new CardShopNearbyBigCate());

		list.add(new CardNameView("item_shop_nearby_small_cate.xml"));
		list.add(new CardShopNearbySmallCate());

		list.add(new CardNameView("item_single_guige.xml"));
		list.add(new CardSingleGuige());

		list.add(new CardNameView("item_store_fenlei.xml"));
		list.add(new CardStoreFenlei());

		list.add(new CardNameView("item_store_goods.xml"));
		list.add(new CardStoreGoods());

		list.add(new CardNameView("item_store_huodong.xml"));
		list.add(new CardStoreHuodong());

		list.add(new CardNameView("item_store_yhq.xml"));
		list.add(new CardStoreYhq());

		list.add(new CardNameView("item_store_youhuiquan.xml"));
		list.add(new CardStoreYouhuiquan());

		list.add(new CardNameView("item_tgcy.xml"));
		list.add(new CardTgcy());

		list.add(new CardNameView("item_tgzy.xml"));
		list.add(new CardTgzy());

		list.add(new CardNameView("item_tuiguangdianpu.xml"));
		list.add(new CardTuiguangdianpu());

		list.add(new CardNameView("item_tuiguangshang.xml"));
		list.add(new CardTuiguangshang());

		list.add(new CardNameView("item_tuiguangshouyi.xml"));
		list.add(new CardTuiguangshouyi());

		list.add(new CardNameView("item_tupian.xml"));
		list.add(new CardTupian());

		list.add(new CardNameView("item_wode.xml"));
		list.add(new CardWode());

		list.add(new CardNameView("item_wode1.xml"));
		list.add(new CardWode1());

		list.add(new CardNameView("item_wode2.xml"));
		list.add(new CardWode2());

		list.add(new CardNameView("item_youhuiquan.xml"));
		list.add(new CardYouhuiquan());

		list.add(new CardNameView("item_yue.xml"));
		list.add(new CardYue());

		list.add(new CardNameView("item_zhongjiang.xml"));
		list.add(new CardZhongjiang());

		return list;
	}

	/**
	 * Label row shown before each preview card; it carries only the text to display.
	 */
	public static class CardNameView extends Card<String> {
		/**
		 * Set once in the constructor and read again on every getView call.
		 */
		public String item;

		public CardNameView(String item) {
			// Every label sets the same inherited type value, and getView below works with any
			// label's view, so one label's view can serve another label's text.
			this.type = 7999;
			this.item = item;
		}

		/**
		 * Creates the TextView only when no view is given; otherwise it casts the given view to
		 * TextView, so it relies on getting back only views this method made. The text is set on
		 * every call because a reused view still shows the previous label.
		 */
		@Override
		public View getView(Context context, View contentView) {
			if (contentView == null) {
				contentView = new TextView(context, null);
				// setPadding takes pixels, here 30 left and right and 15 top and bottom, so the
				// size on screen varies with display density.
				contentView.setPadding(30, 15, 30, 15);
				// ARGB color: alpha 0x33 (51 of 255, about 20 percent) over black, a light grey
				// band behind the label. It is applied only when the view is created, since a
				// reused view keeps it.
				contentView.setBackgroundColor(0x33000000);
			}
			TextView label = (TextView) contentView;
			label.setText(item);
			return contentView;
		}

	}
}
