/*
 * Protobuf message pairing a repeated field of MMoney entries with a single money string, built
 * directly or via its Builder. It is compared field by field, and its hash is computed once and
 * then cached.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MMoneyList extends Message {

	private static final long serialVersionUID = 1L;
	public static final List<MMoney> DEFAULT_LIST = immutableCopyOf(null);
	public static final String DEFAULT_MONEY = "";

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MMoney.class)
	public List<MMoney> list = immutableCopyOf(null);

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String money;

	public MMoneyList() {
	}

	public MMoneyList(List<MMoney> list, String money) {
		this.list = immutableCopyOf(list);
		// A null money keeps the field's starting null, while the list is always passed on to
		// immutableCopyOf.
		this.money = money == null ? this.money : money;
	}

	private MMoneyList(Builder builder) {
		this(builder.list, builder.money);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MMoneyList))
			return false;
		MMoneyList o = (MMoneyList) other;
		return equals(list, o.list)
				&& equals(money, o.money);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: an empty list and a null money give 1 from the list step, then 1*37+0=37; a
			// null list also starts at 1.
			result = list != null ? list.hashCode() : 1;
			result = result * 37 + (money != null ? money.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MMoneyList> {

		private static final long serialVersionUID = 1L;

		public List<MMoney> list;
		public String money;

		public Builder() {
		}

		/**
		 * A null message leaves both builder fields null; otherwise money is taken as is and the
		 * list goes through copyOf.
		 */
		public Builder(MMoneyList message) {
			super(message);
			if (message == null)
				return;
			list = copyOf(message.list);
			money = message.money;
		}

		public Builder list(List<MMoney> list) {
			this.list = checkForNulls(list);
			return this;
		}

		public Builder money(String money) {
			this.money = money;
			return this;
		}

		@Override
		public MMoneyList build() {
			return new MMoneyList(this);
		}
	}
}
