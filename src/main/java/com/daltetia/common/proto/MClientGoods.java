/*
 * Defines a Wire protobuf message for one goods record, with 31 tagged fields: strings, int32
 * values and three repeated fields, two of which hold nested MClientGoodsPrice and MClientSon
 * messages. A message is made either through the full constructor or through the nested Builder.
 * The Builder's build() feeds its public fields into that same constructor, so null Integers
 * become 0 and each list goes through immutableCopyOf. equals compares every field. hashCode folds
 * the fields in tag order with multiplier 37 and caches the result in the inherited hashCode
 * field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MClientGoods extends Message {

	private static final long serialVersionUID = 1L;

	/**
	 * Both constructors substitute these zero values for a null Integer, so after construction the
	 * Integer fields are non-null unless a caller later assigns null to the public field.
	 */
	public static final Integer DEFAULT_TOTAL = Integer.valueOf(0);
	public static final Integer DEFAULT_MAX = Integer.valueOf(0);
	public static final Integer DEFAULT_HASSN = Integer.valueOf(0);
	public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
	public static final Integer DEFAULT_ISNEW = Integer.valueOf(0);
	public static final Integer DEFAULT_DETAILTYPE = Integer.valueOf(0);
	public static final Integer DEFAULT_ISRECOMMEND = Integer.valueOf(0);
	public static final Integer DEFAULT_FXMODE = Integer.valueOf(0);
	/**
	 * The list defaults come from immutableCopyOf(null), the same call the full constructor makes
	 * for a null list argument.
	 */
	public static final List<MClientGoodsPrice> DEFAULT_PRICELIST = immutableCopyOf(null);
	public static final List<String> DEFAULT_CHECKBOXSET = immutableCopyOf(null);
	public static final List<MClientSon> DEFAULT_TAGOBJS = immutableCopyOf(null);
	public static final Integer DEFAULT_ISONLINE = Integer.valueOf(0);
	public static final Integer DEFAULT_SHOWTYPE = Integer.valueOf(0);
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_IMG = "";
	public static final String DEFAULT_OLDPRICE = "";
	public static final String DEFAULT_PRICE = "";
	public static final String DEFAULT_STORECATECODE = "";
	public static final String DEFAULT_CATECODE = "";
	public static final String DEFAULT_REMARK = "";
	public static final String DEFAULT_IMGS = "";
	public static final String DEFAULT_SNVALUE = "";
	public static final String DEFAULT_TRADEMARK = "";
	public static final String DEFAULT_LEVELONE = "";
	public static final String DEFAULT_LEVELTWO = "";
	public static final String DEFAULT_LEVELTHREE = "";
	public static final String DEFAULT_TAGS = "";
	public static final String DEFAULT_CATENAME = "";
	public static final String DEFAULT_STORECATENAME = "";
	public static final String DEFAULT_TRADEMARKNAME = "";

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String img;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String oldPrice;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String price;

	@ProtoField(tag = 6, type = Datatype.INT32)
	public Integer total;

	@ProtoField(tag = 7, type = Datatype.INT32)
	public Integer max;

	@ProtoField(tag = 8, type = Datatype.INT32)
	public Integer hasSn;

	@ProtoField(tag = 9, type = Datatype.INT32)
	public Integer type;

	@ProtoField(tag = 10, type = Datatype.INT32)
	public Integer isNew;

	@ProtoField(tag = 11, type = Datatype.STRING)
	public String storeCateCode;

	@ProtoField(tag = 12, type = Datatype.STRING)
	public String cateCode;

	@ProtoField(tag = 13, type = Datatype.INT32)
	public Integer detailType;

	@ProtoField(tag = 14, type = Datatype.STRING)
	public String remark;

	@ProtoField(tag = 15, type = Datatype.INT32)
	public Integer isRecommend;

	@ProtoField(tag = 16, type = Datatype.STRING)
	public String imgs;

	@ProtoField(tag = 17, type = Datatype.STRING)
	public String snValue;

	@ProtoField(tag = 18, type = Datatype.STRING)
	public String trademark;

	@ProtoField(tag = 19, type = Datatype.INT32)
	public Integer fxMode;

	@ProtoField(tag = 20, type = Datatype.STRING)
	public String levelOne;

	@ProtoField(tag = 21, type = Datatype.STRING)
	public String levelTwo;

	@ProtoField(tag = 22, type = Datatype.STRING)
	public String levelThree;

	@ProtoField(tag = 23, type = Datatype.STRING)
	public String tags;

	/**
	 * Repeated field of nested MClientGoodsPrice messages under tag 24; hashCode counts a null
	 * value here as 1, not 0.
	 */
	@ProtoField(label = Label.REPEATED, tag = 24, messageType = MClientGoodsPrice.class)
	public List<MClientGoodsPrice> priceList;

	@ProtoField(label = Label.REPEATED, tag = 25, type = Datatype.STRING)
	public List<String> checkboxSet;

	@ProtoField(tag = 26, type = Datatype.STRING)
	public String cateName;

	@ProtoField(tag = 27, type = Datatype.STRING)
	public String storeCateName;

	/**
	 * Repeated nested MClientSon messages; like the other two lists, it goes through
	 * immutableCopyOf in the full constructor.
	 */
	@ProtoField(label = Label.REPEATED, tag = 28, messageType = MClientSon.class)
	public List<MClientSon> tagObjs;

	@ProtoField(tag = 29, type = Datatype.STRING)
	public String trademarkName;

	@ProtoField(tag = 30, type = Datatype.INT32)
	public Integer isOnline;

	@ProtoField(tag = 31, type = Datatype.INT32)
	public Integer showType;

	/**
	 * Sets only the Integer and List fields to their defaults, leaving every String field null.
	 */
	public MClientGoods() {
		total = DEFAULT_TOTAL;
		max = DEFAULT_MAX;
		hasSn = DEFAULT_HASSN;
		type = DEFAULT_TYPE;
		isNew = DEFAULT_ISNEW;
		detailType = DEFAULT_DETAILTYPE;
		isRecommend = DEFAULT_ISRECOMMEND;
		fxMode = DEFAULT_FXMODE;
		priceList = DEFAULT_PRICELIST;
		checkboxSet = DEFAULT_CHECKBOXSET;
		tagObjs = DEFAULT_TAGOBJS;
		isOnline = DEFAULT_ISONLINE;
		showType = DEFAULT_SHOWTYPE;
	}

	/**
	 * Takes every field in tag order, 1 through 31; the private Builder constructor passes
	 * arguments by position, so adding or reordering a parameter must be matched there. A null
	 * Integer is replaced with its zero default (total = null gives total 0), while Strings are
	 * stored as given and may stay null.
	 */
	public MClientGoods(String id, String title, String img, String oldPrice,
			String price, Integer total, Integer max, Integer hasSn,
			Integer type, Integer isNew, String storeCateCode, String cateCode,
			Integer detailType, String remark, Integer isRecommend,
			String imgs, String snValue, String trademark, Integer fxMode,
			String levelOne, String levelTwo, String levelThree, String tags,
			List<MClientGoodsPrice> priceList, List<String> checkboxSet,
			String cateName, String storeCateName, List<MClientSon> tagObjs,
			String trademarkName, Integer isOnline, Integer showType) {
		this.id = id;
		this.title = title;
		this.img = img;
		this.oldPrice = oldPrice;
		this.price = price;
		this.total = total == null ? DEFAULT_TOTAL : total;
		this.max = max == null ? DEFAULT_MAX : max;
		this.hasSn = hasSn == null ? DEFAULT_HASSN : hasSn;
		this.type = type == null ? DEFAULT_TYPE : type;
		this.isNew = isNew == null ? DEFAULT_ISNEW : isNew;
		this.storeCateCode = storeCateCode;
		this.cateCode = cateCode;
		this.detailType = detailType == null ? DEFAULT_DETAILTYPE : detailType;
		this.remark = remark;
		this.isRecommend = isRecommend == null ? DEFAULT_ISRECOMMEND : isRecommend;
		this.imgs = imgs;
		this.snValue = snValue;
		this.trademark = trademark;
		this.fxMode = fxMode == null ? DEFAULT_FXMODE : fxMode;
		this.levelOne = levelOne;
		this.levelTwo = levelTwo;
		this.levelThree = levelThree;
		this.tags = tags;
		// Each list argument goes through immutableCopyOf instead of being assigned directly, the
		// same call that produced the list defaults above.
		this.priceList = immutableCopyOf(priceList);
		this.checkboxSet = immutableCopyOf(checkboxSet);
		this.cateName = cateName;
		this.storeCateName = storeCateName;
		this.tagObjs = immutableCopyOf(tagObjs);
		this.trademarkName = trademarkName;
		this.isOnline = isOnline == null ? DEFAULT_ISONLINE : isOnline;
		this.showType = showType == null ? DEFAULT_SHOWTYPE : showType;
	}

	/**
	 * Called only from Builder.build(). It runs the builder's public fields through the full
	 * constructor, which applies the null defaults, and passes the builder to setBuilder only
	 * after all fields are set.
	 */
	private MClientGoods(Builder builder) {
		this(builder.id, builder.title, builder.img, builder.oldPrice,
				builder.price, builder.total, builder.max, builder.hasSn,
				builder.type, builder.isNew, builder.storeCateCode,
				builder.cateCode, builder.detailType, builder.remark,
				builder.isRecommend, builder.imgs, builder.snValue,
				builder.trademark, builder.fxMode, builder.levelOne,
				builder.levelTwo, builder.levelThree, builder.tags,
				builder.priceList, builder.checkboxSet, builder.cateName,
				builder.storeCateName, builder.tagObjs, builder.trademarkName,
				builder.isOnline, builder.showType);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		// The identity shortcut skips the 31 field comparisons when both references are the same
		// object.
		if (obj == this) {
			return true;
		}
		// The instanceof test also rejects null, so equals(null) returns false before any cast.
		if (!(obj instanceof MClientGoods)) {
			return false;
		}
		MClientGoods o = (MClientGoods) obj;
		// All 31 fields must match through the base class's two-argument equals; the && chain runs
		// in tag order and stops at the first mismatch.
		return equals(id, o.id) && equals(title, o.title)
				&& equals(img, o.img) && equals(oldPrice, o.oldPrice)
				&& equals(price, o.price) && equals(total, o.total)
				&& equals(max, o.max) && equals(hasSn, o.hasSn)
				&& equals(type, o.type) && equals(isNew, o.isNew)
				&& equals(storeCateCode, o.storeCateCode)
				&& equals(cateCode, o.cateCode)
				&& equals(detailType, o.detailType)
				&& equals(remark, o.remark)
				&& equals(isRecommend, o.isRecommend) && equals(imgs, o.imgs)
				&& equals(snValue, o.snValue) && equals(trademark, o.trademark)
				&& equals(fxMode, o.fxMode) && equals(levelOne, o.levelOne)
				&& equals(levelTwo, o.levelTwo)
				&& equals(levelThree, o.levelThree) && equals(tags, o.tags)
				&& equals(priceList, o.priceList)
				&& equals(checkboxSet, o.checkboxSet)
				&& equals(cateName, o.cateName)
				&& equals(storeCateName, o.storeCateName)
				&& equals(tagObjs, o.tagObjs)
				&& equals(trademarkName, o.trademarkName)
				&& equals(isOnline, o.isOnline) && equals(showType, o.showType);
	}

	@Override
	public int hashCode() {
		// The hash is cached in the inherited hashCode field, with 0 meaning not yet computed.
		// Because the fields are public and mutable, a message must not be changed after its hash
		// is first taken, or the cached value no longer matches its fields. A hash that really
		// works out to 0 is recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			// Each field is folded in as result*37 + field hash. For a no-argument instance, tags
			// 1 to 23 all add 0, so result stays 0 until priceList adds 1; the later
			// multiplications by 37 wrap around on int overflow, which is expected.
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (oldPrice != null ? oldPrice.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (total != null ? total.hashCode() : 0);
			result = result * 37 + (max != null ? max.hashCode() : 0);
			result = result * 37 + (hasSn != null ? hasSn.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			result = result * 37 + (isNew != null ? isNew.hashCode() : 0);
			result = result * 37
					+ (storeCateCode != null ? storeCateCode.hashCode() : 0);
			result = result * 37 + (cateCode != null ? cateCode.hashCode() : 0);
			result = result * 37
					+ (detailType != null ? detailType.hashCode() : 0);
			result = result * 37 + (remark != null ? remark.hashCode() : 0);
			result = result * 37
					+ (isRecommend != null ? isRecommend.hashCode() : 0);
			result = result * 37 + (imgs != null ? imgs.hashCode() : 0);
			result = result * 37 + (snValue != null ? snValue.hashCode() : 0);
			result = result * 37
					+ (trademark != null ? trademark.hashCode() : 0);
			result = result * 37 + (fxMode != null ? fxMode.hashCode() : 0);
			result = result * 37 + (levelOne != null ? levelOne.hashCode() : 0);
			result = result * 37 + (levelTwo != null ? levelTwo.hashCode() : 0);
			result = result * 37
					+ (levelThree != null ? levelThree.hashCode() : 0);
			result = result * 37 + (tags != null ? tags.hashCode() : 0);
			// Lists add 1 when null; an empty List's own hashCode is also 1, so a null list and an
			// empty list give the same hash at this step.
			result = result * 37 + (priceList != null ? priceList.hashCode() : 1);
			result = result * 37
					+ (checkboxSet != null ? checkboxSet.hashCode() : 1);
			result = result * 37 + (cateName != null ? cateName.hashCode() : 0);
			result = result * 37
					+ (storeCateName != null ? storeCateName.hashCode() : 0);
			result = result * 37 + (tagObjs != null ? tagObjs.hashCode() : 1);
			result = result * 37
					+ (trademarkName != null ? trademarkName.hashCode() : 0);
			result = result * 37
					+ (isOnline != null ? isOnline.hashCode() : 0);
			result = result * 37 + (showType != null ? showType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable builder whose public fields mirror the message fields with no defaults, so any field
	 * left unset is null until build() routes it through the full constructor.
	 */
	public static final class Builder extends Message.Builder<MClientGoods> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String title;

		public String img;

		public String oldPrice;

		public String price;

		public Integer total;

		public Integer max;

		public Integer hasSn;

		public Integer type;

		public Integer isNew;

		public String storeCateCode;

		public String cateCode;

		public Integer detailType;

		public String remark;

		public Integer isRecommend;

		public String imgs;

		public String snValue;

		public String trademark;

		public Integer fxMode;

		public String levelOne;

		public String levelTwo;

		public String levelThree;

		public String tags;

		public List<MClientGoodsPrice> priceList;

		public List<String> checkboxSet;

		public String cateName;

		public String storeCateName;

		public List<MClientSon> tagObjs;

		public String trademarkName;

		public Integer isOnline;

		public Integer showType;

		public Builder() {
		}

		/**
		 * Starts from an existing message; a null message leaves every field null, after the base
		 * constructor has received that null.
		 */
		public Builder(MClientGoods message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.title = message.title;
			this.img = message.img;
			this.oldPrice = message.oldPrice;
			this.price = message.price;
			this.total = message.total;
			this.max = message.max;
			this.hasSn = message.hasSn;
			this.type = message.type;
			this.isNew = message.isNew;
			this.storeCateCode = message.storeCateCode;
			this.cateCode = message.cateCode;
			this.detailType = message.detailType;
			this.remark = message.remark;
			this.isRecommend = message.isRecommend;
			this.imgs = message.imgs;
			this.snValue = message.snValue;
			this.trademark = message.trademark;
			this.fxMode = message.fxMode;
			this.levelOne = message.levelOne;
			this.levelTwo = message.levelTwo;
			this.levelThree = message.levelThree;
			this.tags = message.tags;
			// Lists go through copyOf, while the String and Integer values are immutable and are
			// assigned directly from the message.
			this.priceList = copyOf(message.priceList);
			this.checkboxSet = copyOf(message.checkboxSet);
			this.cateName = message.cateName;
			this.storeCateName = message.storeCateName;
			this.tagObjs = copyOf(message.tagObjs);
			this.trademarkName = message.trademarkName;
			this.isOnline = message.isOnline;
			this.showType = message.showType;
		}

		/**
		 * Each call builds a new message from the current field values, so the builder can be
		 * changed and built again.
		 */
		@Override
		public MClientGoods build() {
			return new MClientGoods(this);
		}
	}
}
