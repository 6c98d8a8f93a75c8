/*
 * Inflates the two example layouts at a 320dp and a 600dp smallest width and compares their button
 * sizes: the dp layout stays at 100 by 30 while the sdp layout doubles.
 */
package com.intuit.sdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExampleLayoutsTest {

    @Test
    public void onlyTheSdpExampleGrowsOnAWiderScreen() {
        RuntimeEnvironment.setQualifiers("sw320dp-mdpi");
        assertButtonSizes(1);
        // 600 / 300 gives a factor of 2, while 320dp falls in the 300 bucket and gives 1.
        RuntimeEnvironment.setQualifiers("sw600dp-mdpi");
        assertButtonSizes(2);
    }

    private static void assertButtonSizes(int sdpScale) {
        Button dpButton = inflateButton(R.layout.dp_example);
        Button sdpButton = inflateButton(R.layout.sdp_example);
        assertEquals(100, dpButton.getLayoutParams().width);
        assertEquals(30, dpButton.getLayoutParams().height);
        // At mdpi pixels equal dp, so exact integer comparison of the layout params works.
        assertEquals(100 * sdpScale, sdpButton.getLayoutParams().width);
        assertEquals(30 * sdpScale, sdpButton.getLayoutParams().height);
    }

    private static Button inflateButton(int layout) {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
        // These structure checks make a layout with different ids fail here rather than at the
        // cast below.
        assertEquals(R.id.give_us_a_review_landmine_main_layout, root.getId());
        assertTrue(root.findViewById(R.id.give_us_a_review_landmine_text_1) instanceof TextView);
        assertTrue(root.findViewById(R.id.give_us_a_review_landmine_text_2) instanceof TextView);
        return (Button) root.findViewById(R.id.give_us_a_review_landmine_button);
    }
}
