/*
 * Gson model of an invoice to print: the restaurant and customer details, check-in and check-out
 * times, total, a message, a QR code string and the line items. Prices and totals are held as
 * strings, so no arithmetic or number formatting happens in this class.
 */
package com.zentalix.posprinter.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Invoice {
  @SerializedName("invoice_id")
  public String invoiceId;
  @SerializedName("invoice_name")
  public String invoiceName;
  @SerializedName("qr_code")
  public String qrCode;
  @SerializedName("restaurant_name")
  public String restaurantName;
  @SerializedName("restaurant_address")
  public String restaurantAddress;
  @SerializedName("restaurant_phone_no")
  public String restaurantPhoneNo;
  @SerializedName("customer_phone_no")
  public String customerPhoneNo;
  @SerializedName("customer_name")
  public String customerName;
  @SerializedName("check_in")
  public String checkIn;
  @SerializedName("check_out")
  public String checkOut;
  @SerializedName("total_bill")
  public String totalBill;
  @SerializedName("message")
  public String message;
  /**
   * Gson leaves this null when the JSON has no "items" key, so readers should check before
   * iterating.
   */
  @SerializedName("items")
  public List<InvoiceItem> items;

  public static class InvoiceItem {
    @SerializedName("item_name")
    public String name;
    @SerializedName("original_price")
    public String originalPrice;
    @SerializedName("sale_price")
    public String salePrice;
    /**
     * This is the only numeric field, and when Gson builds the item through the no-argument
     * constructor a missing key leaves it 0.
     */
    @SerializedName("quantity")
    public int quantity;
    @SerializedName("total_price")
    public String totalPrice;

    public InvoiceItem() {
    }
    
    public InvoiceItem(String name, String originalPrice, String salePrice, int quantity, String totalPrice) {
      this.name = name;
      this.originalPrice = originalPrice;
      this.salePrice = salePrice;
      this.quantity = quantity;
      this.totalPrice = totalPrice;
    }
  }
}
