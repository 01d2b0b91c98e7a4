/*
 * Hosts the shopping cart screen, ShoppingCarAct, inside this fragment's frameshop container, with
 * the action bar hidden. create only sets the layout, and the cart is added when a caller invokes
 * dataload; each such call adds another ShoppingCarAct.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.shoppingcar.act.ShoppingCarAct;
import com.daltetia.zj.R;

public class FrgShoppingCar extends MFragment {
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    ShoppingCarAct shoppingCarAct;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_shoppingcar);

    }

    /*
     * 把购物车页面加入容器
     */
    private void initFragment() {
        fragmentManager = getFragmentManager();
        transaction = fragmentManager.beginTransaction();
        shoppingCarAct=new ShoppingCarAct();
        transaction.add(R.id.frameshop, shoppingCarAct);
        // commitAllowingStateLoss lets the commit go through even after the host has saved its
        // state, where commit would throw.
        transaction.commitAllowingStateLoss();
    }

    public void dataload() {
        initFragment();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // The bar is hidden after the base class has set it up.
        actionBar.setVisibility(View.GONE);
    }

}
