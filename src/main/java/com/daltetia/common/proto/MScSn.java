/*
 * Holds one spec group: a string id (tag 1), a string title (tag 2) and a repeated list of
 * MScSnSon options (tag 3). The strings follow the null-keeps-current rule, while sons is always
 * replaced through immutableCopyOf. equals and hashCode both cover all three fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MScSn extends Message {

	private static final long serialVersionUID = 1L;
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_TITLE = "";
	/**
	 * DEFAULT_SONS and the sons initializer are built by the same immutableCopyOf(null) call.
	 */
	public static final List<MScSnSon> DEFAULT_SONS = immutableCopyOf(null);

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = MScSnSon.class)
	public List<MScSnSon> sons = immutableCopyOf(null);

	public MScSn() {
	}

	/**
	 * id and title skip null arguments, but sons is reassigned on every call, so the list handling
	 * differs from the strings.
	 */
	public MScSn(String id, String title, List<MScSnSon> sons) {
		this.id = id == null ? this.id : id;
		this.title = title == null ? this.title : title;
		this.sons = immutableCopyOf(sons);
	}

	private MScSn(Builder builder) {
		this(builder.id, builder.title, builder.sons);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MScSn))
			return false;
		MScSn o = (MScSn) other;
		return equals(id, o.id)
				&& equals(title, o.title)
				&& equals(sons, o.sons);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			// A null sons list adds 1, where null strings add 0. For id "a" with title and sons
			// null, the result is 97 * 37 * 37 + 1 = 132,794.
			result = result * 37 + (sons != null ? sons.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MScSn> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String title;
		public List<MScSnSon> sons;

		public Builder() {
		}

		public Builder(MScSn message) {
			super(message);
			if (message == null)
				return;
			id = message.id;
			title = message.title;
			// The option list reaches the builder through copyOf, and the strings are shared by
			// reference.
			sons = copyOf(message.sons);
		}

		public Builder id(String id) {
			this.id = id;
			return this;
		}

		public Builder title(String title) {
			this.title = title;
			return this;
		}

		public Builder sons(List<MScSnSon> sons) {
			// The new options list is run through checkForNulls before it replaces the old one.
			this.sons = checkForNulls(sons);
			return this;
		}

		@Override
		public MScSn build() {
			return new MScSn(this);
		}
	}
}
