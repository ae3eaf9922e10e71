/*
 * Shows the share tab as a ListView of the "share" array's offers and acts as the adapter's button
 * listener, so a row's button press returns here with that row's package name.
 */
package com.obtebex.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obtebex.Pojo.PojoExpletus;
import com.obtebex.adapters.AdapterRecommendedApps;
import com.obtebex.adapters.OnRecommendedAppListener;

public class ShareandEarnFragment extends Fragment implements OnRecommendedAppListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        listView.setAdapter(new AdapterRecommendedApps(getActivity(), PojoExpletus.fromRaw(getActivity(), "share"), this));
        return listView;
    }

    /**
     * Opens the store page of the row's package.
     */
    @Override
    public void setOnItemButtonClickListenerRecommended(int position, String packagename) {
        // With an empty package name the URI ends in "id="; if no app handles the market: scheme,
        // startActivity throws ActivityNotFoundException, uncaught here.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));
    }
}
