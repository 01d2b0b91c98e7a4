/*
 * Protobuf message holding two int32 fields and one string, built either directly through the
 * public constructor or through the nested Builder, which feeds into the same constructor. Null
 * arguments leave each field's starting value in place, so a missing number becomes 0 while a
 * missing string stays null. Equality compares all three fields, and hashCode is computed once and
 * then cached.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * One block of the home page: type and style pick the view, data is its content as text.
 */
public final class MModule extends Message {

	private static final long serialVersionUID = 1L;
	public static final Integer DEFAULT_TYPE = 0;
	public static final Integer DEFAULT_STYLE = 0;
	public static final String DEFAULT_DATA = "";

	@ProtoField(tag = 1, type = Datatype.INT32)
	public Integer type = DEFAULT_TYPE;

	@ProtoField(tag = 2, type = Datatype.INT32)
	public Integer style = DEFAULT_STYLE;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String data;

	public MModule() {
	}

	/**
	 * A null type or style keeps the 0 default, and a null data stays null because that field has
	 * no initializer.
	 */
	public MModule(Integer type, Integer style, String data) {
		this.type = type == null ? this.type : type;
		this.style = style == null ? this.style : style;
		this.data = data == null ? this.data : data;
	}

	private MModule(Builder builder) {
		this(builder.type, builder.style, builder.data);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MModule))
			return false;
		MModule o = (MModule) other;
		return equals(type, o.type)
				&& equals(style, o.style)
				&& equals(data, o.data);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field caches the result, and 0 there means it has not been
		// computed yet. Example: type 1, style 2 and data null give 1, then 1*37+2=39, then
		// 39*37+0=1443.
		int result = hashCode;
		if (result == 0) {
			result = type != null ? type.hashCode() : 0;
			result = result * 37 + (style != null ? style.hashCode() : 0);
			result = result * 37 + (data != null ? data.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MModule> {

		private static final long serialVersionUID = 1L;

		public Integer type;
		public Integer style;
		public String data;

		public Builder() {
		}

		/**
		 * A null message gives an empty builder whose fields all stay null until they are set.
		 */
		public Builder(MModule message) {
			super(message);
			if (message == null)
				return;
			type = message.type;
			style = message.style;
			data = message.data;
		}

		public Builder type(Integer type) {
			this.type = type;
			return this;
		}

		public Builder style(Integer style) {
			this.style = style;
			return this;
		}

		public Builder data(String data) {
			this.data = data;
			return this;
		}

		@Override
		public MModule build() {
			return new MModule(this);
		}
	}
}
