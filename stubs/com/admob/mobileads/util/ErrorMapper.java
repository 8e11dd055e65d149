package com.admob.mobileads.util;

import com.google.android.gms.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;

/**
 * Plain stand-in for a class of Yandex's AdMob mediation adapter (not served by the package
 * registries): turns a Yandex request error into the AdMob error code that the mediation expects.
 */
public class ErrorMapper {
    public static int mapError(AdRequestError error) {
        if (error == null) {
            return AdRequest.ERROR_CODE_INTERNAL_ERROR;
        }
        switch (error.getCode()) {
            case AdRequestError.Code.INVALID_REQUEST:
                return AdRequest.ERROR_CODE_INVALID_REQUEST;
            case AdRequestError.Code.NETWORK_ERROR:
                return AdRequest.ERROR_CODE_NETWORK_ERROR;
            case AdRequestError.Code.NO_FILL:
                return AdRequest.ERROR_CODE_NO_FILL;
            default:
                return AdRequest.ERROR_CODE_INTERNAL_ERROR;
        }
    }
}
