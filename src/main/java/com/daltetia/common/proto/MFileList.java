/*
 * Wire protobuf message carrying a repeated list of MFile entries under tag 1.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MFileList extends Message {

	private static final long serialVersionUID = 1L;
	public static final List<MFile> DEFAULT_FILE = immutableCopyOf(null);

	/**
	 * Starts as immutableCopyOf(null), like DEFAULT_FILE, and a built message with no list set
	 * gets the same result from the constructor.
	 */
	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MFile.class)
	public List<MFile> file = immutableCopyOf(null);

	public MFileList() {
	}

	public MFileList(List<MFile> file) {
		this.file = immutableCopyOf(file);
	}

	private MFileList(Builder builder) {
		this(builder.file);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MFileList))
			return false;
		return equals(file, ((MFileList) other).file);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null or empty list makes the hash 1; otherwise it is the List hash over each MFile
			// hash.
			result = file != null ? file.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MFileList> {

		private static final long serialVersionUID = 1L;

		public List<MFile> file;

		public Builder() {
		}

		public Builder(MFileList message) {
			super(message);
			if (message == null)
				return;
			file = copyOf(message.file);
		}

		public Builder file(List<MFile> file) {
			// Entries are checked by checkForNulls only here; direct assignment to the public
			// field skips it.
			this.file = checkForNulls(file);
			return this;
		}

		@Override
		public MFileList build() {
			return new MFileList(this);
		}
	}
}
