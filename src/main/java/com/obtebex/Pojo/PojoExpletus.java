/*
 * Turns each object of one array in the app's raw offers JSON resource into a holder of eight
 * strings. fromRaw reads the whole resource as one string, takes the array stored under the
 * caller's key and builds one holder per element, in array order. The constructor copies every
 * field with optString, so an absent field becomes an empty string rather than an error. After
 * construction nothing in the class changes a field.
 */
package com.obtebex.Pojo;

import android.content.Context;

import com.obtebex.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * One offer, as shipped in res/raw/offers.json. Missing fields read as "".
 */
public class PojoExpletus {

    private String surveyName, description, payout, buttonDescription, imageUrl, pendingstatus, pendingamount, packageName;

    public PojoExpletus(JSONObject offer) {
        surveyName = offer.optString("surveyName");
        description = offer.optString("description");
        payout = offer.optString("payout");
        buttonDescription = offer.optString("buttonDescription");
        imageUrl = offer.optString("imageUrl");
        pendingstatus = offer.optString("pendingstatus");
        pendingamount = offer.optString("pendingamount");
        packageName = offer.optString("packageName");
    }

    /**
     * Reads the offers listed under the given key ("offers" or "share") of res/raw/offers.json.
     */
    public static ArrayList<PojoExpletus> fromRaw(Context context, String key) {
        try {
            InputStream in = context.getResources().openRawResource(R.raw.offers);
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // stream as one token; an empty resource makes next() throw NoSuchElementException,
            // which the catch below does not cover.
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            in.close();
            // getJSONArray throws JSONException when the key is absent or not an array, and
            // getJSONObject(i) throws when an element is not an object.
            JSONArray offers = new JSONObject(json).getJSONArray(key);
            ArrayList<PojoExpletus> list = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                list.add(new PojoExpletus(offers.getJSONObject(i)));
            }
            return list;
        } catch (IOException | JSONException e) {
            // The checked exceptions are wrapped so callers such as onCreateView need no throws
            // clause; a bad resource fails at the moment the tab's view is built.
            throw new RuntimeException(e);
        }
    }

    public String getSurveyName() {
        return surveyName;
    }

    public String getDescription() {
        return description;
    }

    public String getPayout() {
        return payout;
    }

    public String getButtonDescription() {
        return buttonDescription;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPendingstatus() {
        return pendingstatus;
    }

    public String getPendingamount() {
        return pendingamount;
    }

    public String getPackageName() {
        return packageName;
    }
}
