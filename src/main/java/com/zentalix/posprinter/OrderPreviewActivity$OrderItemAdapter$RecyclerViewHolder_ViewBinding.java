/*
 * Binds the item-name and category text views of one order row, found inside the view passed in,
 * and nulls them on unbind. There is no single-argument constructor, because a row holder has no
 * window to search from.
 */
package com.zentalix.posprinter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderPreviewActivity$OrderItemAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
    private OrderPreviewActivity.OrderItemAdapter.RecyclerViewHolder target;

    public OrderPreviewActivity$OrderItemAdapter$RecyclerViewHolder_ViewBinding(OrderPreviewActivity.OrderItemAdapter.RecyclerViewHolder target,
            View source) {
        this.target = target;

        target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderPreviewActivity.OrderItemAdapter.RecyclerViewHolder target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemName = null;
        target.tvCategory = null;
    }
}
