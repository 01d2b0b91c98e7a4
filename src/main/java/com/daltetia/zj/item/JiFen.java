/*
 * Binds one credit-log entry. The title and time are copied from MCreditLog, and the amount is
 * signed and colored by its type. getView inflates item_jifen and tags the view with the holder
 * for reuse.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.common.proto.MCreditLog;
import com.daltetia.zj.R;

public class JiFen extends BaseItem {
    public JiFen(View v) {
        contentview = v;
        context = contentview.getContext();
        initView();
    }

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jifen, null);
        view.setTag(new JiFen(view));
        return view;
    }

    private void initView() {
        this.contentview.setTag(this);
        this.tv_leibie = (TextView) this.contentview.findViewById(R.id.tv_leibie);
        this.tv_price = (TextView) this.contentview.findViewById(R.id.tv_price);
        this.tv_time = (TextView) this.contentview.findViewById(R.id.tv_time);
    }

    public TextView tv_leibie;
    public TextView tv_price;
    public TextView tv_time;

    public void set(MCreditLog item) {
        tv_leibie.setText(item.title);
        tv_time.setText(item.time);
        // Type 1 shows the credit with a leading plus in color Ea, and type 2 with a leading minus
        // in color B2, so a credit of 20 with type 2 reads -20. Any other type leaves tv_price
        // unchanged, so a reused row keeps its earlier amount and color.
        switch (item.type) {
            case 1:
                tv_price.setText("+"+item.credit);
                tv_price.setTextColor(context.getResources().getColor(R.color.Ea));
                break;
            case 2:
                tv_price.setText("-"+item.credit);
                tv_price.setTextColor(context.getResources().getColor(R.color.B2));
                break;
        }
    }
}
