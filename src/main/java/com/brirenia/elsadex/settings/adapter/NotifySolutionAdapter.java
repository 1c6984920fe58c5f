/*
 * Renders a help page as a mix of text rows and image rows built from SolutionItem entries.
 * getItemViewType picks the row kind from isText, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder fills the row from the item's resource id, colour, text size and
 * vertical padding. The entries are copied into the adapter's own list at construction, so later
 * changes to the caller's list are not shown.
 */
package com.brirenia.elsadex.settings.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.databinding.ItemSolutionTitleBinding;

import app.platform.settings.devices.bean.SolutionItem;
import base.common.ui.view.LinkTagHandler;
import app.common.base.text.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class NotifySolutionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kinds returned by getItemViewType: text items use TYPE_TITLE and all other items use
     * TYPE_IMAGE.
     */
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_IMAGE = 2;
    private LayoutInflater inflater;
    private Context context;
    private List<SolutionItem> entities = new ArrayList<>();
    private PackageManager packageManager = null;
    private boolean enabled = true;


    public NotifySolutionAdapter(Context context, List<SolutionItem> entities) {
        this.context = context;
        // A null list leaves the adapter empty instead of failing.
        if (entities != null) {
            this.entities.addAll(entities);
        }
        inflater = LayoutInflater.from(context);
        packageManager = context.getPackageManager();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        return entities.get(position).isText ? TYPE_TITLE : TYPE_IMAGE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            // For text items resId is a string resource. Newlines become <br> because
            // Html.fromHtml treats plain newlines as spaces, and LinkTagHandler handles the link
            // tags; its click callback only passes the link to TextHelper.concatText.
            viewHolder.binding.title.setText(Html.fromHtml(context.getString(entities.get(position).resId)
                            .replace("\n", "<br>"),
                    null, new LinkTagHandler(new LinkTagHandler.OnLinkClickListener() {

                        @Override
                        public void onLinkClick(String str) {
                            TextHelper.concatText("点击涟源:", str);
                        }
                    })));
            // LinkMovementMethod is required for the link spans built above to receive clicks.
            viewHolder.binding.title.setMovementMethod(LinkMovementMethod.getInstance());
            // textColor is a colour resource id, and textSize is applied in the TextView's default
            // unit, sp.
            viewHolder.binding.title.setTextColor(context.getColor(entities.get(position).textColor));
            viewHolder.binding.title.setTextSize(entities.get(position).textSize);

            // marginTop and marginBottom are applied in pixels as the content view's top and
            // bottom padding, keeping its left and right padding.
            viewHolder.binding.content.setPadding(viewHolder.binding.content.getPaddingLeft(), entities.get(position).marginTop,
                    viewHolder.binding.content.getPaddingRight(), entities.get(position).marginBottom);
        } else if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // For image items resId is a drawable, which is set as the view's background.
            imageViewHolder.image.setBackground(context.getDrawable(entities.get(position).resId));
            imageViewHolder.content.setPadding(imageViewHolder.content.getPaddingLeft(), entities.get(position).marginTop,
                    imageViewHolder.content.getPaddingRight(), entities.get(position).marginBottom);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_TITLE gets the image layout.
        if (viewType == TYPE_TITLE) {
            ItemSolutionTitleBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.item_solution_title, parent, false);
            return new TitleViewHolder(binding);
        } else {
            return new ImageViewHolder(inflater.inflate(R.layout.item_solution_image, parent, false));
        }
    }

    /**
     * Wraps the title layout's binding so bind can reach its title and content views.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public ItemSolutionTitleBinding binding;

        public TitleViewHolder(ItemSolutionTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * Looks up the image and its container once, so bind does not search for them on every call.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public View itemView;
        public ImageView image;
        public ConstraintLayout content;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            image = itemView.findViewById(R.id.image);
            content = itemView.findViewById(R.id.content);
        }
    }
}
