/*
 * A Wire message pairing a repeated MMiniGoods list under tag 1 with one nested MAct under tag 2.
 * The two-argument constructor always runs the list through immutableCopyOf and keeps act null
 * when given null. equals compares the list and then act, using MAct.equals. hashCode starts from
 * the list and folds in act's own hash with factor 37, caching the result.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MMiniGoodsList extends Message {

	private static final long serialVersionUID = 1L;
	public static final List<MMiniGoods> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MMiniGoods.class)
	public List<MMiniGoods> list = immutableCopyOf(null);

	/**
	 * The annotation gives only a tag; the field type MAct is what marks tag 2 as a nested
	 * message.
	 */
	@ProtoField(tag = 2)
	public MAct act;

	public MMiniGoodsList() {
	}

	public MMiniGoodsList(List<MMiniGoods> list, MAct act) {
		this.list = immutableCopyOf(list);
		// act has no initializer, so a null argument leaves it null.
		this.act = act == null ? this.act : act;
	}

	private MMiniGoodsList(Builder builder) {
		this(builder.list, builder.act);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MMiniGoodsList))
			return false;
		MMiniGoodsList o = (MMiniGoodsList) other;
		return equals(list, o.list)
				&& equals(act, o.act);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = list != null ? list.hashCode() : 1;
			// act.hashCode() uses MAct's own cache, so after the first call it does not recompute
			// act's fields. A null act adds 0.
			result = result * 37 + (act != null ? act.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MMiniGoodsList> {

		private static final long serialVersionUID = 1L;

		public List<MMiniGoods> list;
		public MAct act;

		public Builder() {
		}

		public Builder(MMiniGoodsList message) {
			super(message);
			if (message == null)
				return;
			list = copyOf(message.list);
			// act is assigned by reference, so the builder and the source message hold the same
			// MAct object, while list goes through copyOf.
			act = message.act;
		}

		public Builder list(List<MMiniGoods> list) {
			this.list = checkForNulls(list);
			return this;
		}

		public Builder act(MAct act) {
			// Any MAct, including null, is accepted. Only the list setter goes through
			// checkForNulls.
			this.act = act;
			return this;
		}

		@Override
		public MMiniGoodsList build() {
			return new MMiniGoodsList(this);
		}
	}
}
