/*
 * Shows one points-lottery prize passed in through the activity intent and runs a draw for it. A
 * tap on the draw button checks login and points, sends the lottery request and opens a full-width
 * dialog whose image plays a chain of frame animations posted on one handler. The MLottery
 * callback writes the server's code into drawResult. The chain polls that field after each rolling
 * phase to pick the win or lose ending, and MLottery then reloads the user and notifies other
 * screens. The dialog's views and the current drawable live in fields, so each new draw rebinds
 * them and the running chain acts on the latest dialog.
 */
package com.daltetia.zj.frg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MUser;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.MCreditGoods;
import com.daltetia.zj.F;
import com.daltetia.zj.R;

public class FrgFxChoujiangDetail extends BaseFrg {
	/**
	 * Read once from the "model" extra in create; loaddata and every click handler read its id,
	 * credit, img or url from here.
	 */
	public MCreditGoods mMCreditGoods;
	public ImageView iv_back;

	public MImageView mMImageView;
	public TextView mTextView_title, mTextView_price, mTextView_time_start, mTextView_time_end;
	public RelativeLayout clik_mLinearLayout_chakan;
	public TextView clk_mTextView_chou;

	/**
	 * Dialog of the current draw, replaced on each draw-button tap, while retry keeps the same
	 * one. MLottery and the animation chain close or test it through this field.
	 */
	private Dialog mdialog;
    public ImageView iv_choujiang, iv_close;
    /**
     * Drawable now shown on iv_choujiang; each phase replaces it, and the pending branch restarts
     * whichever one is set.
     */
    private AnimationDrawable animationDrawable;
    /** Runs the steps of the draw animation; a new draw drops the steps left from the last one. */
    private final Handler handler = new Handler();
    /**
     * Result of the current draw: -1 while the request is pending, otherwise the code stored by
     * MLottery. The chain only acts on 1 and 0.
     */
    public int drawResult = -1;
    public TextView tv_content, tv_lingqu;
    public ImageView iv_state;
    public TextView tv_shouru;
    public RelativeLayout rel_state;

    @Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_fx_choujiang_detail);
		mMCreditGoods = (MCreditGoods) getActivity().getIntent().getSerializableExtra("model");
		initView();
		loaddata();
	}

	private void initView() {

		mMImageView = (MImageView) findViewById(R.id.mMImageView);
        iv_back = (ImageView) findViewById(R.id.iv_back);
		mTextView_title = (TextView) findViewById(R.id.mTextView_title);
		mTextView_price = (TextView) findViewById(R.id.mTextView_price);
		mTextView_time_start = (TextView) findViewById(R.id.mTextView_time_start);
		mTextView_time_end = (TextView) findViewById(R.id.mTextView_time_end);

		clik_mLinearLayout_chakan = (RelativeLayout) findViewById(R.id.clik_mLinearLayout_chakan);

		clk_mTextView_chou = (TextView) findViewById(R.id.clk_mTextView_chou);
		clk_mTextView_chou.setOnClickListener(this);
		clik_mLinearLayout_chakan.setOnClickListener(this);
        iv_back.setOnClickListener(this);
	}

	public void loaddata() {
		mMImageView.setObj(mMCreditGoods.img);
		mTextView_title.setText(mMCreditGoods.title);
		mTextView_price.setText("￥   " + mMCreditGoods.price);
		mTextView_time_start.setText("结束时间：" + mMCreditGoods.endTime);
		mTextView_time_end.setText("" + mMCreditGoods.total);
		clk_mTextView_chou.setText("抽奖(消耗" + mMCreditGoods.credit + "积分)");
		mMImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				PhotoShow ps = new PhotoShow(getContext(), mMCreditGoods.img);
				ps.show();
			}
		});
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.clk_mTextView_chou) {
			// An empty user id means no one is logged in, so the tap goes to the login prompt
			// instead of a draw.
			if (F.UserId.equals("")) {
				F.showToast2Login(getContext());
			} else {
				// Only a cost strictly above the cached balance stops the draw: with a cost of 50
				// and a balance of 50, the draw still runs. F.mUser is the copy that UserInfo
				// refreshes after each draw.
				if (mMCreditGoods.credit > F.mUser.credit) {
					Helper.toast("积分不足", getActivity());
				}else{
					// Reset before the request so the chain waits for this draw's reply and does
					// not act on a code left from the last one.
					drawResult=-1;
					// 接口
					ApisFactory.getApiMLottery().load(getContext(),
							FrgFxChoujiangDetail.this, "MLottery",
							mMCreditGoods.id);

					// 弹出dialog
					View mPopShow = View.inflate(getContext(),
							R.layout.dialog_choujiang, null);
					mdialog = new Dialog(getContext(), R.style.MyDialog);
					// The window width is then widened to the full display width below.
					mdialog.setContentView(mPopShow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));
					// Sized after setContentView, using the display width in pixels, so the dialog
					// spans the screen edge to edge.
					WindowManager windowManager = getActivity().getWindowManager();
					Display display = windowManager.getDefaultDisplay();
					WindowManager.LayoutParams lp = mdialog.getWindow().getAttributes();
					lp.width = display.getWidth(); // 设置宽度
					mdialog.getWindow().setAttributes(lp);
					// Outside touches don't close the draw, but the back key still can, as a
					// Dialog is cancelable by default. Once the dialog isn't showing, a pending
					// draw stops rolling.
					mdialog.setCanceledOnTouchOutside(false);
					mdialog.show();
					// These fields are rebound to the new dialog's views; the posted steps read
					// the fields, so they update this dialog.
					iv_choujiang = (ImageView) mPopShow.findViewById(R.id.iv_choujiang);
                    iv_close = (ImageView) mPopShow.findViewById(R.id.iv_close);
                    iv_state = (ImageView) mPopShow.findViewById(R.id.iv_state);
                    tv_content = (TextView) mPopShow.findViewById(R.id.tv_content);
                    tv_lingqu = (TextView) mPopShow.findViewById(R.id.tv_lingqu);
                    tv_shouru = (TextView) mPopShow.findViewById(R.id.tv_shouru);
                    rel_state = (RelativeLayout) mPopShow.findViewById(R.id.rel_state);
                    LinearLayout layout = (LinearLayout) mPopShow.findViewById(R.id.lin_success);

                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mdialog.dismiss();
                        }
                    });

                    // The collect-later button only closes the dialog; the win ending shows it and
                    // the lose ending hides it.
                    tv_shouru.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mdialog.dismiss();
                        }
                    });
                    //animation

                    choujiang();
				}
			}

		} else if (v.getId() == R.id.clik_mLinearLayout_chakan) {
			// Opens the goods' detail page, joining the relative url to the server base uri.
			Helper.startActivity(getContext(), FrgPtDetail.class,NoTitleAct.class, "url", BaseConfig.getUri() + mMCreditGoods.url, "title", "详情");
		}else if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        }
	}

    //积分抽奖
    public void MLottery(MRet data, Son son) {
        // On a null reply or an error (its text shown by the request), the draw's dialog closes and
        // the user info is not refreshed.
        if (data == null || son.getError() != 0) {
            mdialog.dismiss();
            return ;
        }
        // The code is stored as given. 1 leads to the win ending and 0 to the lose ending, while
        // any other value leaves the rolling image with no ending shown.
        drawResult=data.code;
        Log.e(">>>>>>>>>>请求成功",""+drawResult);
        // Points were spent, so the user is reloaded; its callback replaces F.mUser, which the
        // next credit check reads.
        ApisFactory.getApiMGetUserInfo().load(getActivity(), this, "UserInfo");
    }

    //用户信息
    public void UserInfo(MUser data, Son s) {
        if (data == null || s.getError() != 0) {
            return;
        } else {
            F.mUser = data;
            // Notifies the screens named in the comma-separated list with message 8 once F.mUser
            // holds the new user.
            Frame.HANDLES.sentAll("FrgWode,FrgFxChoujiang", 8, null);
        }
    }

    @Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		// The framework action bar is hidden; the layout's own iv_back handles going back, and the
		// header only gets its title.
		actionBar.setVisibility(View.GONE);
		mHeadlayout.setTitle("详情");
	}


    /**
     * Each phase's length is the sum of its frame durations, and the next step is posted after
     * that delay. For example, frames of 100, 100 and 200 ms give a 400 ms wait before the rolling
     * phase.
     */
    private void choujiang(){
        iv_choujiang.setBackgroundResource(R.anim.choujiang_start);
        animationDrawable = (AnimationDrawable) iv_choujiang.getBackground();
        animationDrawable.start();
        animationDrawable.setOneShot(true);//只执行一次
        // 起始动画总时长
        int time_all=0;
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            time_all += animationDrawable.getDuration(i);
        }

        // The handler is created with the screen on the main thread, so every posted step updates
        // the views on that thread.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                iv_choujiang.setBackgroundResource(R.anim.choujiang_gun);
                animationDrawable = (AnimationDrawable) iv_choujiang.getBackground();
                animationDrawable.start();
                // 滚动动画总时长
                int gd_time=0;
                for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
                    gd_time += animationDrawable.getDuration(i);
                }
                // Copied to a final local so the pending branch can re-post its own runnable with
                // the same delay.
                final int rollTime = gd_time;
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // drawResult is read each time the rolling phase has played for gd_time; while
                        // it is pending (-1) and the dialog is shown, it rolls on and is read again.
                        if(drawResult==1){
                            //中奖
                            iv_choujiang.setBackgroundResource(R.anim.choujiang_success);
                            animationDrawable = (AnimationDrawable) iv_choujiang.getBackground();
                            animationDrawable.start();
                            animationDrawable.setOneShot(true);//只执行一次
                            // 中奖动画总时长
                            int ran_all=0;
                            for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
                                ran_all += animationDrawable.getDuration(i);
                            }
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    iv_choujiang.setBackgroundResource(R.anim.choujiang_win);
                                    animationDrawable = (AnimationDrawable) iv_choujiang.getBackground();
                                    animationDrawable.start();
                                    //中奖展示
                                    iv_close.setVisibility(View.VISIBLE);
                                    rel_state.setVisibility(View.VISIBLE);
                                    tv_content.setText("恭喜你获得一等奖！");
                                    tv_lingqu.setText("领取");
                                    tv_shouru.setVisibility(View.VISIBLE);
                                    iv_state.setBackgroundResource(R.drawable.ic_zhongjiang);
                                    // Collecting closes the dialog and opens the prize screen.
                                    tv_lingqu.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mdialog.dismiss();
                                            Helper.startActivity(getContext(), FrgZhongjiang.class,NoTitleAct.class);
                                        }
                                    });
                                }
                            }, ran_all);

                        }else if (drawResult==0){
                            //未中奖
                            iv_choujiang.setBackgroundResource(R.anim.choujiang_no);
                            animationDrawable = (AnimationDrawable) iv_choujiang.getBackground();
                            animationDrawable.start();
                            animationDrawable.setOneShot(true);//只执行一次
                            // 未中奖动画总时长
                            int yong_all=0;
                            for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
                                yong_all += animationDrawable.getDuration(i);

                            }
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    iv_choujiang.setBackgroundResource(R.anim.choujiang_lose);
                                    animationDrawable = (AnimationDrawable) iv_choujiang.getBackground();
                                    animationDrawable.start();
                                    //未中奖展示
                                    iv_close.setVisibility(View.VISIBLE);
                                    rel_state.setVisibility(View.VISIBLE);
                                    tv_content.setText("您没有抽中，再来一次！");
                                    iv_state.setBackgroundResource(R.drawable.ic_weizhongjiang);
                                    tv_lingqu.setText("再抽一次");
                                    tv_shouru.setVisibility(View.GONE);

                                    // Retry reuses the same dialog: the credit check of the first
                                    // draw, a new request, a reset result and the full chain from
                                    // the start phase.
                                    tv_lingqu.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Reads F.mUser, which UserInfo has refreshed after
                                            // the previous draw if that reply has arrived.
                                            if (mMCreditGoods.credit > F.mUser.credit) {
                                                Helper.toast("积分不足", getActivity());
                                                return;
                                            }
                                            //接口
                                            ApisFactory.getApiMLottery().load(getContext(), FrgFxChoujiangDetail.this, "MLottery", mMCreditGoods.id);
                                            drawResult=-1;
                                            Log.e(">>>>>>>>>>",""+drawResult);
                                            //动画
                                            choujiang();
                                            // The result panel is hidden while the new draw plays;
                                            // iv_close stays visible.
                                            rel_state.setVisibility(View.INVISIBLE);
                                        }
                                    });
                                }
                            }, yong_all);

                        }else if (drawResult==-1 && mdialog.isShowing()){
                            //抽奖结果尚未返回
                            animationDrawable.start();
                            handler.postDelayed(this, rollTime);
                        }
                    }
                }, gd_time);
            }
        }, time_all);
    }
}
