/*
 * Builds a price table in a RecyclerView: each ResultDataSdp entry becomes a row with its model
 * name, floor and lot areas, and price range, and rows alternate between two background colours by
 * position. onCreateViewHolder inflates prices_row_data and MyViewHolder caches its three text
 * views; onBindViewHolder fills them for each position below getItemCount.
 */
package ph.com.jalneno.brochure.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ph.com.jalneno.brochure.R;
import ph.com.jalneno.brochure.restapi.resultData.ResultDataSdp;
import ph.com.jalneno.brochure.utils.UtilsFont;

public class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.MyViewHolder> {

    private List<ResultDataSdp> mPriceModelList;
    private Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtvModel, txtvSqm, txtvPrice;

        public MyViewHolder(View view) {
            super(view);
            txtvModel = view.findViewById(R.id.txtv_modelname);
            txtvSqm = view.findViewById(R.id.txtv_modelsqm);
            txtvPrice = view.findViewById(R.id.txtv_price);
        }
    }

    public PriceAdapter(List<ResultDataSdp> priceModelList, Context context) {
        mPriceModelList = priceModelList;
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the adapter's stored context; the parent is still passed for layout
        // parameters, with attachToRoot false because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.prices_row_data, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ResultDataSdp priceModel = mPriceModelList.get(position);
        holder.txtvModel.setText(priceModel.getName());
        // For example, a floor area of 45 and a lot area of 80 give "45 sqm / 80 sqm".
        holder.txtvSqm.setText(priceModel.getFloorArea() + " sqm / " + priceModel.getLotArea() + " sqm");
        // Values are joined by plain string concatenation with no formatting, so a start of 2.5
        // and an end of 3.1 show as "P 2.5 - 3.1M".
        holder.txtvPrice.setText( "P " + priceModel.getPriceStart() + " - " + priceModel.getPriceEnd() + "M");

        holder.txtvModel.setTypeface(UtilsFont.getFont(mContext, UtilsFont.AVENIR));
        holder.txtvSqm.setTypeface(UtilsFont.getFont(mContext, UtilsFont.AVENIR));
        holder.txtvPrice.setTypeface(UtilsFont.getFont(mContext, UtilsFont.AVENIR));

        // Positions count from 0, so rows 0, 2, 4 get price_even and 1, 3, 5 get price_odd; both
        // branches set a colour, so a recycled row never keeps the shade of its previous position.
        if(position%2 == 0){
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.price_even));
        }
        else{
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.price_odd));
        }
    }

    @Override
    public int getItemCount() {
        return mPriceModelList.size();
    }
}
