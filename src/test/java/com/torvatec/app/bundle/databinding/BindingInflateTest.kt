package com.torvatec.app.bundle.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.torvatec.app.bundle.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Every view binding in the build inflates its own layout under the app theme. A layout that lacks
 * an id the binding looks up, or holds it as another class, makes bind throw.
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val names = listOf("com.torvatec.app.bundle.databinding", "com.base.framework.databinding").flatMap { pkg ->
            javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList().filter { it.protocol == "file" }
                .flatMap { File(it.toURI()).list()!!.filter { f -> f.endsWith("Binding.class") } }
                .map { "$pkg.${it.removeSuffix(".class")}" }
        }.distinct()
        assertTrue("no binding classes found", names.isNotEmpty())
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val failures = names.mapNotNull { name ->
            val cls = Class.forName(name)
            try {
                val parent = FrameLayout(inflater.context)
                val normal = cls.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 3 }
                if (normal != null) normal.invoke(null, inflater, parent, false)
                // A <merge> layout has only the (inflater, parent) form and needs a parent.
                else cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                null
            } catch (e: Exception) {
                "$name: ${(e.cause ?: e)}"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
