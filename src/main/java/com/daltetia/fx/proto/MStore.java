/*
 * Wire protocol-buffer message with nineteen fields at tags 1 to 19: strings, int32 values, and
 * one repeated MTopGoods list at tag 4. Builder mirrors every field, and build() sends them in tag
 * order to the nineteen-argument constructor and then calls setBuilder. Builder(message) copies an
 * existing message back into an editable builder. The constructor, Builder, equals and hashCode
 * each cover all nineteen fields, so a field added to one must be added to the others to keep them
 * in step.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;

public final class MStore extends Message {

	private static final long serialVersionUID = 1L;

	/**
	 * The string DEFAULT_ constants are not assigned to any field, so string fields start null.
	 * Only the int32 fields are initialised, each to its 0 default.
	 */
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_LOGO = "";
	public static final List<MTopGoods> DEFAULT_TOPS = immutableCopyOf(null);
	public static final String DEFAULT_BG = "";
	public static final Integer DEFAULT_GOODSCNT = 0;
	public static final Integer DEFAULT_ACTCNT = 0;
	public static final Integer DEFAULT_NEWCNT = 0;
	public static final Integer DEFAULT_ISCOLLECT = 0;
	public static final Integer DEFAULT_SELLERSTATE = 0;
	public static final String DEFAULT_REMARK = "";
	public static final String DEFAULT_QQ = "";
	public static final String DEFAULT_ADDRESS = "";
	public static final Integer DEFAULT_SONCNT = 0;
	public static final String DEFAULT_QRMSG = "";
	public static final String DEFAULT_LAT = "";
	public static final String DEFAULT_LNG = "";
	public static final Integer DEFAULT_EXPRSSSCOPE = 0;
	public static final String DEFAULT_DISTANCE = "";

	@ProtoField(tag = 1, type = STRING)
	public String id;

	@ProtoField(tag = 2, type = STRING)
	public String title;

	@ProtoField(tag = 3, type = STRING)
	public String logo;

	/**
	 * This is the only repeated field. Unlike the scalars, the constructor always rewrites it
	 * through immutableCopyOf, whether or not the argument is null.
	 */
	@ProtoField(tag = 4, messageType = MTopGoods.class, label = REPEATED)
	public List<MTopGoods> tops = immutableCopyOf(null);

	@ProtoField(tag = 5, type = STRING)
	public String bg;

	@ProtoField(tag = 6, type = INT32)
	public Integer goodsCnt = DEFAULT_GOODSCNT;

	@ProtoField(tag = 7, type = INT32)
	public Integer actCnt = DEFAULT_ACTCNT;

	@ProtoField(tag = 8, type = INT32)
	public Integer newCnt = DEFAULT_NEWCNT;

	@ProtoField(tag = 9, type = INT32)
	public Integer isCollect = DEFAULT_ISCOLLECT;

	@ProtoField(tag = 10, type = INT32)
	public Integer sellerState = DEFAULT_SELLERSTATE;

	@ProtoField(tag = 11, type = STRING)
	public String remark;

	@ProtoField(tag = 12, type = STRING)
	public String qq;

	@ProtoField(tag = 13, type = STRING)
	public String address;

	@ProtoField(tag = 14, type = INT32)
	public Integer sonCnt = DEFAULT_SONCNT;

	@ProtoField(tag = 15, type = STRING)
	public String qrMsg;

	@ProtoField(tag = 16, type = STRING)
	public String lat;

	@ProtoField(tag = 17, type = STRING)
	public String lng;

	@ProtoField(tag = 18, type = INT32)
	public Integer exprssScope = DEFAULT_EXPRSSSCOPE;

	@ProtoField(tag = 19, type = STRING)
	public String distance;

	public MStore() {
	}

	/**
	 * Parameters follow tag order, and the Builder-based constructor depends on that same order.
	 * Many neighbours share a type, so a swapped pair would still compile and land in the wrong
	 * field.
	 */
	public MStore(String id, String title, String logo, List<MTopGoods> tops,
			String bg, Integer goodsCnt, Integer actCnt, Integer newCnt,
			Integer isCollect, Integer sellerState, String remark, String qq,
			String address, Integer sonCnt, String qrMsg, String lat,
			String lng, Integer exprssScope, String distance) {
		// A null argument keeps the field's initial value: null for strings, 0 for the int32
		// fields.
		this.id = id == null ? this.id : id;
		this.title = title == null ? this.title : title;
		this.logo = logo == null ? this.logo : logo;
		this.tops = immutableCopyOf(tops);
		this.bg = bg == null ? this.bg : bg;
		this.goodsCnt = goodsCnt == null ? this.goodsCnt : goodsCnt;
		this.actCnt = actCnt == null ? this.actCnt : actCnt;
		this.newCnt = newCnt == null ? this.newCnt : newCnt;
		this.isCollect = isCollect == null ? this.isCollect : isCollect;
		this.sellerState = sellerState == null ? this.sellerState : sellerState;
		this.remark = remark == null ? this.remark : remark;
		this.qq = qq == null ? this.qq : qq;
		this.address = address == null ? this.address : address;
		this.sonCnt = sonCnt == null ? this.sonCnt : sonCnt;
		this.qrMsg = qrMsg == null ? this.qrMsg : qrMsg;
		this.lat = lat == null ? this.lat : lat;
		this.lng = lng == null ? this.lng : lng;
		this.exprssScope = exprssScope == null ? this.exprssScope
				: exprssScope;
		this.distance = distance == null ? this.distance : distance;
	}

	private MStore(Builder builder) {
		this(builder.id, builder.title, builder.logo, builder.tops, builder.bg,
				builder.goodsCnt, builder.actCnt, builder.newCnt,
				builder.isCollect, builder.sellerState, builder.remark,
				builder.qq, builder.address, builder.sonCnt, builder.qrMsg,
				builder.lat, builder.lng, builder.exprssScope, builder.distance);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MStore))
			return false;
		MStore other = (MStore) obj;
		// Fields are compared in tag order, and the comparison stops at the first difference.
		return equals(id, other.id) && equals(title, other.title)
				&& equals(logo, other.logo) && equals(tops, other.tops)
				&& equals(bg, other.bg) && equals(goodsCnt, other.goodsCnt)
				&& equals(actCnt, other.actCnt) && equals(newCnt, other.newCnt)
				&& equals(isCollect, other.isCollect)
				&& equals(sellerState, other.sellerState)
				&& equals(remark, other.remark) && equals(qq, other.qq)
				&& equals(address, other.address) && equals(sonCnt, other.sonCnt)
				&& equals(qrMsg, other.qrMsg) && equals(lat, other.lat)
				&& equals(lng, other.lng)
				&& equals(exprssScope, other.exprssScope)
				&& equals(distance, other.distance);
	}

	@Override
	public int hashCode() {
		// The result is cached in the inherited hashCode field, with 0 meaning not yet computed.
		// Each step multiplies by 37 and adds the next field's hash: a null string or integer adds
		// 0, and a null tops list adds 1, the value an empty List hashes to. Example: id "a" gives
		// 97, then title "b" gives 97*37+98=3687, before the remaining seventeen fields are mixed
		// in.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (logo != null ? logo.hashCode() : 0);
			result = result * 37 + (tops != null ? tops.hashCode() : 1);
			result = result * 37 + (bg != null ? bg.hashCode() : 0);
			result = result * 37 + (goodsCnt != null ? goodsCnt.hashCode() : 0);
			result = result * 37 + (actCnt != null ? actCnt.hashCode() : 0);
			result = result * 37 + (newCnt != null ? newCnt.hashCode() : 0);
			result = result * 37
					+ (isCollect != null ? isCollect.hashCode() : 0);
			result = result * 37
					+ (sellerState != null ? sellerState.hashCode() : 0);
			result = result * 37 + (remark != null ? remark.hashCode() : 0);
			result = result * 37 + (qq != null ? qq.hashCode() : 0);
			result = result * 37 + (address != null ? address.hashCode() : 0);
			result = result * 37 + (sonCnt != null ? sonCnt.hashCode() : 0);
			result = result * 37 + (qrMsg != null ? qrMsg.hashCode() : 0);
			result = result * 37 + (lat != null ? lat.hashCode() : 0);
			result = result * 37 + (lng != null ? lng.hashCode() : 0);
			result = result * 37
					+ (exprssScope != null ? exprssScope.hashCode() : 0);
			result = result * 37 + (distance != null ? distance.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MStore> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String title;
		public String logo;
		public List<MTopGoods> tops;
		public String bg;
		public Integer goodsCnt;
		public Integer actCnt;
		public Integer newCnt;
		public Integer isCollect;
		public Integer sellerState;
		public String remark;
		public String qq;
		public String address;
		public Integer sonCnt;
		public String qrMsg;
		public String lat;
		public String lng;
		public Integer exprssScope;
		public String distance;

		public Builder() {
		}

		/**
		 * A null message returns right after super(message), leaving every field null. tops goes
		 * through copyOf, while the other fields are Strings or Integers, which are immutable and
		 * so are shared directly.
		 */
		public Builder(MStore message) {
			super(message);
			if (message == null)
				return;
			id = message.id;
			title = message.title;
			logo = message.logo;
			tops = copyOf(message.tops);
			bg = message.bg;
			goodsCnt = message.goodsCnt;
			actCnt = message.actCnt;
			newCnt = message.newCnt;
			isCollect = message.isCollect;
			sellerState = message.sellerState;
			remark = message.remark;
			qq = message.qq;
			address = message.address;
			sonCnt = message.sonCnt;
			qrMsg = message.qrMsg;
			lat = message.lat;
			lng = message.lng;
			exprssScope = message.exprssScope;
			distance = message.distance;
		}

		@Override
		public MStore build() {
			return new MStore(this);
		}
	}
}
