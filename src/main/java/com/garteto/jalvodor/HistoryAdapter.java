package com.garteto.jalvodor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garteto.jalvodor.db.LedData;

import java.util.List;

/**
 * The history dropdown: one row per saved text, with a delete control.
 */
public class HistoryAdapter extends RecyclerView.Adapter {
    private List<LedData> items;
    private HistoryListener historyListener;

    public HistoryAdapter(List<LedData> items) {
        this.items = items;
    }

    public void updateItems(List<LedData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setHistoryListener(HistoryListener listener) {
        this.historyListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LedData data = items.get(position);
        TextView contentView = holder.itemView.findViewById(R.id.history_content);
        contentView.setText(data.getContent());
        contentView.setOnClickListener(v -> historyListener.onItemClick(data));
        holder.itemView.findViewById(R.id.history_delete)
                .setOnClickListener(v -> historyListener.onItemDelete(holder.getAdapterPosition(), data));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface HistoryListener {
        void onItemDelete(int position, LedData data);

        void onItemClick(LedData data);
    }
}
