/*
 * Checks each listed layout through its generated data binding: the runner makes one test per name
 * from layouts(), and the test inflates the layout by its R.layout id, then reads every View field
 * of the binding by reflection and requires it to be set.
 */
package app.binding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import wech.hjzs.plnq.R;

/** Every bound layout inflates through its binding with each bound view found, of its cast type. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BindingLayoutsTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> layouts() throws Exception {
        // Each name must match an R.layout field exactly, since the test looks it up by reflection
        // and fails on a missing name; the name is also the test's display name.
        return Arrays.asList(Arrays.stream(new String[]{"activity_album_details", "activity_album_lib",
                "activity_com_record", "activity_compress", "activity_document", "activity_get_file", "activity_get_qr",
                "activity_img_and_video", "activity_import_file", "activity_look_file", "activity_music",
                "activity_pass_manage", "activity_preview_img", "activity_preview_video", "activity_scan_qr",
                "activity_sel_file", "activity_send_contacts", "activity_send_file", "activity_send_pic_video",
                "activity_storage", "activity_tran_record", "dialog_add_com", "fragment_file", "fragment_get_qr",
                "activity_home", "fragment_transfer", "fragment_zip", "fragment_my", "activity_settings"})
                .map(name -> new Object[]{name}).toArray(Object[][]::new));
    }

    private final String layout;

    public BindingLayoutsTest(String layout) {
        this.layout = layout;
    }

    @Test
    public void inflatesWithEveryBoundView() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int id = R.layout.class.getField(layout).getInt(null);
        // A null parent with attachToRoot false inflates the layout on its own, so no surrounding
        // view is needed.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), id, null, false);
        assertNotNull(binding);
        int views = 0;
        // Walks from the generated class up to, but not into, ViewDataBinding, so only fields
        // declared for this layout's binding classes are checked.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    assertNotNull(layout + "." + field.getName(), field.get(binding));
                    views++;
                }
            }
        }
        // Guards against a binding with no View fields found, where the loop would pass without
        // checking anything.
        assertTrue(views > 0);
    }
}
