/*
 * Shows LinkBean entries in a RecyclerView, each as a data-bound item whose width is a quarter of
 * the screen width given to the constructor. onCreateViewHolder inflates the binding and keeps it
 * on the holder. onBindViewHolder hides entries whose key is empty. Every other entry gets the
 * link bound, its width set and a throttled click subscription. That click reports the link and
 * the holder's current adapter position to the listener.
 */
package com.renvira.applibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.BR;
import com.renvira.applibrary.R;
import com.renvira.applibrary.databinding.AdapterLinkItemBinding;
import com.renvira.applibrary.http.bean.LinkBean;
import com.renvira.applibrary.widget.OnItemClickListener;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LinkItemAdapter extends RecyclerView.Adapter<LinkItemAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickListener mItemClickListener;
    private List<LinkBean> linkBeans;
    /**
     * Integer division drops the remainder; for example, 1080 gives 270 and 1082 also gives 270.
     */
    private int oneQuaterWidth;

    public LinkItemAdapter(Context c, List<LinkBean> links, int configScreenWidth) {
        oneQuaterWidth = configScreenWidth/4;
        mInflater = LayoutInflater.from(c);
        mContext = c;
        linkBeans = links;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return linkBeans == null ? 0 : linkBeans.size();
    }

    @Override
    public LinkItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the view gets layout params from
        // the parent but RecyclerView itself adds it.
        AdapterLinkItemBinding binding = DataBindingUtil
                .inflate(mInflater, R.layout.adapter_link_item, parent, false);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterLinkItemBinding binding;
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Returns the generic binding type, so binding code sets data through setVariable rather
         * than through typed fields.
         */
        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(AdapterLinkItemBinding binding) {
            this.binding = binding;
        }
    }


    @Override
    public void onBindViewHolder(final LinkItemAdapter.ViewHolder holder, final int position) {
        final LinkBean link = linkBeans.get(position);
        // An empty key makes the item INVISIBLE, which keeps its space in the layout, and returns
        // before anything is bound or a click is wired. Holders are recycled, so the else branch
        // must restore VISIBLE for a holder that was hidden earlier.
        if (link.getKey().isEmpty()) {
            holder.getBinding().getRoot().setVisibility(View.INVISIBLE);
            return;
        } else
            holder.getBinding().getRoot().setVisibility(View.VISIBLE);
        holder.getBinding().setVariable(BR.link, link);
        // The width is set on the root_ll layout inside the item, overriding whatever width the
        // layout file gives it.
        LinearLayout linearLayout = holder.getBinding().getRoot().findViewById(R.id.root_ll);
        ViewGroup.LayoutParams linearParams = linearLayout.getLayoutParams();
        linearParams.width = oneQuaterWidth;
        linearLayout.setLayoutParams(linearParams);
        // The first click passes and any further clicks within two seconds are dropped;
        // getAdapterPosition is read when the click happens, not at bind time.
        RxView.clicks(holder.itemView).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mItemClickListener != null) {
                            mItemClickListener.OnItemClick(holder.itemView, link, holder.getAdapterPosition());
                        }
                    }
                });
    }

}
