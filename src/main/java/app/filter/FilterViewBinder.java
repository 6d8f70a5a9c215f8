package app.filter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bravoria.client.R;

import app.dialog.DispatchingObserver;
import app.model.City;
import app.model.Country;
import app.model.Language;

/**
 * Locale binder of the filter sheet: languageObserver applies the texts of the sheet for a
 * language, observed with owner (the sheet). The show methods draw the picked values.
 */
public final class FilterViewBinder {
    public final FilterBottomSheet fragment;
    public final LifecycleOwner owner;
    public final Observer<String> languageObserver;

    public FilterViewBinder(FilterBottomSheet fragment) {
        this.fragment = fragment;
        this.owner = fragment;
        this.languageObserver = new DispatchingObserver(this);
    }

    /**
     * Marks the picked delivery option (0: 24 hours, 1: one week, 2: two weeks or more); null
     * marks none.
     */
    public void showTimeOption(Integer option) {
        this.fragment.getBinding().ivTime24h.setImageResource(Integer.valueOf(0).equals(option) ? R.drawable.ic_checked_checkbox : 0);
        this.fragment.getBinding().ivTime1w.setImageResource(Integer.valueOf(1).equals(option) ? R.drawable.ic_checked_checkbox : 0);
        this.fragment.getBinding().ivTime2wp.setImageResource(Integer.valueOf(2).equals(option) ? R.drawable.ic_checked_checkbox : 0);
    }

    /**
     * Shows the picked country; with clearCity TRUE the city picked for another country is
     * dropped as well.
     */
    public void showCountry(Country country, Boolean clearCity) {
        this.fragment.getBinding().etFilterCountry.setText(country == null ? null : country.name);
        this.fragment.getBinding().ivClearCountry.setVisibility(country == null ? View.GONE : View.VISIBLE);
        if (Boolean.TRUE.equals(clearCity)) {
            this.fragment.cityFilter = null;
            showCity(null);
        }
    }

    public void showCity(City city) {
        this.fragment.getBinding().etFilterCity.setText(city == null ? null : city.name);
        this.fragment.getBinding().ivClearCity.setVisibility(city == null ? View.GONE : View.VISIBLE);
    }

    public void showLanguage(Language language) {
        this.fragment.getBinding().etFilterLanguage.setText(language == null ? null : language.name);
        this.fragment.getBinding().ivClearLanguage.setVisibility(language == null ? View.GONE : View.VISIBLE);
    }
}
