/*
 * Shows images whose paths come from model.ImageItem elements: each created holder inflates
 * imageItemLayout, and each bind loads the item's path with Glide and attaches click handlers. A
 * tap opens BigMarActivity with the path under the "path" extra; a long press hands the view and
 * position to the registered ItemLongClickListener.
 */
package app.jalvodor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garteto.jalvodor.BigMarActivity;

import java.util.List;

/**
 * 图片预览适配器
 */
public class PathListAdapter extends RecyclerView.Adapter {

    /**
     * Elements are cast to model.ImageItem on every bind and tap, so another element type throws
     * ClassCastException there; the caller's list object itself is kept, not copied.
     */
    private List items;
    private Context context;

    public PathListAdapter(Context context, List items) {
        this.items = items;
        this.context = context;
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public ImageHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById( ViewIds.imageView );
        }
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate( LayoutIds.imageItemLayout , parent, false);
        return new ImageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindView((ImageHolder) holder, position);
    }

    public void bindView(ImageHolder holder, final int position) {
        Glide.with(context)
                .load(((model.ImageItem) items.get(position)).getPath())
                .into(holder.imageView);

        // The handlers capture the bind-time position, so if the list changes without a rebind, a
        // tap reads whatever now sits at that index.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, BigMarActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("path", ((model.ImageItem) items.get(position)).getPath());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Called without a null check, so setItemLongClickListener must run before any
                // long press; returning true consumes the press, so no click follows.
                listener.onItemLongClick(v, position);
                return true;
            }
        });
    }

    public void setItemLongClickListener(PathListAdapter.ItemLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private ItemLongClickListener listener;

    public interface ItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
