/*
 * Checks that JsonStatus returns -1 when the body is not JSON, such as an HTML error page, or is
 * null, and otherwise returns the status field.
 */
package com.fennotra.wx.add.tools;

import static org.junit.Assert.assertEquals;

import com.fennotra.wx.RoboTest;

import org.junit.Test;

public class JsonUtilTest extends RoboTest {

    @Test
    public void statusIsMinusOneWhenUnparsable() {
        assertEquals(-1, JsonUtil.JsonStatus("<html>502 Bad Gateway</html>"));
        assertEquals(-1, JsonUtil.JsonStatus(null));
        assertEquals(1, JsonUtil.JsonStatus("{\"status\":1,\"message\":\"ok\",\"data\":null}"));
    }
}
