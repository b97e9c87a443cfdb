/*
 * Shows an invoice passed as JSON in the "data" intent extra, then captures the rendered layout as
 * a bitmap and sends it to the printer. onCreate inflates the layout, binds the views and calls
 * setData, which parses the JSON with Gson, fills the header views, builds a QR image and posts a
 * notification. When the invoice has items, setData attaches a row adapter and calls print, which
 * after a one-second delay draws rootView into a bitmap; if the application's isAidl flag is set
 * it passes the bitmap to AidlUtil and closes the activity.
 */
package com.zentalix.posprinter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zentalix.posprinter.model.Invoice;
import com.zentalix.posprinter.utils.AidlUtil;
import com.zentalix.posprinter.utils.AppUtils;
import com.zentalix.posprinter.utils.BitmapUtil;
import com.zentalix.posprinter.utils.BizflyExceptionHandler;

import java.util.List;

public class InvoicePreviewActivity extends AppCompatActivity {

    @BindView(R.id.tvRestaurantName)
    TextView tvRestaurantName;
    @BindView(R.id.tvRestaurantAddress)
    TextView tvRestaurantAddress;
    @BindView(R.id.tvRestaurantPhoneNo)
    TextView tvRestaurantPhoneNo;
    @BindView(R.id.tvCheckIn)
    TextView tvCheckIn;
    @BindView(R.id.tvCheckOut)
    TextView tvCheckOut;
    @BindView(R.id.tvCustommerName)
    TextView tvCustommerName;
    @BindView(R.id.tvCustommerPhone)
    TextView tvCustommerPhone;
    @BindView(R.id.tvInvoiceId)
    TextView tvInvoiceId;
    @BindView(R.id.tvInvoceName)
    TextView tvInvoceName;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.imvQRCode)
    ImageView imvQRCode;
    @BindView(R.id.revItems)
    RecyclerView revItems;
    @BindView(R.id.rootView)
    NestedScrollView rootView;
    private InvoceItemAdapter adapter;


    BaseApp baseApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_preview);
        // Replaces the default uncaught-exception handler for every thread in the process, not
        // only for this activity.
        Thread.setDefaultUncaughtExceptionHandler(new BizflyExceptionHandler(this));
        setTitle("In hóa đơn");
        // Binding has to follow setContentView so the annotated ids can be found, and precede
        // setData, which uses the bound views.
        ButterKnife.bind(this);
        baseApp = (BaseApp) getApplication();
        setData();

    }


    private void setData() {
        try {
            // A missing extra makes Gson return null, so the next line throws; that, and any parse
            // or view error, is caught below and shown as a toast.
            Invoice invoice = new Gson().fromJson(getIntent().getStringExtra("data"), Invoice.class);
            tvRestaurantName.setText(invoice.restaurantName);
            tvRestaurantAddress.setText(invoice.restaurantAddress);
            tvRestaurantPhoneNo.setText(invoice.restaurantPhoneNo);
            tvCheckIn.setText(invoice.checkIn);
            tvCheckOut.setText(invoice.checkOut);
            tvCustommerName.setText(invoice.customerName);
            tvCustommerPhone.setText(invoice.customerPhoneNo);
            tvInvoiceId.setText(invoice.invoiceId);
            tvInvoceName.setText(invoice.invoiceName);
            tvTotal.setText(invoice.totalBill);
            tvMessage.setText(invoice.message);
            imvQRCode.setImageBitmap(BitmapUtil.generateBitmap(invoice.qrCode, 9, 200, 200));
            AppUtils.showNotification(this, "In hóa đơn", "Khách hàng: " + invoice.customerName);
            // Printing starts only from here, so an invoice without items is displayed but never
            // printed.
            if (invoice.items != null && !invoice.items.isEmpty()) {
                adapter = new InvoceItemAdapter(invoice.items);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                revItems.setLayoutManager(linearLayoutManager);
                revItems.setAdapter(adapter);
                print();
            }

        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sizes the bitmap from the first child, which in a scroll view holds the whole content rather
     * than the visible viewport. Example: a 720 by 2000 child gives ratio 0.5 and a 360 by 1000
     * bitmap; a 300-wide child keeps ratio 1.
     */
    public static Bitmap getBitmapFromView(ViewGroup view) {

        int height = view.getChildAt(0).getHeight();
        int width = view.getChildAt(0).getWidth();
        // Scale the content down so the bitmap is at most 360 px wide
        float ratio = (float) Math.min(360, width) / width;
        Bitmap returnedBitmap = Bitmap.createBitmap((int) (width * ratio), (int) (height * ratio), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        // Painted before the scale is applied; without a background drawable the bitmap is filled
        // with white instead.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        // save and restore limit the scale to the view drawing.
        canvas.save();
        canvas.scale(ratio, ratio);
        view.draw(canvas);
        canvas.restore();
        return returnedBitmap;
    }


    private void print() {
        // Handler() posts to the looper of the calling thread, here the main thread from onCreate,
        // so the capture runs on the UI thread one second later, after the new rows have had time
        // to lay out.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = getBitmapFromView(rootView);
                // When isAidl is false nothing is printed and the activity stays open.
                if (baseApp.isAidl()) {
                    AidlUtil.getInstance().printBitmap(bitmap);
                    finish();
                }
            }
        }, 1000);
    }

    /**
     * Adapter over the invoice's item list; its item count is the list size, and each row is
     * inflated from invoice_item without attaching it to the parent.
     */
    public class InvoceItemAdapter extends RecyclerView.Adapter<InvoceItemAdapter.RecyclerViewHolder> {
        private List<Invoice.InvoiceItem> mDataSet;

        public class RecyclerViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tvItemName)
            TextView tvItemName;
            @BindView(R.id.tvOriginalPrice)
            TextView tvOriginalPrice;
            @BindView(R.id.tvTotalPrice)
            TextView tvTotalPrice;
            @BindView(R.id.tvSalePrice)
            TextView tvSalePrice;

            public RecyclerViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }

        public InvoceItemAdapter(List<Invoice.InvoiceItem> myDataSet) {
            mDataSet = myDataSet;
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.invoice_item, parent, false);
            return new RecyclerViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, int position) {
            // Example: quantity 2 and name Tea are shown as "2 x Tea".
            Invoice.InvoiceItem item = mDataSet.get(position);
            holder.tvItemName.setText(item.quantity + " x " + item.name);
            holder.tvTotalPrice.setText(item.totalPrice);
            holder.tvOriginalPrice.setText(item.originalPrice);
            // The sale price is shown only when present and different from the original, which is
            // then struck through. Both branches set visibility and the strike flag because
            // recycled holders keep the state of an earlier row.
            if (item.salePrice == null || item.salePrice.isEmpty() || item.salePrice.equals(item.originalPrice)) {
                holder.tvSalePrice.setVisibility(View.GONE);
                holder.tvOriginalPrice.setPaintFlags(holder.tvOriginalPrice.getPaintFlags() & ~(Paint.STRIKE_THRU_TEXT_FLAG));
            } else {
                holder.tvSalePrice.setVisibility(View.VISIBLE);
                holder.tvSalePrice.setText(item.salePrice);
                holder.tvOriginalPrice.setPaintFlags(holder.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        @Override
        public int getItemCount() {
            return mDataSet.size();
        }
    }
}
