/*
 * Looks up the string resource with the stored id in the resources AppConfig returns for the input
 * string. Any exception is printed and the converter then returns null.
 */
package app.json;

import app.core.AppConfig;

public final class StringFieldConverter implements Converter {
    /**
     * Resource id passed to getString on each conversion.
     */
    public final int key;

    @Override
    public Object convert(String str) {
        String str2 = null;
        try {
            str2 = AppConfig.INSTANCE.getLocalizedResources(str).getString(this.key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str2;
    }

    public StringFieldConverter(int key) {
        this.key = key;
    }
}
