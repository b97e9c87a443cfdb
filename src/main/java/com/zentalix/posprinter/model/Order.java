/*
 * Gson model of an order: item lines with quantity, name and category, the order time, the tables
 * it belongs to with their area, and a note. Any list left absent in the JSON stays null.
 */
package com.zentalix.posprinter.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Order {
  @SerializedName("items")
  public List<OrderItem> items ;
  @SerializedName("order_time")
  public String orderTime;
  @SerializedName("tables")
  public List<Table> tables;
  @SerializedName("note")
  public String note;

  public static class OrderItem {
    @SerializedName("quantity")
    public int quantity;
    @SerializedName("item_name")
    public String name;
    @SerializedName("category")
    public String category;

    /**
     * The no-argument constructors let Gson create instances, and the others build items and
     * tables directly in code.
     */
    public OrderItem() {
    }

    
    public OrderItem(int quantity, String name, String category) {
      this.quantity = quantity;
      this.name = name;
      this.category = category;
    }
  }
  
  public static class Table {
    @SerializedName("name")
    public String name;
    @SerializedName("area")
    public String area;

    public Table() {
    }

    public Table(String name, String area) {
      this.name = name;
      this.area = area;
    }
  }
}
