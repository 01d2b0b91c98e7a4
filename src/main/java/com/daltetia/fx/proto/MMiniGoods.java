/*
 * A protobuf message with twelve fields, eight strings and four int32 counters; price, rebate and
 * oldPrice are strings, not numeric fields. Builder holds the same twelve fields, and build()
 * passes the builder to a private constructor that forwards them by position to the public
 * constructor and then calls setBuilder. equals and hashCode walk all twelve fields in tag order,
 * and hashCode stores its result in the inherited hashCode field for reuse.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MMiniGoods extends Message {

	private static final long serialVersionUID = 1L;
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_LOGO = "";
	public static final Integer DEFAULT_TOTAL = 0;
	public static final String DEFAULT_PRICE = "";
	public static final String DEFAULT_REBATE = "";
	public static final Integer DEFAULT_SELLCNT = 0;
	public static final String DEFAULT_OLDPRICE = "";
	public static final Integer DEFAULT_ALLCNT = 0;
	public static final String DEFAULT_STOREID = "";
	public static final String DEFAULT_STORENAME = "";
	public static final Integer DEFAULT_DETAILTYPE = 0;

	/**
	 * Tags 1 to 12 fix the wire position of each field, so a tag number must not be changed or
	 * reused once data has been encoded with it.
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String logo;

	/**
	 * The four Integer fields start from their DEFAULT_ constants (0), which the constructor keeps
	 * when the matching argument is null; the String fields have no initializer and start null.
	 */
	@ProtoField(tag = 4, type = Datatype.INT32)
	public Integer total = DEFAULT_TOTAL;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String price;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String rebate;

	@ProtoField(tag = 7, type = Datatype.INT32)
	public Integer sellCnt = DEFAULT_SELLCNT;

	@ProtoField(tag = 8, type = Datatype.STRING)
	public String oldPrice;

	@ProtoField(tag = 9, type = Datatype.INT32)
	public Integer allCnt = DEFAULT_ALLCNT;

	@ProtoField(tag = 10, type = Datatype.STRING)
	public String storeId;

	@ProtoField(tag = 11, type = Datatype.STRING)
	public String storeName;

	@ProtoField(tag = 12, type = Datatype.INT32)
	public Integer detailType = DEFAULT_DETAILTYPE;

	/**
	 * Arguments are positional and neighbours share types (price, rebate and oldPrice are all
	 * String; total, sellCnt and allCnt are all Integer), so a swapped pair still compiles. A null
	 * leaves that field at its initial value.
	 */
	public MMiniGoods(String id, String title, String logo, Integer total,
			String price, String rebate, Integer sellCnt, String oldPrice,
			Integer allCnt, String storeId, String storeName, Integer detailType) {
		this.id = id == null ? this.id : id;
		this.title = title == null ? this.title : title;
		this.logo = logo == null ? this.logo : logo;
		this.total = total == null ? this.total : total;
		this.price = price == null ? this.price : price;
		this.rebate = rebate == null ? this.rebate : rebate;
		this.sellCnt = sellCnt == null ? this.sellCnt : sellCnt;
		this.oldPrice = oldPrice == null ? this.oldPrice : oldPrice;
		this.allCnt = allCnt == null ? this.allCnt : allCnt;
		this.storeId = storeId == null ? this.storeId : storeId;
		this.storeName = storeName == null ? this.storeName : storeName;
		this.detailType = detailType == null ? this.detailType : detailType;
	}

	public MMiniGoods() {
	}

	private MMiniGoods(Builder builder) {
		// The argument order must match the public constructor's parameter order exactly;
		// this(...) has to be the first statement, which is why setBuilder comes after it.
		this(builder.id, builder.title, builder.logo, builder.total,
				builder.price, builder.rebate, builder.sellCnt,
				builder.oldPrice, builder.allCnt, builder.storeId,
				builder.storeName, builder.detailType);
		setBuilder(builder);
	}

	@Override
	public boolean equals(final Object other) {
		if (other == this) {
			return true;
		} else if (!(other instanceof MMiniGoods)) {
			return false;
		} else {
			final MMiniGoods that = (MMiniGoods) other;
			if (!equals(this.id, that.id))
				return false;
			if (!equals(this.title, that.title))
				return false;
			if (!equals(this.logo, that.logo))
				return false;
			if (!equals(this.total, that.total))
				return false;
			if (!equals(this.price, that.price))
				return false;
			if (!equals(this.rebate, that.rebate))
				return false;
			if (!equals(this.sellCnt, that.sellCnt))
				return false;
			if (!equals(this.oldPrice, that.oldPrice))
				return false;
			if (!equals(this.allCnt, that.allCnt))
				return false;
			if (!equals(this.storeId, that.storeId))
				return false;
			if (!equals(this.storeName, that.storeName))
				return false;
			if (!equals(this.detailType, that.detailType))
				return false;
			return true;
		}
	}

	@Override
	public int hashCode() {
		// The cached value 0 also means "not yet computed", so an object whose fields fold to 0
		// recomputes on every call. For example, with every String null and only total = 5, the
		// result is 5 after the total step. Each of the eight later fields then multiplies it by
		// 37 before adding its own hash, and int overflow wraps.
		int result = this.hashCode;
		if (result == 0) {
			result = this.id != null ? this.id.hashCode() : 0;
			result = result * 37
					+ (this.title != null ? this.title.hashCode() : 0);
			result = result * 37
					+ (this.logo != null ? this.logo.hashCode() : 0);
			result = result * 37
					+ (this.total != null ? this.total.hashCode() : 0);
			result = result * 37
					+ (this.price != null ? this.price.hashCode() : 0);
			result = result * 37
					+ (this.rebate != null ? this.rebate.hashCode() : 0);
			result = result * 37
					+ (this.sellCnt != null ? this.sellCnt.hashCode() : 0);
			result = result * 37
					+ (this.oldPrice != null ? this.oldPrice.hashCode() : 0);
			result = result * 37
					+ (this.allCnt != null ? this.allCnt.hashCode() : 0);
			result = result * 37
					+ (this.storeId != null ? this.storeId.hashCode() : 0);
			result = result * 37
					+ (this.storeName != null ? this.storeName.hashCode() : 0);
			result = result * 37
					+ (this.detailType != null ? this.detailType.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MMiniGoods> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String title;

		public String logo;

		public Integer total;

		public String price;

		public String rebate;

		public Integer sellCnt;

		public String oldPrice;

		public Integer allCnt;

		public String storeId;

		public String storeName;

		public Integer detailType;

		public Builder() {
		}

		/**
		 * A null message leaves every builder field null, so build() yields a message whose
		 * strings are null and whose four counters are 0.
		 */
		public Builder(MMiniGoods message) {
			super(message);
			if (message != null) {
				this.id = message.id;
				this.title = message.title;
				this.logo = message.logo;
				this.total = message.total;
				this.price = message.price;
				this.rebate = message.rebate;
				this.sellCnt = message.sellCnt;
				this.oldPrice = message.oldPrice;
				this.allCnt = message.allCnt;
				this.storeId = message.storeId;
				this.storeName = message.storeName;
				this.detailType = message.detailType;
			}
		}

		@Override
		public MMiniGoods build() {
			return new MMiniGoods(this);
		}
	}
}
