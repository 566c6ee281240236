/*
 * Shows each stored bill reference as a row with its number followed by its company in
 * parentheses, and opens WebViewActivity for that bill when the row is tapped. The list passed to
 * the constructor is read directly by every bind, count and click. Changes to that list show only
 * after the adapter is told to refresh.
 */
package com.ixrovik.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrovik.R;
import com.ixrovik.activity.WebViewActivity;
import com.ixrovik.responce_model.BillReferenceData;

import java.util.List;

public class RecentBillFormAdapter extends RecyclerView.Adapter<RecentBillFormAdapter.RecentBillListViewHolder> {

    private List<BillReferenceData> RecentBillList;
    private Context context;

    public RecentBillFormAdapter(Context context, List<BillReferenceData> recentBillList) {
        RecentBillList = recentBillList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecentBillListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate( R.layout.activity_recent_bill_form, parent, false );
        return new RecentBillListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecentBillListViewHolder holder, int position) {
        // Builds the row text with six spaces before the bracketed company, so reference "12345"
        // with company "X" gives "12345      (X)".
        holder.recentBillReference.setText( RecentBillList.get( position ).getBillReferenceNo() + "      ("
                + RecentBillList.get( position ).getBillCompany() + ")" );
        holder.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read when the tap happens rather than captured at bind time, so
                // a row that has moved since binding still opens its own entry.
                final int clickPosition = holder.getAdapterPosition();
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra(  "url", RecentBillList.get( clickPosition ).getBillUrl());
                intent.putExtra(  "company", RecentBillList.get( clickPosition ).getBillCompany());
                // The reference number is appended directly to the stored parameters string, so
                // "abc" and "12345" give "abc12345".
                intent.putExtra(  "parameter", RecentBillList.get( clickPosition ).getBillParameters()
                        +RecentBillList.get( clickPosition ).getBillReferenceNo());
                context.startActivity(intent);
            }
        } );
    }

    @Override
    public int getItemCount() {
        return RecentBillList.size();
    }

    /**
     * Looks up the row's TextView once per inflated view, so binding does not search the layout
     * again.
     */
    public static class RecentBillListViewHolder extends RecyclerView.ViewHolder {
        TextView recentBillReference;
        public RecentBillListViewHolder(View itemView) {
            super(itemView);

            recentBillReference = itemView.findViewById( R.id.recentBillReference );
        }
    }
}
