/*
 * Builds a tabbed news browser. It requests the news category list, and on a successful reply
 * hands the list to a pager adapter that makes one FrgNews page per category, titled by that
 * category. The tab indicator is then bound to the pager. The framework action bar is hidden, and
 * the layout's own left button closes the activity.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.viewpagerindicator.TabPageIndicator;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.fx.proto.MNewsCate;
import com.daltetia.fx.proto.MNewsCateList;
import com.daltetia.zj.R;

import java.util.List;

public class FrgNewsFrame extends BaseFrg {
    public TabPageIndicator indicator;
    public ViewPager pager;
    public LinearLayout mLinearLayout_back;
    public ImageButton btn_left;

    @Override
    protected void create(Bundle savedInstanceState) {
        this.setContentView(R.layout.frg_news_frame);
        initView();
        loaddata();
    }

    private void initView() {
        indicator = (TabPageIndicator) findViewById(R.id.indicator);
        pager = (ViewPager) findViewById(R.id.pager);
        mLinearLayout_back = (LinearLayout) findViewById(R.id.mLinearLayout_back);
        btn_left = (ImageButton) findViewById(R.id.btn_left);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                FrgNewsFrame.this.getActivity().finish();
            }
        });
    }

    public void loaddata() {
        // The string equals the name of the NewsCate handler below, which receives the reply.
        ApisFactory.getApiMNewsCateList().load(getContext(), this, "NewsCate");
    }

    public void NewsCate(MNewsCateList data, Son s) {
        // Pages exist only after a successful reply; on null data or an error the pager keeps no
        // adapter and no tabs are shown.
        if (data != null && s.getError() == 0) {
            FragmentPagerAdapter adapter = new GoogleMusicAdapter(getActivity().getSupportFragmentManager(), data.list);
            pager.setAdapter(adapter);
            // The indicator is bound after the adapter is set, so its tabs come from getPageTitle
            // and getCount.
            indicator.setViewPager(pager);
        }
    }

    class GoogleMusicAdapter extends FragmentPagerAdapter {
        private List<MNewsCate> list;

        public GoogleMusicAdapter(FragmentManager fm,List<MNewsCate> list) {
            super(fm);
            this.list = list;
        }

        public GoogleMusicAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets the category id at its position, so position 0 shows the first
            // category in the reply.
            return new FrgNews(list.get(position).id);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position).title;
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // Hides the shared action bar because this layout supplies its own back button.
        actionBar.setVisibility(View.GONE);
    }
}
