/*
 * Looks up the fourteen views of an InvoicePreviewActivity by resource id, stores them in that
 * activity's fields, and clears those fields again on unbind. The lookups run in the constructor,
 * so the fields can be used only after it returns and until unbind runs. The class follows the
 * ButterKnife Unbinder contract, in which one binding object owns one target.
 */
package com.zentalix.posprinter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InvoicePreviewActivity_ViewBinding implements Unbinder {
    /**
     * Held only to tell a live binding from a cleared one; unbind sets it to null.
     */
    private InvoicePreviewActivity target;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's whole content
     * tree can be found.
     */
    public InvoicePreviewActivity_ViewBinding(InvoicePreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InvoicePreviewActivity_ViewBinding(InvoicePreviewActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the source tree or the view is not of the
        // requested class. The quoted field name goes into that error, so a layout change shows up
        // here at bind time rather than as a null field later.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", NestedScrollView.class);
        target.revItems = Utils.findRequiredViewAsType(source, R.id.revItems, "field 'revItems'", RecyclerView.class);
        target.imvQRCode = Utils.findRequiredViewAsType(source, R.id.imvQRCode, "field 'imvQRCode'", ImageView.class);
        target.tvRestaurantName = Utils.findRequiredViewAsType(source, R.id.tvRestaurantName, "field 'tvRestaurantName'", TextView.class);
        target.tvRestaurantAddress = Utils.findRequiredViewAsType(source, R.id.tvRestaurantAddress, "field 'tvRestaurantAddress'", TextView.class);
        target.tvRestaurantPhoneNo = Utils.findRequiredViewAsType(source, R.id.tvRestaurantPhoneNo, "field 'tvRestaurantPhoneNo'", TextView.class);
        target.tvInvoceName = Utils.findRequiredViewAsType(source, R.id.tvInvoceName, "field 'tvInvoceName'", TextView.class);
        target.tvCustommerName = Utils.findRequiredViewAsType(source, R.id.tvCustommerName, "field 'tvCustommerName'", TextView.class);
        target.tvCustommerPhone = Utils.findRequiredViewAsType(source, R.id.tvCustommerPhone, "field 'tvCustommerPhone'", TextView.class);
        target.tvInvoiceId = Utils.findRequiredViewAsType(source, R.id.tvInvoiceId, "field 'tvInvoiceId'", TextView.class);
        target.tvCheckOut = Utils.findRequiredViewAsType(source, R.id.tvCheckOut, "field 'tvCheckOut'", TextView.class);
        target.tvCheckIn = Utils.findRequiredViewAsType(source, R.id.tvCheckIn, "field 'tvCheckIn'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        InvoicePreviewActivity target = this.target;
        // A second unbind fails here because the first one set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views, so the view tree can be
        // released once the activity is done.
        target.rootView = null;
        target.revItems = null;
        target.imvQRCode = null;
        target.tvRestaurantName = null;
        target.tvRestaurantAddress = null;
        target.tvRestaurantPhoneNo = null;
        target.tvInvoceName = null;
        target.tvCustommerName = null;
        target.tvCustommerPhone = null;
        target.tvInvoiceId = null;
        target.tvCheckOut = null;
        target.tvCheckIn = null;
        target.tvTotal = null;
        target.tvMessage = null;
    }
}
