/*
 * Holds one coupon as a Wire protobuf message with seventeen tagged fields, field-by-field equals,
 * a cached hashCode and a nested Builder. Callers fill the Builder's public fields and call
 * build(), which passes through the private constructor into the all-fields constructor. There a
 * null Integer becomes 0 while a null String stays null. Builder(MCoupon) copies an existing
 * coupon so an edited copy can be built. The constructor, equals, hashCode and Builder each list
 * the same fields, so a new field has to be added to all of them.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MCoupon extends Message {

	/**
	 * The field initializers use these, and so does the all-fields constructor when an Integer
	 * argument is null, so no Integer field is null right after either constructor.
	 */
	public static final Integer DEFAULT_SOURCE = 0;
	public static final Integer DEFAULT_STYLETYPE = 0;
	public static final Integer DEFAULT_TOTAL = 0;
	public static final Integer DEFAULT_EXCHANGETYPE = 0;
	public static final Integer DEFAULT_EXCHANGEVALUE = 0;
	public static final Integer DEFAULT_FLAG = 0;

	private static final long serialVersionUID = 1L;

	/**
	 * Neither constructor reads the String defaults; a String field given no value stays null.
	 */
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_STOREID = "";
	public static final String DEFAULT_STORENAME = "";
	public static final String DEFAULT_FULL = "";
	public static final String DEFAULT_VALUE = "";
	public static final String DEFAULT_IMG = "";
	public static final String DEFAULT_BEGINTIME = "";
	public static final String DEFAULT_ENDTIME = "";

	public static final String DEFAULT_INFO = "";
	public static final String DEFAULT_CODE = "";
	public static final String DEFAULT_STYLEPARAM = "";

	/* 主键 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;
	/* 商家id */
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String storeId;
	/* 商家名称 */
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String storeName;
	/* 满 */
	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String full;
	/* 减这值 */
	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String value;
	/* 图片 */
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String img;
	/* 开始时间 */
	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String beginTime;
	/* 结束时间 */
	@ProtoField(tag = 8, type = Message.Datatype.STRING)
	public String endTime;
	/* 优惠券描述 */
	@ProtoField(tag = 9, type = Message.Datatype.STRING)
	public String info;
	/* 代金卷充值code */
	@ProtoField(tag = 10, type = Message.Datatype.STRING)
	public String code;
	/* 代金卷来源 */
	@ProtoField(tag = 11, type = Message.Datatype.INT32)
	public Integer source = DEFAULT_SOURCE;
	/* 会员卡类型 */
	@ProtoField(tag = 12, type = Message.Datatype.INT32)
	public Integer styleType = DEFAULT_STYLETYPE;
	/* 样式参数 */
	@ProtoField(tag = 13, type = Message.Datatype.STRING)
	public String styleParam;
	/* 代金卷总数 */
	@ProtoField(tag = 14, type = Message.Datatype.INT32)
	public Integer total = DEFAULT_TOTAL;
	/* 领取类型 */
	@ProtoField(tag = 15, type = Message.Datatype.INT32)
	public Integer exchangeType = DEFAULT_EXCHANGETYPE;
	/* 领取值 */
	@ProtoField(tag = 16, type = Message.Datatype.INT32)
	public Integer exchangeValue = DEFAULT_EXCHANGEVALUE;
	/**
	 * Tag 17 is an INT32 that reads 0 when unset, like the other Integer fields. Tag numbers
	 * identify fields in encoded bytes, so renumbering breaks reading data written with the old
	 * numbers.
	 */
	@ProtoField(tag = 17, type = Message.Datatype.INT32)
	public Integer flag = DEFAULT_FLAG;

	public MCoupon() {
		super();
	}

	public MCoupon(String id, String storeId, String storeName, String full,
			String value, String img, String beginTime, String endTime,
			String info, String code, Integer source, Integer styleType,
			String styleParam, Integer total, Integer exchangeType,
			Integer exchangeValue, Integer flag) {
		super();
		// Field initializers have already run here, so keeping this.id when the argument is null
		// leaves null for every String field, since none has an initializer. Example: a null id
		// and storeId "s1" give id null and storeId "s1".
		this.id = id == null ? this.id : id;
		this.storeId = storeId == null ? this.storeId : storeId;
		this.storeName = storeName == null ? this.storeName : storeName;
		this.full = full == null ? this.full : full;
		this.value = value == null ? this.value : value;
		this.img = img == null ? this.img : img;
		this.beginTime = beginTime == null ? this.beginTime : beginTime;
		this.endTime = endTime == null ? this.endTime : endTime;
		this.info = info == null ? this.info : info;
		this.code = code == null ? this.code : code;
		// Integer fields fall back to the DEFAULT_ constant instead of the current field, so a
		// null source gives 0.
		this.source = source == null ? DEFAULT_SOURCE : source;
		this.styleType = styleType == null ? DEFAULT_STYLETYPE : styleType;
		this.styleParam = styleParam == null ? this.styleParam : styleParam;
		this.total = total == null ? DEFAULT_TOTAL : total;
		this.exchangeType = exchangeType == null ? DEFAULT_EXCHANGETYPE
				: exchangeType;
		this.exchangeValue = exchangeValue == null ? DEFAULT_EXCHANGEVALUE
				: exchangeValue;
		this.flag = flag == null ? DEFAULT_FLAG : flag;
	}

	/**
	 * Only build() calls this. Java requires this(...) to come first, so null Integers from the
	 * builder are already 0 when setBuilder passes the builder to the base class.
	 */
	private MCoupon(Builder builder) {
		this(builder.id, builder.storeId, builder.storeName, builder.full,
				builder.value, builder.img, builder.beginTime, builder.endTime,
				builder.info, builder.code, builder.source, builder.styleType,
				builder.styleParam, builder.total, builder.exchangeType,
				builder.exchangeValue, builder.flag);
		setBuilder(builder);
	}

	/**
	 * Identity returns true at once, and instanceof rejects null and other types. The else-if
	 * chain then compares fields in tag order through the base class's two-argument equals and
	 * stops at the first mismatch.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean rslt = true;
		if (obj != this) {
			if (!(obj instanceof MCoupon))
				rslt = false;
			else {
				MCoupon oth = (MCoupon) obj;
				if (!equals(id, oth.id))
					rslt = false;
				else if (!equals(storeId, oth.storeId))
					rslt = false;
				else if (!equals(storeName, oth.storeName))
					rslt = false;
				else if (!equals(full, oth.full))
					rslt = false;
				else if (!equals(value, oth.value))
					rslt = false;
				else if (!equals(img, oth.img))
					rslt = false;
				else if (!equals(beginTime, oth.beginTime))
					rslt = false;
				else if (!equals(endTime, oth.endTime))
					rslt = false;
				else if (!equals(info, oth.info))
					rslt = false;
				else if (!equals(code, oth.code))
					rslt = false;
				else if (!equals(source, oth.source))
					rslt = false;
				else if (!equals(styleType, oth.styleType))
					rslt = false;
				else if (!equals(styleParam, oth.styleParam))
					rslt = false;
				else if (!equals(total, oth.total))
					rslt = false;
				else if (!equals(exchangeType, oth.exchangeType))
					rslt = false;
				else if (!equals(exchangeValue, oth.exchangeValue))
					rslt = false;
				else if (!equals(flag, oth.flag))
					rslt = false;
			}
		}
		return rslt;
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field caches the result, with 0 meaning not computed yet. Each
		// field is folded in as rslt * 37 plus its hash, or 0 for null: id null then storeId "a"
		// gives 0 * 37 + 97 = 97, and int overflow wraps. A computed 0 is recomputed on every
		// call. A field reassigned after a nonzero value is cached leaves the returned hash
		// unchanged.
		int rslt = hashCode;
		if (rslt == 0) {
			rslt = (id != null ? id.hashCode() : 0);
			rslt = rslt * 37 + (storeId != null ? storeId.hashCode() : 0);
			rslt = rslt * 37 + (storeName != null ? storeName.hashCode() : 0);
			rslt = rslt * 37 + (full != null ? full.hashCode() : 0);
			rslt = rslt * 37 + (value != null ? value.hashCode() : 0);
			rslt = rslt * 37 + (img != null ? img.hashCode() : 0);
			rslt = rslt * 37 + (beginTime != null ? beginTime.hashCode() : 0);
			rslt = rslt * 37 + (endTime != null ? endTime.hashCode() : 0);
			rslt = rslt * 37 + (info != null ? info.hashCode() : 0);
			rslt = rslt * 37 + (code != null ? code.hashCode() : 0);
			rslt = rslt * 37 + (source != null ? source.hashCode() : 0);
			rslt = rslt * 37 + (styleType != null ? styleType.hashCode() : 0);
			rslt = rslt * 37 + (styleParam != null ? styleParam.hashCode() : 0);
			rslt = rslt * 37 + (total != null ? total.hashCode() : 0);
			rslt = rslt * 37
					+ (exchangeType != null ? exchangeType.hashCode() : 0);
			rslt = rslt * 37
					+ (exchangeValue != null ? exchangeValue.hashCode() : 0);
			rslt = rslt * 37 + (flag != null ? flag.hashCode() : 0);
			hashCode = rslt;
		}
		return rslt;
	}

	/**
	 * Every field starts null. build() can be called more than once, and each call makes a new
	 * MCoupon from the current values.
	 */
	public static final class Builder extends Message.Builder<MCoupon> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String storeId;
		public String storeName;
		public String full;
		public String value;
		public String img;
		public String beginTime;
		public String endTime;
		public String info;
		public String code;
		public Integer source;
		public Integer styleType;
		public String styleParam;
		public Integer total;
		public Integer exchangeType;
		public Integer exchangeValue;
		public Integer flag;

		public Builder() {
			super();
		}

		public Builder(MCoupon message) {
			super(message);
			// A null message leaves every field null, as Builder() does. Otherwise fields are
			// copied by reference, so building without edits gives a coupon equal to message as
			// long as its Integer fields are non-null.
			if (message == null)
				return;
			this.id = message.id;
			this.storeId = message.storeId;
			this.storeName = message.storeName;
			this.full = message.full;
			this.value = message.value;
			this.img = message.img;
			this.beginTime = message.beginTime;
			this.endTime = message.endTime;
			this.info = message.info;
			this.code = message.code;
			this.source = message.source;
			this.styleType = message.styleType;
			this.styleParam = message.styleParam;
			this.total = message.total;
			this.exchangeType = message.exchangeType;
			this.exchangeValue = message.exchangeValue;
			this.flag = message.flag;
		}

		@Override
		public MCoupon build() {
			// Defaults for null Integers are applied here, at build time, not when builder fields
			// are assigned.
			return new MCoupon(this);
		}
	}

}
