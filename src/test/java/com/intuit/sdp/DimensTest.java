/*
 * Checks that every dimension resource scales linearly: under each smallest-width setting, its
 * value is the number in its field name times the bucket width over 300, negated for names
 * starting with _minus.
 */
package com.intuit.sdp;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DimensTest {

    @Test
    public void everySdpScalesWithTheSmallestWidth() throws Exception {
        // A 320dp screen takes the 300dp baseline; the others have a values-swXdp of their own.
        int[][] widthAndBucket = {{320, 300}, {330, 330}, {600, 600}, {1200, 1200}};
        for (int[] pair : widthAndBucket) {
            // At mdpi one dp is one pixel, so getDimension yields the dp value directly.
            RuntimeEnvironment.setQualifiers("sw" + pair[0] + "dp-mdpi");
            Resources resources = RuntimeEnvironment.getApplication().getResources();
            for (Field field : R.dimen.class.getFields()) {
                String name = field.getName();
                int sign = name.startsWith("_minus") ? -1 : 1;
                int n = Integer.parseInt(name.replaceAll("\\D", ""));
                // Stripping every non-digit leaves the size; for example, digits 5 with the _minus
                // prefix at the 600 bucket give -5 * 600 / 300 = -10.
                float expected = sign * n * pair[1] / 300f;
                assertEquals(name + " at sw" + pair[0] + "dp", expected,
                        resources.getDimension(field.getInt(null)), 0.01f);
            }
        }
    }
}
