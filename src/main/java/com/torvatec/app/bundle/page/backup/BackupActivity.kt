/*
 * Shows a dark screen with two buttons that open the server and client backup activities. The base
 * class sets up the layout, and onCreate only colors the window and connects the buttons.
 */
package com.torvatec.app.bundle.page.backup

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ActivityBackupBinding

@ToolBar(
    title = "转移记录",
    txtColor = R.color.white,
    bg = R.color.bg_dark,
    needBack = true,
    backIcon = R.mipmap.back
)
@UI(
    value = R.layout.activity_backup,
    statusBarColor = 0xFF191919.toInt(),
    immersionDark = true
)
class BackupActivity : ToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the same #191919 as the status bar value 0xFF191919, so the background, status bar
        // and navigation bar all match.
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")

        // bind() does not inflate, so contentView must already hold activity_backup's views once
        // super.onCreate returns.
        val binding = ActivityBackupBinding.bind(contentView)
        // This activity is not finished, so pressing back returns here.
        binding.server.setOnClickListener {
            startActivity(Intent(this, BackupServerActivity::class.java))
        }
        binding.client.setOnClickListener {
            startActivity(Intent(this, BackupClientActivity::class.java))
        }
    }
}
