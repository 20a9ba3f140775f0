/*
 * Builds the category rows of a home screen. Each ServiceModel becomes a row with a thumbnail, a
 * name and a count in parentheses. Each row also has a horizontal nested RecyclerView that is
 * filled with featured products from an asynchronous Retrofit request on every bind. Binding
 * clears the nested list and tags it with the category slug, and a response is applied only while
 * that tag still matches, so a recycled row does not show another category's products. Taps on the
 * name, the read-more image or the nested list report the row's name, slug and thumb to
 * ServiceAdapterCallbacks. Product taps go to the Context, which is cast to HomeListener.
 */
package com.welnotra.zia_e_raza.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welnotra.zia_e_raza.BaseConnection.RetrofitInitialize;
import com.welnotra.zia_e_raza.Callbacks.APICalls;
import com.welnotra.zia_e_raza.Callbacks.HomeListener;
import com.welnotra.zia_e_raza.Callbacks.ServiceAdapterCallbacks;
import com.welnotra.zia_e_raza.GlobalCalls.CommonCalls;
import com.welnotra.zia_e_raza.Models.HomeFeaturedProduct;
import com.welnotra.zia_e_raza.Models.HomeScholarDataModel;
import com.welnotra.zia_e_raza.Models.HomeScholarModel;
import com.welnotra.zia_e_raza.Models.ServiceModel;
import com.welnotra.zia_e_raza.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ViewHolder> {

    private List<ServiceModel> mValues;
    /**
     * Public and may be null; onClick checks before using it.
     */
    public ServiceAdapterCallbacks mCallbacks;
    private Context mContext;

    /**
     * Shared by all rows: each applied response replaces these two fields, while each nested
     * RecyclerView keeps its own adapter instance.
     */
    private HomeFeatureAdapter homeFeatureAdapter;
    private List<HomeFeaturedProduct> homefeatureList;




    /**
     * The caller's list reference is kept; its size and order decide the rows.
     */
    public ServiceAdapter(Context mContext,ServiceAdapterCallbacks homeCallbacks, List<ServiceModel> items) {
    this.mCallbacks=homeCallbacks;
    this.mContext=mContext;
        mValues = items;
    }

    @Override
    public int getItemCount() {
        // Unlike the other counts, this reads the size directly, with no empty check.
        return mValues.size();
    }

    /**
     * Returns the model at that position; List.get throws for a position outside the list.
     */
    public ServiceModel getValueAt(int position) {
        return mValues.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
      ServiceModel serviceModel=mValues.get(position);

      // The thumbnail is loaded with no transform, and both listener callbacks return false, so
      // Glide's default handling applies.
      Glide.with(mContext)
      .load(serviceModel.getThumb())
              .listener(new RequestListener<Drawable>() {
                  @Override
                  public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                      return false;
                  }

                  @Override
                  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                      return false;
                  }
              })
      .into(holder.serviceThumbnail);

      holder.serviceName.setText(serviceModel.getName());

      // A total of 12 shows as "(12)".
      holder.serviceCounter.setText("("+mValues.get(position).getTotal()+")");


       // CALL HOME ADAPTER

        holder.getHomeData(mValues.get(position).getSlug(),mValues.get(position).getSlug(),mValues.get(position).getName(),mValues.get(position).getThumb());
    }

    /**
     * An inner class, so it shares the adapter's list, context, callbacks and the featured-product
     * fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private ImageView label_read_more,img_right_Scroll2,img_left_scroll2;
        private TextView serviceName,serviceCounter;
        private ImageView serviceThumbnail;
        private RecyclerView homelatestrecyclerview;
        private LinearLayoutManager layoutManager;


        public ViewHolder(View itemView) {
            super(itemView);

            serviceName = itemView.findViewById(R.id.service_name);
            serviceCounter = itemView.findViewById(R.id.service_counter);
            label_read_more= itemView.findViewById(R.id.label_read_more);

            serviceName.setTypeface(CommonCalls.setTypeface(mContext, Typeface.NORMAL));
            serviceThumbnail = itemView.findViewById(R.id.service_thumbnail_1);


            homelatestrecyclerview= itemView.findViewById(R.id.homelatestrecyclerview);
            // The nested list is fixed-size, so changes to its adapter's contents do not trigger a
            // new measure of the nested view.
            homelatestrecyclerview.setHasFixedSize(true);

            // A horizontal layout with reverseLayout true places the first featured product at the
            // end side of the row rather than the start.
            layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, true);
            homelatestrecyclerview.setLayoutManager(layoutManager);

            serviceName.setOnClickListener(this);
            label_read_more.setOnClickListener(this);
            // All three views share the holder's onClick, so they report the same category data.
            homelatestrecyclerview.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Log.e("HERE","---00");
            // The name, slug and thumb come from the row's current adapter position, read at the
            // moment of the click.
            if (mCallbacks != null) {
                mCallbacks.onServiceClick(mValues.get(getAdapterPosition()).getName(),
                        mValues.get(getAdapterPosition()).getSlug(),
                        mValues.get(getAdapterPosition()).getThumb());
            }
        }



        /**
         * category_slug drives the request and the staleness tag. slug, name and url are only
         * forwarded to the nested adapter's click listener. The return value is whatever the
         * shared field holds when the method returns; the request finishes later and replaces that
         * field.
         */
        public List<HomeFeaturedProduct> getHomeData(String category_slug, final String slug, final String name, final String url) {

            // These fixed values go out with every request alongside the category slug.
            String scholar="ala-hazrat-imam-ahmed-raza-khan-barelvi";
            int per_page=6;
            int page=6;
            int random=6;
            String from_home="asdfasd";
            // The row drops the products of the category it showed before and remembers the one it
            // shows now.
            homelatestrecyclerview.setAdapter(null);
            homelatestrecyclerview.setTag(category_slug);
            // A new APICalls service is created from the shared Retrofit client on each call.
            Call<HomeScholarModel> homeScholarModelCall=RetrofitInitialize.getApiClient().create(APICalls.class)
                    .getServiceHomeData(category_slug,scholar,per_page,page,random,from_home);
            // enqueue runs the request in the background and returns at once; Retrofit on Android
            // delivers the callbacks on the main thread, where touching the views is allowed.
            homeScholarModelCall.enqueue(new Callback<HomeScholarModel>() {
                @Override
                public void onResponse(Call<HomeScholarModel> call, Response<HomeScholarModel> response) {
                    // A fresh list is assigned even when the response is then discarded.
                    homefeatureList=new ArrayList<HomeFeaturedProduct>();
                    // An answer for a category that the row no longer shows is dropped.
                    if(response.isSuccessful() && category_slug.equals(homelatestrecyclerview.getTag()))
                    {
                        HomeScholarModel homeScholarModel=response.body();
                        HomeScholarDataModel scholarDataModel=homeScholarModel.getScholar();
                        homefeatureList.addAll(scholarDataModel.getFeaturedProduct());
                        // An empty result leaves the nested list without an adapter, since it was
                        // cleared before the request.
                        if(homefeatureList.size()>0)
                        {
                            homeFeatureAdapter=new HomeFeatureAdapter(mContext,homefeatureList);
                            homelatestrecyclerview.setAdapter(homeFeatureAdapter);
                            // mContext must implement HomeListener or this cast throws. The
                            // category's slug, name and url go along so that product taps can
                            // report which category they came from.
                            homeFeatureAdapter.setItemClickListener((HomeListener) mContext,slug,name,url);
                        }


                    }
                }

                // A failure is ignored, so the nested list stays empty for that bind.
                @Override
                public void onFailure(Call<HomeScholarModel> call, Throwable t) {

                }
            });

            return homefeatureList;
        }

    }
}
