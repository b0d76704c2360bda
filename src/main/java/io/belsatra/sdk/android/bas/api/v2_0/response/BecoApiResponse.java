package io.belsatra.sdk.android.bas.api.v2_0.response;

/**
 * All responses to API requests should inherit from this common base class
 */

abstract public class BecoApiResponse
{
}
