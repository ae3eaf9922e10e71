/*
 * Shows the offers tab as a bare ListView, built anew on each onCreateView, whose rows are the
 * "offers" array of the raw resource bound through HashofferAdapter.
 */
package com.obtebex.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obtebex.Pojo.PojoExpletus;
import com.obtebex.adapters.HashofferAdapter;

public class OffersFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        listView.setAdapter(new HashofferAdapter(getActivity(), PojoExpletus.fromRaw(getActivity(), "offers")));
        return listView;
    }
}
