/*
 * Binds a list of PojoExpletus offers to rows of the offer_row layout, filling name, description,
 * payout, button text and a Picasso-loaded icon. The payout shown depends on the offer's pending
 * status. The buttons get no click handler here, so they only show text. Rows are recycled through
 * a holder kept as each view's tag.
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

import com.obtebex.Pojo.PojoExpletus;
import com.obtebex.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HashofferAdapter extends BaseAdapter {

    private ArrayList<PojoExpletus> listofHashoffers;
    private Context context;
    private CustomViewHolderExpletus customViewHolderExpletus;
    public HashofferAdapter(Context context, ArrayList<PojoExpletus> expletusOffers) {
        this.context = context;
        this.listofHashoffers = expletusOffers;
    }

    @Override
    public int getCount() {
        return listofHashoffers.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the offer.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (context != null) {

            // A fresh view is inflated and its holder built only when there is no view to recycle;
            // otherwise the holder comes back from the tag.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.offer_row, null);
                customViewHolderExpletus = new CustomViewHolderExpletus();
                customViewHolderExpletus.tv_appname = convertView.findViewById(R.id.textview_appname);
                customViewHolderExpletus.tv_description = convertView.findViewById(R.id.textview_description);
                customViewHolderExpletus.tv_payout = convertView.findViewById(R.id.textview_payout);
                customViewHolderExpletus.icon = convertView.findViewById(R.id.imageview_icon);
                customViewHolderExpletus.bt_install = convertView.findViewById(R.id.button_install);
                convertView.setTag(customViewHolderExpletus);
            } else {
                customViewHolderExpletus = (CustomViewHolderExpletus) convertView.getTag();
            }
            PojoExpletus pojoExpletus = listofHashoffers.get(position);
            customViewHolderExpletus.tv_appname.setText(pojoExpletus.getSurveyName());
            customViewHolderExpletus.tv_description.setText(pojoExpletus.getDescription());
            // When the status is "1", payout and pending amount are parsed and summed, so a payout
            // of "10" with a pending amount of "5" shows " ₹ 15". Both must then be plain integer
            // text, or Integer.parseInt throws NumberFormatException. Any other status shows the
            // payout string unchanged.
            if(pojoExpletus.getPendingstatus().equals("1")){

                int payout= Integer.parseInt(pojoExpletus.getPayout());
                int totalamount = payout + Integer.parseInt(pojoExpletus.getPendingamount());
                customViewHolderExpletus.tv_payout.setText(" ₹ " + String.valueOf(totalamount));
            }else {
                customViewHolderExpletus.tv_payout.setText(" ₹ " + pojoExpletus.getPayout());
            }
            customViewHolderExpletus.bt_install.setText(pojoExpletus.getButtonDescription());
            Picasso.with(context).load(pojoExpletus.getImageUrl()).into(customViewHolderExpletus.icon);
        }
            // If the context is null, the incoming convertView is returned unbound, and it may be
            // null.
            return convertView;
    }
    class CustomViewHolderExpletus {
        TextView tv_appname,tv_description,tv_payout;
        ImageView icon;
        Button bt_install;
    }

}
