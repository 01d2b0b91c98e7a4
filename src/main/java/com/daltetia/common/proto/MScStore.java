/*
 * Holds a store record as a Wire message with seven tagged fields: six strings and one int32. It
 * follows the same pattern as MScGoods. A Builder with public fields feeds a constructor that
 * keeps initializer values for null arguments. equals and hashCode cover every field in tag order,
 * and the hash is cached after its first computation.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MScStore extends Message {

    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_LOGO = "";
    public static final String DEFAULT_REMARK = "";
    public static final String DEFAULT_QQ = "";
    public static final String DEFAULT_ADDRESS = "";
    /**
     * exprssScope is the only field that gets a default initializer. All six string fields start
     * as null.
     */
    public static final Integer DEFAULT_EXPRSSSCOPE = 0;
    public static final String DEFAULT_ID = "";
    private static final long serialVersionUID = 1L;

    @ProtoField(type = Message.Datatype.STRING, tag = 2)
    public String title;
    @ProtoField(type = Message.Datatype.STRING, tag = 3)
    public String logo;
    @ProtoField(type = Message.Datatype.STRING, tag = 4)
    public String remark;
    @ProtoField(type = Message.Datatype.STRING, tag = 5)
    public String qq;
    @ProtoField(type = Message.Datatype.INT32, tag = 6)
    public Integer exprssScope = DEFAULT_EXPRSSSCOPE;
    @ProtoField(type = Message.Datatype.STRING, tag = 1)
    public String id;
    @ProtoField(type = Message.Datatype.STRING, tag = 7)
    public String address;

    public MScStore() {
    }

    /**
     * Six of the seven arguments are Strings, so their order must match the public constructor's
     * parameter list exactly. A swap still compiles but puts values in the wrong fields.
     */
    private MScStore(Builder builder) {
        this(builder.id, builder.title, builder.logo, builder.remark, builder.qq, builder.exprssScope, builder.address);
        setBuilder(builder);
    }

    /**
     * A null argument keeps the field's initializer value: exprssScope stays 0 and the strings
     * stay null.
     */
    public MScStore(String id, String title, String logo, String remark, String qq, Integer exprssScope, String address) {
        this.id = id == null ? this.id : id;
        this.title = title == null ? this.title : title;
        this.logo = logo == null ? this.logo : logo;
        this.remark = remark == null ? this.remark : remark;
        this.qq = qq == null ? this.qq : qq;
        this.exprssScope = exprssScope == null ? this.exprssScope : exprssScope;
        this.address = address == null ? this.address : address;
    }

    /**
     * Equal only to another MScStore whose seven fields all match, checked in tag order.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MScStore)) {
            return false;
        }
        MScStore mScStore = (MScStore) obj;
        return equals(this.id, mScStore.id) && equals(this.title, mScStore.title) && equals(this.logo, mScStore.logo) && equals(this.remark, mScStore.remark) && equals(this.qq, mScStore.qq) && equals(this.exprssScope, mScStore.exprssScope) && equals(this.address, mScStore.address);
    }

    /**
     * Returns the cached hash when it is nonzero. Otherwise it folds the seven fields in tag order
     * as h * 37 + fieldHash. A null field and an exprssScope of 0 both add 0, so those two states
     * hash alike.
     */
    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int hashCode = this.id != null ? this.id.hashCode() : 0;
        hashCode = hashCode * 37 + (this.title != null ? this.title.hashCode() : 0);
        hashCode = hashCode * 37 + (this.logo != null ? this.logo.hashCode() : 0);
        hashCode = hashCode * 37 + (this.remark != null ? this.remark.hashCode() : 0);
        hashCode = hashCode * 37 + (this.qq != null ? this.qq.hashCode() : 0);
        hashCode = hashCode * 37 + (this.exprssScope != null ? this.exprssScope.hashCode() : 0);
        hashCode = hashCode * 37 + (this.address != null ? this.address.hashCode() : 0);
        this.hashCode = hashCode;
        return this.hashCode;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MScStore> {
        private static final long serialVersionUID = 1;
        public String id;
        public String title;
        public String logo;
        public String remark;
        public String qq;
        public Integer exprssScope;
        public String address;

        /**
         * Copies all seven fields from the given message by reference. A null message leaves them
         * all null.
         */
        public Builder(MScStore message) {
            super(message);
            if (message != null) {
                this.id = message.id;
                this.title = message.title;
                this.logo = message.logo;
                this.remark = message.remark;
                this.qq = message.qq;
                this.exprssScope = message.exprssScope;
                this.address = message.address;
            }
        }

        public Builder() {
            super();
        }

        /**
         * Builds through the private constructor, so builder fields that were never set fall back
         * to the message's initializers.
         */
        public MScStore build() {
            return new MScStore(this);
        }
    }
}
