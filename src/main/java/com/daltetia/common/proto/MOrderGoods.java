/*
 * Holds one order line item as a Wire protobuf message with eleven tagged fields, one of them a
 * repeated list of MGoodsCode entries. A Builder feeds build(), which runs the all-fields
 * constructor. There null Integers become 0, null Strings stay null and the code list goes through
 * immutableCopyOf. MOrder keeps these in its detail list, so the hashCode here feeds into each
 * order's hash.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MOrderGoods extends Message {

	/**
	 * The field initializers use these, and so does the constructor for a null Integer argument,
	 * so num, type, hasComment and detailType start at 0.
	 */
	public static final Integer DEFAULT_NUM = 0;
	public static final Integer DEFAULT_TYPE = 0;
	public static final List<MGoodsCode> DEFAULT_CODE = immutableCopyOf(null);
	public static final Integer DEFAULT_HASCOMMENT = 0;
	public static final Integer DEFAULT_DETAILTYPE = 0;

	private static final long serialVersionUID = 1L;

	/**
	 * Neither constructor reads these String defaults.
	 */
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_IMG = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_OLDPRICE = "";
	public static final String DEFAULT_GOODSID = "";
	public static final String DEFAULT_INFO = "";

	/* 主键 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;
	/* 商品图片(第一张) */
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String img;
	/* 商品名称 */
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String title;
	/* 商品价格 */
	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String oldPrice;
	/* 商品购买数量 */
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public Integer num = DEFAULT_NUM;
	/* 商品id */
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String goodsId;
	/* 商品详情 */
	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String info;
	/* 是否订制 */
	@ProtoField(tag = 8, type = Message.Datatype.INT32)
	public Integer type = DEFAULT_TYPE;
	/* 同一商品中定制的代码 */
	@ProtoField(tag = 9, label = Message.Label.REPEATED, messageType = MGoodsCode.class)
	public List<MGoodsCode> code = immutableCopyOf(null);
	/* 是否评论 */
	@ProtoField(tag = 10, type = Message.Datatype.INT32)
	public Integer hasComment = DEFAULT_HASCOMMENT;
	/* 发送信息订单状态 */
	@ProtoField(tag = 11, type = Message.Datatype.INT32)
	public Integer detailType = DEFAULT_DETAILTYPE;

	public MOrderGoods() {
		super();
	}

	public MOrderGoods(String id, String img, String title, String oldPrice,
			Integer num, String goodsId, String info, Integer type,
			List<MGoodsCode> code, Integer hasComment, Integer detailType) {
		super();
		// A null String argument keeps the field's initial null, since field initializers run
		// before this body. For example, a null title leaves title null while a null num gives 0.
		this.id = id == null ? this.id : id;
		this.img = img == null ? this.img : img;
		this.title = title == null ? this.title : title;
		this.oldPrice = oldPrice == null ? this.oldPrice : oldPrice;
		this.num = num == null ? DEFAULT_NUM : num;
		this.goodsId = goodsId == null ? this.goodsId : goodsId;
		this.info = info == null ? this.info : info;
		this.type = type == null ? DEFAULT_TYPE : type;
		// The code list has no null check; immutableCopyOf takes null, as the field initializer
		// shows.
		this.code = immutableCopyOf(code);
		this.hasComment = hasComment == null ? DEFAULT_HASCOMMENT : hasComment;
		this.detailType = detailType == null ? DEFAULT_DETAILTYPE : detailType;
	}

	/**
	 * Only build() calls this. The fields hold their final values before setBuilder passes the
	 * builder to the base class.
	 */
	private MOrderGoods(Builder builder) {
		this(builder.id, builder.img, builder.title, builder.oldPrice,
				builder.num, builder.goodsId, builder.info, builder.type,
				builder.code, builder.hasComment, builder.detailType);
		setBuilder(builder);
	}

	/**
	 * Identity returns true at once, and instanceof rejects null and other types. Fields are then
	 * compared in tag order through the base class's two-argument equals, stopping at the first
	 * mismatch.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean rslt = true;
		if (obj != this) {
			if (!(obj instanceof MOrderGoods))
				rslt = false;
			else {
				MOrderGoods oth = (MOrderGoods) obj;
				if (!equals(id, oth.id))
					rslt = false;
				else if (!equals(img, oth.img))
					rslt = false;
				else if (!equals(title, oth.title))
					rslt = false;
				else if (!equals(oldPrice, oth.oldPrice))
					rslt = false;
				else if (!equals(num, oth.num))
					rslt = false;
				else if (!equals(goodsId, oth.goodsId))
					rslt = false;
				else if (!equals(info, oth.info))
					rslt = false;
				else if (!equals(type, oth.type))
					rslt = false;
				else if (!equals(code, oth.code))
					rslt = false;
				else if (!equals(hasComment, oth.hasComment))
					rslt = false;
				else if (!equals(detailType, oth.detailType))
					rslt = false;
			}
		}
		return rslt;
	}

	@Override
	public int hashCode() {
		// Caches in the inherited hashCode field, with 0 meaning not computed, so a computed 0 is
		// recomputed each call. Fields fold in as rslt * 37 plus their hash: id null, img null,
		// title "a" gives (0 * 37 + 0) * 37 + 97 = 97.
		int rslt = hashCode;
		if (rslt == 0) {
			rslt = (id != null ? id.hashCode() : 0);
			rslt = rslt * 37 + (img != null ? img.hashCode() : 0);
			rslt = rslt * 37 + (title != null ? title.hashCode() : 0);
			rslt = rslt * 37 + (oldPrice != null ? oldPrice.hashCode() : 0);
			rslt = rslt * 37 + (num != null ? num.hashCode() : 0);
			rslt = rslt * 37 + (goodsId != null ? goodsId.hashCode() : 0);
			rslt = rslt * 37 + (info != null ? info.hashCode() : 0);
			rslt = rslt * 37 + (type != null ? type.hashCode() : 0);
			// A null list adds 1, which equals the hash java.util.List gives an empty list, so a
			// null code list and an empty one hash alike.
			rslt = rslt * 37 + (code != null ? code.hashCode() : 1);
			rslt = rslt * 37 + (hasComment != null ? hasComment.hashCode() : 0);
			rslt = rslt * 37 + (detailType != null ? detailType.hashCode() : 0);
			hashCode = rslt;
		}
		return rslt;
	}

	public static final class Builder extends Message.Builder<MOrderGoods> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String img;
		public String title;
		public String oldPrice;
		public Integer num;
		public String goodsId;
		public String info;
		public Integer type;
		public List<MGoodsCode> code;
		public Integer hasComment;
		public Integer detailType;

		public Builder() {
			super();
		}

		public Builder(MOrderGoods message) {
			super(message);
			// A null message leaves every field null, as Builder() does. Otherwise the code list
			// goes through copyOf while the other fields are assigned directly.
			if (message == null)
				return;
			this.id = message.id;
			this.img = message.img;
			this.title = message.title;
			this.oldPrice = message.oldPrice;
			this.num = message.num;
			this.goodsId = message.goodsId;
			this.info = message.info;
			this.type = message.type;
			this.code = copyOf(message.code);
			this.hasComment = message.hasComment;
			this.detailType = message.detailType;
		}

		@Override
		public MOrderGoods build() {
			// Each call builds a new MOrderGoods from the current builder fields.
			return new MOrderGoods(this);
		}
	}

}
