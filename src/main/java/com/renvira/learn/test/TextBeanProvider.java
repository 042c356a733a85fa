/*
 * Shows a TextBean as a single TextView in the fragment_blank layout, setting its text from the
 * bean on each bind.
 */
package com.renvira.learn.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvira.learn.R;

import me.drakeet.multitype.ItemViewProvider;

public class TextBeanProvider extends ItemViewProvider<TextBean, TextBeanProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_blank, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TextBean textBean) {
        // The TextView is found by id blankTextView when the holder is created; if the layout
        // lacks that id this line fails with a null reference.
        holder.textView.setText(textBean.getText());
    }

    // itemView 的查找优化类
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.blankTextView);
        }
    }
}
