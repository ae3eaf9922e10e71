/*
 * Binds a list of PojoExpletus offers to rows of the offer_rowshare layout for a list-style view.
 * Each row shows the offer's name, description, rupee payout and button text, with an icon loaded
 * by Picasso. A tap on a row's button goes to the OnRecommendedAppListener given to the
 * constructor, along with the row position and the offer's package name. Rows are recycled, and
 * each view keeps its holder as its tag.
 */
package com.obtebex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.obtebex.Pojo.PojoExpletus;
import com.obtebex.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterRecommendedApps extends BaseAdapter {

    private ArrayList<PojoExpletus> listofSharedOffers;
    private Context context;
    /**
     * Shared by every getView call and reassigned at the start of each one, so it only ever refers
     * to the row being bound at that moment.
     */
    private CustomViewHolderrecommended customViewHolderrecommended;
    private OnRecommendedAppListener onRecommendedAppListener;
    public AdapterRecommendedApps(Context context,ArrayList<PojoExpletus> offers,OnRecommendedAppListener onRecommendedAppListener){
        this.context=context;
        this.listofSharedOffers=offers;
        this.onRecommendedAppListener=onRecommendedAppListener;

    }
     AdView adView;
    @Override
    public int getCount() {
        return listofSharedOffers.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the offer; callers that need the PojoExpletus must
        // index the list they passed in.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        // With a null context nothing is bound, and the convertView that came in is returned as it
        // is, which may be null.
        if (context != null) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.offer_rowshare, null);
                customViewHolderrecommended = new CustomViewHolderrecommended();
                customViewHolderrecommended.tv_appname = convertView.findViewById(R.id.textview_appname);
                customViewHolderrecommended.tv_description = convertView.findViewById(R.id.textview_description);
                customViewHolderrecommended.tv_payout = convertView.findViewById(R.id.textview_payout);
                customViewHolderrecommended.icon = convertView.findViewById(R.id.imageview_icon);
                customViewHolderrecommended.bt_install = convertView.findViewById(R.id.button_install);
                // Storing the holder as the tag lets recycled rows skip the findViewById lookups.
                convertView.setTag(customViewHolderrecommended);
            } else {
                customViewHolderrecommended = (CustomViewHolderrecommended) convertView.getTag();
            }
            PojoExpletus pojoExpletus = listofSharedOffers.get(position);
            customViewHolderrecommended.tv_appname.setText(pojoExpletus.getSurveyName());
            customViewHolderrecommended.tv_description.setText(pojoExpletus.getDescription());
            customViewHolderrecommended.tv_payout.setText(" ₹ " + pojoExpletus.getPayout());
            customViewHolderrecommended.bt_install.setText(pojoExpletus.getButtonDescription());
            // A new listener is attached on every bind, because a recycled button would otherwise
            // still report the position and package of the row it last showed.
            customViewHolderrecommended.bt_install.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRecommendedAppListener.setOnItemButtonClickListenerRecommended(position, pojoExpletus.getPackageName());
                }
            });
            // Loading into the recycled ImageView makes Picasso replace any earlier request still
            // pending for that view.
            Picasso.with(context).load(pojoExpletus.getImageUrl()).into(customViewHolderrecommended.icon);
        }

        return convertView;
    }

    class CustomViewHolderrecommended {
        TextView tv_appname,tv_description,tv_payout;
        ImageView icon;
        Button bt_install;
    }
}
