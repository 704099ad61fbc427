/*
 * Shows one RecyclerView row per ResultDataSdp entry, pairing the model name with a second text
 * view whose text colour comes from the entry's hex colour string. Holders are created per row in
 * onCreateViewHolder and refilled in onBindViewHolder for each position below getItemCount.
 */
package ph.com.jalneno.brochure.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ph.com.jalneno.brochure.R;
import ph.com.jalneno.brochure.restapi.resultData.ResultDataSdp;
import ph.com.jalneno.brochure.utils.UtilsFont;

public class HouseModelAdapter extends RecyclerView.Adapter<HouseModelAdapter.MyViewHolder> {

    private List<ResultDataSdp> mHouseModelList;
    private Context mContext;
    private String mModelName;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtvHouseColorHex;
        public TextView txtvHouseModel;

        public MyViewHolder(View view) {
            super(view);
            txtvHouseColorHex = view.findViewById(R.id.txtv_housemodelhex);
            txtvHouseModel = view.findViewById(R.id.txtv_housemodel);
        }
    }

    public HouseModelAdapter(List<ResultDataSdp> houseModelList, Context context) {
        mHouseModelList = houseModelList;
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.house_model_row_data, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ResultDataSdp houseModels = mHouseModelList.get(position);
        // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on anything else, so a value like "1E90FF" without the hash
        // stops the bind; only the colour of this view is set here, its text is not touched.
        holder.txtvHouseColorHex.setTextColor(Color.parseColor(houseModels.getHexcolor()));
        holder.txtvHouseModel.setText(houseModels.getName());

        // Only the name view gets the UtilsFont typeface; the colour view's typeface is not set
        // here.
        Typeface font = UtilsFont.getFont(mContext, UtilsFont.AVENIR);
        holder.txtvHouseModel.setTypeface(font);
    }

    @Override
    public int getItemCount() {
        return mHouseModelList.size();
    }
}
