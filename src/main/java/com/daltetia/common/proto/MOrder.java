/*
 * Holds one order as a Wire protobuf message with twenty-one tagged fields, among them nested
 * address and express messages and a repeated list of MOrderGoods line items. Callers fill a
 * Builder and call build(), which runs the all-fields constructor. There a null Integer becomes 0,
 * a null String or nested message stays null, and the goods list always goes through
 * immutableCopyOf. equals and hashCode walk the same fields in tag order. The list's hash is built
 * from each MOrderGoods element's own hashCode, so line items affect an order's hash.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MOrder extends Message {

	/**
	 * The field initializers use these, and so does the constructor when an Integer argument is
	 * null, so state, total, payType and type start at 0.
	 */
	public static final Integer DEFAULT_STATE = 0;
	public static final Integer DEFAULT_TOTAL = 0;
	/**
	 * Made by the same immutableCopyOf(null) call as the detail field's initializer, which shows
	 * the helper takes null.
	 */
	public static final List<MOrderGoods> DEFAULT_DETAIL = immutableCopyOf(null);
	public static final Integer DEFAULT_PAYTYPE = 0;
	public static final Integer DEFAULT_TYPE = 0;

	private static final long serialVersionUID = 1L;

	/**
	 * Neither constructor reads these String defaults; an unset String field stays null.
	 */
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_PRICE = "";
	public static final String DEFAULT_EXPRESSPRICE = "";
	public static final String DEFAULT_STORENAME = "";
	public static final String DEFAULT_STOREID = "";
	public static final String DEFAULT_CODE = "";
	public static final String DEFAULT_PAYCODE = "";
	public static final String DEFAULT_TIME = "";
	public static final String DEFAULT_COUPONINFO = "";
	public static final String DEFAULT_BACKREASON = "";
	public static final String DEFAULT_BACKTIME = "";
	public static final String DEFAULT_EXPRESSTIME = "";
	public static final String DEFAULT_INFO = "";
	public static final String DEFAULT_STOREIMG = "";

	/* 订单号 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;
	/* 状态 */
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public Integer state = DEFAULT_STATE;
	/* 用户收货地址 */
	@ProtoField(tag = 3)
	public MUserAddress address;
	/* 快递信息 */
	@ProtoField(tag = 4)
	public MExpress press;
	/* 订单中的商品列表 */
	@ProtoField(tag = 5, label = Message.Label.REPEATED, messageType = MOrderGoods.class)
	public List<MOrderGoods> detail = immutableCopyOf(null);
	/* 支付总价 */
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String price;
	/* 商品总件数 */
	@ProtoField(tag = 7, type = Message.Datatype.INT32)
	public Integer total = DEFAULT_TOTAL;
	/* 快递单价 */
	@ProtoField(tag = 8, type = Message.Datatype.STRING)
	public String expressPrice;
	/* 商铺名称 */
	@ProtoField(tag = 9, type = Message.Datatype.STRING)
	public String storeName;
	/* 商铺ID */
	@ProtoField(tag = 10, type = Message.Datatype.STRING)
	public String storeId;
	/* 支付完成后返回的唯一标识 */
	@ProtoField(tag = 11, type = Message.Datatype.STRING)
	public String code;
	/* 微信返回支付二维码 */
	@ProtoField(tag = 12, type = Message.Datatype.STRING)
	public String payCode;
	/* 微信发布时间 */
	@ProtoField(tag = 13, type = Message.Datatype.STRING)
	public String time;
	/* 支付方式 */
	@ProtoField(tag = 14, type = Message.Datatype.INT32)
	public Integer payType = DEFAULT_PAYTYPE;
	/* 使用代金卷描述 */
	@ProtoField(tag = 15, type = Message.Datatype.STRING)
	public String couponInfo;
	/* 送达时间 */
	@ProtoField(tag = 16, type = Message.Datatype.STRING)
	public String expressTime;
	/* 备注 */
	@ProtoField(tag = 17, type = Message.Datatype.STRING)
	public String info;
	/* 商家头像 */
	@ProtoField(tag = 18, type = Message.Datatype.STRING)
	public String storeImg;
	/* 退款、交货原因 */
	@ProtoField(tag = 19, type = Message.Datatype.STRING)
	public String backReason;
	/* 退款、交货时间 */
	@ProtoField(tag = 20, type = Message.Datatype.STRING)
	public String backTime;
	/**
	 * Tag 21 is an INT32 that reads 0 when unset. Tag numbers, not field names, identify fields in
	 * encoded bytes, so they must not be renumbered once data exists.
	 */
	@ProtoField(tag = 21, type = Message.Datatype.INT32)
	public Integer type = DEFAULT_TYPE;

	public MOrder() {
		super();
	}

	public MOrder(String id, Integer state, MUserAddress address,
			MExpress press, List<MOrderGoods> detail, String price,
			Integer total, String expressPrice, String storeName,
			String storeId, String code, String payCode, String time,
			Integer payType, String couponInfo, String expressTime,
			String info, String storeImg, String backReason, String backTime,
			Integer type) {
		super();
		// Field initializers have run by now, so a null String or nested-message argument keeps
		// the field's initial null. Integer arguments fall back to DEFAULT_ constants instead,
		// e.g. a null state gives 0.
		this.id = id == null ? this.id : id;
		this.state = state == null ? DEFAULT_STATE : state;
		this.address = address == null ? this.address : address;
		this.press = press == null ? this.press : press;
		// detail is the only field without a null check. Its argument goes straight to
		// immutableCopyOf, which already accepts null, so the field takes the helper's result in
		// every case.
		this.detail = immutableCopyOf(detail);
		this.price = price == null ? this.price : price;
		this.total = total == null ? DEFAULT_TOTAL : total;
		this.expressPrice = expressPrice == null ? this.expressPrice
				: expressPrice;
		this.storeName = storeName == null ? this.storeName : storeName;
		this.storeId = storeId == null ? this.storeId : storeId;
		this.code = code == null ? this.code : code;
		this.payCode = payCode == null ? this.payCode : payCode;
		this.time = time == null ? this.time : time;
		this.payType = payType == null ? DEFAULT_PAYTYPE : payType;
		this.couponInfo = couponInfo == null ? this.couponInfo : couponInfo;
		this.expressTime = expressTime == null ? this.expressTime
				: expressTime;
		this.info = info == null ? this.info : info;
		this.storeImg = storeImg == null ? this.storeImg : storeImg;
		this.backReason = backReason == null ? this.backReason : backReason;
		this.backTime = backTime == null ? this.backTime : backTime;
		this.type = type == null ? DEFAULT_TYPE : type;
	}

	/**
	 * Only build() calls this. this(...) runs first as Java requires, so the fields hold their
	 * final values before setBuilder passes the builder to the base class.
	 */
	private MOrder(Builder builder) {
		this(builder.id, builder.state, builder.address, builder.press,
				builder.detail, builder.price, builder.total,
				builder.expressPrice, builder.storeName, builder.storeId,
				builder.code, builder.payCode, builder.time, builder.payType,
				builder.couponInfo, builder.expressTime, builder.info,
				builder.storeImg, builder.backReason, builder.backTime,
				builder.type);
		setBuilder(builder);
	}

	/**
	 * Identity returns true at once, and instanceof rejects null and other types. The else-if
	 * chain then compares fields in tag order through the base class's two-argument equals,
	 * stopping at the first mismatch. address, press and the detail elements are compared by their
	 * own types.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean rslt = true;
		if (obj != this) {
			if (!(obj instanceof MOrder))
				rslt = false;
			else {
				MOrder oth = (MOrder) obj;
				if (!equals(id, oth.id))
					rslt = false;
				else if (!equals(state, oth.state))
					rslt = false;
				else if (!equals(address, oth.address))
					rslt = false;
				else if (!equals(press, oth.press))
					rslt = false;
				else if (!equals(detail, oth.detail))
					rslt = false;
				else if (!equals(price, oth.price))
					rslt = false;
				else if (!equals(total, oth.total))
					rslt = false;
				else if (!equals(expressPrice, oth.expressPrice))
					rslt = false;
				else if (!equals(storeName, oth.storeName))
					rslt = false;
				else if (!equals(storeId, oth.storeId))
					rslt = false;
				else if (!equals(code, oth.code))
					rslt = false;
				else if (!equals(payCode, oth.payCode))
					rslt = false;
				else if (!equals(time, oth.time))
					rslt = false;
				else if (!equals(payType, oth.payType))
					rslt = false;
				else if (!equals(couponInfo, oth.couponInfo))
					rslt = false;
				else if (!equals(expressTime, oth.expressTime))
					rslt = false;
				else if (!equals(info, oth.info))
					rslt = false;
				else if (!equals(storeImg, oth.storeImg))
					rslt = false;
				else if (!equals(backReason, oth.backReason))
					rslt = false;
				else if (!equals(backTime, oth.backTime))
					rslt = false;
				else if (!equals(type, oth.type))
					rslt = false;
			}
		}
		return rslt;
	}

	@Override
	public int hashCode() {
		// Caches in the inherited hashCode field, where 0 means not computed, so a result of 0 is
		// never kept and is recomputed each call. Fields fold in as rslt * 37 plus their hash,
		// e.g. id null then state 2 gives 0 * 37 + 2 = 2.
		int rslt = hashCode;
		if (rslt == 0) {
			rslt = (id != null ? id.hashCode() : 0);
			rslt = rslt * 37 + (state != null ? state.hashCode() : 0);
			rslt = rslt * 37 + (address != null ? address.hashCode() : 0);
			rslt = rslt * 37 + (press != null ? press.hashCode() : 0);
			// A null list adds 1 rather than 0, the same value java.util.List defines for an empty
			// list, so a null detail and an empty one hash alike.
			rslt = rslt * 37 + (detail != null ? detail.hashCode() : 1);
			rslt = rslt * 37 + (price != null ? price.hashCode() : 0);
			rslt = rslt * 37 + (total != null ? total.hashCode() : 0);
			rslt = rslt * 37 + (expressPrice != null ? expressPrice.hashCode()
					: 0);
			rslt = rslt * 37 + (storeName != null ? storeName.hashCode() : 0);
			rslt = rslt * 37 + (storeId != null ? storeId.hashCode() : 0);
			rslt = rslt * 37 + (code != null ? code.hashCode() : 0);
			rslt = rslt * 37 + (payCode != null ? payCode.hashCode() : 0);
			rslt = rslt * 37 + (time != null ? time.hashCode() : 0);
			rslt = rslt * 37 + (payType != null ? payType.hashCode() : 0);
			rslt = rslt * 37 + (couponInfo != null ? couponInfo.hashCode() : 0);
			rslt = rslt * 37 + (expressTime != null ? expressTime.hashCode()
					: 0);
			rslt = rslt * 37 + (info != null ? info.hashCode() : 0);
			rslt = rslt * 37 + (storeImg != null ? storeImg.hashCode() : 0);
			rslt = rslt * 37 + (backReason != null ? backReason.hashCode() : 0);
			rslt = rslt * 37 + (backTime != null ? backTime.hashCode() : 0);
			rslt = rslt * 37 + (type != null ? type.hashCode() : 0);
			hashCode = rslt;
		}
		return rslt;
	}

	/**
	 * Fields start null. Nested messages and the list are held as given until build() runs them
	 * through the constructor.
	 */
	public static final class Builder extends Message.Builder<MOrder> {

		private static final long serialVersionUID = 1L;

		public String id;
		public Integer state;
		public MUserAddress address;
		public MExpress press;
		public List<MOrderGoods> detail;
		public String price;
		public Integer total;
		public String expressPrice;
		public String storeName;
		public String storeId;
		public String code;
		public String payCode;
		public String time;
		public Integer payType;
		public String couponInfo;
		public String expressTime;
		public String info;
		public String storeImg;
		public String backReason;
		public String backTime;
		public Integer type;

		public Builder() {
			super();
		}

		public Builder(MOrder message) {
			super(message);
			// A null message leaves every field null, the same as Builder().
			if (message == null)
				return;
			this.id = message.id;
			this.state = message.state;
			// address and press are assigned directly, so the builder and the message share the
			// same nested objects.
			this.address = message.address;
			this.press = message.press;
			// Unlike the other fields, the list goes through copyOf instead of direct assignment.
			this.detail = copyOf(message.detail);
			this.price = message.price;
			this.total = message.total;
			this.expressPrice = message.expressPrice;
			this.storeName = message.storeName;
			this.storeId = message.storeId;
			this.code = message.code;
			this.payCode = message.payCode;
			this.time = message.time;
			this.payType = message.payType;
			this.couponInfo = message.couponInfo;
			this.expressTime = message.expressTime;
			this.info = message.info;
			this.storeImg = message.storeImg;
			this.backReason = message.backReason;
			this.backTime = message.backTime;
			this.type = message.type;
		}

		@Override
		public MOrder build() {
			// Each call makes a new MOrder, so one builder can yield several orders as its fields
			// change.
			return new MOrder(this);
		}
	}
}
