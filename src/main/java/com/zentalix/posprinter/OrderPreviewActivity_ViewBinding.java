/*
 * Binds OrderPreviewActivity's scroll root, item list, table container, order-time view and note
 * view by id, and clears them on unbind. The single-argument constructor searches from the
 * window's decor view. A missing or wrongly typed view throws an error that names the field.
 */
package com.zentalix.posprinter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderPreviewActivity_ViewBinding implements Unbinder {
    private OrderPreviewActivity target;

    public OrderPreviewActivity_ViewBinding(OrderPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderPreviewActivity_ViewBinding(OrderPreviewActivity target, View source) {
        this.target = target;

        // rootView is the view that print later captures, so this id must match the scroll root
        // that holds the whole order.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", NestedScrollView.class);
        target.revItems = Utils.findRequiredViewAsType(source, R.id.revItems, "field 'revItems'", RecyclerView.class);
        target.tableContainer = Utils.findRequiredViewAsType(source, R.id.tableContainer, "field 'tableContainer'", LinearLayout.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderPreviewActivity target = this.target;
        // Calling unbind twice throws, because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.revItems = null;
        target.tableContainer = null;
        target.tvOrderTime = null;
        target.tvNote = null;
    }
}
