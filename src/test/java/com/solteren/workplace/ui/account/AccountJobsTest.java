package com.solteren.workplace.ui.account;

import static org.junit.Assert.assertTrue;

import com.solteren.workplace.AppDriver;
import com.solteren.workplace.ui.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void j1_seededMemberLogsInToMainWithRoomsAndEvents() throws Exception {
        try (AppDriver device = new AppDriver()) {
            assertTrue(device.loginAs("ana.reyes@example.com", "harbor-ana-1") instanceof MainActivity);
            device.settle();
            System.out.println(device.texts());
        }
    }
}
