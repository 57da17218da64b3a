package com.beldevia.strana_android.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import app.res.viewids.LayoutIds
import com.beldevia.feature.screens.main_container.databinding.ActivityMainBinding
import com.beldevia.strana_android.R
import com.beldevia.strana_android.views.ValueFieldView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflationTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.Theme_Default)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun fragmentLayoutInflatesWithItsCustomViews() {
        val binding = FragmentCountersBinding.inflate(inflater)
        assertSame(binding.btStats, binding.root.findViewById(R.id.countersButton))
    }

    @Test
    fun itemLayoutBindsViewsLookedUpByNumericIds() {
        val binding = ItemQuizScaleOptionBinding.inflate(inflater)
        // 2131363117 is written as a number in the binding class; the layout's view carries it
        assertSame(binding.title, binding.root.findViewById(2131363117))
    }

    @Test
    fun pinnedNumericIdsResolveToTheirResources() {
        val res = context.resources
        assertEquals("layout/activity_main", res.getResourceTypeName(LayoutIds.root) + "/" + res.getResourceEntryName(LayoutIds.root))
        assertEquals("id", res.getResourceTypeName(2131363021))
        assertEquals("style", res.getResourceTypeName(2132017167))
        val main = ActivityMainBinding.inflate(inflater)
        assertEquals(app.res.viewids.ViewIds.titles, main.container.id)
    }

    @Test
    fun customViewReadsItsStyleableAttributes() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.fieldHint, "Meter number")
            .addAttribute(R.attr.fieldText, "42")
            .build()
        val view = ValueFieldView(context, attrs)
        assertEquals("42", view.text)
        assertEquals("Meter number", view.inputLayout.hint)
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        // Each binding casts its layout's root and looks up its views by id: a root of another
        // type or a missing view throws when the screen opens.
        val classes = File("target/classes")
        val failed = classes.walk()
            .filter { it.path.contains("/databinding/") && it.name.endsWith("Binding.class") && '$' !in it.name }
            .map { it.relativeTo(classes).path.removeSuffix(".class").replace('/', '.') }
            .mapNotNull { name ->
                val type = Class.forName(name)
                val inflate = type.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 1 }
                    ?: return@mapNotNull null
                try {
                    inflate.invoke(null, inflater)
                    null
                } catch (e: InvocationTargetException) {
                    "$name: ${e.targetException}"
                }
            }
            .toList()
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }
}
