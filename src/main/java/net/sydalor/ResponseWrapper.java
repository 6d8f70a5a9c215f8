/*
 * Bundles a code, a message, raw and JSON bodies and an exception into one immutable value.
 * equals, hashCode and toString all use the five fields, and every field except code may be null.
 */
package net.sydalor;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class ResponseWrapper {

    public final int code;
    public final String message;
    public final String stringBody;
    public final JSONObject jsonBody;
    public final Exception exception;

    public ResponseWrapper(int code, String message, String stringBody, JSONObject jsonBody, Exception exception) {
        this.code = code;
        this.message = message;
        this.stringBody = stringBody;
        this.jsonBody = jsonBody;
        this.exception = exception;
    }

    /**
     * Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so each field is
     * compared null-safely in declaration order.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResponseWrapper)) return false;
        ResponseWrapper otherWrapper = (ResponseWrapper) other;
        return this.code == otherWrapper.code &&
                Intrinsics.areEqual(this.message, otherWrapper.message) &&
                Intrinsics.areEqual(this.stringBody, otherWrapper.stringBody) &&
                Intrinsics.areEqual(this.jsonBody, otherWrapper.jsonBody) &&
                Intrinsics.areEqual(this.exception, otherWrapper.exception);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, with each null adding 0. For
        // example, code 200 with all other fields null gives 200·31⁴ = 184,704,200. Large values
        // wrap silently in int arithmetic.
        int result = this.code * 31;
        int messageHash = (this.message == null) ? 0 : this.message.hashCode();
        result = (result + messageHash) * 31;

        int stringBodyHash = (this.stringBody == null) ? 0 : this.stringBody.hashCode();
        result = (result + stringBodyHash) * 31;

        int jsonBodyHash = (this.jsonBody == null) ? 0 : this.jsonBody.hashCode();
        result = (result + jsonBodyHash) * 31;

        int exceptionHash = (this.exception == null) ? 0 : this.exception.hashCode();
        return result + exceptionHash;
    }

    @Override
    public String toString() {
        // Output looks like ResponseWrapper(code=404, message=null, stringBody=null,
        // jsonBody=null, exception=null), with null fields printed as null.
        StringBuilder sb = new StringBuilder();
        sb.append("ResponseWrapper(code=");
        sb.append(this.code);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", stringBody=");
        sb.append(this.stringBody);
        sb.append(", jsonBody=");
        sb.append(this.jsonBody);
        sb.append(", exception=");
        sb.append(this.exception);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Keeps only code: message, bodies and exception are overwritten with null before assignment,
     * whatever was passed in.
     */
    public ResponseWrapper(int code, String message, String stringBody, JSONObject jsonBody, Exception exception, int defaultsMask) {
        exception = null;
        jsonBody = null;
        stringBody = null;
        message = null;
        this.code = code;
        this.message = message;
        this.stringBody = stringBody;
        this.jsonBody = jsonBody;
        this.exception = exception;
    }
}
