/*
 * Wire protobuf message pairing raw bytes (tag 1, an okio ByteString) with a name string (tag 2),
 * built through the two-argument constructor or the Builder.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class MFile extends Message {

	private static final long serialVersionUID = 1L;
	public static final ByteString DEFAULT_FILE = ByteString.EMPTY;
	public static final String DEFAULT_NAME = "";

	/**
	 * The field starts null, not DEFAULT_FILE, so a no-argument instance, or one built without
	 * calling file(), has file null.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public ByteString file;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String name;

	public MFile() {
	}

	public MFile(ByteString file, String name) {
		this.file = file == null ? this.file : file;
		this.name = name == null ? this.name : name;
	}

	private MFile(Builder builder) {
		this(builder.file, builder.name);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MFile))
			return false;
		MFile o = (MFile) other;
		// ByteString equality compares content, so two messages holding equal bytes and the same
		// name are equal.
		return equals(file, o.file)
				&& equals(name, o.name);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// ByteString's hash is also content-based. It is combined as file*37+name and cached
			// once the result is non-zero.
			result = file != null ? file.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MFile> {

		private static final long serialVersionUID = 1L;

		public ByteString file;
		public String name;

		public Builder() {
		}

		public Builder(MFile message) {
			super(message);
			if (message == null)
				return;
			file = message.file;
			name = message.name;
		}

		public Builder file(ByteString file) {
			this.file = file;
			return this;
		}

		public Builder name(String name) {
			this.name = name;
			return this;
		}

		@Override
		public MFile build() {
			return new MFile(this);
		}
	}
}
