/*
 * Pairs an int code (tag 1) with a string msg (tag 2), set either through the two-argument
 * constructor or through Builder.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Generic answer. What code means depends on the request (e.g. 0 = ok for most, 1 = ok
 * for MUploadFile, 1 = unread news for MHasNews); msg carries the text or value.
 */
public final class MRet extends Message {

	private static final long serialVersionUID = 1L;
	public static final Integer DEFAULT_CODE = 0;
	/**
	 * DEFAULT_MSG is not used as the initial value: msg starts null, and only code starts at its
	 * default 0.
	 */
	public static final String DEFAULT_MSG = "";

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public Integer code = DEFAULT_CODE;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String msg;

	public MRet() {
	}

	public MRet(Integer code, String msg) {
		// For example, new MRet(null, "x") keeps code at 0 and sets msg to "x".
		this.code = code == null ? this.code : code;
		this.msg = msg == null ? this.msg : msg;
	}

	private MRet(Builder builder) {
		this(builder.code, builder.msg);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MRet))
			return false;
		MRet o = (MRet) other;
		return equals(code, o.code)
				&& equals(msg, o.msg);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A reply with code 0 and msg null hashes to 0 * 37 + 0 = 0. The cache never holds 0,
			// so such a reply is hashed again on every call.
			result = code != null ? code.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MRet> {

		private static final long serialVersionUID = 1L;

		public Integer code;
		public String msg;

		public Builder() {
		}

		/**
		 * Copies code and msg from an existing reply. A null reply leaves both null until build()
		 * restores code to 0.
		 */
		public Builder(MRet message) {
			super(message);
			if (message == null)
				return;
			code = message.code;
			msg = message.msg;
		}

		public Builder code(Integer code) {
			this.code = code;
			return this;
		}

		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		@Override
		public MRet build() {
			return new MRet(this);
		}
	}
}
