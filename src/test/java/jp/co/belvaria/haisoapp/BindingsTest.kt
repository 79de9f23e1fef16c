/*
 * Inflates every layout resource through data binding inside a Robolectric activity. For each one
 * it checks, by reflection, that the result is the generated binding class named after the layout
 * and that every view field of that binding is filled. The list is read from the fields of
 * R.layout, so adding or removing a layout changes the count asserted below.
 */
package jp.co.belvaria.haisoapp

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    @Test
    fun everyMappedLayoutInflatesIntoItsBindingWithItsBoundViews() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        // The excluded layout counts toward neither the inflate checks nor the 38.
        val layouts = R.layout::class.java.fields.filter { it.name != "fragment_dialog_loading" }
        assertEquals(38, layouts.size)
        for (layout in layouts) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout.getInt(null), FrameLayout(activity), false)
            assertNotNull(layout.name, binding)
            // Example: a layout named activity_main becomes "Activity" + "Main" + "BindingImpl",
            // which is ActivityMainBindingImpl.
            val name = layout.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals(name, binding.javaClass.simpleName)
            // The view fields sit on the binding's superclass rather than on the Impl class
            // itself. Static fields are skipped because field.get(binding) is only meaningful for
            // instance fields.
            for (field in binding.javaClass.superclass.declaredFields.filter { View::class.java.isAssignableFrom(it.type) && !Modifier.isStatic(it.modifiers) }) {
                assertNotNull("${layout.name}.${field.name}", field.get(binding))
            }
        }
    }
}
