/*
 * Receives the eleven values chosen in the filter sheet, copies each one onto the list fragment's
 * filter fields and then reloads the gig list from the first page. Every field is set before the
 * reload starts.
 */
package app.gig.list;

import app.model.City;
import app.model.Country;
import app.model.Language;
import kotlin.Unit;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.internal.Lambda;

public final class FilterStateLambda extends Lambda implements Function11 {
    public final StateHolder owner;

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10, Object obj11) {
        // The casts fix the argument order: the online and onsite flags, min and max price, time
        // option, delivery days, unit string and unit index, then city, country and language. A
        // caller that passes them in another order fails with ClassCastException or puts values in
        // the wrong field.
        Boolean bool = (Boolean) obj;
        Boolean bool2 = (Boolean) obj2;
        Double d = (Double) obj3;
        Double d2 = (Double) obj4;
        Integer num = (Integer) obj5;
        Integer num2 = (Integer) obj6;
        String str = (String) obj7;
        Integer num3 = (Integer) obj8;
        City city = (City) obj9;
        Country country = (Country) obj10;
        Language language = (Language) obj11;
        StateHolder holder = this.owner;
        GigsListFragment fragment = holder.fragment;
        fragment.onlineSelected = bool;
        fragment.onsiteSelected = bool2;
        fragment.minPrice = d;
        fragment.maxPrice = d2;
        fragment.timeOption = num;
        fragment.deliveryDays = num2;
        fragment.deliveryUnit = str;
        fragment.deliveryUnitIndex = num3;
        fragment.country = country;
        fragment.city = city;
        fragment.language = language;
        // The true flag is the same one the search, sort and tag handlers pass after their
        // criteria change; only the load-more path passes false.
        holder.fragment.callGigs(true);
        return Unit.INSTANCE;
    }

    public FilterStateLambda(StateHolder owner) {
        // The arity of eleven matches the Function11 interface.
        super(11);
        this.owner = owner;
    }
}
