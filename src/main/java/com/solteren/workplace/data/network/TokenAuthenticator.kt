package com.solteren.workplace.data.network

import com.solteren.workplace.data.DataManager

import javax.inject.Inject

import okhttp3.Authenticator
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import timber.log.Timber

/**
 * OkHttp calls this on a 401 response to decide whether to retry once with a refreshed
 * Authorization header. Returning null gives up and passes the 401 on to the caller.
 */
class TokenAuthenticator @Inject constructor(
    val mDataManager: DataManager,
    val mApiHeader: ApiHeader
) : Authenticator {
    /**
     * This counter is shared by every request that goes through this instance, so concurrent
     * failures add to the same limit.
     */
    var retries = 0
    override fun authenticate(route: Route?, response: Response): Request? {
        // Failed logins are not retried with a refreshed token (matched by path, whichever host serves it)
        if (response.request().url().encodedPath() == HttpUrl.parse(ApiEndPoint.ENDPOINT_SERVER_LOGIN)!!.encodedPath()) {
            return null
        }
        // The count starts again with each request's first 401. After three attempts on the same
        // request null is returned, which stops an endless refresh loop.
        if (response.priorResponse() == null) retries = 0
        if (++retries > 3) {
            retries = 0
            return null
        }
        var request: Request? = null
        try {
            // Without a stored refresh token the request is not retried, so the 401 goes back to
            // the caller.
            if (mDataManager.getRefreshToken() == null) return null
            val result = mDataManager.doTokenRefreshCall(mDataManager.getRefreshToken())!!.blockingGet()
            if (result != null) {
                Timber.d(" it is 5z: refresh token received")
                // The header is read after the refresh call returns, so it must already hold the
                // new token at this point.
                request = response.request().newBuilder()
                    .header("Authorization", mApiHeader.formattedProtectedApiHeader)
                    .build()
            } else {
                Timber.d(" it is 5z1: refresh token : %s", result)
            }
        } catch (ex: Exception) {
            // Any failure, including the !! on a null Single, is logged and swallowed, and the
            // original 401 response is returned.
            Timber.d(" it is 5z2 crash")
        }
        return request
    }
}
