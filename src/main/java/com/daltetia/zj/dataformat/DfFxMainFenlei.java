/*
 * Builds a card-based home list from one response that has two parts. The main build is an
 * MMiniGoodsList, and son.sons.get(0) carries an MModuleList. On page 1, getAdapter walks the
 * modules in order and appends one card per recognised type code, sending type 103 through
 * panDuan, which picks a card by style. It then adds a CardRemen, and on every page it adds
 * CardFxMainFenlei cards that each pair two goods. panDuan writes into the dataCards field, so it
 * relies on getAdapter having already replaced that list for the current call. Each call also
 * notifies "FrgShouye" with code 2, and paging continues while a page returns at least 10 goods.
 */
package com.daltetia.zj.dataformat;

import android.content.Context;
import android.text.TextUtils;

import com.mdx.framework.Frame;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.fx.proto.MMiniGoodsList;
import com.daltetia.fx.proto.MModule;
import com.daltetia.fx.proto.MModuleList;
import com.daltetia.zj.Card.CardFxMain41;
import com.daltetia.zj.Card.CardFxMainBanner;
import com.daltetia.zj.Card.CardFxMainBiaoti;
import com.daltetia.zj.Card.CardFxMainFenlei;
import com.daltetia.zj.Card.CardFxMainGonggao;
import com.daltetia.zj.Card.CardFxMainLine;
import com.daltetia.zj.Card.CardFxMainQianggou;
import com.daltetia.zj.Card.CardFxMainShang1Xia2;
import com.daltetia.zj.Card.CardFxMainSpacing;
import com.daltetia.zj.Card.CardFxMainTupian;
import com.daltetia.zj.Card.CardFxMainXia4;
import com.daltetia.zj.Card.CardFxMainZuo1You1;
import com.daltetia.zj.Card.CardFxMainZuo1You2;
import com.daltetia.zj.Card.CardFxMainZuo1You2Xia2;
import com.daltetia.zj.Card.CardFxMainZuo2You1;
import com.daltetia.zj.Card.CardRemen;
import com.daltetia.zj.view.Model2SHangPin;
import com.daltetia.zj.view.ModelBanner;
import com.daltetia.zj.view.ModelGongGao;
import com.daltetia.zj.view.ModelMore;
import com.daltetia.zj.view.ModelTitle;

import java.util.ArrayList;
import java.util.List;

public class DfFxMainFenlei implements DataFormat {
	/**
	 * Count of goods in the last page, set by getAdapter; the initial 1 keeps hasNext false until
	 * then.
	 */
	int size = 1;
	/**
	 * Shared between getAdapter and panDuan; replaced with a new list on each getAdapter call, so
	 * each returned adapter gets its own list.
	 */
	private List<Card<?>> dataCards = new ArrayList<Card<?>>();
	@Override
	public boolean hasNext() {
		return size >= 10;
	}

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int page) {
		// Only the goods count drives paging; the number of modules has no effect on hasNext.
		size = ((MMiniGoodsList) son.getBuild()).list.size();
		// Fires on every call, including later pages, before any cards are built.
		Frame.HANDLES.sentAll("FrgShouye", 2, "");
		dataCards = new ArrayList<Card<?>>();
		// Module cards and the CardRemen card are added only for the first page; later pages add
		// goods cards only, and son.sons is not read for them.
		if (page == 1) {
			for (int i = 0; i < ((MModuleList) son.sons.get(0).getBuild()).list.size(); i++) {
				// Type codes with no branch below, and modules whose data is empty for types that
				// need data, add no card at all.
				if (((MModuleList) son.sons.get(0).getBuild()).list.get(i).type == 101) {
					// ModelBanner.getData is only given non-empty data; an empty string skips the
					// banner.
					if (!TextUtils.isEmpty(((MModuleList) son.sons.get(0).getBuild()).list.get(i).data)) {
						CardFxMainBanner mCardFxMainBanner = new CardFxMainBanner(ModelBanner.getData(((MModuleList) son.sons.get(0).getBuild()).list.get(i).data));
						dataCards.add(mCardFxMainBanner);
					}

				} else if (((MModuleList) son.sons.get(0).getBuild()).list.get(i).type == 102) {
					if (!TextUtils.isEmpty(((MModuleList) son.sons.get(0).getBuild()).list.get(i).data)) {
						CardFxMain41 mCardFxMain41 = new CardFxMain41(ModelMore.getData(((MModuleList) son.sons.get(0).getBuild()).list.get(i).data));
						dataCards.add(mCardFxMain41);
					}
				} else if (((MModuleList) son.sons.get(0).getBuild()).list.get(i).type == 103) {
					// Type 103 adds a card only if its style matches one of panDuan's branches.
					panDuan(((MModuleList) son.sons.get(0).getBuild()).list.get(i));
				} else if (((MModuleList) son.sons.get(0).getBuild()).list.get(i).type == 104) {
					if (!TextUtils.isEmpty(((MModuleList) son.sons.get(0).getBuild()).list.get(i).data)) {
						CardFxMainBiaoti mCardFxMainBiaoti = new CardFxMainBiaoti(ModelTitle.getData(((MModuleList) son.sons.get(0).getBuild()).list.get(i).data));
						dataCards.add(mCardFxMainBiaoti);
					}
				} else if (((MModuleList) son.sons.get(0).getBuild()).list.get(i).type == 105) {
					// Types 105, 106 and 107 build their cards without reading the module's data,
					// so they are added even when data is empty.
					CardFxMainLine mCardFxMainLine = new CardFxMainLine();
					dataCards.add(mCardFxMainLine);
				} else if (((MModuleList) son.sons.get(0).getBuild()).list.get(i).type == 106) {
					CardFxMainSpacing mCardFxMainSpacing = new CardFxMainSpacing();
					dataCards.add(mCardFxMainSpacing);
				} else if (((MModuleList) son.sons.get(0).getBuild()).list.get(i).type == 107) {
					CardFxMainQianggou mCardFxMainQianggou = new CardFxMainQianggou();
					dataCards.add(mCardFxMainQianggou);
				} else if (((MModuleList) son.sons.get(0).getBuild()).list.get(i).type == 108) {
					if (!TextUtils.isEmpty(((MModuleList) son.sons.get(0).getBuild()).list.get(i).data)) {
						CardFxMainGonggao mCardFxMainGonggao = new CardFxMainGonggao(ModelGongGao.getData(((MModuleList) son.sons.get(0).getBuild()).list.get(i).data));
						dataCards.add(mCardFxMainGonggao);
					}
				}

			}
			// Added once after all module cards, so on page 1 it sits between the modules and the
			// first goods card.
			dataCards.add(new CardRemen());
		}

		List<Model2SHangPin> data = new ArrayList<Model2SHangPin>();
		for (int i = 0; i < ((MMiniGoodsList) son.getBuild()).list.size(); i++) {
			// With 5 goods, indexes 0, 2 and 4 each make one card: (0,1), (2,3) and (4) alone.
			if (i % 2 == 0) {
				Model2SHangPin mModel2SHangPin = new Model2SHangPin();
				mModel2SHangPin.setmMMiniGoods1(((MMiniGoodsList) son.getBuild()).list.get(i));
				if (((MMiniGoodsList) son.getBuild()).list.size() > i +1) {
					mModel2SHangPin.setmMMiniGoods2(((MMiniGoodsList) son.getBuild()).list.get(i+1));
				}
				CardFxMainFenlei cardFxMainFenlei = new CardFxMainFenlei(mModel2SHangPin);
				dataCards.add(cardFxMainFenlei);
			}
		}
		// One CardAdapter holds both the module cards and the goods cards in the order they were
		// appended.
		return new CardAdapter(context, dataCards);
	}

	/**
	 * Maps a type-103 module's style code to a card built from ModelMore.getData on its data, and
	 * appends it to dataCards. A style outside the branches below, or empty data, adds nothing.
	 */
	private void panDuan(MModule mMModule) {
		if (mMModule.style == 10300) {
			if (!TextUtils.isEmpty(mMModule.data)) {
				CardFxMainTupian mCardFxMainTupian = new CardFxMainTupian(ModelMore.getData(mMModule.data));
				dataCards.add(mCardFxMainTupian);
			}
		} else if (mMModule.style == 10301) {
			if (!TextUtils.isEmpty(mMModule.data)) {
				CardFxMainZuo1You1 mCardFxMainZuo1You1 = new CardFxMainZuo1You1(ModelMore.getData(mMModule.data));
				dataCards.add(mCardFxMainZuo1You1);
			}
		} else if (mMModule.style == 10302) {
			if (!TextUtils.isEmpty(mMModule.data)) {
				CardFxMainZuo2You1 mCardFxMainZuo2You1 = new CardFxMainZuo2You1(ModelMore.getData(mMModule.data));
				dataCards.add(mCardFxMainZuo2You1);
			}
		} else if (mMModule.style == 10303) {
			if (!TextUtils.isEmpty(mMModule.data)) {
				CardFxMainZuo1You2 mCardFxMainZuo1You2 = new CardFxMainZuo1You2(ModelMore.getData(mMModule.data));
				dataCards.add(mCardFxMainZuo1You2);
			}
		} else if (mMModule.style == 10304) {
			if (!TextUtils.isEmpty(mMModule.data)) {
				CardFxMainShang1Xia2 mCardFxMainShang1Xia2 = new CardFxMainShang1Xia2(ModelMore.getData(mMModule.data));
				dataCards.add(mCardFxMainShang1Xia2);
			}
		} else if (mMModule.style == 10305) {
			if (!TextUtils.isEmpty(mMModule.data)) {
				CardFxMainZuo1You2Xia2 mCardFxMainZuo1You2Xia2 = new CardFxMainZuo1You2Xia2(ModelMore.getData(mMModule.data));
				dataCards.add(mCardFxMainZuo1You2Xia2);
			}
		} else if (mMModule.style == 10306) {
			if (!TextUtils.isEmpty(mMModule.data)) {
				CardFxMainXia4 mCardFxMainXia4 = new CardFxMainXia4(ModelMore.getData(mMModule.data));
				dataCards.add(mCardFxMainXia4);
			}
		}
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

	@Override
	public void reload() {
	}

}
