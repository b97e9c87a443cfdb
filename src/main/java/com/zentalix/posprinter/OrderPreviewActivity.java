/*
 * Renders an order received as JSON in the "data" extra, posts a notification listing its tables,
 * and after a one-second delay captures the screen as a bitmap for printing. setData fills in the
 * table rows, time, note and item list. Only a non-empty item list triggers print, which snapshots
 * rootView through getBitmapFromView and, when the application reports AIDL, sends the image and
 * closes. Any exception while parsing or filling shows its message in a toast.
 */
package com.zentalix.posprinter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zentalix.posprinter.model.Order;
import com.zentalix.posprinter.utils.AidlUtil;
import com.zentalix.posprinter.utils.AppUtils;
import com.zentalix.posprinter.utils.BizflyExceptionHandler;

import java.util.List;

public class OrderPreviewActivity extends AppCompatActivity {

    @BindView(R.id.rootView)
    NestedScrollView rootView;

    @BindView(R.id.revItems)
    RecyclerView revItems;

    @BindView(R.id.tableContainer)
    LinearLayout tableContainer;

    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;

    @BindView(R.id.tvNote)
    TextView tvNote;

    private OrderItemAdapter adapter;
    BaseApp baseApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_preview);
        // Replaces the process-wide handler for uncaught exceptions from this point on, not just
        // for this screen.
        Thread.setDefaultUncaughtExceptionHandler(new BizflyExceptionHandler(this));

        setTitle("In đặt bàn");
        ButterKnife.bind(this);
        // Kept so that print can ask the application whether the AIDL printing path applies.
        baseApp = (BaseApp) getApplication();
        setData();

    }

    private void setData(){
        try{
            String data = getIntent().getStringExtra("data");

            // A missing extra gives a null order here; the dereference on the next line then lands
            // in the catch and shows a toast.
            Order order = new Gson().fromJson(data, Order.class);
            if (order.tables == null || order.tables.isEmpty()){

            }else{
                StringBuilder areaName = new StringBuilder();

                for (Order.Table table : order.tables) {
                    View view = getLayoutInflater().inflate(R.layout.table_order_layout, null);
                    ((TextView) view.findViewById(R.id.tvTable)).setText(table.name);
                    ((TextView) view.findViewById(R.id.tvArea)).setText(table.area);

                    tableContainer.addView(view);
                    // Appends "name-area," for each table, and the trailing comma is removed
                    // below. Two tables A1/T1 and B2/T2 give "A1-T1,B2-T2".
                    areaName.append(table.name).append("-").append(table.area).append(",");
                }

                // This branch runs the loop at least once, so there is always a trailing comma to
                // remove.
                areaName.deleteCharAt(areaName.length() - 1);
                AppUtils.showNotification(this, "In đặt bàn", areaName.toString());
            }

            tvOrderTime.setText(order.orderTime);
            if (order.note == null || order.note.isEmpty()){
                tvNote.setVisibility(View.GONE);
            }else{
                tvNote.setVisibility(View.VISIBLE);
                tvNote.setText("***Ghi chú: " + order.note);
            }

            if (order.items == null || order.items.isEmpty()){

            }else{
                adapter =  new OrderItemAdapter(order.items);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                revItems.setLayoutManager(linearLayoutManager);

                revItems.setAdapter(adapter);
                // Printing starts only after the adapter is set, so the capture can include the
                // item rows; an order with no items is shown but never printed.
                print();
            }


        }catch (Exception e){
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Shows each order item as one row with quantity, name and optional category, reading directly
     * from the list it was given.
     */
    public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.RecyclerViewHolder> {

        private List<Order.OrderItem> mDataSet;

        public OrderItemAdapter(List<Order.OrderItem> mDataSet) {
            this.mDataSet = mDataSet;


        }

        // Create new views (invoked by the layout manager)
        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item, parent, false);
            return new RecyclerViewHolder(view);
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, int position) {
            final Order.OrderItem item = mDataSet.get(position);

            // For quantity 2 and name "Tea" the row reads "2 x Tea".
            holder.tvItemName.setText(item.quantity + " x " + item.name);
            // Rows are recycled and may arrive with the category hidden, so visibility is set in
            // both branches.
            if (item.category == null || item.category.isEmpty()){
                holder.tvCategory.setVisibility(View.GONE);
            }else{
                holder.tvCategory.setVisibility(View.VISIBLE);
                holder.tvCategory.setText(item.category);
            }


        }

        @Override
        public int getItemCount() {
            return mDataSet.size();
        }

        public class RecyclerViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvItemName)
            TextView tvItemName;

            @BindView(R.id.tvCategory)
            TextView tvCategory;

            /**
             * Binding inside the holder fills tvItemName and tvCategory once for each inflated
             * row.
             */
            public RecyclerViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }


    }

    /**
     * Draws a view into a new ARGB bitmap at most 360 pixels wide, sized from its first child,
     * which for a scroll view spans the full content. For example, a child 720 wide and 2000 tall
     * gives a scale of 0.5 and a 360×1000 bitmap, while a child 300 wide keeps a scale of 1. The
     * child must already be laid out with a nonzero width.
     */
    public static Bitmap getBitmapFromView(ViewGroup view) {
        int maxWidth = 360;
        int height = view.getChildAt(0).getHeight();
        int width = view.getChildAt(0).getWidth();

        //Scale down so the bitmap is at most maxWidth pixels wide
        float scale = Math.min(maxWidth, width) / (float)width;

        Bitmap ret = Bitmap.createBitmap((int) (width * scale), (int) (height * scale), Bitmap.Config.ARGB_8888);

        //Add this Bitmap to a canavas
        Canvas canvas = new Canvas(ret);

        //Draw the view's background, or white if it has none
        Drawable drawable = view.getBackground();

        if (drawable != null) {
            drawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }

        //Draw the layout view's underlyng view hierarchy onto our canvas
        canvas.save();
        // Scaling the canvas lets the view draw at its laid-out size while landing in the smaller
        // bitmap; save and restore keep that scale from leaking past the draw.
        canvas.scale(scale, scale);
        view.draw(canvas);
        canvas.restore();

        return ret;
    }

    private void print(){
        // The one-second delay on the main thread's handler gives the views, including the
        // RecyclerView rows, time to be measured and laid out before capture.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap myBitmap = getBitmapFromView(rootView);
                // On the non-AIDL path the bitmap is dropped and the activity stays open.
                if (baseApp.isAidl()) {
                    AidlUtil.getInstance().printBitmap(myBitmap);/*<- For AIDL */
                    finish();
                }
            }
        }, 1000);
    }
}
