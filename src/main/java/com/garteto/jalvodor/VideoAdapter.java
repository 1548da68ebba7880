package com.garteto.jalvodor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * The background videos, one thumbnail each. A reported position is an index into videoResIds.
 */
public class VideoAdapter extends RecyclerView.Adapter {
    private Context context;
    private int[] videoResIds;
    private int[] thumbnailResIds;
    private OnItemClickListener itemClickListener;

    public VideoAdapter(Context context, int[] videoResIds, int[] thumbnailResIds) {
        this.context = context;
        this.videoResIds = videoResIds;
        this.thumbnailResIds = thumbnailResIds;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Glide.with(context).load(thumbnailResIds[position]).into((ImageView) viewHolder.itemView);
        viewHolder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(view, position));
    }

    @Override
    public int getItemCount() {
        return videoResIds.length;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
