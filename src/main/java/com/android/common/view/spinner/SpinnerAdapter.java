/*
 * A RecyclerView adapter for strings marks one row as selected with a visible icon and a highlight
 * color. setSelectedIndex sends payload 1 to the new row and to the old one, so the payload
 * overload of convert repaints only the selection state. A full bind sets the text as well and
 * uses the same setUI rule.
 */
package com.android.common.view.spinner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.android.common.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SpinnerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 means that no row is selected.
     */
    public int curSelectIndex = -1;

    public SpinnerAdapter() {
        super(R.layout.spinner_list_item);
    }

    public void setSelectedIndex(int index) {
        // Repeating the same index sends no change.
        if (index == curSelectIndex) return;
        int preIndex = curSelectIndex;
        curSelectIndex = index;
        notifyItemChanged(curSelectIndex, 1);
        // The first selection has no previous row to clear.
        if (preIndex >= 0) {
            notifyItemChanged(preIndex, 1);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        // The position is looked up from the item value and compared with curSelectIndex.
        int position = getItemPosition(item);
        TextView tv = holder.getView(R.id.text_view_spinner);
        ImageView imageView = holder.getView(R.id.iv_selected);

        tv.setText(item);

        setUI(tv,imageView,curSelectIndex == position);
    }

    public void setUI(TextView textView,ImageView selected,boolean b){
        if (b) {
            selected.setVisibility(View.VISIBLE);
            textView.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.color_0166FF, null));
        } else {
            selected.setVisibility(View.GONE);
            textView.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.colorBlack, null));
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item, @NonNull List<?> payloads) {
        // No payloads means a full rebind, which the superclass handles.
        if (payloads.size() == 0) {
            super.convert(holder, item, payloads);
        }else{
            for (int i = 0; i < payloads.size(); i++) {
                // Each payload is cast to int; only 1 triggers a repaint of the selection state.
                int payload = (int) payloads.get(i);
                if (payload == 1){
                    int position = getItemPosition(item);
                    TextView tv = holder.getView(R.id.text_view_spinner);
                    ImageView imageView = holder.getView(R.id.iv_selected);
                    setUI(tv,imageView,curSelectIndex == position);
                }
            }
        }
    }
}
