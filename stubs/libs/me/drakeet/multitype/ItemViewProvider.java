// Stand-in for MultiType 2.x (me.drakeet.multitype.ItemViewProvider): 2.x isn't served, so the 2.x provider base class is a thin alias of 3.5.0's ItemViewBinder.
package me.drakeet.multitype;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 2.x name of {@link ItemViewBinder}. The methods providers override,
 * onCreateViewHolder(LayoutInflater, ViewGroup) and onBindViewHolder(VH, T), are ItemViewBinder's
 * own, so MultiTypeAdapter.register(Class, provider) takes providers as they are.
 */
public abstract class ItemViewProvider<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {
}
