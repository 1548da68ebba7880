/*
 * Shows an array of drawable resource ids as a strip of round thumbnails and reports taps by
 * position. RecyclerView calls onCreateViewHolder to inflate a row, then onBindViewHolder, which
 * casts the holder and hands it to bindBackgroundImage. The row count is the array length. The tap
 * handler reads the listener field when a tap happens, so setOnItemClickListener has to be called
 * before any row is tapped.
 */
package com.garteto.jalvodor;

import app.jalvodor.ui.LayoutIds;
import app.jalvodor.ui.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class BackgroundAdapter extends RecyclerView.Adapter {
    public int[] imageIds;
    private Context context;
    private OnItemClickListener itemClickListener;

    public BackgroundAdapter(Context context, int[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    public void bindBackgroundImage(ImageViewHolder viewHolder, int position) {
        // Glide loads the resource id at this position into the holder's round image.
        Glide.with(this.context).load(this.imageIds[position]).into(viewHolder.thumbnail);
        // The handler keeps the position this holder was bound to. A later rebind replaces it with
        // a handler for the new position.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        };
        viewHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(this.context).inflate(LayoutIds.item_background, parent, false));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.imageIds.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindBackgroundImage((ImageViewHolder) viewHolder, position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView thumbnail;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(ViewIds.thumbnail);
        }
    }
}
