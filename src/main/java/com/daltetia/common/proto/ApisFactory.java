/*
 * Static factory that hands each caller a newly constructed request object for one of the API
 * types imported from the common and fx proto packages. Every method takes no parameters, reads no
 * state and calls the no-argument constructor of its return type. Calls can therefore happen in
 * any order, and two calls never return the same instance. Nothing is cached or registered here,
 * so the caller owns the returned object and all setup of it. The methods are ordered by type name
 * rather than by package, so types from the two packages are mixed together.
 */
package com.daltetia.common.proto;

import com.daltetia.common.proto.apis.ApiMAddOrder;
import com.daltetia.common.proto.apis.ApiMAddSingleOrder;
import com.daltetia.common.proto.apis.ApiMCatchGoodsCoupon;
import com.daltetia.common.proto.apis.ApiMCatchStoreCoupon;
import com.daltetia.common.proto.apis.ApiMCityMatch;
import com.daltetia.common.proto.apis.ApiMCreditExchange;
import com.daltetia.common.proto.apis.ApiMCreditExchangeList;
import com.daltetia.common.proto.apis.ApiMDelShopCart;
import com.daltetia.common.proto.apis.ApiMEditAddress;
import com.daltetia.common.proto.apis.ApiMEditShopCart;
import com.daltetia.common.proto.apis.ApiMEditShopCartSn;
import com.daltetia.common.proto.apis.ApiMFeedback;
import com.daltetia.common.proto.apis.ApiMFinishPay;
import com.daltetia.common.proto.apis.ApiMFocusList;
import com.daltetia.common.proto.apis.ApiMForgetPwd;
import com.daltetia.common.proto.apis.ApiMGetMobileMsg;
import com.daltetia.common.proto.apis.ApiMGetTicket;
import com.daltetia.common.proto.apis.ApiMGetUserInfo;
import com.daltetia.common.proto.apis.ApiMHasNews;
import com.daltetia.common.proto.apis.ApiMLogin;
import com.daltetia.common.proto.apis.ApiMLotteryUserInfo;
import com.daltetia.common.proto.apis.ApiMMyAddressList;
import com.daltetia.common.proto.apis.ApiMMyOrderList;
import com.daltetia.common.proto.apis.ApiMNewsDetail;
import com.daltetia.common.proto.apis.ApiMNotifyList;
import com.daltetia.common.proto.apis.ApiMOauthLogin;
import com.daltetia.common.proto.apis.ApiMRegist;
import com.daltetia.common.proto.apis.ApiMShopCartList;
import com.daltetia.common.proto.apis.ApiMSysTicketList;
import com.daltetia.common.proto.apis.ApiMUpdateUser;
import com.daltetia.common.proto.apis.ApiMUploadFile;
import com.daltetia.common.proto.apis.ApiMWxPay;
import com.daltetia.fx.proto.apis.ApiMActGoodsList;
import com.daltetia.fx.proto.apis.ApiMAddNewsComment;
import com.daltetia.fx.proto.apis.ApiMCateActList;
import com.daltetia.fx.proto.apis.ApiMCateGoodsList;
import com.daltetia.fx.proto.apis.ApiMCityList;
import com.daltetia.fx.proto.apis.ApiMCreditGoods;
import com.daltetia.fx.proto.apis.ApiMCreditGoodsList;
import com.daltetia.fx.proto.apis.ApiMGoodsList;
import com.daltetia.fx.proto.apis.ApiMLotteryGoodsList;
import com.daltetia.fx.proto.apis.ApiMNearStoreList;
import com.daltetia.fx.proto.apis.ApiMNewsCateList;
import com.daltetia.fx.proto.apis.ApiMNewsCommentList;
import com.daltetia.fx.proto.apis.ApiMNewsList;
import com.daltetia.fx.proto.apis.ApiMQuickShopping;
import com.daltetia.fx.proto.apis.ApiMRebateGoodsList;
import com.daltetia.fx.proto.apis.ApiMRecommendStoreList;
import com.daltetia.fx.proto.apis.ApiMShopCategoryList;
import com.daltetia.fx.proto.apis.ApiMVipActList;
import com.daltetia.fx.proto.apis.ApiMVipGoodsList;

/**
 * Hands out a new request object on each call.
 */
public class ApisFactory {

	/**
	 * First of the fx-package types. Like every method here, it needs no earlier call, and
	 * anything the caller sets on the returned object stays with that object because the next call
	 * constructs another one.
	 */
	public static ApiMActGoodsList getApiMActGoodsList() {
		return new ApiMActGoodsList();
	}

	public static ApiMAddNewsComment getApiMAddNewsComment() {
		return new ApiMAddNewsComment();
	}

	/**
	 * ApiMAddOrder and ApiMAddSingleOrder come from the common package even though they sit next
	 * to fx-package types. The import list, not the method order, tells which package a returned
	 * type belongs to.
	 */
	public static ApiMAddOrder getApiMAddOrder() {
		return new ApiMAddOrder();
	}

	public static ApiMAddSingleOrder getApiMAddSingleOrder() {
		return new ApiMAddSingleOrder();
	}

	public static ApiMCatchGoodsCoupon getApiMCatchGoodsCoupon() {
		return new ApiMCatchGoodsCoupon();
	}

	public static ApiMCatchStoreCoupon getApiMCatchStoreCoupon() {
		return new ApiMCatchStoreCoupon();
	}

	public static ApiMCateActList getApiMCateActList() {
		return new ApiMCateActList();
	}

	public static ApiMCateGoodsList getApiMCateGoodsList() {
		return new ApiMCateGoodsList();
	}

	/**
	 * getApiMCityList returns an fx-package type while getApiMCityMatch just below returns a
	 * common-package one, so similar names here do not mean a shared package.
	 */
	public static ApiMCityList getApiMCityList() {
		return new ApiMCityList();
	}

	public static ApiMCityMatch getApiMCityMatch() {
		return new ApiMCityMatch();
	}

	public static ApiMCreditExchange getApiMCreditExchange() {
		return new ApiMCreditExchange();
	}

	public static ApiMCreditExchangeList getApiMCreditExchangeList() {
		return new ApiMCreditExchangeList();
	}

	public static ApiMCreditGoods getApiMCreditGoods() {
		return new ApiMCreditGoods();
	}

	public static ApiMCreditGoodsList getApiMCreditGoodsList() {
		return new ApiMCreditGoodsList();
	}

	public static ApiMDelShopCart getApiMDelShopCart() {
		return new ApiMDelShopCart();
	}

	public static ApiMEditAddress getApiMEditAddress() {
		return new ApiMEditAddress();
	}

	public static ApiMEditShopCart getApiMEditShopCart() {
		return new ApiMEditShopCart();
	}

	public static ApiMEditShopCartSn getApiMEditShopCartSn() {
		return new ApiMEditShopCartSn();
	}

	public static ApiMFeedback getApiMFeedback() {
		return new ApiMFeedback();
	}

	public static ApiMFinishPay getApiMFinishPay() {
		return new ApiMFinishPay();
	}

	public static ApiMFocusList getApiMFocusList() {
		return new ApiMFocusList();
	}

	public static ApiMForgetPwd getApiMForgetPwd() {
		return new ApiMForgetPwd();
	}

	public static ApiMGetMobileMsg getApiMGetMobileMsg() {
		return new ApiMGetMobileMsg();
	}

	public static ApiMGetTicket getApiMGetTicket() {
		return new ApiMGetTicket();
	}

	public static ApiMGetUserInfo getApiMGetUserInfo() {
		return new ApiMGetUserInfo();
	}

	/**
	 * ApiMGoodsList is from the fx package, and the other goods-list factories (category, credit,
	 * lottery, rebate, VIP) each return their own distinct type rather than one shared class.
	 */
	public static ApiMGoodsList getApiMGoodsList() {
		return new ApiMGoodsList();
	}

	public static ApiMHasNews getApiMHasNews() {
		return new ApiMHasNews();
	}

	public static ApiMLogin getApiMLogin() {
		return new ApiMLogin();
	}

	public static ApiMLotteryGoodsList getApiMLotteryGoodsList() {
		return new ApiMLotteryGoodsList();
	}

	public static ApiMLotteryUserInfo getApiMLotteryUserInfo() {
		return new ApiMLotteryUserInfo();
	}

	public static ApiMMyAddressList getApiMMyAddressList() {
		return new ApiMMyAddressList();
	}

	public static ApiMMyOrderList getApiMMyOrderList() {
		return new ApiMMyOrderList();
	}

	public static ApiMNearStoreList getApiMNearStoreList() {
		return new ApiMNearStoreList();
	}

	public static ApiMNewsCateList getApiMNewsCateList() {
		return new ApiMNewsCateList();
	}

	public static ApiMNewsCommentList getApiMNewsCommentList() {
		return new ApiMNewsCommentList();
	}

	public static ApiMNewsDetail getApiMNewsDetail() {
		return new ApiMNewsDetail();
	}

	public static ApiMNewsList getApiMNewsList() {
		return new ApiMNewsList();
	}

	public static ApiMNotifyList getApiMNotifyList() {
		return new ApiMNotifyList();
	}

	/**
	 * getApiMOauthLogin and getApiMLogin return two separate types, both from the common package,
	 * and share no object with each other.
	 */
	public static ApiMOauthLogin getApiMOauthLogin() {
		return new ApiMOauthLogin();
	}

	/**
	 * ApiMQuickShopping is an fx-package type, unlike the shop-cart and order types, which come
	 * from the common package.
	 */
	public static ApiMQuickShopping getApiMQuickShopping() {
		return new ApiMQuickShopping();
	}

	public static ApiMRebateGoodsList getApiMRebateGoodsList() {
		return new ApiMRebateGoodsList();
	}

	public static ApiMRecommendStoreList getApiMRecommendStoreList() {
		return new ApiMRecommendStoreList();
	}

	public static ApiMRegist getApiMRegist() {
		return new ApiMRegist();
	}

	public static ApiMShopCategoryList getApiMShopCategoryList() {
		return new ApiMShopCategoryList();
	}

	public static ApiMShopCartList getApiMShopCartList() {
		return new ApiMShopCartList();
	}

	public static ApiMSysTicketList getApiMSysTicketList() {
		return new ApiMSysTicketList();
	}

	public static ApiMUpdateUser getApiMUpdateUser() {
		return new ApiMUpdateUser();
	}

	public static ApiMUploadFile getApiMUploadFile() {
		return new ApiMUploadFile();
	}

	public static ApiMVipActList getApiMVipActList() {
		return new ApiMVipActList();
	}

	public static ApiMVipGoodsList getApiMVipGoodsList() {
		return new ApiMVipGoodsList();
	}

	/**
	 * Last factory method. A new request type is added by importing it and adding one more method
	 * of the same one-line shape, keeping the name order used above.
	 */
	public static ApiMWxPay getApiMWxPay() {
		return new ApiMWxPay();
	}
}
