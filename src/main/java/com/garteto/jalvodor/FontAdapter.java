/*
 * Lists fonts as a strip where each row shows a name drawn in its own typeface and reports taps by
 * position. The two lists are parallel: position i takes its text from fontNames and its typeface
 * from typefaces. The row count comes from typefaces alone, so fontNames must hold at least as
 * many entries. Binding goes through onBindViewHolder, which casts the holder and delegates to
 * bindFontItem.
 */
package com.garteto.jalvodor;

import app.jalvodor.ui.ViewIds;
import app.jalvodor.ui.LayoutIds;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter {
    private ArrayList fontNames;
    private OnItemClickListener clickListener;
    private Context context;
    private ArrayList typefaces;

    public FontAdapter(Context context, ArrayList typefaces, ArrayList fontNames) {
        this.context = context;
        this.typefaces = typefaces;
        this.fontNames = fontNames;
    }

    public void bindFontItem(FontViewHolder viewHolder, int position) {
        // The badge is always hidden.
        viewHolder.badgeView.setVisibility(View.GONE);
        // The raw lists hold plain Objects, so each entry is cast to the type the view needs; an
        // element of another type fails here with a ClassCastException.
        viewHolder.nameView.setText((CharSequence) this.fontNames.get(position));
        viewHolder.nameView.setTypeface((Typeface) this.typefaces.get(position));
        View.OnClickListener itemListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(view, position);
            }
        };
        // Only the name text gets the click handler, not the whole row. The handler keeps the
        // position from this bind.
        viewHolder.nameView.setOnClickListener(itemListener);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.typefaces.size();
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontViewHolder(LayoutInflater.from(this.context).inflate(LayoutIds.item_font, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindFontItem((FontViewHolder) viewHolder, position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        private ImageView badgeView;
        private TextView nameView;

        public FontViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(ViewIds.font_name);
            this.badgeView = itemView.findViewById(ViewIds.font_badge);
        }
    }
}
