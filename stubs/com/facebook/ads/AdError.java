/*
 * Stand-in for the Audience Network SDK (com.facebook.ads), an ad service that no registry here
 * serves. It has the members this app calls and no ads: every load reports an error to its
 * listener afterwards, on the main thread.
 */
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
