/*
 * Declares an empty singleton object with no members or state.
 */
package com.torvatec.app.bundle.util

object ScreenUtil
