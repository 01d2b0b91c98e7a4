/*
 * Groups four seller records in fixed, numbered slots inside one serializable object. Each slot
 * starts null, and each getter and setter pair reads or replaces only its own slot. A group with
 * fewer than four sellers keeps null in the unset slots, so readers must check each slot.
 */
package com.daltetia.zj.view;

import com.daltetia.fx.proto.MSeller;

import java.io.Serializable;

public class Model4XiaJi implements Serializable {
    private static final long serialVersionUID = 1L;

    private MSeller mSeller1;

    private MSeller mSeller2;

    private MSeller mSeller3;

    private MSeller mSeller4;

    public MSeller getmSeller1() {
        return mSeller1;
    }

    public void setmSeller1(MSeller mSeller1) {
        this.mSeller1 = mSeller1;
    }

    public MSeller getmSeller2() {
        return mSeller2;
    }

    public void setmSeller2(MSeller mSeller2) {
        this.mSeller2 = mSeller2;
    }

    public MSeller getmSeller3() {
        return mSeller3;
    }

    public void setmSeller3(MSeller mSeller3) {
        this.mSeller3 = mSeller3;
    }

    public MSeller getmSeller4() {
        return mSeller4;
    }

    public void setmSeller4(MSeller mSeller4) {
        this.mSeller4 = mSeller4;
    }

}
