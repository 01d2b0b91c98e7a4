/*
 * Wire protobuf message holding two string fields, id under tag 1 and verify under tag 2. It is
 * built through its constructors or the nested Builder, whose build() goes through the
 * two-argument constructor and then setBuilder. Equality and the hash cover both fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Answer of login and register: the user id and the session token (verify).
 */
public final class MAccount extends Message {

	private static final long serialVersionUID = 1L;
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_VERIFY = "";

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String verify;

	public MAccount() {
	}

	public MAccount(String id, String verify) {
		// A null argument keeps the field's current value, which is null because neither field has
		// an initializer, so new MAccount(null, "abc") gives id null and verify "abc".
		this.id = id == null ? this.id : id;
		this.verify = verify == null ? this.verify : verify;
	}

	private MAccount(Builder builder) {
		this(builder.id, builder.verify);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MAccount))
			return false;
		MAccount o = (MAccount) other;
		return equals(id, o.id)
				&& equals(verify, o.verify);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// The hash is cached in the inherited hashCode field, with 0 meaning not yet computed.
		// When both fields are null the result is 0*37+0 = 0, so it is recomputed on every call.
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (verify != null ? verify.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MAccount> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String verify;

		public Builder() {
		}

		public Builder(MAccount message) {
			super(message);
			if (message == null)
				return;
			id = message.id;
			verify = message.verify;
		}

		public Builder id(String id) {
			this.id = id;
			return this;
		}

		public Builder verify(String verify) {
			this.verify = verify;
			return this;
		}

		@Override
		public MAccount build() {
			return new MAccount(this);
		}
	}
}
