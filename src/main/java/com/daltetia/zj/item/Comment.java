/*
 * Binds one goods comment to a reusable row: a round avatar, nickname, text, time, a score drawn
 * as right-aligned stars, and up to three photo thumbnails that open a PhotoShow viewer. getView
 * inflates item_comment and tags the view with a new holder, the constructor finds the views once,
 * and set fills them for each comment. A row can be reused for another comment, so set gives every
 * star, and the second and third thumbnails, a visibility of their own each time instead of
 * relying on what the row showed before.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MGoodsComment;
import com.daltetia.zj.R;
import com.mdx.framework.dialog.PhotoShow;

import java.util.ArrayList;
import java.util.List;

public class Comment extends BaseItem {

    public MImageView iv_touxiang;
    public TextView tv_name;
    public ImageView iv_start1;
    public ImageView iv_start2;
    public ImageView iv_start3;
    public ImageView iv_start4;
    public ImageView iv_start5;
    public TextView tv_comment;
    public MImageView iv_1;
    public MImageView iv_2;
    public MImageView iv_3;
    public LinearLayout lin_comment;
    public TextView tv_time;

    public Comment(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        // Inflated with a null parent, so the root's layout_ attributes in item_comment are not
        // applied; the tag lets later code fetch this holder with getTag.
        View v = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
        Comment comment = new Comment(v);
        v.setTag(comment);
        return v;
    }

    private void initView() {
        // getView sets the same tag again on the returned view, and both refer to this holder.
        contentview.setTag(this);
        iv_touxiang = (MImageView) contentview.findViewById(R.id.iv_touxiang);
        tv_name = (TextView) contentview.findViewById(R.id.tv_name);
        iv_start1 = (ImageView) contentview.findViewById(R.id.iv_start1);
        iv_start2 = (ImageView) contentview.findViewById(R.id.iv_start2);
        iv_start3 = (ImageView) contentview.findViewById(R.id.iv_start3);
        iv_start4 = (ImageView) contentview.findViewById(R.id.iv_start4);
        iv_start5 = (ImageView) contentview.findViewById(R.id.iv_start5);
        tv_comment = (TextView) contentview.findViewById(R.id.tv_comment);
        tv_time = (TextView) contentview.findViewById(R.id.tv_time);
        lin_comment = (LinearLayout) contentview.findViewById(R.id.lin_comment);
        iv_1 = (MImageView) contentview.findViewById(R.id.iv_1);
        iv_2 = (MImageView) contentview.findViewById(R.id.iv_2);
        iv_3 = (MImageView) contentview.findViewById(R.id.iv_3);
    }

    public void set(MGoodsComment bean) {
        iv_touxiang.setObj(bean.headImg);
        // Set on each bind, with the same value for every comment.
        iv_touxiang.setCircle(true);
        tv_name.setText(bean.nickName);
        tv_comment.setText(bean.content);
        tv_time.setText(bean.time);
        // Integer.parseInt reads bean.score, and that value picks how many stars show, counted
        // leftward from iv_start5. For example, a score of 3 shows iv_start3 to iv_start5 and
        // hides iv_start1 and iv_start2, which still hold their space because INVISIBLE views keep
        // their size.
        switch (Integer.parseInt(bean.score)) {
            // Each case sets all five stars, so no visibility carries over from the row's earlier
            // comment.
            case 1:
                iv_start1.setVisibility(View.INVISIBLE);
                iv_start2.setVisibility(View.INVISIBLE);
                iv_start3.setVisibility(View.INVISIBLE);
                iv_start4.setVisibility(View.INVISIBLE);
                iv_start5.setVisibility(View.VISIBLE);
                break;
            case 2:
                iv_start1.setVisibility(View.INVISIBLE);
                iv_start2.setVisibility(View.INVISIBLE);
                iv_start3.setVisibility(View.INVISIBLE);
                iv_start4.setVisibility(View.VISIBLE);
                iv_start5.setVisibility(View.VISIBLE);
                break;
            case 3:
                iv_start1.setVisibility(View.INVISIBLE);
                iv_start2.setVisibility(View.INVISIBLE);
                iv_start3.setVisibility(View.VISIBLE);
                iv_start4.setVisibility(View.VISIBLE);
                iv_start5.setVisibility(View.VISIBLE);
                break;
            case 4:
                iv_start1.setVisibility(View.INVISIBLE);
                iv_start2.setVisibility(View.VISIBLE);
                iv_start3.setVisibility(View.VISIBLE);
                iv_start4.setVisibility(View.VISIBLE);
                iv_start5.setVisibility(View.VISIBLE);
                break;
            case 5:
                iv_start1.setVisibility(View.VISIBLE);
                iv_start2.setVisibility(View.VISIBLE);
                iv_start3.setVisibility(View.VISIBLE);
                iv_start4.setVisibility(View.VISIBLE);
                iv_start5.setVisibility(View.VISIBLE);
                break;
            // A score outside 1 to 5, such as 0 or 6, hides all five stars.
            default:
                iv_start1.setVisibility(View.INVISIBLE);
                iv_start2.setVisibility(View.INVISIBLE);
                iv_start3.setVisibility(View.INVISIBLE);
                iv_start4.setVisibility(View.INVISIBLE);
                iv_start5.setVisibility(View.INVISIBLE);
                break;
        }
        // Null or empty imgs hides the whole photo strip with GONE, so the strip takes no space.
        if (TextUtils.isEmpty(bean.imgs)) {
            lin_comment.setVisibility(View.GONE);
        } else {
            lin_comment.setVisibility(View.VISIBLE);
            // A new list is built on each bind and captured by the listeners below, so each viewer
            // opens with this comment's photos only.
            final List<String> imgs = new ArrayList<String>();
            // imgs is comma-separated, and split drops trailing empty strings, so "a,b," gives two
            // entries, a and b.
            if (bean.imgs.contains(",")) {
                for (int i = 0; i < bean.imgs.split(",").length; i++) {
                    imgs.add(bean.imgs.split(",")[i]);
                }
            } else {
                // A value with no comma is one photo, and the whole string is added as it stands.
                imgs.add(bean.imgs);
            }
            // Each thumbnail opens the viewer with the full list, starting at that thumbnail's
            // image. A row shown before with fewer photos had the later thumbnails hidden.
            iv_2.setVisibility(View.VISIBLE);
            iv_3.setVisibility(View.VISIBLE);
            // The list size picks how many thumbnails show: 1 shows iv_1 only, 2 shows iv_1 and
            // iv_2, and 3 or more shows all three.
            switch (imgs.size()) {
                case 1:
                    iv_1.setObj(imgs.get(0));
                    // GONE removes the unused thumbnails from the layout; their old listeners stay
                    // but cannot be tapped while the views are hidden.
                    iv_2.setVisibility(View.GONE);
                    iv_3.setVisibility(View.GONE);
                    // setOnClickListener replaces the listener the view had from an earlier bind.
                    iv_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow dia = new PhotoShow(context,
                                    imgs, imgs.get(0));
                            dia.show();
                        }

                    });
                    break;
                // Two photos: iv_3 is removed, while iv_2, made visible above, shows the second
                // photo.
                case 2:
                    iv_1.setObj(imgs.get(0));
                    iv_2.setObj(imgs.get(1));
                    iv_3.setVisibility(View.GONE);
                    iv_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow dia = new PhotoShow(context,
                                    imgs, imgs.get(0));
                            dia.show();
                        }

                    });
                    iv_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow dia = new PhotoShow(context,
                                    imgs, imgs.get(1));
                            dia.show();
                        }

                    });
                    break;
                // Exactly three photos: all thumbnails show, each bound to its own index from 0 to
                // 2.
                case 3:
                    iv_1.setObj(imgs.get(0));
                    iv_2.setObj(imgs.get(1));
                    iv_3.setObj(imgs.get(2));
                    iv_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow dia = new PhotoShow(context,
                                    imgs, imgs.get(0));
                            dia.show();
                        }

                    });
                    iv_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow dia = new PhotoShow(context,
                                    imgs, imgs.get(1));
                            dia.show();
                        }

                    });
                    iv_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow dia = new PhotoShow(context,
                                    imgs, imgs.get(2));
                            dia.show();
                        }

                    });
                    break;
                // More than three photos: only the first three get thumbnails, while photos past
                // the third stay in the list each viewer receives.
                default:
                    iv_1.setObj(imgs.get(0));
                    iv_2.setObj(imgs.get(1));
                    iv_3.setObj(imgs.get(2));
                    iv_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow dia = new PhotoShow(context,
                                    imgs, imgs.get(0));
                            dia.show();
                        }

                    });
                    iv_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow dia = new PhotoShow(context,
                                    imgs, imgs.get(1));
                            dia.show();
                        }

                    });
                    iv_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoShow dia = new PhotoShow(context,
                                    imgs, imgs.get(2));
                            dia.show();
                        }

                    });
                    break;
            }
        }


    }


}
