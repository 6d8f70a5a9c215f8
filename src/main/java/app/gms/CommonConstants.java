/*
 * Subclass of AccountApi.ApiBase that adds only a zero FLAGS constant.
 */
package app.gms;

public class CommonConstants extends AccountApi.ApiBase {
    public static final int FLAGS = 0;
}
