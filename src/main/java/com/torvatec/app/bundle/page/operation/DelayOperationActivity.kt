/*
 * Disables any legacy alarm, then opens the climate timer plan sheet and finishes this activity
 * from the sheet's callback.
 */
package com.torvatec.app.bundle.page.operation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.torvatec.app.bundle.AlarmReceiver

class DelayOperationActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlarmReceiver.disableLegacyAlarm(this)
        ClimateTimerPlanSheetDialog(this).show {
            finish()
        }
    }
}
