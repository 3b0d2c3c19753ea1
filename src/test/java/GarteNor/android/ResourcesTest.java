package GarteNor.android;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import GarteNor.Images.ANDROID.ANDROID_;
import GarteNor.Images.Images_;

import com.telrebex.android.core.ui.AnimationUtils;
import com.telrebex.application.toolkit.bl.images.ImageBundle;
import com.telrebex.application.toolkit.bl.images.ImageReference;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The resources the app looks up by name are packaged: each image of its Android bundle, and the
 * anim of each screen transition.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest
{
    /** Every image the app names (its Images_ fields) resolves through the Android bundle to a drawable. */
    @Test
    public void everyImageAndAnimationIsFound()
    {
        ImageBundle bundle = new ANDROID_();
        bundle.initialize();
        int images = 0;
        for (Field field : Images_.class.getFields())
        {
            if (field.getType() == ImageReference.class)
            {
                assertNotNull(field.getName() + " has no image in the Android bundle", bundle.getResource(field.getName()));
                assertNotNull(field.getName() + " has no drawable", bundle.resolve(field.getName()));
                images++;
            }
        }
        assertTrue("the app names " + images + " images", images > 150);

        for (int code = 0; code <= 13; code++)
        {
            for (boolean in : new boolean[] { true, false })
            {
                int id = AnimationUtils.getAnimationResourceId(code, in);
                assertNotEquals("no anim for transition " + code, 0, id);
                assertNotNull(android.view.animation.AnimationUtils.loadAnimation(RuntimeEnvironment.getApplication(), id));
            }
        }
    }
}
