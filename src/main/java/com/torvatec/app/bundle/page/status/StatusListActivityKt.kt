/*
 * Fills one small status view with the vehicle's closure states: trunk, sunroof and hood each get
 * one row, and each of the four doors gets one row that combines the door and its window. For each
 * row, the function decides from the VehicleStatus strings whether to show or hide it, and then
 * picks one image and one text. Everything happens in one pass. The function keeps no state of its
 * own; it only writes to the views in the binding it is given.
 */
@file:JvmName("StatusListActivityKt")

package com.torvatec.app.bundle.page.status

import android.view.View

import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ViewVStatusSmallBinding
import com.torvatec.app.bundle.model.bean.VehicleStatus

/**
 * Every row sets its visibility both ways, so the same binding can be filled again with a new
 * status and rows hidden on an earlier call will show again. The matches against ss are exact and
 * case-sensitive, so "locked" counts as open.
 */
fun vStatus(statusW: ViewVStatusSmallBinding, status: VehicleStatus) {
    // States that count as closed
    val ss = arrayOf(
        "LOCKED",
        "SECURED",
        "CLOSED",
        "OFF"
    )
    // A null, empty or exactly "INVALID" value means the state is unknown, so both the image and
    // the text are hidden rather than showing a guess.
    if (status.trunk.isNullOrEmpty() || status.trunk == "INVALID") {
        statusW.trunkImg.visibility = View.GONE
        statusW.trunkTxt.visibility = View.GONE
    } else {
        statusW.trunkImg.visibility = View.VISIBLE
        statusW.trunkTxt.visibility = View.VISIBLE
        // Any other value that is not one of the four closed words counts as open, including
        // values this code does not know.
        if (ss.contains(status.trunk)) {
            statusW.trunkImg.setImageResource(R.mipmap.status_r_s)
            statusW.trunkTxt.text = "后备箱关闭"
        } else {
            statusW.trunkImg.setImageResource(R.mipmap.status_r_w)
            statusW.trunkTxt.text = "后备箱未关"
        }
    }

    // The sunroof row uses the same images as the hood row. The trunk row uses a different pair of
    // images.
    if (status.sunroof.isNullOrEmpty() || status.sunroof == "INVALID") {
        statusW.sunroofImg.visibility = View.GONE
        statusW.sunroofTxt.visibility = View.GONE
    } else {
        statusW.sunroofImg.visibility = View.VISIBLE
        statusW.sunroofTxt.visibility = View.VISIBLE
        if (ss.contains(status.sunroof)) {
            statusW.sunroofImg.setImageResource(R.mipmap.status_l_s)
            statusW.sunroofTxt.text = "天窗已关闭"
        } else {
            statusW.sunroofImg.setImageResource(R.mipmap.status_l_w)
            statusW.sunroofTxt.text = "天窗未关闭"
        }
    }

    // The hood row follows the same three-way rule as the trunk: unknown values are hidden, values
    // in ss count as closed, and anything else counts as open.
    if (status.hood.isNullOrEmpty() || status.hood == "INVALID") {
        statusW.hoodImg.visibility = View.GONE
        statusW.hoodTxt.visibility = View.GONE
    } else {
        statusW.hoodImg.visibility = View.VISIBLE
        statusW.hoodTxt.visibility = View.VISIBLE
        if (ss.contains(status.hood)) {
            statusW.hoodImg.setImageResource(R.mipmap.status_l_s)
            statusW.hoodTxt.text = "引擎盖关闭"
        } else {
            statusW.hoodImg.setImageResource(R.mipmap.status_l_w)
            statusW.hoodTxt.text = "引擎盖未关"
        }
    }

    // Doors: hidden only when both window and door states are unavailable
    if ((status.windowDriverFront.isNullOrEmpty() || status.windowDriverFront == "INVALID")
        && (status.doorDriverFront.isNullOrEmpty() || status.doorDriverFront == "INVALID")
    ) {
        // The door row is hidden only when both the window and the door value are unknown. If just
        // one of them is known, the row still shows.
        statusW.dfImg.visibility = View.GONE
        statusW.dfTxt.visibility = View.GONE
    } else {
        statusW.dfImg.visibility = View.VISIBLE
        statusW.dfTxt.visibility = View.VISIBLE
        // The first flag is for the window and the second is for the door. A null value gives
        // false here, the same as an open state. For example, window null and door "LOCKED" gives
        // (false, true).
        val pair =
            Pair(ss.contains(status.windowDriverFront), ss.contains(status.doorDriverFront))
        // The when branches are checked in order. The all-closed case comes first and the all-open
        // case second, so the last two branches are reached only when exactly one flag is false.
        // Together the branches cover all four combinations, so every shown row gets an image and
        // a text.
        when {
            pair.first && pair.second -> {
                statusW.dfImg.setImageResource(R.mipmap.status_l_s)
                statusW.dfTxt.text = "门窗已关闭"
            }
            !pair.first && !pair.second -> {
                statusW.dfImg.setImageResource(R.mipmap.status_l_w)
                statusW.dfTxt.text = "门&窗未关"
            }
            !pair.first -> {
                statusW.dfImg.setImageResource(R.mipmap.status_l_w)
                statusW.dfTxt.text = "窗户未关闭"
            }
            !pair.second -> {
                statusW.dfImg.setImageResource(R.mipmap.status_l_w)
                statusW.dfTxt.text = "前门未关闭"
            }
        }
    }

    // This row applies the same rule to the passenger-front window and door, but uses the other
    // image pair, the same one the trunk uses.
    if ((status.windowPassengerFront.isNullOrEmpty() || status.windowPassengerFront == "INVALID")
        && (status.doorPassengerFront.isNullOrEmpty() || status.doorPassengerFront == "INVALID")
    ) {
        statusW.pfImg.visibility = View.GONE
        statusW.pfTxt.visibility = View.GONE
    } else {
        statusW.pfImg.visibility = View.VISIBLE
        statusW.pfTxt.visibility = View.VISIBLE
        val pair =
            Pair(ss.contains(status.windowPassengerFront), ss.contains(status.doorPassengerFront))
        when {
            pair.first && pair.second -> {
                statusW.pfImg.setImageResource(R.mipmap.status_r_s)
                statusW.pfTxt.text = "门窗已关闭"
            }
            !pair.first && !pair.second -> {
                statusW.pfImg.setImageResource(R.mipmap.status_r_w)
                statusW.pfTxt.text = "门&窗未关"
            }
            !pair.first -> {
                statusW.pfImg.setImageResource(R.mipmap.status_r_w)
                statusW.pfTxt.text = "窗户未关闭"
            }
            !pair.second -> {
                statusW.pfImg.setImageResource(R.mipmap.status_r_w)
                statusW.pfTxt.text = "前门未关闭"
            }
        }
    }

    // The driver-rear row follows the driver-front pattern and images. Only the door-open text
    // differs from the front rows.
    if ((status.windowDriverRear.isNullOrEmpty() || status.windowDriverRear == "INVALID")
        && (status.doorDriverRear.isNullOrEmpty() || status.doorDriverRear == "INVALID")
    ) {
        statusW.drImg.visibility = View.GONE
        statusW.drTxt.visibility = View.GONE
    } else {
        statusW.drImg.visibility = View.VISIBLE
        statusW.drTxt.visibility = View.VISIBLE
        val pair = Pair(ss.contains(status.windowDriverRear), ss.contains(status.doorDriverRear))
        when {
            pair.first && pair.second -> {
                statusW.drImg.setImageResource(R.mipmap.status_l_s)
                statusW.drTxt.text = "门窗已关闭"
            }
            !pair.first && !pair.second -> {
                statusW.drImg.setImageResource(R.mipmap.status_l_w)
                statusW.drTxt.text = "门&窗未关"
            }
            !pair.first -> {
                statusW.drImg.setImageResource(R.mipmap.status_l_w)
                statusW.drTxt.text = "窗户未关闭"
            }
            // This branch is reached only for a closed window and an open door, such as window
            // "CLOSED" and door "OPEN".
            !pair.second -> {
                statusW.drImg.setImageResource(R.mipmap.status_l_w)
                statusW.drTxt.text = "后门未关闭"
            }
        }
    }

    // The passenger-rear row pairs the passenger-side images with the rear door text.
    if ((status.windowPassengerRear.isNullOrEmpty() || status.windowPassengerRear == "INVALID")
        && (status.doorPassengerRear.isNullOrEmpty() || status.doorPassengerRear == "INVALID")
    ) {
        statusW.prImg.visibility = View.GONE
        statusW.prTxt.visibility = View.GONE
    } else {
        statusW.prImg.visibility = View.VISIBLE
        statusW.prTxt.visibility = View.VISIBLE
        // Same flag order as above: the first flag is the window and the second is the door.
        val pair = Pair(ss.contains(status.windowPassengerRear), ss.contains(status.doorPassengerRear))
        when {
            pair.first && pair.second -> {
                statusW.prImg.setImageResource(R.mipmap.status_r_s)
                statusW.prTxt.text = "门窗已关闭"
            }
            !pair.first && !pair.second -> {
                statusW.prImg.setImageResource(R.mipmap.status_r_w)
                statusW.prTxt.text = "门&窗未关"
            }
            !pair.first -> {
                statusW.prImg.setImageResource(R.mipmap.status_r_w)
                statusW.prTxt.text = "窗户未关闭"
            }
            !pair.second -> {
                statusW.prImg.setImageResource(R.mipmap.status_r_w)
                statusW.prTxt.text = "后门未关闭"
            }
        }
    }
}
