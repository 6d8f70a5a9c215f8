/*
 * Holds a country picker and a string observer that is given this holder when created.
 */
package app.countrypicker;

import androidx.lifecycle.Observer;

import app.dialog.DispatchingObserver;

public final class ViewModelHolder {

  public final Observer<String> liveData;
  public final BottomSheetPickerCountry owner;

  public ViewModelHolder(BottomSheetPickerCountry bottomSheetPickerCountry) {
    this.owner = bottomSheetPickerCountry;
    // Assigned after owner, so owner is already set when this holder reaches the observer.
    this.liveData = new DispatchingObserver(this);
  }
}
