/*
 * A Wire message with two strings, name and code, and an int32 hot under tags 1 to 3, with no
 * repeated or nested fields. The three-argument constructor, which build reaches through the
 * private Builder constructor, keeps a field's initial value when its argument is null. equals and
 * hashCode cover the same three fields, and the hash is cached in the inherited hashCode field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MCity extends Message {

	private static final long serialVersionUID = 1L;
	/**
	 * The string defaults are not used as initial values: name and code start null, and only hot
	 * starts at DEFAULT_HOT.
	 */
	public static final String DEFAULT_NAME = "";
	public static final String DEFAULT_CODE = "";
	public static final Integer DEFAULT_HOT = 0;

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String name;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String code;

	@ProtoField(tag = 3, type = Datatype.INT32)
	public Integer hot = DEFAULT_HOT;

	public MCity() {
	}

	public MCity(String name, String code, Integer hot) {
		this.name = name == null ? this.name : name;
		this.code = code == null ? this.code : code;
		// hot starts at 0 from its initializer, so a null hot stays 0, while a null name or code
		// stays null.
		this.hot = hot == null ? this.hot : hot;
	}

	private MCity(Builder builder) {
		this(builder.name, builder.code, builder.hot);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MCity))
			return false;
		MCity o = (MCity) other;
		// Message's static equals helper compares each pair, and the chain stops at the first
		// field that differs.
		return equals(name, o.name)
				&& equals(code, o.code)
				&& equals(hot, o.hot);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// With name and code null and hot 0, the hash is 0, then 0*37+0 = 0, then 0*37+0 = 0. That
		// 0 is stored, but 0 also means "not computed", so such a city is rehashed on each call,
		// always with the same result.
		if (result == 0) {
			result = name != null ? name.hashCode() : 0;
			result = result * 37 + (code != null ? code.hashCode() : 0);
			result = result * 37 + (hot != null ? hot.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCity> {

		private static final long serialVersionUID = 1L;

		public String name;
		public String code;
		public Integer hot;

		public Builder() {
		}

		public Builder(MCity message) {
			super(message);
			if (message == null)
				return;
			name = message.name;
			code = message.code;
			// All three fields are assigned directly, since MCity has no list needing copyOf.
			hot = message.hot;
		}

		public Builder name(String name) {
			this.name = name;
			return this;
		}

		public Builder code(String code) {
			this.code = code;
			return this;
		}

		public Builder hot(Integer hot) {
			this.hot = hot;
			// A null hot set here becomes 0 again when build runs the constructor.
			return this;
		}

		@Override
		public MCity build() {
			return new MCity(this);
		}
	}
}
