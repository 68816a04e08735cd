/*
 * String labels marking whether trip data came from local, remote, or both.
 */
package com.torvatec.app.bundle.page.trip

object TripSourceStatus {
    const val LOCAL_MERGED_REMOTE = "local_merged_remote"
    const val LOCAL_ONLY = "local_only"
    const val REMOTE_ONLY = "remote_only"
}
