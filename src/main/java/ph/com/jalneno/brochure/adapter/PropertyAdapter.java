/*
 * Binds the library's property list to rows. onCreateViewHolder inflates property_row_data, and
 * the holder looks up its views and sets their fonts. onBindViewHolder fills in the name and
 * address, loads the image with Glide from the CMS base plus the property's relative image URL,
 * and sets a tap listener. A tap casts the adapter's context to LibraryActivity and hands the
 * property and the row's progress bar to openProperty, so the context given to the constructor
 * must be that activity.
 */
package ph.com.jalneno.brochure.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import ph.com.jalneno.brochure.R;
import ph.com.jalneno.brochure.library.LibraryActivity;
import ph.com.jalneno.brochure.restapi.result.ObjGetResultProperties;
import ph.com.jalneno.brochure.utils.UtilsFont;

/**
 * The library's rows: a property's image, name and address, and the progress bar of its
 * download. A tap hands the property to the LibraryActivity given as context.
 */
public class PropertyAdapter extends RecyclerView.Adapter<PropertyAdapter.MyViewHolder> {

    private List<ObjGetResultProperties> mPropertyList;
    private Context mContext;
    private String mCmsUrl;

    /**
     * Inner, not static, so its constructor can read the adapter's mContext when it sets the
     * fonts.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgvProperty;
        public TextView txtvName, txtvAddress;
        public ProgressBar pgbarSync;

        public MyViewHolder(View view) {
            super(view);
            imgvProperty = view.findViewById(R.id.imgv_property);
            txtvName = view.findViewById(R.id.txtv_property_name);
            txtvAddress = view.findViewById(R.id.txtv_property_address);
            pgbarSync = view.findViewById(R.id.pgbar_property);
            txtvName.setTypeface(UtilsFont.getFont(mContext, UtilsFont.NUNITO_REGULAR));
            txtvAddress.setTypeface(UtilsFont.getFont(mContext, UtilsFont.AVENIR));
        }
    }

    public PropertyAdapter(List<ObjGetResultProperties> propertyList, Context context, String cmsUrl) {
        mPropertyList = propertyList;
        mContext = context;
        mCmsUrl = cmsUrl;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.property_row_data, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // property and holder are final so the click listener can capture them; each bind sets a
        // new listener, so a recycled row opens the property it now shows.
        final ObjGetResultProperties property = mPropertyList.get(position);
        holder.txtvName.setText(property.getName());
        holder.txtvAddress.setText(property.getAddress());

        Glide.with(mContext).load(mCmsUrl + property.getImageUrl()).into(holder.imgvProperty);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LibraryActivity) mContext).openProperty(property, holder.pgbarSync);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list given to the constructor; an empty list shows no rows.
        return mPropertyList.size();
    }
}
