/*
 * Binds the four TextView fields of an invoice item row holder to views found by id in the row
 * view, and clears them again on unbind.
 */
package com.zentalix.posprinter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InvoicePreviewActivity$InvoceItemAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private InvoicePreviewActivity.InvoceItemAdapter.RecyclerViewHolder target;

  /**
   * Each lookup throws if the id is absent or the view is not a TextView; the quoted field name is
   * used in that error message.
   */
  public InvoicePreviewActivity$InvoceItemAdapter$RecyclerViewHolder_ViewBinding(InvoicePreviewActivity.InvoceItemAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tvSalePrice, "field 'tvSalePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoicePreviewActivity.InvoceItemAdapter.RecyclerViewHolder target = this.target;
    // A binding can be cleared only once; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemName = null;
    target.tvOriginalPrice = null;
    target.tvTotalPrice = null;
    target.tvSalePrice = null;
  }
}
