/*
 * Runs in two phases. doInBackground reads and parses the region file into Province, City and
 * County objects. onPostExecute, on the main thread, then either reports failure through the
 * callback or opens the picker dialog. The three NumberPickers cascade: a province change reloads
 * cities and counties, and a city change reloads counties. Ok reads the current indices and passes
 * the chosen areas to the callback.
 */
package com.example.generalstore.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.example.generalstore.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * Loads China's provinces, cities and counties from assets/regions.json in the background, then
 * shows a province / city / county picker. The strings given to execute() are name prefixes that
 * choose the first rows shown, e.g. ("广", "深", "龙").
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {

    /**
     * Used both to open the asset and as the dialog's context.
     */
    private Activity activity;
    /**
     * May be null; every use checks it first.
     */
    private Callback callback;
    /**
     * Slots for the province, city and county prefixes, in that order; an unfilled slot stays
     * null, and indexOf treats null as no hint.
     */
    private String[] hints = new String[3];

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // Parameters past the third are ignored, and fewer than three leave the remaining slots
        // null. The values are written on the background thread and read later in showPicker.
        for (int i = 0; params != null && i < params.length && i < hints.length; i++) {
            hints[i] = params[i];
        }
        // try-with-resources closes the asset stream even when reading or parsing throws.
        try (InputStream in = activity.getAssets().open("regions.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The whole file is collected into memory, because JSONArray is built from the
            // complete text.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Each province object must have "id", "name" and "cities", and each city must have
            // "id", "name" and "counties"; a missing key throws JSONException.
            JSONArray jsonProvinces = new JSONArray(out.toString("UTF-8"));
            ArrayList<Province> provinces = new ArrayList<>();
            for (int i = 0; i < jsonProvinces.length(); i++) {
                JSONObject jsonProvince = jsonProvinces.getJSONObject(i);
                JSONArray jsonCities = jsonProvince.getJSONArray("cities");
                List<City> cities = new ArrayList<>();
                for (int j = 0; j < jsonCities.length(); j++) {
                    JSONObject jsonCity = jsonCities.getJSONObject(j);
                    JSONArray jsonCounties = jsonCity.getJSONArray("counties");
                    List<County> counties = new ArrayList<>();
                    for (int k = 0; k < jsonCounties.length(); k++) {
                        counties.add(fill(new County(), jsonCounties.getJSONObject(k)));
                    }
                    City city = fill(new City(), jsonCity);
                    city.setCounties(counties);
                    cities.add(city);
                }
                Province province = fill(new Province(), jsonProvince);
                province.setCities(cities);
                provinces.add(province);
            }
            return provinces;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<Province> provinces) {
        // Both null and empty results call onAddressInitFailed and open no dialog.
        if (provinces == null || provinces.isEmpty()) {
            if (callback != null) {
                callback.onAddressInitFailed();
            }
            return;
        }
        showPicker(provinces);
    }

    private void showPicker(final List<Province> provinces) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_address_pick);
        final NumberPicker npProvince = dialog.findViewById(R.id.np_province);
        final NumberPicker npCity = dialog.findViewById(R.id.np_city);
        final NumberPicker npCounty = dialog.findViewById(R.id.np_county);

        // With no matching hint each level starts at row 0. cities.get(c) and newCities.get(0)
        // assume that every province has at least one city.
        int p = indexOf(provinces, hints[0]);
        List<City> cities = provinces.get(p).getCities();
        int c = indexOf(cities, hints[1]);
        List<County> counties = cities.get(c).getCounties();
        setItems(npProvince, provinces, p);
        setItems(npCity, cities, c);
        setItems(npCounty, counties, indexOf(counties, hints[2]));

        // newValue is the new province index; the city wheel resets to row 0, and the county wheel
        // follows that first city.
        npProvince.setOnValueChangedListener((picker, oldValue, newValue) -> {
            List<City> newCities = provinces.get(newValue).getCities();
            setItems(npCity, newCities, 0);
            setItems(npCounty, newCities.get(0).getCounties(), 0);
        });
        // The listener gets only the city index, so the province is read from npProvince's current
        // value.
        npCity.setOnValueChangedListener((picker, oldValue, newValue) ->
                setItems(npCounty, provinces.get(npProvince.getValue()).getCities().get(newValue).getCounties(), 0));

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        // The dialog is dismissed first, and the picker values are still read from the views
        // afterwards.
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dialog.dismiss();
            Province province = provinces.get(npProvince.getValue());
            City city = province.getCities().get(npCity.getValue());
            List<County> cityCounties = city.getCounties();
            // A city with no counties has a hidden county wheel holding stale values, so the wheel
            // is not read and the callback gets a null county.
            County county = cityCounties.isEmpty() ? null : cityCounties.get(npCounty.getValue());
            if (callback != null) {
                callback.onAddressPicked(province, city, county);
            }
        });

        dialog.show();
        // After show(), the window is placed at the bottom of the screen at full width, with its
        // height fitted to its content.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shared by all three levels because each extends Area; the generic return keeps the caller's
     * subtype, so no cast is needed.
     */
    private static <T extends Area> T fill(T area, JSONObject json) throws JSONException {
        area.setAreaId(json.getString("id"));
        area.setAreaName(json.getString("name"));
        return area;
    }

    /**
     * The first row whose name starts with hint, or 0.
     */
    private static int indexOf(List<? extends Area> areas, String hint) {
        // A null or empty hint skips the loop and returns 0; otherwise the first name with that
        // prefix wins, in list order.
        for (int i = 0; hint != null && !hint.isEmpty() && i < areas.size(); i++) {
            if (areas.get(i).getAreaName().startsWith(hint)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Shows the names of areas on the picker; a picker with no rows (a city without counties) is
     * hidden.
     */
    private static void setItems(NumberPicker picker, List<? extends Area> areas, int value) {
        // INVISIBLE keeps the wheel's space, so the other wheels do not shift, and the wheel keeps
        // its old values until it is shown again.
        if (areas.isEmpty()) {
            picker.setVisibility(View.INVISIBLE);
            return;
        }
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).getAreaName();
        }
        picker.setVisibility(View.VISIBLE);
        // Blocks the picker's inner text field from taking focus, so the wheel is only scrolled
        // and is never typed into.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The old names go first, so a shorter list never meets a larger maximum.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // For 5 names the range is 0 to 4, so the value passed in must lie within it; indexOf only
        // ever returns a valid index or 0.
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(value);
        // Wrapping is off, so the wheel stops at the first and last name.
        picker.setWrapSelectorWheel(false);
    }

    /**
     * onAddressInitFailed comes when the file can't be read or parsed, or holds no provinces;
     * onAddressPicked may get a null county.
     */
    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }
}
