/*
 * Backs a dialog view where a cart item's option combination and quantity are changed, then
 * written to the cart through two requests. getView inflates the layout and attaches the holder,
 * and set() must be called next: it stores the goods, dialog, card and cart entry that every
 * handler later uses, and builds one list row per entry of mMScGoods.sn. Row selections reach
 * changeListener, which rebuilds the selected-key label, image, price and the stock figure kucun.
 * On confirm, the first price entry containing every selected key is sent, and its reply triggers
 * the quantity request, whose reply broadcasts a refresh to "ShoppingCarAct".
 */
package com.daltetia.shoppingcar.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MCart;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.shoppingcar.F;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.ada.AdaShowGuiGe;
import com.daltetia.shoppingcar.card.ItemStoreInfoCard;
import com.daltetia.shoppingcar.listener.OnListenerToChangeData;

import java.util.ArrayList;
import java.util.List;

public class ItemShowGuiGe implements View.OnClickListener {
    private static int time = 500;
    protected View contentview;
    protected Context context;

    /**
     * The context is taken from the inflated view. changeListener is already set at this point
     * because the instance initializer runs before this body.
     */
    public ItemShowGuiGe(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_guige, null);
        convertView.setTag(new ItemShowGuiGe(convertView));
        return convertView;
    }

    protected Button mButton_sure;
    protected ImageView mImageButton_cancel;
    protected ListView mListView;
    private MScGoods mMScGoods;
    protected MImageView mMImageView_top;
    protected TextView mTextView_price, mTextView_count;
    protected TextView mTextView_guige, mTextView_oldprice;
    protected AdaShowGuiGe mAdaShowGuiGe;
    protected Button btn_jia, btn_jian;
    protected TextView edt_num;
    protected Dialog mDialog;
    private ItemStoreInfoCard infoCard;
    /**
     * goodsMax and goodsTotal come from the cart entry in set(). Integer.MAX_VALUE stands for no
     * limit, so the comparisons in addCart and delCart never fail on that side.
     */
    private int goodsMax;
    private int goodsNum;
    private int goodsTotal;
    protected MCart info;

    private void initView() {
        contentview.setTag(this);

        mListView = (ListView) contentview.findViewById(R.id.mListView);
        mButton_sure = (Button) contentview.findViewById(R.id.mButton_sure);
        btn_jia = (Button) contentview.findViewById(R.id.itemstoreinfo_btnjia);
        btn_jian = (Button) contentview.findViewById(R.id.itemstoreinfo_btnjian);
        edt_num = (TextView) contentview.findViewById(R.id.itemstoreinfo_edtnum);
        mMImageView_top = (MImageView) contentview.findViewById(R.id.mMImageView_top);
        mTextView_price = (TextView) contentview.findViewById(R.id.mTextView_price);
        mTextView_oldprice = (TextView) contentview.findViewById(R.id.mTextView_oldprice);
        mTextView_count = (TextView) contentview.findViewById(R.id.mTextView_count);
        mTextView_guige = (TextView) contentview.findViewById(R.id.mTextView_guige);
        mImageButton_cancel = (ImageView) contentview.findViewById(R.id.mImageButton_cancel);
        mImageButton_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // Confirm runs its checks in this order: every row chosen, stock of the matched
        // combination, purchase limit, then the first matching price entry.
        mButton_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> kes_all = new ArrayList<String>();
                Log.e(".getCount()",""+mAdaShowGuiGe.getCount());
                // With more than one row, keys are merged from every row without duplicates. With
                // one row or none, they come from the adapter's lastChangedGroup instead.
                if(mAdaShowGuiGe.getCount()>1){
                    for (int i = 0; i < mAdaShowGuiGe.getCount(); i++) {
                        Log.e(""+i,""+mAdaShowGuiGe.get(i).keys.size());
                        for (int j = 0; j < mAdaShowGuiGe.get(i).keys.size(); j++) {
                            if (!kes_all.contains(mAdaShowGuiGe.get(i).keys.get(j))) {
                                kes_all.add(mAdaShowGuiGe.get(i).keys.get(j));
                                Log.e("+", "+");
                            }
                        }
                    }
                }else{
                    for (int j = 0; j < mAdaShowGuiGe.lastChangedGroup.keys.size(); j++){
                        if (!kes_all.contains(mAdaShowGuiGe.lastChangedGroup.keys.get(j))) {
                            kes_all.add(mAdaShowGuiGe.lastChangedGroup.keys.get(j));
                        }
                    }
                }
                
                
                Log.e("kes_all.size()",""+kes_all.size());
                // Fewer distinct keys than rows means a row has no choice. For example, 3 rows and
                // 2 keys shows the incomplete-selection toast.
                if (kes_all.size() < mAdaShowGuiGe.getCount()) {
                    Toast.makeText(context, "规格尚未选择完整", Toast.LENGTH_SHORT).show();
                } else {
                    // kucun is only set once goToChange matches a complete selection. Until then
                    // it stays 0 and confirm stops here.
                    if(kucun <1){
                        Helper.toast("库存不足！",context);
                        return;
                    }
                    // A max of 0 means no purchase limit. Otherwise the current quantity must not
                    // exceed max; with max 5, a quantity of 5 passes and 6 is refused.
                    if (mMScGoods.max == 0 || Integer.parseInt(edt_num.getText().toString()) <= mMScGoods.max) {
                        // Every row was built with the same mMScGoods.pl, so row 0's price entries
                        // serve for all rows. The labelled break stops at the first entry whose
                        // sns contains every key; if none matches, nothing is sent and the dialog
                        // stays open.
                        STORE:
                        for (int i = 0; i < mAdaShowGuiGe.get(0).getmMScPriceLists().size(); i++) {
                            boolean isOk = true;
                            for (int j = 0; j < kes_all.size(); j++) {
                                if (mAdaShowGuiGe.get(0).getmMScPriceLists().get(i).sns.indexOf(kes_all.get(j)) == -1) {
                                    isOk = false;
                                    break;
                                }
                            }
                            //如果满足了
                            if (isOk) {
                                // The method name passed here matches MEditShopCartSn below, which
                                // takes the reply.
                                ApisFactory.getApiMEditShopCartSn().load(context, ItemShowGuiGe.this, "MEditShopCartSn", info.id, mAdaShowGuiGe.get(0).getmMScPriceLists().get(i).sns);
                                break STORE;
                            }
                        }

                    } else {
                        Helper.toast("已超过最大购买量", context);
                    }
                }
            }
        });

        btn_jia.setOnClickListener(this);
        btn_jian.setOnClickListener(this);

    }

    public void MEditShopCartSn(Son son) {
        // The returned cart entry refreshes the card before the dialog closes. The quantity
        // request then goes out with the original entry's id and the field's current number.
        MCart build = (MCart) son.getBuild();
        infoCard.setData(build);
        infoCard.setCart(build);
        mDialog.dismiss();
        editShoppingCartNum(info.id, Integer.valueOf(edt_num.getText().toString().trim()));


    }

    public void MDelShopCart(Son son) {
        // The broadcast is only sent when the reply has error 0 and a body.
        if (son.getError() == 0 && son.getBuild() != null) {
            Frame.HANDLES.sentAll("ShoppingCarAct", 2, "");
        }
    }

    public void editShoppingCartNum(String mId, double num) {
        // The card gets the quantity truncated to int before the request is sent.
        infoCard.setGoodsNum((int) num);
        ApisFactory.getApiMEditShopCart().load(context, this, "MEditShopCart", mId, num);
    }

    public void MEditShopCart(Son son) {
        // 刷新页面
        Frame.HANDLES.sentAll("ShoppingCarAct", 1, "");
    }

    private OnListenerToChangeData changeListener;

    public void set(MScGoods mMScGoods, Dialog mDialog, ItemStoreInfoCard infoCard, MCart info) {
        this.mMScGoods = mMScGoods;
        // A max of 0 and a total of -1 both become Integer.MAX_VALUE, meaning unlimited.
        if (info.max == 0) {
            goodsMax = Integer.MAX_VALUE;
        } else
            goodsMax = info.max;
        if (info.total == -1) {
            goodsTotal = Integer.MAX_VALUE;
        } else
            goodsTotal = info.total;

        this.mDialog = mDialog;
        this.infoCard = infoCard;
        this.info = info;
        // The quantity field starts from the card's current count, not from the cart entry.
        edt_num.setText("" + infoCard.getGoodsNum());
        mTextView_price.setText("￥" + mMScGoods.price);
        mTextView_oldprice.setText("￥" + mMScGoods.oldPrice);
        mTextView_oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 加入删除线
        mMImageView_top.setObj(mMScGoods.img);
        img = mMScGoods.img;
        mTextView_count.setText("库存：" + mMScGoods.total + "件");
        // One row model per option group, each holding the full price list and an empty key list
        // for its selection.
        List<ModelGuiGeSn> mModelGuiGeSns = new ArrayList<ModelGuiGeSn>();
        for (int i = 0; i < mMScGoods.sn.size(); i++) {
            ModelGuiGeSn mModelGuiGeSn = new ModelGuiGeSn(mMScGoods.sn.get(i), mMScGoods.pl, new ArrayList<String>());
            mModelGuiGeSns.add(mModelGuiGeSn);
        }
        // changeListener is passed in so that row selections call back into this holder.
        mAdaShowGuiGe = new AdaShowGuiGe(context, mModelGuiGeSns, changeListener);
        mListView.setAdapter(mAdaShowGuiGe);
    }

    /**
     * The currently selected keys, in the order used for the label and for choosing the image.
     */
    private List<String> keys = new ArrayList<String>();
    private String img = "";
    /**
     * kucun holds the stock of the last fully matched combination; xiangou is copied from
     * mMScGoods.max on each change.
     */
    private int kucun = 0;
    private int xiangou = 0;

    {
        // Both callbacks rebuild the label from F.titles and pick the image of the last selected
        // key that has one in F.imgs, falling back to the goods image.
        changeListener = new OnListenerToChangeData() {

            @Override
            public void removeKey(Object obj) {
                // Removing a key always resets price and stock text to the goods-level values,
                // because the selection can no longer be complete.
                mTextView_price.setText("￥" + mMScGoods.oldPrice);
                mTextView_count.setText("库存：" + mMScGoods.total + "件");
                keys.remove(obj.toString());
                String data = "";
                img = mMScGoods.img;
                for (int i = 0; i < keys.size(); i++) {
                    data += "\"" + F.titles.get(keys.get(i)) + "\"  ";
                    if (!TextUtils.isEmpty(F.imgs.get(keys.get(i)))) {
                        img = F.imgs.get(keys.get(i));
                    }
                }
                if (!TextUtils.isEmpty(img)) {
                    mMImageView_top.setObj(img);
                } else {
                    mMImageView_top.setObj(mMScGoods.img);
                }
                if (keys.size() <= 0) {
                    mTextView_guige.setText("已选：");

                } else {
                    mTextView_guige.setText("已选：" + data);
                }
            }

            @Override
            public void goToChange(Object oldKey, Object newKey) {
                // Keys are gathered from all rows, then oldKey is dropped and newKey appended. For
                // example, [a, b] with old a and new c gives [b, c], so c's image wins if it has
                // one.
                List<String> kes_all = new ArrayList<String>();
                keys.clear();
                for (int i = 0; i < mAdaShowGuiGe.getCount(); i++) {
                    for (int j = 0; j < mAdaShowGuiGe.get(i).keys.size(); j++) {
                        if (!kes_all.contains(mAdaShowGuiGe.get(i).keys.get(j))) {
                            kes_all.add(mAdaShowGuiGe.get(i).keys.get(j));
                        }
                    }
                }
                String data = "";
                if (kes_all.contains(oldKey.toString())) {
                    kes_all.remove(oldKey.toString());
                }
                kes_all.add(newKey.toString());
                img = mMScGoods.img;

                for (int i = 0; i < kes_all.size(); i++) {
                    keys.add(kes_all.get(i));
                    if (!TextUtils.isEmpty(F.imgs.get(kes_all.get(i)))) {
                        img = F.imgs.get(kes_all.get(i));
                    }
                    data += "\"" + F.titles.get(kes_all.get(i)) + "\"  ";
                }
                if (!TextUtils.isEmpty(img)) {
                    mMImageView_top.setObj(img);
                } else {
                    mMImageView_top.setObj(mMScGoods.img);
                }

                xiangou = mMScGoods.max;
                mTextView_guige.setText("已选：" + data);

                // Once there are at least as many keys as rows, the first price entry containing
                // all of them sets the shown price, stock and kucun. Otherwise the goods-level
                // price and stock are shown.
                if (kes_all.size() >= mAdaShowGuiGe.getCount()) {
                    STORE:
                    for (int i = 0; i < mAdaShowGuiGe.get(0).getmMScPriceLists().size(); i++) {
                        boolean isOk = true;
                        for (int j = 0; j < kes_all.size(); j++) {
                            if (mAdaShowGuiGe.get(0).getmMScPriceLists().get(i).sns.indexOf(kes_all.get(j)) == -1) {
                                isOk = false;
                                break;
                            }
                        }
                        //如果满足了
                        if (isOk) {
                            mTextView_price.setText("￥" + mAdaShowGuiGe.get(0).getmMScPriceLists().get(i).price);
                            mTextView_count.setText("库存：" + mAdaShowGuiGe.get(0).getmMScPriceLists().get(i).total + "件");
                            kucun = mAdaShowGuiGe.get(0).getmMScPriceLists().get(i).total;
                            break STORE;
                        }
                    }
                } else {
                    mTextView_price.setText("￥" + mMScGoods.oldPrice);
                    mTextView_count.setText("库存：" + mMScGoods.total + "件");
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.itemstoreinfo_btnjia) {
            addCart();

        } else if (v.getId() == R.id.itemstoreinfo_btnjian) {
            delCart();
        }
    }

    private void delCart() {
        String goodNum = edt_num.getText().toString().trim();
        if (!TextUtils.isEmpty(goodNum)) {
            // The quantity never goes below 1: at "1" or "0" nothing happens.
            if (goodNum.equals("1") || goodNum.equals("0"))
                return;
            int goodNumInt = Integer.parseInt(goodNum);
            goodNumInt--;
            // The decrement is still refused if the new value exceeds a limit. For example, total
            // 3 and quantity 5 gives 4, which is refused.
            if (goodNumInt > goodsMax || goodNumInt > goodsTotal) {
                Toast.makeText(this.context, "购买数量超出商品数量", Toast.LENGTH_LONG).show();
            } else {
                infoCard.setGoodsNum(goodNumInt);
                edt_num.setText(String.valueOf(goodNumInt));
                // The card, field and goodsNum are kept equal after a decrement.
                goodsNum = Integer.valueOf(edt_num.getText().toString().trim());
            }
        }
    }

    private void addCart() {
        String goodNum = edt_num.getText().toString().trim();
        if (!TextUtils.isEmpty(goodNum)) {
            int goodNumInt = Integer.parseInt(goodNum);
            goodNumInt++;
            // No increase is allowed until a complete selection has matched a price entry with
            // stock of at least 1.
            if(kucun <1){
                Helper.toast("库存不足！",context);
            }else if (mMScGoods.max == 0 || Integer.parseInt(edt_num.getText().toString()) <= mMScGoods.max - 1) {
                if (goodNumInt > goodsMax || goodNumInt > goodsTotal) {
                    Toast.makeText(this.context, "购买数量超出商品数量", Toast.LENGTH_LONG).show();
                } else {
                    // Only the field and goodsNum change here; the card gets the new quantity
                    // later, through editShoppingCartNum on confirm.
                    edt_num.setText(String.valueOf(goodNumInt));
                    goodsNum = Integer.valueOf(edt_num.getText().toString().trim());

                }
            } else {
                Helper.toast("已超过最大购买量", context);
            }
        }
    }


}
