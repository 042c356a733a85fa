/*
 * Turns one LinkBeanList into a horizontally scrolling grid of link items nested inside a single
 * row of the outer list. onBindViewHolder reorders the links into column order and pads with blank
 * entries. It then picks one or two grid rows from the item count and installs a fresh
 * LinkItemAdapter that receives the shared click listener. The holder gives the nested
 * RecyclerView its layout manager, and a bind replaces that manager only when the span count must
 * change.
 */
package com.renvira.learn.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.renvira.applibrary.adapter.LinkItemAdapter;
import com.renvira.applibrary.http.bean.LinkBean;
import com.renvira.applibrary.http.bean.LinkBeanList;
import com.renvira.applibrary.widget.OnItemClickListener;
import com.renvira.learn.R;
import com.renvira.learn.activity.MainActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewProvider;

public class LinkBeanProvider extends ItemViewProvider<LinkBeanList, LinkBeanProvider.ViewHolder> {


    private OnItemClickListener onItemClickListener;
    /**
     * Initial span count for each holder's layout manager; nothing changes it, so every new holder
     * starts with one row.
     */
    private int column = 1;

    public LinkBeanProvider(OnItemClickListener onItemClickListener) {
        this.onItemClickListener =onItemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View view = inflater.inflate(R.layout.fragment_list_wrap2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LinkBeanList linkBeanList) {

        // A new list object is built so the reordered links never go into the bound item. If the
        // source list is null, setList is never called on lbl.
        LinkBeanList lbl = new LinkBeanList();
        if (linkBeanList.getList()!=null){
            //每行显示4个元素
            List<LinkBean> linkBeans = new ArrayList<>();
            // With more than four links, the items are regrouped in blocks of eight. For each of
            // four columns, the top entry m+i is followed by the bottom entry m+i+4, because a
            // two-row horizontal grid places items alternately in its rows. For 6 links the order
            // is 0,4,1,5,2,blank,3,blank, so links 0 to 3 form the top row and links 4 and 5 the
            // bottom row. Slots past the list end, up to the end of the block, become blanks.
            if (linkBeanList.getList().size()>4) {
                for (int m = 0; m < linkBeanList.getList().size(); m += 8) {
                    for (int i = 0; i < 4; i++) {
                        for (int j = i; j < 8; j += 4) {
                            if ((m + j) >= linkBeanList.getList().size()) {
                                LinkBean linkBean = getBlankLinkBean();
                                linkBeans.add(linkBean);
                            } else
                                linkBeans.add(linkBeanList.getList().get(m + j));
                        }
                    }
                }
            }else {
                // Four or fewer links keep their original order and fill a single row.
                linkBeans.addAll(linkBeanList.getList());
            }
            lbl.setList(linkBeans);
        }
        int spanCount;
        // This counts the padded list, which for more than four links is always a multiple of
        // eight, so any such input gives two rows.
        if (lbl.getList()!=null &&lbl.getList().size()>4){
            spanCount = 2;
        } else {
            spanCount = 1;
        }
        // The current manager is left in place when its span count already matches.
        if (((StaggeredGridLayoutManager) holder.mRecyclerView.getLayoutManager()).getSpanCount() != spanCount) {
            // A new manager resets the nested list's layout state, so one is created only when the
            // row count actually changes.
            final StaggeredGridLayoutManager layoutManager =
                    new StaggeredGridLayoutManager(spanCount, OrientationHelper.HORIZONTAL);
            layoutManager.setAutoMeasureEnabled(true);
            holder.mRecyclerView.setLayoutManager(layoutManager);
        }
        // The adapter gets the reordered list, so its positions follow the column order built
        // above rather than the source order.
        LinkItemAdapter linkBeanItemAdapter = new LinkItemAdapter(holder.itemView.getContext(), lbl.getList(), MainActivity.width);
        linkBeanItemAdapter.setOnItemClickListener(onItemClickListener);
        holder.mRecyclerView.setAdapter(linkBeanItemAdapter);
        RxView.clicks(holder.mRecyclerView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (onItemClickListener != null) {
                            // Reports the reordered lbl with the nested RecyclerView, not the
                            // bound linkBeanList.
                            onItemClickListener.OnItemClick(holder.mRecyclerView, lbl, holder.getAdapterPosition());
                        }
                    }
                });
    }

    /**
     * A padding entry keyed BLANK, with an empty name and picture and a white background, used to
     * fill grid slots past the end of the list.
     */
    private LinkBean getBlankLinkBean() {
        LinkBean linkBean = new LinkBean();
        linkBean.setName("");
        linkBean.setKey("BLANK");
        linkBean.setPicPath("");
        linkBean.setBackColor("#FFFFFF");
        return linkBean;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView mRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.recyclerView);
            mRecyclerView.setHasFixedSize(true);
            final StaggeredGridLayoutManager layoutManager =
                    new StaggeredGridLayoutManager(column, OrientationHelper.HORIZONTAL);
            layoutManager.setAutoMeasureEnabled(true);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setFocusable(false);
            mRecyclerView.setEnabled(false);
        }
    }

}
