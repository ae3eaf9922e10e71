/*
 * Callback that receives the row position and package name when a recommended offer's button is
 * clicked.
 */
package com.obtebex.adapters;

public interface OnRecommendedAppListener {

    void setOnItemButtonClickListenerRecommended(int position, String packagename);
}
