/*
 * Defines the Wire message for one price entry, the element type of the repeated priceList in
 * MClientGoods: a price string, an int32 total, a repeated sn string list and an sns string. Its
 * constructors, Builder, equals and hashCode follow the same pattern as MClientGoods, with a null
 * total replaced by 0 and the list passed through immutableCopyOf.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MClientGoodsPrice extends Message {

	private static final long serialVersionUID = 1L;

	public static final Integer DEFAULT_TOTAL = Integer.valueOf(0);
	public static final List<String> DEFAULT_SN = immutableCopyOf(null);
	public static final String DEFAULT_PRICE = "";
	public static final String DEFAULT_SNS = "";

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String price;

	@ProtoField(tag = 2, type = Datatype.INT32)
	public Integer total;

	@ProtoField(label = Label.REPEATED, tag = 3, type = Datatype.STRING)
	public List<String> sn;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String sns;

	/**
	 * Leaves price and sns null; only total and sn receive defaults.
	 */
	public MClientGoodsPrice() {
		total = DEFAULT_TOTAL;
		sn = DEFAULT_SN;
	}

	public MClientGoodsPrice(String price, Integer total, List<String> sn,
			String sns) {
		this.price = price;
		this.total = total == null ? DEFAULT_TOTAL : total;
		this.sn = immutableCopyOf(sn);
		this.sns = sns;
	}

	private MClientGoodsPrice(Builder builder) {
		this(builder.price, builder.total, builder.sn, builder.sns);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MClientGoodsPrice)) {
			return false;
		}
		MClientGoodsPrice o = (MClientGoodsPrice) obj;
		return equals(price, o.price) && equals(total, o.total)
				&& equals(sn, o.sn) && equals(sns, o.sns);
	}

	@Override
	public int hashCode() {
		// For a no-argument instance, a null price gives 0 and a total of 0 adds 0. sn adds 1
		// whether its default is null or empty, and a null sns gives 1*37 + 0, so the hash is 37.
		int result = hashCode;
		if (result == 0) {
			result = (price != null ? price.hashCode() : 0);
			result = result * 37 + (total != null ? total.hashCode() : 0);
			result = result * 37 + (sn != null ? sn.hashCode() : 1);
			result = result * 37 + (sns != null ? sns.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MClientGoodsPrice> {

		private static final long serialVersionUID = 1L;

		public String price;

		public Integer total;

		public List<String> sn;

		public String sns;

		public Builder() {
		}

		public Builder(MClientGoodsPrice message) {
			super(message);
			if (message == null)
				return;
			this.price = message.price;
			this.total = message.total;
			this.sn = copyOf(message.sn);
			this.sns = message.sns;
		}

		@Override
		public MClientGoodsPrice build() {
			return new MClientGoodsPrice(this);
		}
	}
}
