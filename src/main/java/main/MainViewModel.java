package main;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.r_2;

import app.collections.j_2;

public final class MainViewModel extends AndroidViewModel {
  public r_2<Boolean> menuVisible;

  public MainViewModel(Application application) {
    super(application);
    j_2.d(application, "app");
    r_2<Boolean> visibility = new r_2<>();
    // Starts as FALSE, so the menu begins hidden until something sets it.
    visibility.i(Boolean.FALSE);
    this.menuVisible = visibility;
  }
}
