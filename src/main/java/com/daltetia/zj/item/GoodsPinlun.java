/*
 * Binds one product-review row. set takes the first entry of an MGoodsCommentList and fills the
 * avatar, nickname, text, time, a five-image star row and up to four thumbnails. It then wires two
 * areas that open FrgComment inside TitleAct with the product id. getView builds the holder once
 * per inflated view and stores it as the view's tag, and set may be called again on a reused view.
 * Each branch therefore resets every image and visibility it touches rather than assuming a fresh
 * layout. Tapping a thumbnail opens PhotoShow over the full picture list.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MGoodsCommentList;
import com.daltetia.zj.R;
import com.daltetia.zj.frg.FrgComment;

import java.util.ArrayList;
import java.util.List;

public class GoodsPinlun extends BaseItem {
    public GoodsPinlun(View v) {
        contentview = v;
        context = contentview.getContext();
        initView();
    }

    /**
     * Inflates item_goods_pinlun with no parent, which is why the InflateParams lint warning is
     * suppressed. It tags the view with a new holder so callers can get it back through getTag.
     */
    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_goods_pinlun, null);
        view.setTag(new GoodsPinlun(view));
        return view;
    }

    /**
     * Looks up each child view once so every later set call can reuse the references. The tag set
     * here is the same holder instance that getView also tags.
     */
    private void initView() {
        this.contentview.setTag(this);
        this.lin_pingjia = (LinearLayout) this.contentview
                .findViewById(R.id.lin_pingjia);
        this.iv_touxiang = (MImageView) this.contentview
                .findViewById(R.id.iv_touxiang);
        this.tv_nickname = (TextView) this.contentview
                .findViewById(R.id.tv_nickname);
        this.tv_time = (TextView) this.contentview.findViewById(R.id.tv_time);
        this.tv_pingjia = (TextView) this.contentview
                .findViewById(R.id.tv_pingjia);
        this.clklin_pingjia = ((LinearLayout) this.contentview
                .findViewById(R.id.clklin_pingjia));
        this.iv_start1 = ((ImageView) this.contentview.findViewById(R.id.iv_start1));
        this.iv_start2 = ((ImageView) this.contentview.findViewById(R.id.iv_start2));
        this.iv_start3 = ((ImageView) this.contentview.findViewById(R.id.iv_start3));
        this.iv_start4 = ((ImageView) this.contentview.findViewById(R.id.iv_start4));
        this.iv_start5 = ((ImageView) this.contentview.findViewById(R.id.iv_start5));

        this.lin_comment = (LinearLayout) this.contentview.findViewById(R.id.lin_comment);
        this.iv_1 = (MImageView) this.contentview.findViewById(R.id.iv_1);
        this.iv_2 = (MImageView) this.contentview.findViewById(R.id.iv_2);
        this.iv_3 = (MImageView) this.contentview.findViewById(R.id.iv_3);
        this.iv_4 = (MImageView) this.contentview.findViewById(R.id.iv_4);

        // The holder itself is the click listener, and onClick dispatches on the view id.
        this.clklin_pingjia.setOnClickListener(this);
    }

    public LinearLayout clklin_pingjia;
    public MImageView iv_touxiang;
    public TextView tv_nickname;
    public TextView tv_time;
    public TextView tv_pingjia;
    public LinearLayout lin_pingjia;
    public ImageView iv_start1, iv_start2, iv_start3, iv_start4, iv_start5;
    //晒单
    public LinearLayout lin_comment;
    public MImageView iv_1, iv_2, iv_3, iv_4;
    /**
     * Product id from the latest set call. onClick reads it when clklin_pingjia is tapped, so it
     * always reflects the most recent bind.
     */
    public String mid;


    /**
     * Precondition: item.list must hold at least one entry, because every field is read from
     * list.get(0) and an empty list throws IndexOutOfBoundsException. Entries after the first are
     * not shown.
     */
    public void set(final MGoodsCommentList item, final String mid) {

        this.mid = mid;
        this.iv_touxiang.setObj(item.list.get(0).headImg);
        this.tv_nickname.setText(item.list.get(0).nickName);
        this.tv_pingjia.setText(item.list.get(0).content);
        this.tv_time.setText(item.list.get(0).time);

        // score arrives as a string and is parsed here, so a non-numeric value throws
        // NumberFormatException. Scores 1 to 5 give that many leading stars with the _h drawable
        // and the rest with _n. For example, "3" sets stars one to three to _h and stars four and
        // five to _n, while 0, negatives or anything above 5 set all five to _n. Each case writes
        // all five images because a reused row may still show the previous score.
        switch (Integer.parseInt(item.list.get(0).score)) {
            case 5:
                iv_start1.setBackgroundResource(R.drawable.fxmb_ic_xing_h);
                iv_start2.setBackgroundResource(R.drawable.fxmb_ic_xing_h);
                iv_start3.setBackgroundResource(R.drawable.fxmb_ic_xing_h);
                iv_start4.setBackgroundResource(R.drawable.fxmb_ic_xing_h);
                iv_start5.setBackgroundResource(R.drawable.fxmb_ic_xing_h);
                break;
            case 4:
                iv_start1.setBackgroundResource(R.drawable.fxmb_ic_xing_h);
                iv_start2.setBackgroundResource(R.drawable.fxmb_ic_xing_h);
                iv_start3.setBackgroundResource(R.drawable.fxmb_ic_xing_h);
                iv_start4.setBackgroundResource(R.drawable.fxmb_ic_xing_h);
                iv_start5.setBackgroundResource(R.drawable.fxmb_ic_xing_n);
                break;
            case 3:
                iv_start1.setBackgroundResource(R.drawable.fxmb_ic_xing_h);
                iv_start2.setBackgroundResource(R.drawable.fxmb_ic_xing_h);
                iv_start3.setBackgroundResource(R.drawable.fxmb_ic_xing_h);
                iv_start4.setBackgroundResource(R.drawable.fxmb_ic_xing_n);
                iv_start5.setBackgroundResource(R.drawable.fxmb_ic_xing_n);
                break;
            case 2:
                iv_start1.setBackgroundResource(R.drawable.fxmb_ic_xing_h);
                iv_start2.setBackgroundResource(R.drawable.fxmb_ic_xing_h);
                iv_start3.setBackgroundResource(R.drawable.fxmb_ic_xing_n);
                iv_start4.setBackgroundResource(R.drawable.fxmb_ic_xing_n);
                iv_start5.setBackgroundResource(R.drawable.fxmb_ic_xing_n);
                break;
            case 1:
                iv_start1.setBackgroundResource(R.drawable.fxmb_ic_xing_h);
                iv_start2.setBackgroundResource(R.drawable.fxmb_ic_xing_n);
                iv_start3.setBackgroundResource(R.drawable.fxmb_ic_xing_n);
                iv_start4.setBackgroundResource(R.drawable.fxmb_ic_xing_n);
                iv_start5.setBackgroundResource(R.drawable.fxmb_ic_xing_n);
                break;
            default:
                iv_start1.setBackgroundResource(R.drawable.fxmb_ic_xing_n);
                iv_start2.setBackgroundResource(R.drawable.fxmb_ic_xing_n);
                iv_start3.setBackgroundResource(R.drawable.fxmb_ic_xing_n);
                iv_start4.setBackgroundResource(R.drawable.fxmb_ic_xing_n);
                iv_start5.setBackgroundResource(R.drawable.fxmb_ic_xing_n);
                break;
        }

        // A null or empty picture string hides the whole thumbnail row.
        if (TextUtils.isEmpty(item.list.get(0).imgs)) {
            lin_comment.setVisibility(View.GONE);
        } else {
            lin_comment.setVisibility(View.VISIBLE);
            // imgs is final so the click listeners below can capture it. Each bind builds a new
            // list, so listeners from earlier binds keep their own copy of the list reference.
            final List<String> imgs = new ArrayList<String>();
            // A comma-separated string becomes one entry per piece, so "a.jpg,b.jpg" gives two
            // entries. String.split drops trailing empty pieces, so "a.jpg,b.jpg," also gives two.
            // A string with no comma is added as a single entry.
            if (item.list.get(0).imgs.contains(",")) {
                for (int i = 0; i < item.list.get(0).imgs.split(",").length; i++){
                    imgs.add(item.list.get(0).imgs.split(",")[i]);
                }
            } else {
                imgs.add(item.list.get(0).imgs);
            }
            // Counts 1 to 3 show that many thumbnails; four or more show the first four. A row shown
            // before with fewer pictures had the later thumbnails hidden.
            iv_2.setVisibility(View.VISIBLE);
            iv_3.setVisibility(View.VISIBLE);
            iv_4.setVisibility(View.VISIBLE);
            // iv_1 is never hidden inside this block, so it always shows the first picture while
            // the row is visible.
            switch (imgs.size()) {
                case 1:
                    iv_1.setObj(imgs.get(0));
                    iv_2.setVisibility(View.GONE);
                    iv_3.setVisibility(View.GONE);
                    iv_4.setVisibility(View.GONE);
                    // Every thumbnail listener is replaced on each bind. Each one hands PhotoShow
                    // the whole imgs list plus its own picture, so the viewer starts at the tapped
                    // picture and can page through the rest. Thumbnails set to GONE keep an
                    // earlier listener but cannot be tapped.
                    iv_1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow photoShow = new PhotoShow(context,
                                    imgs, imgs.get(0));
                            photoShow.show();
                        }
                    });
                    break;
                case 2:
                    iv_1.setObj(imgs.get(0));
                    iv_2.setObj(imgs.get(1));
                    iv_3.setVisibility(View.GONE);
                    iv_4.setVisibility(View.GONE);
                    iv_1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow photoShow = new PhotoShow(context,
                                    imgs, imgs.get(0));
                            photoShow.show();
                        }
                    });
                    iv_2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow photoShow = new PhotoShow(context,
                                    imgs, imgs.get(1));
                            photoShow.show();
                        }
                    });
                    break;
                case 3:
                    iv_1.setObj(imgs.get(0));
                    iv_2.setObj(imgs.get(1));
                    iv_3.setObj(imgs.get(2));
                    iv_4.setVisibility(View.GONE);
                    iv_1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow photoShow = new PhotoShow(context,
                                    imgs, imgs.get(0));
                            photoShow.show();
                        }
                    });
                    iv_2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow photoShow = new PhotoShow(context,
                                    imgs, imgs.get(1));
                            photoShow.show();
                        }
                    });
                    iv_3.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow photoShow = new PhotoShow(context,
                                    imgs, imgs.get(2));
                            photoShow.show();
                        }
                    });
                    break;
                // Four or more pictures: the viewer still gets the whole list.
                case 4:
                // With more than four pictures, for example six, iv_1 to iv_4 show entries 0 to 3.
                // Entries 4 and 5 can be reached only by paging inside PhotoShow.
                default:
                    iv_1.setObj(imgs.get(0));
                    iv_2.setObj(imgs.get(1));
                    iv_3.setObj(imgs.get(2));
                    iv_4.setObj(imgs.get(3));
                    iv_1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow photoShow = new PhotoShow(context,
                                    imgs, imgs.get(0));
                            photoShow.show();
                        }
                    });
                    iv_2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow photoShow = new PhotoShow(context,
                                    imgs, imgs.get(1));
                            photoShow.show();
                        }
                    });
                    iv_3.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow photoShow = new PhotoShow(context,
                                    imgs, imgs.get(2));
                            photoShow.show();
                        }
                    });
                    iv_4.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow photoShow = new PhotoShow(context,
                                    imgs, imgs.get(3));
                            photoShow.show();
                        }
                    });
                    break;
            }
        }


        // Tapping lin_pingjia opens the same FrgComment screen as clklin_pingjia and passes the id
        // under the key "mid". This listener captures the mid argument of this call.
        lin_pingjia.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Helper.startActivity(context, FrgComment.class,
                        TitleAct.class, "mid", mid);
            }
        });
    }

    /**
     * Only clklin_pingjia reaches this method, because initView registers the holder on that view
     * alone. Any other id falls through to the empty default.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clklin_pingjia:
                Helper.startActivity(context, FrgComment.class,
                        TitleAct.class, "mid", mid);
                break;

            default:
                break;
        }
    }
}
