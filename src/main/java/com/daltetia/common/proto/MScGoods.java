/*
 * Holds one goods record as a Wire protocol-buffer message with 27 tagged fields: string and int32
 * scalars, repeated lists of MScSn, MScPriceList and MScSnSon, and one nested MScStore. There are
 * two ways to build one. Callers can fill the public fields of the nested Builder and call
 * build(), or call the all-argument constructor directly. Both paths end in that same constructor,
 * which keeps a field's initializer value whenever its argument is null. equals and hashCode check
 * and mix every field in tag order, and the hash is cached on the instance after the first
 * computation.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MScGoods extends Message {

    /**
     * The DEFAULT_ constants give the zero value for each field type: 0 for int32 fields and the
     * empty string for string fields. Only the Integer ones are used as field initializers below.
     * The String fields are declared without an initializer and start as null.
     */
    public static final Integer DEFAULT_TOTAL = 0;
    public static final Integer DEFAULT_MAX = 0;
    public static final Integer DEFAULT_HASSN = 0;
    public static final Integer DEFAULT_TYPE = 0;
    public static final String DEFAULT_CATECODE = "";
    public static final Integer DEFAULT_SOURCE = 0;
    public static final Integer DEFAULT_MODE = 0;
    public static final Integer DEFAULT_VIEWCNT = 0;
    public static final String DEFAULT_IMG = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_PRICE = "";
    public static final String DEFAULT_REMARK = "";
    public static final Integer DEFAULT_DETAILTYPE = 0;
    public static final Integer DEFAULT_ISCOLLECT = 0;
    public static final Integer DEFAULT_ISNEW = 0;
    public static final Integer DEFAULT_SELLCNT = 0;
    public static final String DEFAULT_FOCUSIMGS = "";
    public static final String DEFAULT_SHARERATE = "";
    public static final String DEFAULT_REBATE = "";
    public static final String DEFAULT_URL = "";
    public static final Integer DEFAULT_SHOWTYPE = 0;
    public static final String DEFAULT_OLDPRICE = "";
    public static final String DEFAULT_ID = "";
    /**
     * The list defaults come from immutableCopyOf(null). The list fields further down call it the
     * same way instead of referring to these constants.
     */
    public static final List<MScSn> DEFAULT_SN = immutableCopyOf(null);
    public static final List<MScPriceList> DEFAULT_PL = immutableCopyOf(null);
    /**
     * This is the fixed Java serialization id. Changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    public static final List<MScSnSon> DEFAULT_TAG = immutableCopyOf(null);

    /**
     * Each tag number identifies its field on the wire, so it must stay unique and unchanged.
     * Declaration order in the class does not matter. Tags 1 through 27 are all taken, so a new
     * field needs 28 or higher.
     */
    @ProtoField(type = Message.Datatype.INT32, tag = 6)
    public Integer total = DEFAULT_TOTAL;
    @ProtoField(type = Message.Datatype.INT32, tag = 7)
    public Integer max = DEFAULT_MAX;
    @ProtoField(type = Message.Datatype.INT32, tag = 8)
    public Integer hasSn = DEFAULT_HASSN;
    @ProtoField(type = Message.Datatype.INT32, tag = 9)
    public Integer type = DEFAULT_TYPE;
    /**
     * Repeated fields carry the REPEATED label and name their element class through messageType,
     * which tells the decoder what type to create for each element.
     */
    @ProtoField(label = Label.REPEATED, messageType = MScSn.class, tag = 10)
    public List<MScSn> sn = immutableCopyOf(null);
    @ProtoField(label = Label.REPEATED, messageType = MScPriceList.class, tag = 11)
    public List<MScPriceList> pl = immutableCopyOf(null);
    @ProtoField(type = Message.Datatype.INT32, tag = 25)
    public Integer detailType = DEFAULT_DETAILTYPE;
    /**
     * store is a nested message with no initializer. The Builder's copy constructor passes along
     * this same object reference rather than a copy of it.
     */
    @ProtoField(tag = 15)
    public MScStore store;
    @ProtoField(type = Message.Datatype.INT32, tag = 21)
    public Integer source = DEFAULT_SOURCE;
    @ProtoField(type = Message.Datatype.INT32, tag = 22)
    public Integer mode = DEFAULT_MODE;
    @ProtoField(type = Message.Datatype.INT32, tag = 23)
    public Integer viewCnt = DEFAULT_VIEWCNT;
    @ProtoField(label = Label.REPEATED, messageType = MScSnSon.class, tag = 24)
    public List<MScSnSon> tag = immutableCopyOf(null);
    @ProtoField(type = Message.Datatype.INT32, tag = 12)
    public Integer isCollect = DEFAULT_ISCOLLECT;
    @ProtoField(type = Message.Datatype.INT32, tag = 13)
    public Integer isNew = DEFAULT_ISNEW;
    @ProtoField(type = Message.Datatype.INT32, tag = 14)
    public Integer sellCnt = DEFAULT_SELLCNT;
    /**
     * The String fields have no initializer. They stay null when never set, even though a DEFAULT_
     * constant exists for each of them.
     */
    @ProtoField(type = Message.Datatype.STRING, tag = 2)
    public String title;
    @ProtoField(type = Message.Datatype.STRING, tag = 3)
    public String img;
    @ProtoField(type = Message.Datatype.STRING, tag = 5)
    public String price;
    @ProtoField(type = Message.Datatype.STRING, tag = 26)
    public String remark;
    @ProtoField(type = Message.Datatype.STRING, tag = 16)
    public String focusImgs;
    @ProtoField(type = Message.Datatype.STRING, tag = 17)
    public String shareRate;
    @ProtoField(type = Message.Datatype.STRING, tag = 18)
    public String rebate;
    @ProtoField(type = Message.Datatype.STRING, tag = 19)
    public String url;
    @ProtoField(type = Message.Datatype.INT32, tag = 27)
    public Integer showType = DEFAULT_SHOWTYPE;
    @ProtoField(type = Message.Datatype.STRING, tag = 20)
    public String cateCode;
    @ProtoField(type = Message.Datatype.STRING, tag = 1)
    public String id;
    @ProtoField(type = Message.Datatype.STRING, tag = 4)
    public String oldPrice;

    /**
     * The no-argument constructor leaves every field at its initializer value and does not call
     * setBuilder.
     */
    public MScGoods() {
    }

    /**
     * Only Builder.build() calls this. It passes all 27 builder fields positionally to the public
     * constructor and then calls setBuilder. Many parameters share the type String or Integer, so
     * reordering the arguments still compiles but silently stores values in the wrong fields.
     */
    private MScGoods(Builder builder) {
        this(builder.id, builder.title, builder.img, builder.oldPrice, builder.price, builder.total, builder.max, builder.hasSn, builder.type, builder.sn, builder.pl, builder.isCollect, builder.isNew, builder.sellCnt, builder.store, builder.focusImgs, builder.shareRate, builder.rebate, builder.url, builder.cateCode, builder.source, builder.mode, builder.viewCnt, builder.tag, builder.detailType, builder.remark, builder.showType);
        setBuilder(builder);
    }

    /**
     * Parameters run in tag order. Field initializers have already run when this body starts, so a
     * null argument keeps the initializer value. For example, total == null keeps DEFAULT_TOTAL
     * (0), while title == null keeps null.
     */
    public MScGoods(String id, String title, String img, String oldPrice, String price, Integer total, Integer max, Integer hasSn, Integer type, List<MScSn> sn, List<MScPriceList> pl, Integer isCollect, Integer isNew, Integer sellCnt, MScStore store, String focusImgs, String shareRate, String rebate, String url, String cateCode, Integer source, Integer mode, Integer viewCnt, List<MScSnSon> tag, Integer detailType, String remark, Integer showType) {
        this.id = id == null ? this.id : id;
        this.title = title == null ? this.title : title;
        this.img = img == null ? this.img : img;
        this.oldPrice = oldPrice == null ? this.oldPrice : oldPrice;
        this.price = price == null ? this.price : price;
        this.total = total == null ? this.total : total;
        this.max = max == null ? this.max : max;
        this.hasSn = hasSn == null ? this.hasSn : hasSn;
        this.type = type == null ? this.type : type;
        // The three list fields always go through immutableCopyOf, including when the argument is
        // null. They do not use the null check applied to every other field.
        this.sn = immutableCopyOf(sn);
        this.pl = immutableCopyOf(pl);
        this.isCollect = isCollect == null ? this.isCollect : isCollect;
        this.isNew = isNew == null ? this.isNew : isNew;
        this.sellCnt = sellCnt == null ? this.sellCnt : sellCnt;
        // The caller's MScStore object is kept by reference, not copied.
        this.store = store == null ? this.store : store;
        this.focusImgs = focusImgs == null ? this.focusImgs : focusImgs;
        this.shareRate = shareRate == null ? this.shareRate : shareRate;
        this.rebate = rebate == null ? this.rebate : rebate;
        this.url = url == null ? this.url : url;
        this.cateCode = cateCode == null ? this.cateCode : cateCode;
        this.source = source == null ? this.source : source;
        this.mode = mode == null ? this.mode : mode;
        this.viewCnt = viewCnt == null ? this.viewCnt : viewCnt;
        this.tag = immutableCopyOf(tag);
        this.detailType = detailType == null ? this.detailType : detailType;
        this.remark = remark == null ? this.remark : remark;
        this.showType = showType == null ? this.showType : showType;
    }

    /**
     * Two instances are equal only when all 27 fields match, checked in tag order through the
     * inherited two-argument equals helper. The && chain stops at the first mismatch. Because the
     * class is final, the instanceof check admits only MScGoods itself.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MScGoods)) {
            return false;
        }
        MScGoods mScGoods = (MScGoods) obj;
        return equals(this.id, mScGoods.id) && equals(this.title, mScGoods.title) && equals(this.img, mScGoods.img) && equals(this.oldPrice, mScGoods.oldPrice) && equals(this.price, mScGoods.price) && equals(this.total, mScGoods.total) && equals(this.max, mScGoods.max) && equals(this.hasSn, mScGoods.hasSn) && equals(this.type, mScGoods.type) && equals(this.sn, mScGoods.sn) && equals(this.pl, mScGoods.pl) && equals(this.isCollect, mScGoods.isCollect) && equals(this.isNew, mScGoods.isNew) && equals(this.sellCnt, mScGoods.sellCnt) && equals(this.store, mScGoods.store) && equals(this.focusImgs, mScGoods.focusImgs) && equals(this.shareRate, mScGoods.shareRate) && equals(this.rebate, mScGoods.rebate) && equals(this.url, mScGoods.url) && equals(this.cateCode, mScGoods.cateCode) && equals(this.source, mScGoods.source) && equals(this.mode, mScGoods.mode) && equals(this.viewCnt, mScGoods.viewCnt) && equals(this.tag, mScGoods.tag) && equals(this.detailType, mScGoods.detailType) && equals(this.remark, mScGoods.remark) && equals(this.showType, mScGoods.showType);
    }

    /**
     * A zero in the inherited hashCode field means the hash has not been computed yet. A message
     * whose real hash is 0 is therefore recomputed on every call. The fields are public and
     * mutable, so set them before the message is hashed or used as a map key; the cached value is
     * not refreshed later.
     */
    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // Repeated fields contribute 1 when null, scalar fields 0.
        int hashCode = this.id != null ? this.id.hashCode() : 0;
        // Each step multiplies the running value by 37 and adds the next field's hash, using int
        // arithmetic that wraps on overflow. For example, id "a" (hash 97) followed by a null
        // title gives 97 * 37 + 0 = 3589.
        hashCode = hashCode * 37 + (this.title != null ? this.title.hashCode() : 0);
        hashCode = hashCode * 37 + (this.img != null ? this.img.hashCode() : 0);
        hashCode = hashCode * 37 + (this.oldPrice != null ? this.oldPrice.hashCode() : 0);
        hashCode = hashCode * 37 + (this.price != null ? this.price.hashCode() : 0);
        hashCode = hashCode * 37 + (this.total != null ? this.total.hashCode() : 0);
        hashCode = hashCode * 37 + (this.max != null ? this.max.hashCode() : 0);
        hashCode = hashCode * 37 + (this.hasSn != null ? this.hasSn.hashCode() : 0);
        hashCode = hashCode * 37 + (this.type != null ? this.type.hashCode() : 0);
        hashCode = hashCode * 37 + (this.sn != null ? this.sn.hashCode() : 1);
        hashCode = hashCode * 37 + (this.pl != null ? this.pl.hashCode() : 1);
        hashCode = hashCode * 37 + (this.isCollect != null ? this.isCollect.hashCode() : 0);
        hashCode = hashCode * 37 + (this.isNew != null ? this.isNew.hashCode() : 0);
        hashCode = hashCode * 37 + (this.sellCnt != null ? this.sellCnt.hashCode() : 0);
        hashCode = hashCode * 37 + (this.store != null ? this.store.hashCode() : 0);
        hashCode = hashCode * 37 + (this.focusImgs != null ? this.focusImgs.hashCode() : 0);
        hashCode = hashCode * 37 + (this.shareRate != null ? this.shareRate.hashCode() : 0);
        hashCode = hashCode * 37 + (this.rebate != null ? this.rebate.hashCode() : 0);
        hashCode = hashCode * 37 + (this.url != null ? this.url.hashCode() : 0);
        hashCode = hashCode * 37 + (this.cateCode != null ? this.cateCode.hashCode() : 0);
        hashCode = hashCode * 37 + (this.source != null ? this.source.hashCode() : 0);
        hashCode = hashCode * 37 + (this.mode != null ? this.mode.hashCode() : 0);
        hashCode = hashCode * 37 + (this.viewCnt != null ? this.viewCnt.hashCode() : 0);
        hashCode = hashCode * 37 + (this.tag != null ? this.tag.hashCode() : 1);
        hashCode = hashCode * 37 + (this.detailType != null ? this.detailType.hashCode() : 0);
        hashCode = hashCode * 37 + (this.remark != null ? this.remark.hashCode() : 0);
        hashCode = hashCode * 37 + (this.showType != null ? this.showType.hashCode() : 0);
        // The result is stored so later calls return early. A result of 0 is stored as well, but
        // it cannot be told apart from "not yet computed".
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * A mutable builder with one public field per message field. None of its fields start with a
     * value, so unset ones reach the message constructor as null and take the message's
     * initializer values.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<MScGoods> {
        private static final long serialVersionUID = 1;
        public String id;
        public String title;
        public String img;
        public String oldPrice;
        public String price;
        public Integer total;
        public Integer max;
        public Integer hasSn;
        public Integer type;
        public List<MScSn> sn;
        public List<MScPriceList> pl;
        public Integer isCollect;
        public Integer isNew;
        public Integer sellCnt;
        public MScStore store;
        public String focusImgs;
        public String shareRate;
        public String rebate;
        public String url;
        public String cateCode;
        public Integer source;
        public Integer mode;
        public Integer viewCnt;
        public List<MScSnSon> tag;
        public Integer detailType;
        public String remark;
        public Integer showType;

        /**
         * Copies every field from an existing message so a caller can change a few and build a new
         * one. A null message leaves all the builder fields null.
         */
        public Builder(MScGoods message) {
            super(message);
            if (message != null) {
                this.id = message.id;
                this.title = message.title;
                this.img = message.img;
                this.oldPrice = message.oldPrice;
                this.price = message.price;
                this.total = message.total;
                this.max = message.max;
                this.hasSn = message.hasSn;
                this.type = message.type;
                this.sn = MScGoods.copyOf(message.sn);
                this.pl = MScGoods.copyOf(message.pl);
                this.isCollect = message.isCollect;
                this.isNew = message.isNew;
                this.sellCnt = message.sellCnt;
                this.store = message.store;
                this.focusImgs = message.focusImgs;
                this.shareRate = message.shareRate;
                this.rebate = message.rebate;
                this.url = message.url;
                this.cateCode = message.cateCode;
                this.source = message.source;
                this.mode = message.mode;
                this.viewCnt = message.viewCnt;
                this.tag = MScGoods.copyOf(message.tag);
                this.detailType = message.detailType;
                this.remark = message.remark;
                this.showType = message.showType;
            }
        }

        public Builder() {
            super();
        }

        /**
         * Each call creates a new MScGoods from the builder's current field values through the
         * private constructor.
         */
        public MScGoods build() {
            return new MScGoods(this);
        }
    }
}
