/*
 * Fetches the flash-sale sessions and shows them as a tabbed pager above a banner and a countdown.
 * Each page is a FrgFxQiangGou goods list, with two blank tabs on each side. The response starts a
 * one-second Timer that feeds countDown through a Handler, which refetches the sessions when
 * time_seconds passes zero or the session ends. Choosing a tab snaps padding tabs back to the
 * nearest session, recomputes the countdown and F.isBegin from the stored response, and broadcasts
 * 10086 to the FrgFxQiangGou pages.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.MQuickShopping;
import com.daltetia.zj.F;
import com.daltetia.zj.R;
import com.daltetia.zj.ada.AdaQiangGouFocus;
import com.daltetia.zj.view.RushBuyCountDownTimerView;
import com.mdx.framework.widget.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FrgFxQiangGouFram extends BaseFrg implements ViewPager.OnPageChangeListener {
    public TabPageIndicator indicator;
    public ViewPager pager;
    public CirleCurr mCirleCurr;
    public RelativeLayout head;
    public TextView tv_state, tv_title;
    public LinearLayout mLinearLayout_back;
    public RushBuyCountDownTimerView timerView;
    private Timer timer;
    private MQuickShopping quickShopping;
    /**
     * time_seconds is the seconds until the start when positive and the time already run when
     * negative, and is -1 before a response. time_min is the session length in minutes.
     */
    private int time_seconds = -1, time_min = -1;
    private boolean isbegin = true;
    /**
     * Session hours padded by two empty strings at each end, so the real sessions sit at indices 2
     * through size - 3.
     */
    private List<String> times;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fx_qiang_gou_fram);
        initView();
        loaddata();
    }

    private void initView() {
        mCirleCurr = (CirleCurr) findViewById(R.id.mCirleCurr);
        head = (RelativeLayout) findViewById(R.id.head);
        mLinearLayout_back = (LinearLayout) findViewById(R.id.mLinearLayout_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        indicator = (TabPageIndicator) findViewById(R.id.indicator);
        pager = (ViewPager) findViewById(R.id.pager);
        tv_state = (TextView) findViewById(R.id.tv_state);
        timerView = (RushBuyCountDownTimerView) findViewById(R.id.timerView);
        mLinearLayout_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    public void loaddata() {
        getQuickShopping();
    }

    private void getQuickShopping() {
        ApisFactory.getApiMQuickShopping().load(getActivity(), this, "QuickShopping");
    }

    /**
     * Called by the name passed to load() in getQuickShopping. quickShopping is kept for onPageSelected,
     * which reads quickShopping.minutes.
     */
    public void QuickShopping(MQuickShopping quickShopping, Son son) {
        if (quickShopping != null && son.getError() == 0) {
            this.quickShopping = quickShopping;
            // countDown and onPageSelected both read this later.
            time_seconds = quickShopping.seconds;
            if (quickShopping.title.size() > 0) {
                time_min = quickShopping.minutes;
                // One Timer serves the whole screen, and refetches from countDown only reset
                // time_seconds.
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
                // Zero seconds matches neither branch and leaves the countdown unchanged.
                if (quickShopping.seconds > 0) {
                    seckill(quickShopping.seconds);
                    tv_state.setText("距离本场开始还有");
                } else if (quickShopping.seconds < 0) {
                    seckill(quickShopping.minutes * 60 + quickShopping.seconds);
                    tv_state.setText("距离本场结束还有");
                }
            }
            // Example: titles 10, 14 and 20 give seven tabs, with 10 at index 2 and 20 at index 4.
            if (quickShopping.title.size() > 0) {
                // two blank tabs on each side of the real sessions
                times = new ArrayList<String>();
                times.add("");
                times.add("");
                for (int i = 0; i < quickShopping.title.size(); i++) {
                    times.add(quickShopping.title.get(i));
                }
                times.add("");
                times.add("");
                mCirleCurr.setAdapter(new AdaQiangGouFocus(getContext(), quickShopping.focus));
                // A new adapter is built for each response, so the pages come from this response's
                // titles.
                FragmentStatePagerAdapter adapter = new GoogleMusicAdapter(getActivity().getSupportFragmentManager(), times);
                pager.setAdapter(adapter);
                indicator.setViewPager(pager);
                // Index 2 is the first real session.
                indicator.onPageSelected(2);
                indicator.setOnPageChangeListener(this);
            }
        }
    }

    /**
     * Each page is a fresh FrgFxQiangGou for its title, kept by this adapter alone, so the pages of
     * a refetched list of sessions are their own. Blank titles return a null page title, so
     * padding tabs show no label.
     */
    class GoogleMusicAdapter extends FragmentStatePagerAdapter {
        public GoogleMusicAdapter(FragmentManager fm, List<String> list) {
            super(fm);
            this.list = list;
        }

        private List<String> list;

        public GoogleMusicAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return new FrgFxQiangGou(list.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TextUtils.isEmpty(list.get(position)) ? null : list.get(position) + ":00场";
        }

        @Override
        public int getCount() {
            return list.size();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The session clock stops with the screen.
        if (timer != null) {
            timer.cancel();
        }
        // Also drops a tick already queued.
        handler.removeMessages(0);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // The layout's own head bar, with its back view, takes the place of the framework bar.
        actionBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // With seven tabs, picking 0 or 1 snaps back to 2, and picking 5 or 6 snaps to 4. The
        // listener is removed while snapping so the snap's own selection is not handled here
        // again.
        if (position < 2) {
            indicator.setOnPageChangeListener(null);
            indicator.onPageSelected(2);
            indicator.setOnPageChangeListener(this);
        }
        if (position > pager.getAdapter().getCount() - 3) {
            indicator.setOnPageChangeListener(null);
            indicator.onPageSelected(pager.getAdapter().getCount() - 3);
            indicator.setOnPageChangeListener(this);
        }
        // Only session pages recompute the countdown. quickShopping is already set here, because
        // pages exist only after a response.
        if (position >= 2 && position <= pager.getAdapter().getCount() - 3) {
            // Index 2 is the response's own session, so it gets its start or end countdown; the
            // other sessions are never open yet.
            if (position == 2) {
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
                    // Hours are parsed from the tab titles. Example: with index 2 at 10, tab 14
                    // picked and time_seconds 1800, this gives 4 * 3600 + 1800 = 16200, or
                    // 4:30:00; with time_seconds -600 it gives 13800, or 3:50:00.
                    seckill(Math.abs(
                            (Integer.parseInt(times.get(position)) - Integer.parseInt(times.get(2))) * 60 * 60
                                    + Math.abs(time_seconds)));
                    tv_state.setText("距离本场开始还有");
                } else {
                    seckill(Math.abs(
                            (Integer.parseInt(times.get(position)) - Integer.parseInt(times.get(2))) * 60 * 60
                                    - Math.abs(time_seconds)));
                    tv_state.setText("距离本场开始还有");
                }
            }
            // Sent under the name FrgFxQiangGou with code 10086, which those pages handle by
            // redrawing their goods rows.
            Frame.HANDLES.sentAll("FrgFxQiangGou", 10086, null);
        }
    }

    /**
     * The same split as in FrgFxQiangGou: 3725 seconds show as 1:02:05.
     */
    private void seckill(int time) {
        int hour = time / 3600;
        int min = (time - hour * 3600) / 60;
        int second = time - hour * 3600 - min * 60;
        timerView.setTime(hour, min, second);
        timerView.start();
    }

    /**
     * Runs countDown on the thread that created the fragment, not on the Timer's thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            countDown();
        }

        ;
    };

    /**
     * Follows the same rule as FrgFxQiangGou: one refetch on the first negative tick, and another
     * when the magnitude of time_seconds reaches time_min * 60.
     */
    private void countDown() {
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
}
