/*
 * Shows ProductDataModel items in one of two row styles, chosen by layout_id when the adapter is
 * built. The value 1 gives an image-only tile, and any other value gives a tile with a name, a
 * main image and a read-online group. The layout_id value is read again in onCreateViewHolder, the
 * holder constructor and onBindViewHolder, so all three agree for the adapter's lifetime. Glide
 * loads each thumbnail with 10-pixel rounded corners and shows or hides the row's loader. A click
 * passes the whole item at the clicked position to the newHomeListener set through
 * setItemClickListener.
 */
package com.welnotra.zia_e_raza.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.welnotra.zia_e_raza.Activites.ProductActivity;
import com.welnotra.zia_e_raza.Callbacks.newHomeListener;
import com.welnotra.zia_e_raza.GlobalCalls.CommonCalls;
import com.welnotra.zia_e_raza.Models.ProductModels.ProductDataModel;
import com.welnotra.zia_e_raza.R;

import java.util.List;

public class ProductPaginatedAdapter extends RecyclerView.Adapter<ProductPaginatedAdapter.ViewHolder>{


    private Context context;
    /**
     * The caller's list reference is kept, so rows follow whatever that list holds when they are
     * bound or clicked.
     */
    private List<ProductDataModel> productDataList;
    private newHomeListener newhomeListener;
    /**
     * 1 selects product_new_image_layout; any other number selects product_new_item_layout. It is
     * set only in the constructor.
     */
    private int layout_id;

    /**
     * The click listener is not part of construction and must be attached afterwards through
     * setItemClickListener.
     */
    public ProductPaginatedAdapter(Context context, List<ProductDataModel> productDataList, int  layout_id) {
        this.context=context;
        this.productDataList=productDataList;
        this.layout_id=layout_id;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;
        // The same layout is inflated for every row because the choice depends only on layout_id,
        // not on viewType.
        if(layout_id==1)
        {
            view= LayoutInflater.from(context).inflate(R.layout.product_new_image_layout,parent,false);
        }
        else
        {
            view= LayoutInflater.from(context).inflate(R.layout.product_new_item_layout,parent,false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // The R2 group is turned visible only for the item layout, and only while the static
        // ProductActivity.parameterName equals that fixed label. This method never sets it back,
        // so otherwise it keeps the state it had from the layout or from an earlier bind of the
        // same holder.
        if(layout_id!=1 && ProductActivity.parameterName.equals("کتب لائبریری"))
        {
            holder.R2.setVisibility(View.VISIBLE);
        }

        // The image-only tile binds no text; it only loads the thumbnail into the image view.
        if(layout_id==1)
        {
            Glide.with(context).load(productDataList.get(position).getThumb())
                    .apply(new RequestOptions().transform(new RoundedCorners(10)))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.progressBar.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.image);
        }
        else
        {
            // The full name is shown without shortening; the thumbnail goes into ic_main_image
            // rather than image.
            holder.t_name.setText(productDataList.get(position).getName());
            Glide.with(context).load(productDataList.get(position).getThumb())
                    .apply(new RequestOptions().transform(new RoundedCorners(10)))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed load keeps the loader visible.
                            holder.progressBar.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.ic_main_image);
        }



    }

    @Override
    public int getItemCount() {
        // Gives the list size, or 0 when the list is empty.
        if(productDataList.size()>0)
        {
            return productDataList.size();
        }
        return 0;
    }
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        /**
         * Only the views of the chosen layout are looked up; the others stay null, which is why
         * every later access is guarded by the same layout_id test.
         */
        private ImageView image,ic_main_image,ic_read_online;
        private TextView label_read_online,t_name;
        private ProgressBar progressBar;
        private RelativeLayout R2;

        public ViewHolder(View itemView) {
            super(itemView);

            // Both layouts contain a view with the id loader, so it is looked up before the
            // branch.
            progressBar= itemView.findViewById(R.id.loader);

            if(layout_id==1)
            {
                image=itemView.findViewById(R.id.image);
                // The image gets its own listener as well as the row below, and both lead to the
                // same onClick.
                image.setOnClickListener(this);
            }
            else
            {
                ic_main_image=itemView.findViewById(R.id.ic_main_image);
                ic_read_online=itemView.findViewById(R.id.ic_read_online);
                label_read_online=itemView.findViewById(R.id.label_read_online);

                t_name=itemView.findViewById(R.id.t_name);
                R2 =  itemView.findViewById(R.id.R2);
                // Both text views take the shared NORMAL typeface from CommonCalls.
                label_read_online.setTypeface(CommonCalls.setTypeface(context, Typeface.NORMAL));
                t_name.setTypeface(CommonCalls.setTypeface(context, Typeface.NORMAL));
                // The read-online group is made non-clickable.
                R2.setClickable(false);
            }

            itemView.setOnClickListener(this);
        }



        @Override
        public void onClick(View view) {
            if(newhomeListener!=null)
            {
                // The whole model at the current adapter position is handed over, not selected
                // fields.
                newhomeListener.onProductClick(productDataList.get(getAdapterPosition()));

            }
        }
    }

    /**
     * Replaces any earlier listener; clicks before this call are ignored.
     */
    public void setItemClickListener(newHomeListener newhomeListener) {
        this.newhomeListener=newhomeListener;
    }
}
