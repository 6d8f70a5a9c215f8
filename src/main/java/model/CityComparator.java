package model;

import java.util.Comparator;

import app.model.City;

/**
 * Orders cities by name, ignoring case. Cities without a name come first.
 */
public final class CityComparator implements Comparator<City> {
    @Override
    public int compare(City first, City second) {
        String firstName = first.name;
        String secondName = second.name;
        if (firstName == null) {
            return secondName == null ? 0 : -1;
        }
        if (secondName == null) {
            return 1;
        }
        return firstName.compareToIgnoreCase(secondName);
    }
}
