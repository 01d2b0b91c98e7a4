/*
 * Binds one points-goods history row: getView inflates the row and tags it with a new holder,
 * initView finds one image and three text views, and set copies one MCreditGoods into them. No
 * item is kept and no click listener is attached.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MCreditGoods;
import com.daltetia.zj.R;

public class FxJifenHistory extends BaseItem {
    public FxJifenHistory(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    public MImageView mMImageView;
    public TextView mTextView_jifne;
    public TextView mTextView_name;
    public TextView mTextView_time;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_fx_jifen_history, null);
        BaseItem baseItem = new FxJifenHistory(view);
        view.setTag(baseItem);
        return view;
    }

    private void initView() {
        contentview.setTag(this);

        mMImageView = (MImageView) contentview.findViewById(R.id.mMImageView);
        mTextView_name = (TextView) contentview
                .findViewById(R.id.mTextView_name);
        mTextView_jifne = (TextView) contentview
                .findViewById(R.id.mTextView_jifne);
        mTextView_time = (TextView) contentview.findViewById(R.id.mTextView_time);
    }

    /**
     * Each call overwrites all four views, so recycled rows carry nothing over.
     */
    public void set(MCreditGoods item) {
        mMImageView.setObj(item.img);
        mTextView_name.setText(item.title);
        // The credit value is followed by "积分", e.g. 200 shows as "200积分".
        mTextView_jifne.setText(item.credit + "积分");
        // endTime is shown exactly as it arrives; no date formatting happens here.
        mTextView_time.setText(item.endTime);
    }


}
