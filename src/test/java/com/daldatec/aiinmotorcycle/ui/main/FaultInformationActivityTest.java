/*
 * Stores fault flags in SPUtils, opens FaultInformationActivity, and collects which of its eight
 * fault rows are visible, in the order of the rows array. It checks that exactly the rows whose
 * flag is 1 show, while flags set to 0 or never stored leave their rows hidden.
 */
package com.daldatec.aiinmotorcycle.ui.main;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.daldatec.aiinmotorcycle.R;
import com.daldatec.aiinmotorcycle.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FaultInformationActivityTest {

    @Test
    public void showsARowForEachStoredFaultFlagEqualToOne() {
        // The flags as the home page stores them from the vehicle's heartbeat; brace and handle
        // were never reported.
        Application app = RuntimeEnvironment.getApplication();
        // Four flags are 1 and two are 0, so the expected list has four rows, in the order they
        // appear in the rows array.
        SPUtils.putInt(app, "gear_p_fault", 1);
        SPUtils.putInt(app, "control_fault", 0);
        SPUtils.putInt(app, "cruise_fault", 0);
        SPUtils.putInt(app, "brake_fault", 1);
        SPUtils.putInt(app, "hall_fault", 1);
        SPUtils.putInt(app, "undervoltage_protection", 1);

        FaultInformationActivity faults = Robolectric.buildActivity(FaultInformationActivity.class).setup().get();

        int[] rows = {R.id.id_gear_p_fault_rl, R.id.id_control_fault_rl, R.id.id_brace_fault_rl,
                R.id.id_cruise_fault_rl, R.id.id_brake_failure_rl, R.id.id_turn_the_handle_rl,
                R.id.id_hall_fault_rl, R.id.id_undervoltage_protection_rl};
        List<Integer> shown = new ArrayList<>();
        for (int row : rows) {
            if (faults.findViewById(row).getVisibility() == View.VISIBLE) {
                shown.add(row);
            }
        }
        // The brace and handle rows, with no stored flag, stay hidden like the two set to 0.
        assertEquals(Arrays.asList(R.id.id_gear_p_fault_rl, R.id.id_brake_failure_rl,
                R.id.id_hall_fault_rl, R.id.id_undervoltage_protection_rl), shown);
    }
}
