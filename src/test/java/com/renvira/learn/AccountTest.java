package com.renvira.learn;

import org.junit.Test;

/** J3 password login. */
public class AccountTest extends AppTest {

    @Test
    public void passwordLoginOpensMain() throws Exception {
        assertShows(loginAsTeacher(), "MainActivity");
    }
}
