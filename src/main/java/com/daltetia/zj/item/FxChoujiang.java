/*
 * Shows one list row with up to two lottery prizes and runs the draw for either of them. set fills
 * the row from a Model2ChouJiang, and onClick either opens a prize's detail screen or, once login
 * and credit checks pass, sends the lottery request and opens a draw dialog. The request's reply
 * comes back through MLottery, which stores the result code in drawResult and reloads the user
 * through UserInfo. Meanwhile choujiang plays animation phases through chained Handler posts and
 * polls drawResult to pick the win or lose ending. The dialog's views, the goods id and the result
 * code are fields shared between the click, the replies and the animation steps, and each new draw
 * overwrites them.
 */
package com.daltetia.zj.item;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MUser;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.frg.FrgFxChoujiangDetail;
import com.daltetia.zj.frg.FrgZhongjiang;
import com.daltetia.zj.view.Model2ChouJiang;

public class FxChoujiang extends BaseItem {
	public TextView mTextView_title, mTextView_kucun, mTextView_price,
			mTextViewtime, clk_mTextView_chou, mTextView_kucun_2,
			mTextView_title_2, mTextView_price_2, mTextViewtime_2,
			clk_mTextView_chou_2,tv_lingqu,tv_shouru,tv_content;
	public MImageView mMImageView, mMImageView_2;
	public LinearLayout mLinearLayout_1, mLinearLayout_2;
	/**
	 * These image views, like tv_content, tv_lingqu, tv_shouru and rel_state, belong to the draw
	 * dialog, not the row; each draw rebinds them to its new dialog, and the delayed animation
	 * steps read them when they run.
	 */
	public ImageView iv_choujiang,iv_close,iv_state;
	/**
	 * Result of the pending draw as polled by choujiang: -1 while waiting, 1 shows the win ending,
	 * 0 the lose ending.
	 */
	public int drawResult = -1;
	/**
	 * Holds the animation currently on iv_choujiang; each phase replaces it, and the polling step
	 * restarts whichever one is current.
	 */
	private AnimationDrawable animationDrawable;
	public Model2ChouJiang item;
	/**
	 * Dialog of the latest draw; its close buttons, the claim button and an error reply dismiss
	 * it, and its isShowing state decides whether polling goes on.
	 */
	private Dialog mdialog;
	/**
	 * Goods id of the latest draw, kept so the retry button can send the same request again.
	 */
	private String mid;
	public RelativeLayout rel_state;
	
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_fx_choujiang, null);
		convertView.setTag(new FxChoujiang(convertView));
		return convertView;
	}

	public FxChoujiang(View view) {
		super();
		this.contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		mMImageView = (MImageView) contentview.findViewById(R.id.mMImageView);
		mTextView_title = (TextView) contentview
				.findViewById(R.id.mTextView_title);
		mLinearLayout_2 = (LinearLayout) contentview
				.findViewById(R.id.mLinearLayout_2);
		mLinearLayout_1 = (LinearLayout) contentview
				.findViewById(R.id.mLinearLayout_1);
		mTextView_price = (TextView) contentview
				.findViewById(R.id.mTextView_price);
		mTextViewtime = (TextView) contentview.findViewById(R.id.mTextViewtime);
		clk_mTextView_chou = (TextView) contentview
				.findViewById(R.id.clk_mTextView_chou);
		mMImageView_2 = (MImageView) contentview
				.findViewById(R.id.mMImageView_2);
		mTextView_title_2 = (TextView) contentview
				.findViewById(R.id.mTextView_title_2);
		mTextView_price_2 = (TextView) contentview
				.findViewById(R.id.mTextView_price_2);
		mTextView_kucun = (TextView) contentview
				.findViewById(R.id.mTextView_kucun);
		mTextView_kucun_2 = (TextView) contentview
				.findViewById(R.id.mTextView_kucun_2);
		mTextViewtime_2 = (TextView) contentview
				.findViewById(R.id.mTextViewtime_2);
		clk_mTextView_chou_2 = (TextView) contentview
				.findViewById(R.id.clk_mTextView_chou_2);

		clk_mTextView_chou.setOnClickListener(this);
		clk_mTextView_chou_2.setOnClickListener(this);

		mLinearLayout_2.setOnClickListener(this);
		mLinearLayout_1.setOnClickListener(this);
	}

	/**
	 * Goods 1 must be non-null, since every field of the first slot reads it directly.
	 */
	public void set(Model2ChouJiang item) {
		this.item = item;
		mMImageView.setObj(item.getmMCreditGoods1().img);
		mTextView_title.setText(item.getmMCreditGoods1().title);
		mTextView_kucun.setText("库存 " + item.getmMCreditGoods1().total);
		mTextView_price.setText("￥" + item.getmMCreditGoods1().price);
		mTextViewtime.setText("截止日期：" + item.getmMCreditGoods1().endTime);
		clk_mTextView_chou.setText("抽奖(" + item.getmMCreditGoods1().credit
				+ "积分)");
		if (item.getmMCreditGoods2() != null) {
			mLinearLayout_2.setVisibility(View.VISIBLE);
			mMImageView_2.setObj(item.getmMCreditGoods2().img);
			mTextView_title_2.setText(item.getmMCreditGoods2().title);
			mTextView_price_2.setText("￥" + item.getmMCreditGoods2().price);
			mTextViewtime_2.setText("截止日期：" + item.getmMCreditGoods2().endTime);
			mTextView_kucun_2.setText("库存 " + item.getmMCreditGoods2().total);
			clk_mTextView_chou_2.setText("抽奖("
					+ item.getmMCreditGoods2().credit + "积分)");
		} else {
			// INVISIBLE rather than GONE keeps the empty second slot's space, so the first slot
			// keeps its place in the row.
			mLinearLayout_2.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// Draw button of the first slot; both draw branches run the same steps on their own goods.
		if (v.getId() == R.id.clk_mTextView_chou) {
			// An empty user id counts as not logged in and only prompts for login.
			if(F.UserId.equals("")){
				F.showToast2Login(context);
			}else if(item.getmMCreditGoods1().credit > F.mUser.credit){
				// The goods' credit price is compared with the cached user's credit; an equal
				// amount is enough to draw.
				Helper.toast("积分不足", context);
			}else{
				mid = item.getmMCreditGoods1().id;
				// The request is sent before the dialog and animation start, so the result can
				// arrive while the animations play; the code of an earlier draw is cleared first.
				drawResult = -1;
				ApisFactory.getApiMLottery().load(context, this, "MLottery", mid);
				View mPopShow = View.inflate(context,
						R.layout.dialog_choujiang, null);
				mdialog = new Dialog(context, R.style.MyDialog);
				mdialog.setContentView(mPopShow, new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				// The cast requires the row's context to be an Activity.
				WindowManager windowManager = ((Activity) context)
						.getWindowManager();
				Display display = windowManager.getDefaultDisplay();
				WindowManager.LayoutParams lp = mdialog.getWindow()
						.getAttributes();
				// Sets the dialog window to the full display width in pixels.
				lp.width = display.getWidth() ;
				mdialog.getWindow().setAttributes(lp);
				// Touches outside do not close the dialog, so it stays open until a close, claim
				// or error path dismisses it.
				mdialog.setCanceledOnTouchOutside(false);
				mdialog.show();
				iv_choujiang = (ImageView)mPopShow.findViewById(R.id.iv_choujiang);
				iv_close = (ImageView)mPopShow.findViewById(R.id.iv_close);
				iv_state = (ImageView)mPopShow.findViewById(R.id.iv_state);
				tv_content = (TextView) mPopShow.findViewById(R.id.tv_content);
				tv_lingqu = (TextView) mPopShow.findViewById(R.id.tv_lingqu);
				tv_shouru = (TextView) mPopShow.findViewById(R.id.tv_shouru);
				rel_state = (RelativeLayout) mPopShow.findViewById(R.id.rel_state);		
				// Both the close icon and tv_shouru only dismiss; the polling step then sees
				// isShowing false and stops posting.
				iv_close.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						mdialog.dismiss();
					}
				});
				tv_shouru.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						mdialog.dismiss();
					}
				});
				
				// Must run after the dialog views are bound, because every animation step draws on
				// iv_choujiang and the endings use the others.
				choujiang();
			}
			
		} else if (v.getId() == R.id.clk_mTextView_chou_2) {
			// Same login, credit and dialog sequence as the first slot, but for goods 2.
			if(F.UserId.equals("")){
				F.showToast2Login(context);
			}else if(item.getmMCreditGoods2().credit > F.mUser.credit){
				Helper.toast("积分不足", context);
			}else{
				mid = item.getmMCreditGoods2().id;
				drawResult = -1;
				ApisFactory.getApiMLottery().load(context, this, "MLottery", mid);
				View mPopShow = View.inflate(context,
						R.layout.dialog_choujiang, null);
				mdialog = new Dialog(context, R.style.MyDialog);
				mdialog.setContentView(mPopShow, new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				WindowManager windowManager = ((Activity) context)
						.getWindowManager();
				Display display = windowManager.getDefaultDisplay();
				WindowManager.LayoutParams lp = mdialog.getWindow()
						.getAttributes();
				lp.width = display.getWidth() ;
				mdialog.getWindow().setAttributes(lp);
				mdialog.setCanceledOnTouchOutside(false);
				mdialog.show();
				iv_choujiang = (ImageView)mPopShow.findViewById(R.id.iv_choujiang);
				iv_close = (ImageView)mPopShow.findViewById(R.id.iv_close);
				iv_state = (ImageView)mPopShow.findViewById(R.id.iv_state);
				tv_content = (TextView) mPopShow.findViewById(R.id.tv_content);
				tv_lingqu = (TextView) mPopShow.findViewById(R.id.tv_lingqu);
				tv_shouru = (TextView) mPopShow.findViewById(R.id.tv_shouru);
				rel_state = (RelativeLayout) mPopShow.findViewById(R.id.rel_state);		
				iv_close.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						mdialog.dismiss();
					}
				});
				tv_shouru.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						mdialog.dismiss();
					}
				});
				
				choujiang();
			}
		} else if (v.getId() == R.id.mLinearLayout_1) {
			// Opens the detail screen, passing the goods model under the key "model".
			Helper.startActivity(context, FrgFxChoujiangDetail.class,
					TitleAct.class, "model", item.getmMCreditGoods1());
		} else if (v.getId() == R.id.mLinearLayout_2) {
			Helper.startActivity(context, FrgFxChoujiangDetail.class,
					TitleAct.class, "model", item.getmMCreditGoods2());
		}
	}

	public void MLottery(MRet data, Son s) {
		// On a null reply or an error (its text shown by the request), the draw's dialog closes.
		if (data == null || s.getError() != 0) {
			// Closing the dialog also ends the polling loop, which only goes on while the dialog
			// is showing.
			mdialog.dismiss();
			return;
		}
		// Only the stored code reaches the animation; the loop in choujiang picks it up at its
		// next check.
		drawResult = data.code;
		// After a successful draw, the user record is reloaded; its reply goes to UserInfo.
		ApisFactory.getApiMGetUserInfo().load(context, this, "UserInfo");
	}

	public void UserInfo(MUser user, Son s) {
		// A failed or empty user reply leaves F.mUser unchanged.
		if (user != null && s.getError() == 0) {
			F.mUser = user;
			// Sends message 8 to the handlers registered under the names FrgWode and
			// FrgFxChoujiang.
			Frame.HANDLES.sentAll("FrgWode,FrgFxChoujiang", 8, null);
		}
	}
	
	 // Plays the start animation, then the rolling one, then the win or lose one depending on the lottery result
	 private void choujiang(){
		  // Phase one: the start animation on the dialog's image.
		  iv_choujiang.setBackgroundResource(R.anim.choujiang_start);
		  animationDrawable = (AnimationDrawable)iv_choujiang.getBackground();
		  // The delay of each phase is the sum of its frame durations, e.g. five frames of 100 ms
		  // give 500 ms.
		  int startTime = 0;
		  animationDrawable.start();
		  animationDrawable.setOneShot(true);
		  for (int i=0;i<animationDrawable.getNumberOfFrames();i++)
		  {
			  startTime += animationDrawable.getDuration(i);
		  }
		  // Created on the click's thread, so every posted step runs there and may touch the
		  // views.
		  final Handler handler = new Handler();
		  handler.postDelayed(new Runnable()
		  {
			  @Override
			  public void run()
			  {
				  // Phase two: the rolling animation, whose total length is also the polling
				  // interval.
				  iv_choujiang.setBackgroundResource(R.anim.choujiang_gun);
				  animationDrawable = (AnimationDrawable)iv_choujiang.getBackground();
				  animationDrawable.start();
				  int gdTime = 0;
				  for (int i=0;i<animationDrawable.getNumberOfFrames();i++)
				  {
					  gdTime += animationDrawable.getDuration(i);
				  }
				  // Copied to a final local so the polling runnable can post itself again with the
				  // same interval.
				  final int rollTime = gdTime;
				  handler.postDelayed(new Runnable()
				  {
					  @Override
					  public void run()
					  {
						  
						  // The result is checked each time the rolling animation has run through;
						  // while it is pending (-1) and the dialog is shown, it rolls on and is
						  // checked again.
						  if (drawResult == 1)
						  {
							  // Win: a one-shot success animation plays first, then the win loop
							  // starts after its full length.
							  iv_choujiang.setBackgroundResource(R.anim.choujiang_success);
							  animationDrawable = (AnimationDrawable)iv_choujiang.getBackground();
							  animationDrawable.start();
							  animationDrawable.setOneShot(true);
							  
							  int successTime = 0;
							  for (int i=0;i<animationDrawable.getNumberOfFrames();i++)
							  {
								  successTime += animationDrawable.getDuration(i);
							  }
							  
							  handler.postDelayed(new Runnable()
							  {
								  public void run()
								  {
									  iv_choujiang.setBackgroundResource(R.anim.choujiang_win);
									  animationDrawable = (AnimationDrawable)iv_choujiang.getBackground();
									  animationDrawable.start();
									  // Only at the end of the win or lose ending do the close
									  // icon and the result panel appear.
									  iv_close.setVisibility(View.VISIBLE);
									  rel_state.setVisibility(View.VISIBLE);
									  tv_content.setText("恭喜你获得一等奖！");
									  tv_lingqu.setText("领取");
									  tv_shouru.setVisibility(View.VISIBLE);
									  iv_state.setBackgroundResource(R.drawable.ic_zhongjiang);
									  // The claim button closes the dialog and opens the prize
									  // screen.
									  tv_lingqu.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View arg0) {
											mdialog.dismiss();
											Helper.startActivity(context, FrgZhongjiang.class, TitleAct.class);
										}
									});
								  }
							  }, successTime);
						  }
						  else if (drawResult == 0)
						  {
							  // Lose: the one-shot "no" animation plays, then the lose loop
							  // follows once its frames have run.
							  iv_choujiang.setBackgroundResource(R.anim.choujiang_no);
							  animationDrawable = (AnimationDrawable)iv_choujiang.getBackground();
							  animationDrawable.start();
							  animationDrawable.setOneShot(true);
							  
							  int loseTime = 0;
							  for (int i=0;i<animationDrawable.getNumberOfFrames();i++)
							  {
								  loseTime += animationDrawable.getDuration(i);
							  }
							  
							  handler.postDelayed(new Runnable()
							  {
								  public void run()
								  {
									  iv_choujiang.setBackgroundResource(R.anim.choujiang_lose);
									  animationDrawable = (AnimationDrawable)iv_choujiang.getBackground();
									  animationDrawable.start();
									  iv_close.setVisibility(View.VISIBLE);
									  rel_state.setVisibility(View.VISIBLE);
									  tv_content.setText("您没有抽中，再来一次！");
									  iv_state.setBackgroundResource(R.drawable.ic_weizhongjiang);
									  tv_lingqu.setText("再抽一次");
									  // Hides the close-only button, leaving only the retry button
									  // under the lose text.
									  tv_shouru.setVisibility(View.GONE);
									  tv_lingqu.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View arg0) {
											// The retry sends a new request for the same goods id
											// and restarts the whole chain from the start
											// animation.
											ApisFactory.getApiMLottery().load(context, FxChoujiang.this, "MLottery", mid);
											drawResult = -1;
											Log.e(">>>>>>>>>>", drawResult+"");
											choujiang();
											// Hides the lose panel until the next ending shows it
											// again.
											rel_state.setVisibility(View.INVISIBLE);
										}
									});
								  }
							  }, loseTime);
						  }else if (drawResult == -1 && mdialog.isShowing()){
							  // A code other than 1, 0 or -1 matches no branch, so the chain stops
							  // with the rolling animation and no result panel.
							  animationDrawable.start();
							  handler.postDelayed(this, rollTime);
						  }
					  }
				  }, gdTime);
				  
			  }
		  }, startTime);
	 }
}
