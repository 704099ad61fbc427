/*
 * Lists house model features as single text rows in a RecyclerView, one per
 * ResultDataHouseModelFeature, showing its name. Rows are inflated once in onCreateViewHolder,
 * reused through MyViewHolder, and refilled per position in onBindViewHolder.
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
import ph.com.jalneno.brochure.restapi.resultData.ResultDataHouseModelFeature;
import ph.com.jalneno.brochure.utils.UtilsFont;

public class HouseFeaturesAdapter extends RecyclerView.Adapter<HouseFeaturesAdapter.MyViewHolder> {

    /**
     * Package-private and held by reference; getItemCount reports its size, so every position
     * passed to onBindViewHolder is a valid index while the list is left unchanged.
     */
    List<ResultDataHouseModelFeature> mHouseFeaturesList;
    Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtvHouseFeature;

        public MyViewHolder(View view) {
            super(view);
            txtvHouseFeature = view.findViewById(R.id.txtv_housefeature);
        }
    }

    public HouseFeaturesAdapter(List<ResultDataHouseModelFeature> houseFeaturesList, Context context) {
        mHouseFeaturesList = houseFeaturesList;
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.house_feature_row_data, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ResultDataHouseModelFeature houseFeatures = mHouseFeaturesList.get(position);
        holder.txtvHouseFeature.setText(houseFeatures.getName());
        // Set on every bind, so a recycled row always carries this typeface whatever it showed
        // before.
        Typeface font = UtilsFont.getFont(mContext, UtilsFont.AVENIR);
        holder.txtvHouseFeature.setTypeface(font);
    }

    @Override
    public int getItemCount() { return mHouseFeaturesList.size(); }
}
