/*
 * A Wire message with a repeated MCategory list under tag 1 and two strings, themeImg and themeId,
 * under tags 2 and 3. The three-argument constructor always runs the list through immutableCopyOf.
 * For the strings, a null argument leaves the field as it was. equals compares the three fields in
 * tag order. hashCode starts from the list, folds in each string with factor 37, and caches the
 * result.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MCategoryList extends Message {

	private static final long serialVersionUID = 1L;
	public static final List<MCategory> DEFAULT_LIST = immutableCopyOf(null);
	/**
	 * DEFAULT_THEMEIMG and DEFAULT_THEMEID are not applied to the fields: themeImg and themeId
	 * start null.
	 */
	public static final String DEFAULT_THEMEIMG = "";
	public static final String DEFAULT_THEMEID = "";

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MCategory.class)
	public List<MCategory> list = immutableCopyOf(null);

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String themeImg;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String themeId;

	public MCategoryList() {
	}

	public MCategoryList(List<MCategory> list, String themeImg, String themeId) {
		this.list = immutableCopyOf(list);
		// themeImg and themeId have no initializer, so a null argument leaves them null.
		this.themeImg = themeImg == null ? this.themeImg : themeImg;
		this.themeId = themeId == null ? this.themeId : themeId;
	}

	private MCategoryList(Builder builder) {
		this(builder.list, builder.themeImg, builder.themeId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MCategoryList))
			return false;
		MCategoryList o = (MCategoryList) other;
		// The && chain stops at the first field that differs, starting with the list.
		return equals(list, o.list)
				&& equals(themeImg, o.themeImg)
				&& equals(themeId, o.themeId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = list != null ? list.hashCode() : 1;
			result = result * 37 + (themeImg != null ? themeImg.hashCode() : 0);
			// A null list counts as 1 and a null string as 0. E.g. a list hash of 1 with both
			// strings null gives 1*37+0 = 37, then 37*37+0 = 1369.
			result = result * 37 + (themeId != null ? themeId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCategoryList> {

		private static final long serialVersionUID = 1L;

		public List<MCategory> list;
		public String themeImg;
		public String themeId;

		public Builder() {
		}

		public Builder(MCategoryList message) {
			super(message);
			if (message == null)
				return;
			// list goes through copyOf, while the two strings are assigned directly from the
			// message.
			list = copyOf(message.list);
			themeImg = message.themeImg;
			themeId = message.themeId;
		}

		public Builder list(List<MCategory> list) {
			// Only the list goes through checkForNulls. The string setters accept null, which the
			// constructor treats as "keep the initial value".
			this.list = checkForNulls(list);
			return this;
		}

		public Builder themeImg(String themeImg) {
			this.themeImg = themeImg;
			return this;
		}

		public Builder themeId(String themeId) {
			this.themeId = themeId;
			return this;
		}

		@Override
		public MCategoryList build() {
			return new MCategoryList(this);
		}
	}
}
