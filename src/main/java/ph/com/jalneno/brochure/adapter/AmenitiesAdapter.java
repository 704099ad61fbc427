/*
 * Supplies a RecyclerView with one text row per amenity, showing each entry's name. The
 * RecyclerView calls onCreateViewHolder to inflate a row and keep its text view in a holder, then
 * onBindViewHolder to fill a holder for a position within the range getItemCount reports.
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
import ph.com.jalneno.brochure.restapi.resultData.ResultDataAmenities;
import ph.com.jalneno.brochure.utils.UtilsFont;

public class AmenitiesAdapter extends RecyclerView.Adapter<AmenitiesAdapter.MyViewHolder> {

    /**
     * Stored by reference, not copied, so changes the caller makes to this list show once the
     * RecyclerView is notified; a null list fails in getItemCount.
     */
    private List<ResultDataAmenities> mAmenitiesList;
    private Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtvAmenities;

        public MyViewHolder(View view) {
            super(view);
            txtvAmenities = view.findViewById(R.id.txtv_amenities);
        }
    }

    public AmenitiesAdapter(List<ResultDataAmenities> amenitiesList, Context context) {
        mAmenitiesList = amenitiesList;
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout parameters
        // while leaving the RecyclerView to attach it itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.amenities_row_data, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ResultDataAmenities amenities = mAmenitiesList.get(position);
        holder.txtvAmenities.setText(amenities.getName());

        Typeface font = UtilsFont.getFont(mContext, UtilsFont.AVENIR);
        holder.txtvAmenities.setTypeface(font);
    }

    @Override
    public int getItemCount() {
        return mAmenitiesList.size();
    }
}
