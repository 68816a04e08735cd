/*
 * Looks up a shared keyword near the vehicle's current position and reduces the search hits to one
 * destination. resolve first checks login, a non-blank v2 token, vehicle status and a valid
 * position, and returns early without any network call if one is missing. It then calls
 * simpleSearch and maps the response to a ResolveResult. pickUniqueDestination decides between
 * Success and Ambiguous by grouping candidates on their rounded coordinates.
 */
package com.torvatec.app.bundle.share

import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.net.BMWV2Api
import com.torvatec.app.bundle.model.net.Destination
import com.torvatec.app.bundle.model.net.Search
import com.torvatec.app.bundle.model.net.SearchOptions
import com.torvatec.app.bundle.model.net.SearchRequest
import com.torvatec.app.bundle.model.net.ToggleOptions
import java.util.Locale

/**
 * 使用“搜索关键词 + 车辆实时位置”兜底解析唯一目的地
 */
object MapShareFallbackSearchResolver {
    /**
     * Outcomes of resolve; callers branch on these instead of catching exceptions.
     */
    sealed class ResolveResult {
        data class Success(val destination: Destination) : ResolveResult()
        object NoSession : ResolveResult()
        object NoVehiclePosition : ResolveResult()
        object NoResult : ResolveResult()
        data class Ambiguous(val total: Int) : ResolveResult()
        data class Error(val throwable: Throwable) : ResolveResult()
    }

    suspend fun resolve(keyword: String): ResolveResult {
        if (!UserCenter.isLogin()) return ResolveResult.NoSession
        val tokenV2 = UserCenter.getTokenV2().orEmpty()
        if (tokenV2.isBlank()) return ResolveResult.NoSession

        val status = VehicleManager.getStatus() ?: return ResolveResult.NoVehiclePosition
        val position = status.position ?: return ResolveResult.NoVehiclePosition
        if (!position.isValid()) return ResolveResult.NoVehiclePosition

        // Any throwable from building the request or from simpleSearch is returned as Error rather
        // than thrown.
        return runCatching<ResolveResult> {
            val request = SearchRequest(
                Search(keyword),
                SearchOptions(
                    "${position.lat},${position.lon}",
                    10
                ),
                ToggleOptions(true)
            )
            val response = BMWV2Api.service.simpleSearch(
                tokenV2,
                position.lon,
                position.lat,
                request
            )
            // A null response or null destinations list counts as empty and gives NoResult.
            val destinations = response?.destinations.orEmpty()
            if (destinations.isEmpty()) {
                ResolveResult.NoResult
            } else {
                val resolved = pickUniqueDestination(keyword, destinations)
                // Ambiguous carries the raw hit count, not the number of distinct coordinates.
                if (resolved != null) ResolveResult.Success(resolved)
                else ResolveResult.Ambiguous(destinations.size)
            }
        }.getOrElse { throwable -> ResolveResult.Error(throwable) }
    }

    internal fun pickUniqueDestination(keyword: String, destinations: List<Destination>): Destination? {
        if (destinations.isEmpty()) return null
        // 多候选但坐标一致时，视为同一目标点，避免无意义歧义
        val unique = destinations.distinctBy { coordinateKey(it.location.latitude, it.location.longitude) }
        if (unique.size == 1) return unique.first()
        return null
    }

    private fun coordinateKey(latitude: Double, longitude: Double): String {
        // Locale.US keeps the decimal point as "." so keys do not depend on the device locale.
        return "${String.format(Locale.US, "%.6f", latitude)},${String.format(Locale.US, "%.6f", longitude)}"
    }
}
