package com.telriro.premiumhelper

import h1.f_2

/**
 * Passes the "InitWorker" name to the given [f_2].
 */
object InitWorkerLogger : (f_2) -> Unit {
    /**
     * Stateless singleton: every call passes the same fixed name.
     */
    override fun invoke(logger: f_2) {
        logger.a("InitWorker")
    }
}
