/*
 * Defines a two-field Wire message of id and title strings, used as the element type of the
 * repeated tagObjs list in MClientGoods. It has no Integer or list fields, so neither constructor
 * substitutes any default, and unset fields stay null.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MClientSon extends Message {

	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_TITLE = "";

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;

	public MClientSon(String id, String title) {
		this.id = id;
		this.title = title;
	}

	public MClientSon() {
	}

	private MClientSon(Builder builder) {
		this(builder.id, builder.title);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MClientSon)) {
			return false;
		}
		MClientSon o = (MClientSon) obj;
		return equals(id, o.id) && equals(title, o.title);
	}

	@Override
	public int hashCode() {
		// An instance with id null and title "a" hashes to 0*37 + 97 = 97. A message with both
		// fields null hashes to 0, which matches the not-yet-computed marker, so its hash is
		// recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (title != null ? title.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MClientSon> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String title;

		public Builder() {
		}

		public Builder(MClientSon message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.title = message.title;
		}

		@Override
		public MClientSon build() {
			return new MClientSon(this);
		}
	}
}
