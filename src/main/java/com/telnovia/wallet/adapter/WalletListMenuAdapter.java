/*
 * Drives a single-selection menu list in which each WalletListMenuBean row is drawn either
 * selected or unselected. A selected row shows the indicator view, a white background and the
 * selected icon. An unselected row hides the indicator (GONE), uses the color_DB background and
 * the unselected icon. selectOne moves the selected flag from the first selected row to the target
 * and notifies both rows with a payload, which sends the redraw through the payload convert
 * overload into drawItem. Full binds go through the plain convert into the same drawItem, and
 * getSelectedItem reads the flag back.
 */
package com.telnovia.wallet.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.android.common.loader.LoaderFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnovia.wallet.R;
import com.telnovia.wallet.bean.WalletListMenuBean;

import java.util.List;

public class WalletListMenuAdapter extends BaseQuickAdapter<WalletListMenuBean, BaseViewHolder> {

    public WalletListMenuAdapter() {
        super(R.layout.adapter_item_wallet_menu_nav);
    }

    /**
     * Positions outside 0..size-1 are ignored. Example: with row 1 selected, selectOne(3) clears
     * row 1, sets row 3 and notifies both rows; a second selectOne(3) returns early.
     */
    public void selectOne(int position) {
        if (position >= 0 && position < getData().size()) {
            // -1 means no row was found selected, so nothing gets cleared.
            int selectIndex = -1;
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).getSelected()) {
                    selectIndex = i;
                    break;
                }
            }
            //选择已经被选中的 直接忽略
            if (selectIndex == position) return;
            //取消已经选中的
            if (selectIndex >= 0) {
                getData().get(selectIndex).setSelected(false);
                //这里需要刷新调用下面的convert方法
                notifyItemChanged(selectIndex, 0);
            }
            //选中目标
            getData().get(position).setSelected(true);
            //这里需要刷新调用下面的convert方法
            notifyItemChanged(position, 0);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WalletListMenuBean item) {
        drawItem(helper, item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WalletListMenuBean item, @NonNull List<?> payloads) {
        // A non-empty payload list comes from the notifyItemChanged(..., 0) calls in selectOne.
        // drawItem runs once per payload, and each run paints the same views from the same item
        // state.
        if (payloads.size() > 0) {
            for (int i = 0; i < payloads.size(); i++) {
                drawItem(helper, item);
            }
        } else {
            super.convert(helper, item, payloads);
        }
    }

    public final void drawItem(@NonNull BaseViewHolder helper, WalletListMenuBean item) {
        ImageView iv = helper.getView(R.id.adapter_item_wallet_menu_nav_iv);
        View view = helper.getView(R.id.adapter_item_wallet_menu_nav_view);
        if (item.getSelected()) {
            view.setVisibility(View.VISIBLE);
            helper.setBackgroundColor(R.id.itemRoot, ContextCompat.getColor(getContext(), R.color.white));
            LoaderFactory.getLoader().loadResource(iv, item.getSelectRes());
        } else {
            view.setVisibility(View.GONE);
            helper.setBackgroundColor(R.id.itemRoot, ContextCompat.getColor(getContext(), R.color.color_DB));
            LoaderFactory.getLoader().loadResource(iv, item.getUnselectRes());
        }
    }

    /**
     * Returns the first row whose flag is set, or null when no row is set or the list is empty.
     */
    public WalletListMenuBean getSelectedItem() {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getSelected()) return getData().get(i);
        }
        return null;
    }
}
