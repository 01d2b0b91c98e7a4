/*
 * Holds one cart line as a Wire protobuf message with sixteen tagged fields. These are text fields
 * for ids, image, title, prices, info and serial numbers, INT32 counters and flags, and a repeated
 * list of MGoodsCode entries. Instances come from the sixteen-argument constructor or from
 * Builder.build, which feeds the builder's fields through that constructor and then hands the
 * builder to setBuilder. equals and hashCode both cover exactly these sixteen fields, and hashCode
 * caches its result in the inherited hashCode field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCart extends Message {

	/**
	 * These string defaults are never assigned to the string fields below, so a string field left
	 * unset stays null rather than empty.
	 */
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_IMG = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_OLDPRICE = "";
	public static final String DEFAULT_NOWPRICE = "";
	public static final String DEFAULT_GOODSID = "";
	public static final String DEFAULT_INFO = "";
	public static final String DEFAULT_SNS = "";

	/**
	 * Integer fields start at these zero defaults through their initializers, and the constructor
	 * falls back to them when given null.
	 */
	public static final Integer DEFAULT_NUM = 0;
	public static final Integer DEFAULT_TYPE = 0;
	public static final List<MGoodsCode> DEFAULT_CODE = immutableCopyOf(null);
	public static final Integer DEFAULT_TOTAL = 0;
	public static final Integer DEFAULT_MAX = 0;
	public static final Integer DEFAULT_ISEXIST = 0;
	public static final Integer DEFAULT_HASSN = 0;
	public static final Integer DEFAULT_DETAILTYPE = 0;
	private static final long serialVersionUID = 1L;
	/**
	 * Tag numbers are each field's identity on the wire, so renumbering or reusing one breaks
	 * decoding of data written with the old numbers.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String img;
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String title;
	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String oldPrice;
	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String nowPrice;
	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public Integer num = DEFAULT_NUM;
	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String goodsId;
	@ProtoField(tag = 8, type = Message.Datatype.STRING)
	public String info;
	@ProtoField(tag = 9, type = Message.Datatype.INT32)
	public Integer type = DEFAULT_TYPE;
	/**
	 * Repeated field of MGoodsCode messages, assigned here and in the constructor through
	 * immutableCopyOf rather than by keeping the caller's list.
	 */
	@ProtoField(tag = 10, label = Message.Label.REPEATED, messageType = MGoodsCode.class)
	public List<MGoodsCode> code = immutableCopyOf(null);
	@ProtoField(tag = 11, type = Message.Datatype.INT32)
	public Integer total = DEFAULT_TOTAL;
	@ProtoField(tag = 12, type = Message.Datatype.INT32)
	public Integer max = DEFAULT_MAX;
	@ProtoField(tag = 13, type = Message.Datatype.INT32)
	public Integer isExist = DEFAULT_ISEXIST;
	@ProtoField(tag = 14, type = Message.Datatype.INT32)
	public Integer hasSn = DEFAULT_HASSN;
	@ProtoField(tag = 15, type = Message.Datatype.STRING)
	public String sns;
	@ProtoField(tag = 16, type = Message.Datatype.INT32)
	public Integer detailType = DEFAULT_DETAILTYPE;

	public MCart() {
	}

	/**
	 * Each null argument keeps the field's initializer value instead of overwriting it. For
	 * example, num == null leaves num at DEFAULT_NUM 0, while title == null leaves title null
	 * because string fields have no initializer. The code list is the exception: it is always
	 * replaced by immutableCopyOf(code), even when code is null.
	 */
	public MCart(String id, String img, String title, String oldPrice,
			String nowPrice, Integer num, String goodsId, String info,
			Integer type, List<MGoodsCode> code, Integer total, Integer max,
			Integer isExist, Integer hasSn, String sns, Integer detailType) {
		this.id = (id == null ? this.id : id);
		this.img = (img == null ? this.img : img);
		this.title = (title == null ? this.title : title);
		this.oldPrice = (oldPrice == null ? this.oldPrice : oldPrice);
		this.nowPrice = (nowPrice == null ? this.nowPrice : nowPrice);
		this.num = (num == null ? this.num : num);
		this.goodsId = (goodsId == null ? this.goodsId : goodsId);
		this.info = (info == null ? this.info : info);
		this.type = (type == null ? this.type : type);
		this.code = immutableCopyOf(code);
		this.total = (total == null ? this.total : total);
		this.max = (max == null ? this.max : max);
		this.isExist = (isExist == null ? this.isExist : isExist);
		this.hasSn = (hasSn == null ? this.hasSn : hasSn);
		this.sns = (sns == null ? this.sns : sns);
		this.detailType = (detailType == null ? this.detailType : detailType);
	}

	/**
	 * Used only by Builder.build: copies the builder's fields through the public constructor, then
	 * passes the builder to the base Message's setBuilder.
	 */
	private MCart(Builder builder) {
		this(builder.id, builder.img, builder.title, builder.oldPrice,
				builder.nowPrice, builder.num, builder.goodsId, builder.info,
				builder.type, builder.code, builder.total, builder.max,
				builder.isExist, builder.hasSn, builder.sns, builder.detailType);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		// Identity short-cut. Otherwise fields are compared in tag order, and the && chain stops
		// at the first difference.
		if (obj == this)
			return true;
		if ((obj instanceof MCart)) {
			MCart o = (MCart) obj;
			return (equals(this.id, o.id))
					&& (equals(this.img, o.img))
					&& (equals(this.title, o.title))
					&& (equals(this.oldPrice, o.oldPrice))
					&& (equals(this.nowPrice, o.nowPrice))
					&& (equals(this.num, o.num))
					&& (equals(this.goodsId, o.goodsId))
					&& (equals(this.info, o.info))
					&& (equals(this.type, o.type))
					&& (equals(this.code, o.code))
					&& (equals(this.total, o.total))
					&& (equals(this.max, o.max))
					&& (equals(this.isExist, o.isExist))
					&& (equals(this.hasSn, o.hasSn))
					&& (equals(this.sns, o.sns))
					&& (equals(this.detailType, o.detailType));
		}
		// Null and objects of any other class never equal a cart, since instanceof fails for both.
		return false;
	}

	@Override
	public int hashCode() {
		// Zero marks the cache as empty, so a cart whose computed hash is exactly 0 recomputes it
		// on every call.
		int result = this.hashCode;
		if (result == 0) {
			// Each step multiplies the running value by 37 and adds the next field's hash, with
			// null counting as 0. For example, with only id "a" set, the first step gives 97 and
			// the next gives 97 * 37 + 0 = 3589 when img is null.
			result = this.id != null ? this.id.hashCode() : 0;
			result = result
					* 37
					+ (this.img != null ? this.img.hashCode() : 0);
			result = result
					* 37
					+ (this.title != null ? this.title.hashCode() : 0);
			result = result
					* 37
					+ (this.oldPrice != null ? this.oldPrice.hashCode() : 0);
			result = result
					* 37
					+ (this.nowPrice != null ? this.nowPrice.hashCode() : 0);
			result = result
					* 37
					+ (this.num != null ? this.num.hashCode() : 0);
			result = result
					* 37
					+ (this.goodsId != null ? this.goodsId.hashCode() : 0);
			result = result
					* 37
					+ (this.info != null ? this.info.hashCode() : 0);
			result = result
					* 37
					+ (this.type != null ? this.type.hashCode() : 0);
			// A null list contributes 1 instead of the 0 used for the other fields.
			result = result
					* 37
					+ (this.code != null ? this.code.hashCode() : 1);
			result = result
					* 37
					+ (this.total != null ? this.total.hashCode() : 0);
			result = result
					* 37
					+ (this.max != null ? this.max.hashCode() : 0);
			result = result
					* 37
					+ (this.isExist != null ? this.isExist.hashCode() : 0);
			result = result
					* 37
					+ (this.hasSn != null ? this.hasSn.hashCode() : 0);
			result = result
					* 37
					+ (this.sns != null ? this.sns.hashCode() : 0);
			result = result
					* 37
					+ (this.detailType != null ? this.detailType.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable staging area whose public fields all start null; build copies them into a new MCart,
	 * where nulls fall back to the message's defaults.
	 */
	public static final class Builder extends Message.Builder<MCart> {
		private static final long serialVersionUID = 1L;

		public String id;
		public String img;
		public String title;
		public String oldPrice;
		public String nowPrice;
		public Integer num;
		public String goodsId;
		public String info;
		public Integer type;
		public List<MGoodsCode> code;
		public Integer total;
		public Integer max;
		public Integer isExist;
		public Integer hasSn;
		public String sns;
		public Integer detailType;

		public Builder() {
		}

		/**
		 * Copies every field from message so a caller can change a few and build a modified cart.
		 * The code list goes through copyOf rather than sharing the message's reference, and a
		 * null message leaves every field null.
		 */
		public Builder(MCart message) {
			super(message);
			if (message == null)
				return;

			this.id = message.id;
			this.img = message.img;
			this.title = message.title;
			this.oldPrice = message.oldPrice;
			this.nowPrice = message.nowPrice;
			this.num = message.num;
			this.goodsId = message.goodsId;
			this.info = message.info;
			this.type = message.type;
			this.code = MCart.copyOf(message.code);
			this.total = message.total;
			this.max = message.max;
			this.isExist = message.isExist;
			this.hasSn = message.hasSn;
			this.sns = message.sns;
			this.detailType = message.detailType;
		}

		/**
		 * Goes through the private constructor, so each call yields a new cart.
		 */
		public MCart build() {
			return new MCart(this);
		}
	}
}
