package com.solteren.workplace.utils

import timber.log.Timber

/**
 * Error logging through Timber (planted by WorkplaceApp).
 */
object AppLogger {

    fun e(tag: String, msg: String, t: Throwable) {
        // Timber's tag holds for the next log call only, so tag and log stay in one chain.
        Timber.tag(tag).e(t, msg)
    }
}
