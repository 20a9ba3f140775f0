/*
 * Binds a list of ProductModel items into RecyclerView rows, each showing a thumbnail loaded by
 * Glide and a name shortened to at most 30 characters. The holder looks up its views once and acts
 * as the click handler for the whole row. On a click it reads the item at the holder's current
 * adapter position. It passes that item's id, name, slug and big value to the ProductListener
 * given through setItemClickListener; with no listener set, clicks do nothing.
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
import com.welnotra.zia_e_raza.Callbacks.ProductListener;
import com.welnotra.zia_e_raza.GlobalCalls.CommonCalls;
import com.welnotra.zia_e_raza.Models.ProductModel;
import com.welnotra.zia_e_raza.R;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyViewHolder>{

    /**
     * Used both for Glide requests and for building the row typeface in the holder.
     */
    private Context context;
    /**
     * The caller's list reference is kept as is, and both binding and click handling index into
     * it, so its contents decide what every row shows.
     */
    private List<ProductModel> productModels;
    /**
     * Stays null until setItemClickListener is called, and onClick checks for that.
     */
    private ProductListener homedetailListener;



    public ProductAdapter(Context context, List<ProductModel> productModels) {
        this.context = context;
        this.productModels = productModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the layout parameters resolve.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.product_fragment_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        ProductModel productModel=productModels.get(position);


        // The thumbnail gets 30-pixel rounded corners, and the listener only toggles the loader.
        // Returning false from both callbacks lets Glide go on with its normal handling of the
        // result.
        Glide.with(context)
                .load(productModel.getThumb())
                .apply(new RequestOptions().transform(new RoundedCorners(30)))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On a failed load the loader is left showing in place of an image.
                        holder.progressBar.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // A successful load hides the loader.
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.product_img);

        // A 45-character name shows its first 30 characters, and a 12-character name shows in
        // full; a null name would throw on length().
        if (productModel.getName().length() > 30) {
            holder.product_txt.setText(productModel.getName().substring(0, 30));
        } else {
            holder.product_txt.setText(productModel.getName());
        }
    }

    /**
     * Can be called at any time; later clicks use whichever listener was set last.
     */
    public void setItemClickListener(ProductListener homedetailListener) {
        this.homedetailListener=homedetailListener;
    }

    @Override
    public int getItemCount() {
        // Gives the list size, or 0 for an empty list.
        if (productModels.size() > 0) {
            return productModels.size();
        }

        return 0;
    }

    /**
     * An inner class, so it reaches the adapter's context, list and listener directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView product_txt,
                product_txt_des;
        private ImageView product_img;

        private ProgressBar progressBar;


        public MyViewHolder(View itemView) {
            super(itemView);

            product_img = itemView.findViewById(R.id.product_img);

            product_txt = itemView.findViewById(R.id.product_txt);
            // The row title uses the shared typeface from CommonCalls in NORMAL style.
            product_txt.setTypeface(CommonCalls.setTypeface(context, Typeface.NORMAL));

            progressBar= itemView.findViewById(R.id.loader);

            // The whole row is the click target, so a tap on the image or the text ends up in
            // onClick.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (homedetailListener != null) {
                // The position is read at click time rather than at bind time, so the reported
                // item matches the row's current place in the list.
                homedetailListener.onClick(productModels.get(getAdapterPosition()).getId(),
                        productModels.get(getAdapterPosition()).getName(),
                        productModels.get(getAdapterPosition()).getSlug(),
                        productModels.get(getAdapterPosition()).getBig());
            }
        }
    }
}
