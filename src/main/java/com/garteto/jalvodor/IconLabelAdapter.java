/*
 * Shows rows of a fixed icon next to a caller-given label and forwards taps, with their position,
 * to a listener. iconIds holds four drawable ids in a fixed order, while labels comes from the
 * constructor. The row count is labels.length, and each position indexes both arrays, so every row
 * has an icon only when labels has at most four entries. Taps pass through dispatchClick, which
 * reads the listener set by setOnItemClickListener.
 */
package com.garteto.jalvodor;

import app.jalvodor.ui.DrawableIds;
import app.jalvodor.ui.ViewIds;
import app.jalvodor.ui.LayoutIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class IconLabelAdapter extends RecyclerView.Adapter {
    private OnItemClickListener clickListener;
    private Context context;
    private int[] iconIds = {DrawableIds.ic_label_first, DrawableIds.ic_label_second, DrawableIds.ic_label_third, DrawableIds.ic_label_fourth};
    private String[] labels;

    public IconLabelAdapter(Context context, String[] labels) {
        this.context = context;
        this.labels = labels;
    }

    /**
     * The argument order differs from the listener's: position comes first here, view first in
     * onItemClick.
     */
    private void dispatchClick(int position, View view) {
        this.clickListener.onItemClick(view, position);
    }

    public void bindIconLabelItem(IconLabelViewHolder viewHolder, int position) {
        // Row i gets icon i from the fixed array and label i from the caller's array.
        Glide.with(this.context).load(this.iconIds[position]).into(viewHolder.iconView);
        viewHolder.labelView.setText(this.labels[position]);
        View.OnClickListener itemListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dispatchClick(position, view);
            }
        };
        // The handler sits on the whole row, so a tap anywhere on it reports the position from
        // this bind.
        viewHolder.itemView.setOnClickListener(itemListener);
    }

    @Override
    public IconLabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IconLabelViewHolder(LayoutInflater.from(this.context).inflate(LayoutIds.item_icon_label, parent, false));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.labels.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindIconLabelItem((IconLabelViewHolder) viewHolder, position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class IconLabelViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView labelView;

        public IconLabelViewHolder(View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(ViewIds.icon);
            this.labelView = itemView.findViewById(ViewIds.label);
        }
    }
}
