/*
 * Holds the menu visibility as mutable LiveData. It starts at FALSE, so the menu counts as closed
 * until something stores TRUE.
 */
package main;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
public final class MainViewModel extends AndroidViewModel {
  public MutableLiveData<Boolean> menuVisible;

  public MainViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "app");
    MutableLiveData<Boolean> visibility = new MutableLiveData<>();
    visibility.setValue(Boolean.FALSE);
    this.menuVisible = visibility;
  }
}
