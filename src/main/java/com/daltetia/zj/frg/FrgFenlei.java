/*
 * Shows a two-pane category browser. A left list holds top-level categories, and a right list
 * holds second-level entries, with a theme image as its header and a brand grid as its footer.
 * loaddata builds the header and footer, which create iv_theme and gv_fenlei, and then requests
 * the top-level list. Cate fills the left list and asks for the second level of the selected
 * entry, which CateTwo shows. weizhi holds the selected position, and FenLeiAdapter highlights
 * that row. Message 10086 carrying a category id re-runs the request and selects that id.
 */
package com.daltetia.zj.frg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.framewidget.newMenu.ICallback;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.ApisFactory;
import com.daltetia.fx.proto.MCate;
import com.daltetia.fx.proto.MCategory;
import com.daltetia.fx.proto.MCategoryList;
import com.daltetia.zj.R;
import com.daltetia.zj.ada.AdaFenleiPinpai;
import com.daltetia.zj.ada.AdaFenleiTwo;
import com.daltetia.zj.view.Headlayout;
import com.daltetia.zj.view.MarqueeTextView;
import com.daltetia.zj.view.MyGridViews;

import java.util.List;

/**
 * 分类
 * 
 */
public class FrgFenlei extends BaseFrg implements
        ICallback {
    public Headlayout head;
    private int weizhi = 0;
    public ListView lv_fenlei_two;
    public ListView lv_fenlei;
    public MyGridViews gv_fenlei;
    public MImageView iv_theme;
    public LinearLayout clkrel_search;
    /**
     * Holds a category id from message 10086. While it is empty, Cate selects the first category.
     */
    private String value="";

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fenlei);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        // Passes the message to the base class first. Only what 10086 is handled here, and msg
        // must be non-null because toString is called on it.
        super.disposeMsg(what, msg);
        switch (what) {
            case 10086:
                value=msg.toString();
                getcate();
                break;
            default:
                break;
        }
    }

    private void initView() {
        head = (Headlayout) findViewById(R.id.head);
        clkrel_search = (LinearLayout) findViewById(R.id.clkrel_search);
        lv_fenlei = (ListView) findViewById(R.id.lv_fenlei);
        lv_fenlei_two = (ListView) findViewById(R.id.lv_fenlei_two);
        clkrel_search.setOnClickListener(this);
    }

    @Override
    public void dataLoad_ICallback() {

    }

    public void loaddata() {
        head.setTitle("分类");
        // The header and footer are added before any adapter is set, since ListView on older
        // platform versions rejects them after setAdapter. They are also added before getcate,
        // because Cate and CateTwo use the gv_fenlei and iv_theme they assign.
        lv_fenlei_two.addHeaderView(getzuanti());
        lv_fenlei_two.addFooterView(getPinPai());
        getcate();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clkrel_search) {
            Helper.startActivity(getContext(), FrgSearch.class, TitleAct.class);
        }
    }

    /**
     * 商品分类列表
     */
    private void getcate() {
        ApisFactory.getApiMCategoryList().load(this.getActivity(), this, "Cate");
    }

    public void Cate(MCategoryList categoryList, Son son) {
        if (categoryList != null && son.getError() == 0) {
            // The brand grid first shows the first category's sons. The matching branch below may
            // then replace it.
            gv_fenlei
                    .setAdapter(new AdaFenleiPinpai(getContext(),
                            categoryList.list.get(0).sons));
            System.out.println(">>>>>>>>>>>>>>" + categoryList.list.size());
            // Each entry whose id matches value sets weizhi, requests its second level and shows its brands. If
            // nothing matches, weizhi is unchanged and no second-level request is made.
            if (!TextUtils.isEmpty(value)){
                for (int i=0;i< categoryList.list.size();i++){
                    if (value.equals(categoryList.list.get(i).id)){
                        weizhi=i;
                        this.getcateTwo(categoryList.list.get(weizhi).id);
                        gv_fenlei.setAdapter(new AdaFenleiPinpai(getContext(), categoryList.list.get(weizhi).sons));
                    }
                }
            }else {
                // Without a value the first category is used. Both this line and the grid above
                // read element 0, so categoryList.list must not be empty here.
                this.getcateTwo(categoryList.list.get(0).id);
            }
            // Created after weizhi is settled, so the selected row is highlighted on first draw.
            final FenLeiAdapter adapter = new FenLeiAdapter(getContext(),
                    categoryList.list);
            lv_fenlei.setAdapter(adapter);
            lv_fenlei.setOnItemClickListener(new ListView.OnItemClickListener() {
                @Override
                @SuppressLint("NewApi")
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // lv_fenlei has no header views, so the clicked position indexes the adapter
                    // directly.
                    MCategory mcategory = (MCategory) lv_fenlei
                            .getAdapter().getItem(position);
                    getcateTwo(mcategory.id);
                    // Brings the tapped row to the top over 250 ms. The NewApi suppression above
                    // covers this call.
                    lv_fenlei.smoothScrollToPositionFromTop(position, 0, 250);
                    gv_fenlei
                            .setAdapter(new AdaFenleiPinpai(getContext(),
                                    mcategory.sons));
                    // weizhi changes before notifyDataSetChanged, so the redraw moves the
                    // highlight to the tapped row.
                    FrgFenlei.this.weizhi = position;
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 商品2级分类列表
     */
    private void getcateTwo(String mparent) {
        // Uses the same API as getcate, but passes the parent id and a null second argument and
        // names CateTwo as the reply.
        ApisFactory.getApiMCategoryList().load(this.getActivity(), this,
                "CateTwo", mparent, null);
    }

    public void CateTwo(final MCategoryList categoryList, Son son) {
        if (categoryList != null && son.getError() == 0) {
            if (TextUtils.isEmpty(categoryList.themeImg))
                iv_theme.setVisibility(View.GONE);
            else
                iv_theme.setVisibility(View.VISIBLE);
            iv_theme.setObj(categoryList.themeImg);
            // The listener captures this reply's themeId, so the image opens the theme detail of
            // the latest second-level load.
            iv_theme.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Helper.startActivity(getContext(),
                            FrgFxZhuantiDetail.class, TitleAct.class, "mid",
                            categoryList.themeId);
                }
            });
            // Each reply replaces the second-level adapter, and the header and footer stay in
            // place.
            lv_fenlei_two.setAdapter(new AdaFenleiTwo(getContext(), categoryList.list));
            System.err.println(">>>>>>>>>>>>>" + categoryList.list.size());
        }
    }

    private View getzuanti() {
        View view = View.inflate(getContext(), R.layout.view_fenlei_zuanti,
                null);
        // This is the only place iv_theme is assigned, so CateTwo must not run before loaddata has
        // called getzuanti.
        iv_theme = (MImageView) view.findViewById(R.id.iv_theme);
        return view;
    }

    private View getPinPai() {
        View view = View
                .inflate(getContext(), R.layout.view_fenlei_pinpai, null);
        // This is the only place gv_fenlei is assigned, and Cate reads it on every reply.
        gv_fenlei = (MyGridViews) view.findViewById(R.id.gv_fenlei);
        LinearLayout lin_pintai = (LinearLayout) view
                .findViewById(R.id.lin_pintai);
        gv_fenlei.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                MCate mcate = (MCate) gv_fenlei
                        .getAdapter().getItem(position);
                // A brand tap opens the goods list with the brand's id as "trademark".
                Helper.startActivity(getContext(), FrgGoodslist.class,
                        TitleAct.class, "trademark", mcate.id);
            }
        });
        return view;
    }

    /**
     * Renders the top-level names and marks the row at the fragment's weizhi, which it reads each
     * time a row is drawn.
     */
    public class FenLeiAdapter extends BaseAdapter {
        private List<MCategory> list;
        private Context context;

        public FenLeiAdapter(Context context, List<MCategory> list) {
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
            // A recycled convertView keeps its old look, so both branches below reset background,
            // color and line.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_fenlei, null);
            }
            MarqueeTextView tv_fenlei = (MarqueeTextView) convertView
                    .findViewById(R.id.tv_fenlei);
            ImageView iv_xian = (ImageView) convertView
                    .findViewById(R.id.iv_xian);
            tv_fenlei.setText(list.get(position).title);

            // The selected row gets the _h background and color Ea, and hides iv_xian with
            // INVISIBLE so its space is kept. Other rows get _n, E3 and a visible line.
            if (position == weizhi) {

                tv_fenlei.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.bt_xuanzhong_h));
                tv_fenlei.setTextColor(context.getResources().getColor(R.color.Ea));
                iv_xian.setVisibility(View.INVISIBLE);

            } else {

                tv_fenlei.setBackgroundDrawable(context.getResources()
                        .getDrawable(R.drawable.bt_xuanzhong_n));
                tv_fenlei.setTextColor(context.getResources().getColor(R.color.E3));
                iv_xian.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // Hides the framework action bar; the layout's own Headlayout shows the title set in
        // loaddata.
        actionBar.setVisibility(View.GONE);
    }
}
