/*
 * Wire protocol-buffer message with five fields: repeated strings at tags 1 and 4, int32 values at
 * tags 2 and 3, and a repeated MQuickFocus field at tag 5. Builder holds the same five fields, and
 * build() routes them through the five-argument constructor and then setBuilder. Builder(message)
 * copies an existing message back into a builder, passing lists through copyOf and taking integers
 * directly.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;

public final class MQuickShopping extends Message {

	private static final long serialVersionUID = 1L;

	public static final List<String> DEFAULT_TITLE = immutableCopyOf(null);
	public static final Integer DEFAULT_SECONDS = 0;
	public static final Integer DEFAULT_MINUTES = 0;
	public static final List<String> DEFAULT_IMGS = immutableCopyOf(null);
	public static final List<MQuickFocus> DEFAULT_FOCUS = immutableCopyOf(null);

	@ProtoField(tag = 1, type = STRING, label = REPEATED)
	public List<String> title = immutableCopyOf(null);

	@ProtoField(tag = 2, type = INT32)
	public Integer seconds = DEFAULT_SECONDS;

	@ProtoField(tag = 3, type = INT32)
	public Integer minutes = DEFAULT_MINUTES;

	@ProtoField(tag = 4, type = STRING, label = REPEATED)
	public List<String> imgs = immutableCopyOf(null);

	@ProtoField(tag = 5, messageType = MQuickFocus.class, label = REPEATED)
	public List<MQuickFocus> focus = immutableCopyOf(null);

	public MQuickShopping() {
	}

	public MQuickShopping(List<String> title, Integer seconds, Integer minutes,
			List<String> imgs, List<MQuickFocus> focus) {
		this.title = immutableCopyOf(title);
		// A null seconds or minutes keeps the initial 0. Each list, null or not, goes through
		// immutableCopyOf.
		this.seconds = seconds == null ? this.seconds : seconds;
		this.minutes = minutes == null ? this.minutes : minutes;
		this.imgs = immutableCopyOf(imgs);
		this.focus = immutableCopyOf(focus);
	}

	private MQuickShopping(Builder builder) {
		this(builder.title, builder.seconds, builder.minutes, builder.imgs,
				builder.focus);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MQuickShopping))
			return false;
		MQuickShopping other = (MQuickShopping) obj;
		return equals(title, other.title) && equals(seconds, other.seconds)
				&& equals(minutes, other.minutes) && equals(imgs, other.imgs)
				&& equals(focus, other.focus);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list contributes 1, matching the List contract's hash for an empty list,
			// while a null integer contributes 0. Example: title ["a"] hashes to 31*1+97=128, and
			// seconds 5 then gives 128*37+5=4741 before minutes, imgs and focus are mixed in.
			result = title != null ? title.hashCode() : 1;
			result = result * 37 + (seconds != null ? seconds.hashCode() : 0);
			result = result * 37 + (minutes != null ? minutes.hashCode() : 0);
			result = result * 37 + (imgs != null ? imgs.hashCode() : 1);
			result = result * 37 + (focus != null ? focus.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MQuickShopping> {

		private static final long serialVersionUID = 1L;

		public List<String> title;
		public Integer seconds;
		public Integer minutes;
		public List<String> imgs;
		public List<MQuickFocus> focus;

		public Builder() {
		}

		/**
		 * Strings and Integers are immutable, so sharing them is enough, while the three lists are
		 * passed through copyOf.
		 */
		public Builder(MQuickShopping message) {
			super(message);
			if (message == null)
				return;
			title = copyOf(message.title);
			seconds = message.seconds;
			minutes = message.minutes;
			imgs = copyOf(message.imgs);
			focus = copyOf(message.focus);
		}

		@Override
		public MQuickShopping build() {
			return new MQuickShopping(this);
		}
	}
}
