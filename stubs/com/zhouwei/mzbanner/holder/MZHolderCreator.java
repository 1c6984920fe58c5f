// Stand-in for MZBannerView (com.zhouwei.mzbanner.holder.MZHolderCreator, not served).
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
