// Stand-in for address picker library CityPickerDialog (stubs/libs): only the members the app calls, doing the real work.
package com.mibeto.huichao.addresspickerlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.mibeto.huichao.addresspickerlibrary.address.City;
import com.mibeto.huichao.addresspickerlibrary.address.County;
import com.mibeto.huichao.addresspickerlibrary.address.Province;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Bottom dialog with three wheels (province, city, county). Done hands the chosen three to the
 * listener (city or county null when the level is empty); cancel just closes.
 */
public class CityPickerDialog extends Dialog {

    public interface onCityPickedListener {
        void onPicked(Province province, City city, County county);
    }

    private final List<Province> provinces;
    private final onCityPickedListener listener;
    private final Province initProvince;
    private final City initCity;
    private final County initCounty;
    private WheelView provinceWheel, citiesWheel, countiesWheel;

    public CityPickerDialog(Activity activity, List<Province> provinces, Province province, City city,
                            County county, onCityPickedListener listener) {
        super(activity, R.style.loading_dialog);
        this.provinces = provinces != null ? provinces : Collections.<Province>emptyList();
        this.initProvince = province;
        this.initCity = city;
        this.initCounty = county;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_city_picker);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.AnimBottom);
        }
        provinceWheel = (WheelView) findViewById(R.id.provinceWheel);
        citiesWheel = (WheelView) findViewById(R.id.citiesWheel);
        countiesWheel = (WheelView) findViewById(R.id.countiesWheel);
        provinceWheel.setCyclic(false);
        citiesWheel.setCyclic(false);
        countiesWheel.setCyclic(false);
        provinceWheel.setAdapter(new NameAdapter(names(provinces)));
        provinceWheel.setCurrentItem(indexOf(provinces, initProvince));
        showCities(initCity, initCounty);
        provinceWheel.setOnItemSelectedListener(index -> showCities(null, null));
        citiesWheel.setOnItemSelectedListener(index -> showCounties(null));
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.done).setOnClickListener(v -> {
            Province province = selectedProvince();
            City city = selectedCity();
            County county = selectedCounty();
            dismiss();
            if (listener != null) {
                listener.onPicked(province, city, county);
            }
        });
    }

    private void showCities(City select, County selectCounty) {
        Province province = selectedProvince();
        List<City> cities = province != null ? province.getCities() : Collections.<City>emptyList();
        citiesWheel.setAdapter(new NameAdapter(names(cities)));
        citiesWheel.setCurrentItem(indexOf(cities, select));
        showCounties(selectCounty);
    }

    private void showCounties(County select) {
        City city = selectedCity();
        List<County> counties = city != null ? city.getCounties() : Collections.<County>emptyList();
        countiesWheel.setAdapter(new NameAdapter(names(counties)));
        countiesWheel.setCurrentItem(indexOf(counties, select));
    }

    private Province selectedProvince() {
        return pick(provinces, provinceWheel.getCurrentItem());
    }

    private City selectedCity() {
        Province province = selectedProvince();
        return province == null ? null : pick(province.getCities(), citiesWheel.getCurrentItem());
    }

    private County selectedCounty() {
        City city = selectedCity();
        return city == null ? null : pick(city.getCounties(), countiesWheel.getCurrentItem());
    }

    private static <T> T pick(List<T> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static List<String> names(List<?> areas) {
        List<String> names = new ArrayList<>();
        for (Object area : areas) {
            names.add(nameOf(area));
        }
        return names;
    }

    private static int indexOf(List<?> areas, Object wanted) {
        if (wanted == null) {
            return 0;
        }
        String name = nameOf(wanted);
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i) == wanted || name != null && name.equals(nameOf(areas.get(i)))) {
                return i;
            }
        }
        return 0;
    }

    private static String nameOf(Object area) {
        if (area instanceof Province) return ((Province) area).getAreaName();
        if (area instanceof City) return ((City) area).getAreaName();
        if (area instanceof County) return ((County) area).getAreaName();
        return null;
    }

    private static class NameAdapter implements WheelAdapter<String> {
        private final List<String> items;

        NameAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public String getItem(int index) {
            return index >= 0 && index < items.size() ? items.get(index) : "";
        }

        @Override
        public int indexOf(String o) {
            return items.indexOf(o);
        }
    }
}
