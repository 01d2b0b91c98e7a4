package com.daltetia.zj.dataformat;

import android.content.Context;
import android.text.TextUtils;

import com.mdx.framework.Frame;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.fx.proto.MModule;
import com.daltetia.fx.proto.MModuleList;
import com.daltetia.zj.Card.CardFxMain41;
import com.daltetia.zj.Card.CardFxMainBanner;
import com.daltetia.zj.Card.CardFxMainBiaoti;
import com.daltetia.zj.Card.CardFxMainGonggao;
import com.daltetia.zj.Card.CardFxMainLine;
import com.daltetia.zj.Card.CardFxMainQianggou;
import com.daltetia.zj.Card.CardFxMainShang1Xia2;
import com.daltetia.zj.Card.CardFxMainSpacing;
import com.daltetia.zj.Card.CardFxMainXia4;
import com.daltetia.zj.Card.CardFxMainZuo1You1;
import com.daltetia.zj.Card.CardFxMainZuo1You2;
import com.daltetia.zj.Card.CardFxMainZuo1You2Xia2;
import com.daltetia.zj.Card.CardFxMainZuo2You1;
import com.daltetia.zj.Card.CardMainBottom;
import com.daltetia.zj.view.ModelBanner;
import com.daltetia.zj.view.ModelGongGao;
import com.daltetia.zj.view.ModelMore;
import com.daltetia.zj.view.ModelTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the card list for a module-only page from a single MModuleList response. getAdapter
 * notifies "FrgShouye" with code 2, clears and refills the shared dataCards list by turning each
 * module's type code into a card, and sends type 103 to panDuan, which picks a card by style. A
 * CardMainBottom is appended when the response has at least one module. Unlike the goods-based
 * lists, there are no goods cards and no second page.
 */
public class DfFxMainTupian implements DataFormat {
	/**
	 * Never updated in this class, so it stays 1.
	 */
	int size = 1;
	/**
	 * The same list object is cleared and refilled on every getAdapter call and passed to each new
	 * CardAdapter.
	 */
	private List<Card<?>> dataCards = new ArrayList<Card<?>>();

	@Override
	public boolean hasNext() {
		// 1 is never at least Integer.MAX_VALUE, so this always returns false.
		return size >= Integer.MAX_VALUE;
	}

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int page) {
		Frame.HANDLES.sentAll("FrgShouye", 2, "");
		// Here the module list is the main build itself, not son.sons.get(0).
		MModuleList mMModuleList = (MModuleList) son.getBuild();
		dataCards.clear();
		for (int i = 0; i < mMModuleList.list.size(); i++) {
			// Unknown type codes are skipped, and data-dependent types with empty data add no
			// card.
			if (mMModuleList.list.get(i).type == 101) {
				if (!TextUtils.isEmpty(mMModuleList.list.get(i).data)) {
					CardFxMainBanner mCardFxMainBanner = new CardFxMainBanner(ModelBanner.getData(mMModuleList.list.get(i).data));
					dataCards.add(mCardFxMainBanner);
				}

			} else if (mMModuleList.list.get(i).type == 102) {
				if (!TextUtils.isEmpty(mMModuleList.list.get(i).data)) {
					CardFxMain41 mCardFxMain41 = new CardFxMain41(ModelMore.getData(mMModuleList.list.get(i).data));
					dataCards.add(mCardFxMain41);
				}
			} else if (mMModuleList.list.get(i).type == 103) {
				// Type 103 contributes a card only when panDuan finds a matching style with
				// non-empty data.
				panDuan(mMModuleList.list.get(i));
			} else if (mMModuleList.list.get(i).type == 104) {
				if (!TextUtils.isEmpty(mMModuleList.list.get(i).data)) {
					CardFxMainBiaoti mCardFxMainBiaoti = new CardFxMainBiaoti(ModelTitle.getData(mMModuleList.list.get(i).data));
					dataCards.add(mCardFxMainBiaoti);
				}
			} else if (mMModuleList.list.get(i).type == 105) {
				// Line, spacing and flash-sale cards need no data, so they are added for every
				// module of types 105, 106 and 107.
				CardFxMainLine mCardFxMainLine = new CardFxMainLine();
				dataCards.add(mCardFxMainLine);
			} else if (mMModuleList.list.get(i).type == 106) {
				CardFxMainSpacing mCardFxMainSpacing = new CardFxMainSpacing();
				dataCards.add(mCardFxMainSpacing);
			} else if (mMModuleList.list.get(i).type == 107) {
				CardFxMainQianggou mCardFxMainQianggou = new CardFxMainQianggou();
				dataCards.add(mCardFxMainQianggou);
			} else if (mMModuleList.list.get(i).type == 108) {
				if (!TextUtils.isEmpty(mMModuleList.list.get(i).data)) {
					CardFxMainGonggao mCardFxMainGonggao = new CardFxMainGonggao(ModelGongGao.getData(mMModuleList.list.get(i).data));
					dataCards.add(mCardFxMainGonggao);
				}
			}
		}
		// The footer depends on the raw module count, so a response with only unknown types still
		// gets a CardMainBottom.
		if (mMModuleList.list.size() > 0) {
			CardMainBottom bottom = new CardMainBottom();
			dataCards.add(bottom);
		}

		// The adapter gets the cards in module order, followed by the footer when one was added.
		return new CardAdapter(context, dataCards);
	}

	/**
	 * Chooses a layout card from a type-103 module's style code, builds it from ModelMore.getData
	 * on the module's data, and appends it to dataCards.
	 */
	private void panDuan(MModule mMModule) {
		if (mMModule.style == 10300) {
			if (!TextUtils.isEmpty(mMModule.data)) {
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
