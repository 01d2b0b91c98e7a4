/*
 * Gives callers one static, no-argument method per request class. Each method constructs the
 * object with its no-argument constructor and returns it. Nothing is cached or stored in a field,
 * so two calls never return the same object and no state is shared between callers. The returned
 * classes come from two packages, common.proto.apis and fx.proto.apis, as the imports show, and
 * the method signatures do not reveal which package a class belongs to.
 */
package com.daltetia.fx.proto;

import com.daltetia.common.proto.apis.ApiMCommentList;
import com.daltetia.common.proto.apis.ApiMCreditLogList;
import com.daltetia.common.proto.apis.ApiMGetTicket;
import com.daltetia.common.proto.apis.ApiMGetUserInfo;
import com.daltetia.common.proto.apis.ApiMGoodsDetail;
import com.daltetia.common.proto.apis.ApiMMyCouponList;
import com.daltetia.fx.proto.apis.ApiMActivateCard;
import com.daltetia.fx.proto.apis.ApiMApplyStoreSeller;
import com.daltetia.fx.proto.apis.ApiMCategoryList;
import com.daltetia.fx.proto.apis.ApiMDayNewGoodsList;
import com.daltetia.fx.proto.apis.ApiMDaySaleGoodsList;
import com.daltetia.fx.proto.apis.ApiMDaySalePrice;
import com.daltetia.fx.proto.apis.ApiMDelMyAddress;
import com.daltetia.fx.proto.apis.ApiMEditCollect;
import com.daltetia.fx.proto.apis.ApiMEditVirtualStore;
import com.daltetia.fx.proto.apis.ApiMGoodsCollectList;
import com.daltetia.fx.proto.apis.ApiMGoodsList;
import com.daltetia.fx.proto.apis.ApiMGuessGoodsList;
import com.daltetia.fx.proto.apis.ApiMLottery;
import com.daltetia.fx.proto.apis.ApiMMyIncomeLog;
import com.daltetia.fx.proto.apis.ApiMMyMoney;
import com.daltetia.fx.proto.apis.ApiMMyMoneyLog;
import com.daltetia.fx.proto.apis.ApiMMyTasks;
import com.daltetia.fx.proto.apis.ApiMPayTicketOrder;
import com.daltetia.fx.proto.apis.ApiMQuickGoodsList;
import com.daltetia.fx.proto.apis.ApiMQuickShopping;
import com.daltetia.fx.proto.apis.ApiMRecharge;
import com.daltetia.fx.proto.apis.ApiMRecommendStoreList;
import com.daltetia.fx.proto.apis.ApiMRollOut;
import com.daltetia.fx.proto.apis.ApiMSearchStore;
import com.daltetia.fx.proto.apis.ApiMShareGoods;
import com.daltetia.fx.proto.apis.ApiMShareStore;
import com.daltetia.fx.proto.apis.ApiMShareSuccess;
import com.daltetia.fx.proto.apis.ApiMShopCartNum;
import com.daltetia.fx.proto.apis.ApiMStoreAct;
import com.daltetia.fx.proto.apis.ApiMStoreCategoryList;
import com.daltetia.fx.proto.apis.ApiMStoreCollectList;
import com.daltetia.fx.proto.apis.ApiMStoreDetail;
import com.daltetia.fx.proto.apis.ApiMStoreGoodsList;
import com.daltetia.fx.proto.apis.ApiMStoreRecommendGoods;
import com.daltetia.fx.proto.apis.ApiMStoreTicketList;
import com.daltetia.fx.proto.apis.ApiMSysParamByCode;
import com.daltetia.fx.proto.apis.ApiMUserLevelList;
import com.daltetia.fx.proto.apis.ApiMUserLotteryList;
import com.daltetia.fx.proto.apis.ApiMUserSign;
import com.daltetia.fx.proto.apis.ApiMUserStoreList;
import com.daltetia.fx.proto.apis.ApiMVirtualStore;

/**
 * Hands out a new request object on each call.
 */
public class ApisFactory {

	/**
	 * Methods are ordered alphabetically by class name, regardless of package. A new factory
	 * method fits in by that same rule.
	 */
	public static ApiMActivateCard getApiMActivateCard() {
		return new ApiMActivateCard();
	}

	public static ApiMApplyStoreSeller getApiMApplyStoreSeller() {
		return new ApiMApplyStoreSeller();
	}

	public static ApiMCategoryList getApiMCategoryList() {
		return new ApiMCategoryList();
	}

	/**
	 * ApiMCommentList is imported from common.proto.apis, not fx.proto.apis. Moving that class to
	 * another package means changing the import above, not this method.
	 */
	public static ApiMCommentList getApiMCommentList() {
		return new ApiMCommentList();
	}

	public static ApiMCreditLogList getApiMCreditLogList() {
		return new ApiMCreditLogList();
	}

	public static ApiMDayNewGoodsList getApiMDayNewGoodsList() {
		return new ApiMDayNewGoodsList();
	}

	public static ApiMDaySaleGoodsList getApiMDaySaleGoodsList() {
		return new ApiMDaySaleGoodsList();
	}

	public static ApiMDaySalePrice getApiMDaySalePrice() {
		return new ApiMDaySalePrice();
	}

	public static ApiMDelMyAddress getApiMDelMyAddress() {
		return new ApiMDelMyAddress();
	}

	public static ApiMEditCollect getApiMEditCollect() {
		return new ApiMEditCollect();
	}

	public static ApiMEditVirtualStore getApiMEditVirtualStore() {
		return new ApiMEditVirtualStore();
	}

	/**
	 * ApiMGetTicket and ApiMGetUserInfo below also come from common.proto.apis, so they share that
	 * package with the comment and credit-log classes.
	 */
	public static ApiMGetTicket getApiMGetTicket() {
		return new ApiMGetTicket();
	}

	public static ApiMGetUserInfo getApiMGetUserInfo() {
		return new ApiMGetUserInfo();
	}

	public static ApiMGoodsCollectList getApiMGoodsCollectList() {
		return new ApiMGoodsCollectList();
	}

	/**
	 * ApiMGoodsDetail is the common-package class, while ApiMGoodsList just after it comes from
	 * fx.proto.apis.
	 */
	public static ApiMGoodsDetail getApiMGoodsDetail() {
		return new ApiMGoodsDetail();
	}

	public static ApiMGoodsList getApiMGoodsList() {
		return new ApiMGoodsList();
	}

	public static ApiMGuessGoodsList getApiMGuessGoodsList() {
		return new ApiMGuessGoodsList();
	}

	public static ApiMLottery getApiMLottery() {
		return new ApiMLottery();
	}

	/**
	 * ApiMMyCouponList is the last common-package class in this list. Every other class returned
	 * from here on is imported from fx.proto.apis.
	 */
	public static ApiMMyCouponList getApiMMyCouponList() {
		return new ApiMMyCouponList();
	}

	public static ApiMMyIncomeLog getApiMMyIncomeLog() {
		return new ApiMMyIncomeLog();
	}

	public static ApiMMyMoney getApiMMyMoney() {
		return new ApiMMyMoney();
	}

	public static ApiMMyMoneyLog getApiMMyMoneyLog() {
		return new ApiMMyMoneyLog();
	}

	public static ApiMMyTasks getApiMMyTasks() {
		return new ApiMMyTasks();
	}

	public static ApiMPayTicketOrder getApiMPayTicketOrder() {
		return new ApiMPayTicketOrder();
	}

	public static ApiMQuickGoodsList getApiMQuickGoodsList() {
		return new ApiMQuickGoodsList();
	}

	public static ApiMQuickShopping getApiMQuickShopping() {
		return new ApiMQuickShopping();
	}

	public static ApiMRecharge getApiMRecharge() {
		return new ApiMRecharge();
	}

	public static ApiMRecommendStoreList getApiMRecommendStoreList() {
		return new ApiMRecommendStoreList();
	}

	public static ApiMRollOut getApiMRollOut() {
		return new ApiMRollOut();
	}

	public static ApiMSearchStore getApiMSearchStore() {
		return new ApiMSearchStore();
	}

	public static ApiMShareGoods getApiMShareGoods() {
		return new ApiMShareGoods();
	}

	public static ApiMShareStore getApiMShareStore() {
		return new ApiMShareStore();
	}

	public static ApiMShareSuccess getApiMShareSuccess() {
		return new ApiMShareSuccess();
	}

	public static ApiMShopCartNum getApiMShopCartNum() {
		return new ApiMShopCartNum();
	}

	public static ApiMStoreAct getApiMStoreAct() {
		return new ApiMStoreAct();
	}

	public static ApiMStoreCategoryList getApiMStoreCategoryList() {
		return new ApiMStoreCategoryList();
	}

	public static ApiMStoreCollectList getApiMStoreCollectList() {
		return new ApiMStoreCollectList();
	}

	public static ApiMStoreDetail getApiMStoreDetail() {
		return new ApiMStoreDetail();
	}

	public static ApiMStoreGoodsList getApiMStoreGoodsList() {
		return new ApiMStoreGoodsList();
	}

	public static ApiMStoreRecommendGoods getApiMStoreRecommendGoods() {
		return new ApiMStoreRecommendGoods();
	}

	public static ApiMStoreTicketList getApiMStoreTicketList() {
		return new ApiMStoreTicketList();
	}

	public static ApiMSysParamByCode getApiMSysParamByCode() {
		return new ApiMSysParamByCode();
	}

	public static ApiMUserLevelList getApiMUserLevelList() {
		return new ApiMUserLevelList();
	}

	public static ApiMUserLotteryList getApiMUserLotteryList() {
		return new ApiMUserLotteryList();
	}

	public static ApiMUserSign getApiMUserSign() {
		return new ApiMUserSign();
	}

	public static ApiMUserStoreList getApiMUserStoreList() {
		return new ApiMUserStoreList();
	}

	/**
	 * Like every method here, this one builds a new object on every call, so a caller can change
	 * its instance without affecting any other caller.
	 */
	public static ApiMVirtualStore getApiMVirtualStore() {
		return new ApiMVirtualStore();
	}
}
