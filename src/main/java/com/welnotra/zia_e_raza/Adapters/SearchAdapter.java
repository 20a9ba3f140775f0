/*
 * Lists search results as one line of text per SearchProductModel. Each description is turned from
 * HTML into plain text, and a short excerpt is taken either around the search term or from the
 * start of the text. When CommonCalls.istextUrdu reports the term as Urdu, each time the term
 * appears in the excerpt it is wrapped in bold black font markup, and the result is rendered with
 * Html.fromHtml between ellipses. The excerpt and the marked-up string are adapter fields shared
 * by all binds. Row clicks pass the clicked model to the searchListener set through
 * setItemCickListener.
 */
package com.welnotra.zia_e_raza.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotra.zia_e_raza.Callbacks.searchListener;
import com.welnotra.zia_e_raza.GlobalCalls.CommonCalls;
import com.welnotra.zia_e_raza.Models.SearchModels.SearchProductModel;
import com.welnotra.zia_e_raza.R;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {


    private Context context;
    private List<SearchProductModel> productList;
    /**
     * Fixed at construction, so all rows are cut and highlighted around the same term.
     */
    private String searchString;
    private searchListener searchlistener;

    /**
     * Kept as fields rather than locals, so between binds they hold whatever the previous row left
     * in them.
     */
    private String newString;
    private String searchTextColor;
    private String updatedString;

    public SearchAdapter(Context context, List<SearchProductModel> productList, String searchString) {

        this.context = context;
        this.productList = productList;
        this.searchString = searchString;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.search_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        String desc = productList.get(position).getDesc();
        // Converting to plain text first makes indexOf and substring work on the visible
        // characters rather than on the markup.
        String desc2 = Html.fromHtml(desc).toString();

        // The excerpt is centred on the match only when the text contains the term and the term is
        // Urdu. A Roman term falls through to the prefix branches even when it is present.
        if(desc2.contains(searchString) && CommonCalls.istextUrdu(searchString)) {
            // Cleared so that a case below that assigns nothing leaves null rather than an earlier
            // row's excerpt.
            newString = null;

            if(CommonCalls.istextUrdu(searchString)) {

                // snippet of about ten characters on each side of the match
                int start = desc2.indexOf(searchString) - 10;
                // Clamping to desc2.length() keeps end within the text. For a match at index 3 of
                // a 30-character text, start is -7 and end is 17.
                int end = Math.min(desc2.indexOf(searchString) + searchString.length() + 10, desc2.length());

                // The cases depend on the signs of start and end. For example, a four-letter match
                // at index 25 gives start 15 and end 39, or desc2.length() when that is shorter.
                if (start < 0 && end < 0) {
                    newString = desc2.substring(desc2.indexOf(searchString), desc2.lastIndexOf(searchString));
                } else if (start < 0 && end > 0) {
                    // With start -7 and end 17 from a match at index 3, this gives substring(3,
                    // 17), so the excerpt starts at the match itself instead of before it.
                    newString = desc2.substring(desc2.indexOf(searchString), end);
                } else if (start > 0 && end < 0) {
                    newString = desc2.substring(start, desc2.lastIndexOf(searchString));
                } else if (start >= 0 && end > 0) {
                    // end is at most desc2.length() because of the Math.min above.
                    if(end <= desc2.length()){
                        newString = desc2.substring(start, end);
                    }
                }

            }
        }
        else if(desc2.length() >= 20){
            newString = desc2.substring(0, 20);
        }
        else if(desc2.length() >= 10){
            newString = desc2.substring(0, 10);
        }
        else if(desc2.length() >= 5){
            newString = desc2.substring(0, 5);
        }
        else{
            newString = productList.get(position).getName();
        }

        Log.e("newString","--"+newString);
        Log.e("searchString","--"+searchString);



        // Every occurrence of the term in the excerpt is replaced by the bold font markup, which
        // Html.fromHtml then renders. For example, an excerpt "ab X cd" with term X becomes "ab
        // <font color='#000000'><b>X</b></font> cd".
        if(CommonCalls.istextUrdu(searchString)){
            searchTextColor = "<font color='#000000'><b>"+searchString+"</b></font>";
            if(newString != null){
                updatedString =  newString.replace(searchString, searchTextColor);
            }
            holder.departName.setText(Html.fromHtml("..."+updatedString+"..."));
        }
        else{
            Log.e("In-Roman1","true");

            // A non-Urdu term shows the excerpt as it is, with no highlighting.
            holder.departName.setText(Html.fromHtml("..."+newString+"..."));
        }

    }

    @Override
    public int getItemCount() {
        // Gives the list size, or 0 when the list is empty.
        if(productList.size()>0)
        {
            return productList.size();
        }
        else
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView departName;


        public ViewHolder(View itemView) {
            super(itemView);

            departName=itemView.findViewById(R.id.depart_name);
            // The result text uses the shared NORMAL typeface from CommonCalls.
            departName.setTypeface(CommonCalls.setTypeface(context, Typeface.NORMAL));

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(searchlistener!=null)
            {
                // The position is read at click time, so the model passed matches the row's
                // current place.
                searchlistener.onSearchClick(productList.get(getAdapterPosition()));
            }
        }
    }

    /**
     * Replaces any earlier listener; until it is called, clicks do nothing.
     */
    public void setItemCickListener(searchListener searchlistener) {
        this.searchlistener=searchlistener;
    }
}
