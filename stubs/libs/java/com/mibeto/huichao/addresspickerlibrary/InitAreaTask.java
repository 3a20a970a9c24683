// Stand-in for address picker library InitAreaTask (stubs/libs): only the members the app calls, doing the real work.
package com.mibeto.huichao.addresspickerlibrary;

import android.content.Context;
import android.os.AsyncTask;

import com.mibeto.huichao.addresspickerlibrary.address.City;
import com.mibeto.huichao.addresspickerlibrary.address.County;
import com.mibeto.huichao.addresspickerlibrary.address.Province;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads provinces with their cities and counties from the raw resource "address" (a JSON array of
 * {"areaName", "cities": [{"areaName", "counties": [{"areaName"}]}]}) into the given list.
 */
public class InitAreaTask extends AsyncTask<Integer, Integer, Boolean> {

    public interface onLoadingAddressListener {
        void onLoadFinished();

        void onLoading();
    }

    private final Context context;
    private final ArrayList<Province> provinces;
    private final List<Province> loaded = new ArrayList<>();
    private onLoadingAddressListener listener;
    private boolean finished;

    public InitAreaTask(Context context, ArrayList<Province> provinces) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.provinces = provinces;
    }

    /** Reports onLoading at once, and onLoadFinished at once too when the data is already in. */
    public void setOnLoadingAddressListener(onLoadingAddressListener listener) {
        this.listener = listener;
        if (listener == null) {
            return;
        }
        listener.onLoading();
        if (finished) {
            listener.onLoadFinished();
        }
    }

    @Override
    protected Boolean doInBackground(Integer... params) {
        int resId = context.getResources().getIdentifier("address", "raw", context.getPackageName());
        if (resId == 0) {
            return false;
        }
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            JSONArray provinceArray = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject p = provinceArray.getJSONObject(i);
                Province province = new Province(p.getString("areaName"));
                JSONArray cityArray = p.optJSONArray("cities");
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    JSONObject c = cityArray.getJSONObject(j);
                    City city = new City(c.getString("areaName"));
                    JSONArray countyArray = c.optJSONArray("counties");
                    for (int k = 0; countyArray != null && k < countyArray.length(); k++) {
                        city.getCounties().add(new County(countyArray.getJSONObject(k).getString("areaName")));
                    }
                    province.getCities().add(city);
                }
                loaded.add(province);
            }
            return true;
        } catch (Exception e) {
            loaded.clear();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        provinces.clear();
        provinces.addAll(loaded);
        finished = true;
        if (listener != null) {
            listener.onLoadFinished();
        }
    }
}
