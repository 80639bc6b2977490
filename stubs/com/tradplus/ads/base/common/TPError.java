// Stand-in for the mediation SDK's error (the SDK is not served by any registry).
package com.tradplus.ads.base.common;

public class TPError {

    private final String errorCode;
    private String errorMessage;

    public TPError(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
