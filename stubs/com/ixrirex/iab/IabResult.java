// Part of the stand-in for Google Play billing (see IabHelper): the outcome of a billing call.
package com.ixrirex.iab;

/**
 * Holds a response code and a message; only code 0 counts as success.
 */
public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == IabHelper.RESPONSE_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response " + response + ")";
    }
}
