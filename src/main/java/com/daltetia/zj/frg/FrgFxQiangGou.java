/*
 * Shows one flash-sale session's goods in a paged list. When created with no title, it also
 * fetches the sessions and fills a strip of session hours, a banner and a countdown. The session
 * response starts a one-second Timer whose ticks pass through a Handler to countDown, which lowers
 * time_seconds and refetches the sessions once it passes zero or the session's minutes run out.
 * time_seconds, time_min and tag_time are shared by the response handler, the strip's click
 * listener, the strip adapter and countDown, and F.isBegin is set from them for other code to
 * read. A 10086 message redraws the goods rows.
 */
package com.daltetia.zj.frg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.HorizontalListView;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.MQuickShopping;
import com.daltetia.fx.proto.apis.ApiMQuickGoodsList;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.ada.AdaFxQianggou;
import com.daltetia.zj.ada.AdaQiangGouFocus;
import com.daltetia.zj.dataformat.DfFxQianggou;
import com.daltetia.zj.view.Headlayout;
import com.daltetia.zj.view.RushBuyCountDownTimerView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One flash-sale session's goods list. The title passed in is used as the list query type; opened
 * by class (DebugActivity) it has none, and shows the sessions itself.
 */
@SuppressLint("ValidFragment")
public class FrgFxQiangGou extends BaseFrg {
    public HorizontalListView hlv_seckill_time;
    public MPageListView mMPageListView;
    public TextView tv_zhuangtai, tv_state;
    public RushBuyCountDownTimerView timerView;
    public CirleCurr mCirleCurr;
    public LinearLayout mLinearLayout_back;
    public RelativeLayout head;

    private Timer timer;
    /**
     * tag_time is the strip index drawn as selected. time_seconds holds the server's seconds until
     * the start (positive) or already run (negative), and is -1 before any response. time_min is
     * the session length in minutes, so time_min * 60 + time_seconds is the time left.
     */
    private int tag_time = 0, time_seconds = -1, time_min = -1;
    /**
     * Lets countDown refetch the sessions just once when time_seconds first drops below zero.
     */
    private boolean isbegin = true;
    private String title;

    /**
     * Leaves title null, which makes loaddata fetch and show the sessions itself.
     */
    public FrgFxQiangGou() {
    }

    /**
     * FrgFxQiangGouFram's pager builds its pages this way, and an empty title marks a padding
     * page.
     */
    @SuppressLint("ValidFragment")
    public FrgFxQiangGou(String title) {
        this.title = title;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fx_qiang_gou);
        // The views are bound in initView before loaddata, which uses them.
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            // 10086 is the code FrgFxQiangGouFram.onPageSelected sends under the name
            // FrgFxQiangGou after a session page is picked, and the rows are redrawn in place.
            case 10086:
                AdaFxQianggou adapter;
                // ListView wraps its adapter in a HeaderViewListAdapter once headers or footers
                // are added, so the real AdaFxQianggou is unwrapped first; a null adapter, before
                // anything loads, is skipped.
                if (mMPageListView.getAdapter() instanceof HeaderViewListAdapter) {
                    HeaderViewListAdapter listAdapter = (HeaderViewListAdapter) mMPageListView.getAdapter();
                    adapter = (AdaFxQianggou) listAdapter
                            .getWrappedAdapter();
                } else {
                    adapter = (AdaFxQianggou) mMPageListView.getAdapter();
                }
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                break;

            default:
                break;
        }

    }

    private void initView() {
        hlv_seckill_time = (HorizontalListView) findViewById(R.id.hlv_seckill_time);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        tv_zhuangtai = (TextView) findViewById(R.id.tv_zhuangtai);
        tv_state = (TextView) findViewById(R.id.tv_state);
        timerView = (RushBuyCountDownTimerView) findViewById(R.id.timerView);
        mCirleCurr = (CirleCurr) findViewById(R.id.mCirleCurr);
        mLinearLayout_back = (LinearLayout) findViewById(R.id.mLinearLayout_back);
        head = (RelativeLayout) findViewById(R.id.head);
        // 229 of 255 leaves the head bar about 90% opaque.
        head.getBackground().setAlpha(229);
        mLinearLayout_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    public void loaddata() {
        // A page of FrgFxQiangGouFram, which shows the sessions, lists its title's goods (a blank
        // padding page loads nothing); opened alone (no title) the screen asks for the sessions
        // and shows their banner, strip and countdown itself.
        if (!TextUtils.isEmpty(title)) {
            getQuickGoods(title);
        } else if (title == null) {
            mCirleCurr.setVisibility(View.VISIBLE);
            hlv_seckill_time.setVisibility(View.VISIBLE);
            ((View) timerView.getParent()).setVisibility(View.VISIBLE);
            getQuickShopping();
        }
    }

    /**
     * Each call sets the query on a fresh API object and reloads, so the list is replaced by the
     * given session's goods rather than added to.
     */
    private void getQuickGoods(String type) {
        ApiMQuickGoodsList quickGoodsList = ApisFactory.getApiMQuickGoodsList();
        quickGoodsList.set(type);
        mMPageListView.setDataFormat(new DfFxQianggou());
        mMPageListView.setApiUpdate(quickGoodsList);
        mMPageListView.reload();
    }

    private void getQuickShopping() {
        // Called once from loaddata, and again from countDown as the session clock crosses its
        // limits.
        ApisFactory.getApiMQuickShopping().load(getActivity(), this, "QuickShopping");
    }

    /**
     * The framework calls this by the name passed to load() in getQuickShopping, so the two must
     * match. The response is ignored when quickShopping is null or son reports an error. A positive
     * quickShopping.seconds counts down to the start. A negative one is time already elapsed in a running
     * session.
     */
    public void QuickShopping(MQuickShopping quickShopping, Son son) {
        if (quickShopping != null && son.getError() == 0) {
            // Stored for countDown, the strip adapter and the click listener, which all read it
            // later.
            time_seconds = quickShopping.seconds;
            // final so the click listener can call notifyDataSetChanged on it.
            final SeckillTimeAdapter adapter = new SeckillTimeAdapter(getContext(), quickShopping.title);
            hlv_seckill_time.setAdapter(adapter);
            // With no sessions, no goods are loaded, no timer starts and the countdown shows
            // 0:00:00.
            if (quickShopping.title.size() > 0) {
                getQuickGoods(quickShopping.title.get(0));
                time_min = quickShopping.minutes;
                // Only the first response creates the Timer, and later refetches from countDown
                // just reset time_seconds, so ticks never double up. The first tick runs at once,
                // then one follows each second.
                if (timer == null) {
                    timer = new Timer();
                    timer.schedule(new TimerTask() {

                        @Override
                        public void run() {
                            handler.sendEmptyMessage(0);
                        }
                    }, 0, 1000);
                }
                if (time_seconds > 0) {
                    // 没开始，点不了
                    F.isBegin = false;
                } else {
                    F.isBegin = true;
                }
                // Exactly zero seconds matches neither branch and leaves the countdown as it was.
                if (quickShopping.seconds > 0) {
                    seckill(quickShopping.seconds);
                    tv_state.setText("距离本场开始还有");
                } else if (quickShopping.seconds < 0) {
                    // Example: minutes 60 and seconds -900 give 3600 - 900 = 2700, shown as
                    // 0:45:00 until the session ends.
                    seckill(quickShopping.minutes * 60 + quickShopping.seconds);
                    tv_state.setText("距离本场结束还有");
                }
                // A new listener replaces the old one on every response, so clicks use this
                // response's titles and minutes.
                hlv_seckill_time.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        String time = (String) hlv_seckill_time.getAdapter()
                                .getItem(position);
                        // Blank entries are ignored. The clicked index becomes tag_time, and the
                        // strip is redrawn to move the highlight.
                        if (!TextUtils.isEmpty(time)) {
                            tag_time = position;
                            adapter.notifyDataSetChanged();
                            // Index 0 is the response's own session, so it gets the same start or
                            // end countdown as above; later entries are always treated as not
                            // started.
                            if (position == 0) {
                                if (time_seconds > 0) {
                                    seckill(time_seconds);
                                    tv_state.setText("距离本场开始还有");
                                    F.isBegin = false;
                                } else {
                                    seckill(quickShopping.minutes * 60 + time_seconds);
                                    tv_state.setText("距离本场结束还有");
                                    F.isBegin = true;
                                }
                            } else {
                                F.isBegin = false;
                                if (time_seconds > 0) {
                                    // Titles are parsed as whole hours. Example: with first title
                                    // 10, clicked 14 and time_seconds 1800, this gives 4 * 3600 +
                                    // 1800 = 16200, shown as 4:30:00.
                                    seckill(Math.abs(
                                            (Integer.parseInt(time) - Integer.parseInt(quickShopping.title.get(0))) * 60 * 60
                                                    + Math.abs(time_seconds)));
                                    tv_state.setText("距离本场开始还有");
                                } else {
                                    // With the first session running, for example time_seconds
                                    // -600, the same pair gives 14400 - 600 = 13800, or 3:50:00.
                                    seckill(Math.abs(
                                            (Integer.parseInt(time) - Integer.parseInt(quickShopping.title.get(0))) * 60 * 60
                                                    - Math.abs(time_seconds)));
                                    tv_state.setText("距离本场开始还有");
                                }
                            }
                            // The goods list switches to the clicked session's hour.
                            getQuickGoods(time);
                        }
                    }
                });
            } else {
                seckill(0);
            }
            // The banner is filled from the focus items whether or not there are sessions.
            mCirleCurr.setAdapter(new AdaQiangGouFocus(getContext(), quickShopping.focus));
        }
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds, then restarts the timer view.
     * Example: 3725 gives 1, 2 and 5.
     */
    private void seckill(int time) {
        int hour = time / 3600;
        int min = (time - hour * 3600) / 60;
        int second = time - hour * 3600 - min * 60;
        timerView.setTime(hour, min, second);
        timerView.start();
    }

    /**
     * Draws the strip of session hours: each row shows its title with the session suffix, a state
     * label, and a highlight when it is tag_time.
     */
    public class SeckillTimeAdapter extends BaseAdapter {
        private Context context;
        private List<String> list;

        public SeckillTimeAdapter(Context context, List<String> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when no recycled view is passed in.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_miaosha_time,
                        null);
            }
            final TextView tv_time = (TextView) convertView
                    .findViewById(R.id.tv_time);
            final TextView tv_state = (TextView) convertView
                    .findViewById(R.id.tv_state);
            final LinearLayout lin_time = (LinearLayout) convertView
                    .findViewById(R.id.lin_time);
            final ImageView iv_checked = (ImageView) convertView
                    .findViewById(R.id.iv_checked);
            tv_state.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(list.get(position) + ":00场");
            // Only index 0 follows the live clock, showing the first label before its start and
            // the second once time_seconds is negative; later indices always show the first label.
            if (position == 0) {
                if (time_seconds > 0) {
                    tv_state.setText("即将开场");
                } else if (time_seconds < 0) {
                    tv_state.setText("马上抢完啦!");
                }
            } else {
                tv_state.setText("即将开场");
            }

            // The selected row uses colour E1 on the red background with the check shown; the
            // others use E6 on E3 with the check hidden but still taking space.
            if (tag_time == position) {
                tv_time.setTextColor(context.getResources().getColor(R.color.E1));
                tv_state.setTextColor(context.getResources().getColor(R.color.E1));
                lin_time.setBackgroundResource(R.drawable.fxmb_bj_redqiang_n);
                iv_checked.setVisibility(View.VISIBLE);
            } else {
                tv_time.setTextColor(context.getResources().getColor(R.color.E6));
                tv_state.setTextColor(context.getResources().getColor(R.color.E6));
                lin_time.setBackgroundColor(context.getResources().getColor(R.color.E3));
                iv_checked.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }
    }

    /**
     * Built without a Looper argument, so countDown runs on the thread that created the fragment
     * rather than on the Timer's thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            countDown();
        }

        ;
    };

    private void countDown() {
        // Runs once a second. time_seconds keeps falling past zero, so its magnitude becomes the
        // time the session has run.
        time_seconds--;
        if (time_seconds < 0) {
            // 调用接口获取当前时间段
            if (isbegin) {
                getQuickShopping();
                isbegin = false;
            }
            // 获取下一场时间间隔
            if (time_min * 60 - Math.abs(time_seconds) == 0) {
                getQuickShopping();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The session clock stops with the screen.
        if (timer != null) {
            timer.cancel();
        }
        // Also drops any tick already queued before the Timer was cancelled.
        handler.removeMessages(0);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // The framework bar is hidden, so what shows is the layout's own head bar, whose back view
        // finishes the activity.
        actionBar.setVisibility(View.GONE);
        Headlayout mHeadlayout = new Headlayout(getContext());
        actionBar.addView(mHeadlayout);
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.bt_back_n);
        mHeadlayout.setTitle("抢购");
    }
}
