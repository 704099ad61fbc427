/*
 * Renders a list of ResultDataPlacesNearby entries as single-line rows of the
 * places_nearby_row_data layout, each showing the entry's name. The RecyclerView drives it:
 * getItemCount bounds the positions, onCreateViewHolder builds holders, and onBindViewHolder fills
 * them.
 */
package ph.com.jalneno.brochure.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ph.com.jalneno.brochure.R;
import ph.com.jalneno.brochure.restapi.resultData.ResultDataPlacesNearby;
import ph.com.jalneno.brochure.utils.UtilsFont;

public class NearbyAdapter extends RecyclerView.Adapter<NearbyAdapter.MyViewHolder> {

    /**
     * Held as passed in; getItemCount and onBindViewHolder both read it, so they agree only if the
     * list is not changed without notifying the adapter.
     */
    List<ResultDataPlacesNearby> mPlacesOfWorshipList;
    Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtv_placesNearby;

        public MyViewHolder(View v) {
            super(v);
            txtv_placesNearby = v.findViewById(R.id.txtv_nearby_data);
        }
    }

    public NearbyAdapter(List<ResultDataPlacesNearby> placesOfWorshipList, Context context) {
        mPlacesOfWorshipList = placesOfWorshipList;
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.places_nearby_row_data, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ResultDataPlacesNearby placesOfWorship = mPlacesOfWorshipList.get(position);
        holder.txtv_placesNearby.setText(placesOfWorship.getName());
        // Applied on each bind so reused holders keep a consistent typeface.
        Typeface font = UtilsFont.getFont(mContext, UtilsFont.AVENIR);
        holder.txtv_placesNearby.setTypeface(font);

    }

    @Override
    public int getItemCount() {
        return mPlacesOfWorshipList.size();
    }
}
