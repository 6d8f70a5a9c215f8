package app.auth2;

import android.content.DialogInterface;

import java.util.Date;

import n3.u_2;

/**
 * Dialog click handler that passes the stored login arguments to P0. The clicked button index is
 * ignored, so every button does the same.
 */
public class LoginClickListener implements DialogInterface.OnClickListener {

  public final String applicationId;
  public final u_2.b_2 request;
  public final com.facebook.login.c_2 loginManager;
  public final String authToken;
  public final Date startDate;
  public final Date endDate;

  public LoginClickListener(
    com.facebook.login.c_2 loginManager, String applicationId,
    u_2.b_2 request, String authToken, Date startDate, Date endDate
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
    com.facebook.login.c_2.P0(
      loginManager, applicationId, request, authToken, startDate, endDate
    );
  }
}
