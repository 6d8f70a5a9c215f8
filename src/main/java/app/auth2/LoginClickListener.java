package app.auth2;

import android.content.DialogInterface;

import java.util.Date;

import com.facebook.internal.Utility;
import com.facebook.login.DeviceAuthDialog;

/**
 * Dialog click handler that passes the stored login arguments to completeLogin. The clicked button index is
 * ignored, so every button does the same.
 */
public class LoginClickListener implements DialogInterface.OnClickListener {

  public final String applicationId;
  public final Utility.PermissionsLists request;
  public final DeviceAuthDialog loginManager;
  public final String authToken;
  public final Date startDate;
  public final Date endDate;

  public LoginClickListener(
    DeviceAuthDialog loginManager, String applicationId,
    Utility.PermissionsLists request, String authToken, Date startDate, Date endDate
  ) {
    this.loginManager = loginManager;
    this.applicationId = applicationId;
    this.request = request;
    this.authToken = authToken;
    this.startDate = startDate;
    this.endDate = endDate;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    loginManager.completeLogin(
      applicationId, request, authToken, startDate, endDate
    );
  }
}
